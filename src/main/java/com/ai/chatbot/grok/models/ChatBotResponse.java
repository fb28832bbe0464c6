/*
 * One streamed chunk of a reply: its choices, of which the app reads the first.
 */
package com.ai.chatbot.grok.models;

import java.util.List;

public class ChatBotResponse {

	List<StreamChoice> choices;

	public List<StreamChoice> getChoices() {
		return choices;
	}
}
