package com.ai.chatbot.grok.utils.retrofit;

import com.ai.chatbot.grok.models.ChatRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Streaming;

// Interface requêtes HTTP
public interface Api {
    // Envoie un message au serveur
    @POST("v1/chat/completions")
    @Streaming
    Call<ResponseBody> chat(@Body ChatRequest request);
}
