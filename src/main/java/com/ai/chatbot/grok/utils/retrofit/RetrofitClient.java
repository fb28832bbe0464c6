/*
 * One Retrofit client for the chat server, over OkHttp with Gson bodies.
 */
package com.ai.chatbot.grok.utils.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * The chat server's address is this setting (a system property); without it, the placeholder.
     */
    public static final String SERVER_URL_SETTING = "chat.server.url";
    private static final String DEFAULT_SERVER_URL = "https://api.example/";
    private static RetrofitClient instance;
    private final Api api;

    private RetrofitClient() {
        // A streamed answer may take longer than any read timeout, so reads never time out.
        OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_URL_SETTING, DEFAULT_SERVER_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(Api.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Api getApi() {
        return api;
    }
}
