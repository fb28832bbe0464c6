/*
 * Three package-private states for a send button: canSend, responseComing and processing.
 */
package com.ai.chatbot.grok.ui.fragments;

enum SendButtonState {
    canSend,
    responseComing,
    processing
}
