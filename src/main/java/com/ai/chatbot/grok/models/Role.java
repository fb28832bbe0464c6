/*
 * The two chat roles a conversation holds, with the names the chat server uses.
 */
package com.ai.chatbot.grok.models;

public enum Role {
    USER("user"),
    ASSISTANT("assistant");

    private final String value;

    Role(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
