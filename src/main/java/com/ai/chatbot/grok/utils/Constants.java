/*
 * Values shared across screens: the open conversation, the last bot message bound, the tools
 * catalogue loaded at start, the reply languages and models, and the limits of a request.
 */
package com.ai.chatbot.grok.utils;

import androidx.lifecycle.MutableLiveData;

import com.ai.chatbot.grok.models.Category;
import com.ai.chatbot.grok.models.Chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Constants {
    /**
     * The conversation shown in the chat; null starts a fresh one.
     */
    public static MutableLiveData<Chat> currentChat = new MutableLiveData<>();
    public static String MESSAGE = "";
    /**
     * At most this many earlier messages go with a prompt.
     */
    public static final int HISTORY_LIMIT = 10;
    /**
     * Answers a user who is not premium gets each day.
     */
    public static final int DAILY_FREE_QUERIES = 5;
    /**
     * The models the options dialogue offers, in the order of its rows; the first is the default.
     */
    public static final String[] MODELS = {"grok-3", "grok-2"};
    public static List<String> languages = Arrays.asList("English", "Spanish", "French", "German",
            "Italian", "Portuguese", "Hindi", "Arabic", "Chinese", "Japanese");
    /**
     * Filled from res/raw/tools by the launcher.
     */
    public static List<Category> categories = new ArrayList<>();
}
