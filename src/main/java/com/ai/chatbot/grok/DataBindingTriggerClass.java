/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.ai.chatbot.grok;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
