/*
 * Body of a chat completion request: the model, the messages and the temperature. Replies are
 * always asked for as a stream.
 */
package com.ai.chatbot.grok.models;

import java.util.List;

public class ChatRequest {
    String model;
    List<Message> messages;
    double temperature;
    boolean stream = true;

    public void setModel(String model) {
        this.model = model;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }
}
