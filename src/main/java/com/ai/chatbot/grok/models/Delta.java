/*
 * The new text a streamed chunk adds; null in chunks that carry no text.
 */
package com.ai.chatbot.grok.models;

public class Delta {

	String content;

	public String getContent() {
		return content;
	}
}
