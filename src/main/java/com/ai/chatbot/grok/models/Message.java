/*
 * One chat message: a role ("system", "user" or "assistant") and its text, in the shape the chat
 * server reads and Room stores as JSON.
 */
package com.ai.chatbot.grok.models;

public class Message {
    String role;
    String content;

    public Message(String role, String content) {
        this.role = role;
        this.content = content;
    }

    public String getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
