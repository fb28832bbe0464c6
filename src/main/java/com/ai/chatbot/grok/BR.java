/*
 * Integer ids for bindable properties, which the mapper's InnerBrLookup turns back into names.
 */
package com.ai.chatbot.grok;

public class BR {
  public static final int _all = 0;

  public static final int responseCompleted = 1;
}
