/*
 * Plain holder for one Delta, reached through a getter and a setter.
 */
package com.ai.chatbot.grok.models;

public class StreamChoice{

	Delta delta;

	public Delta getDelta() {
		return delta;
	}

	public void setDelta(Delta delta) {
		this.delta = delta;
	}
}
