/*
 * Declares the views of custom_chatbot_message_item (the message text plus copy, report, share and
 * speak icons) and one bindable Boolean, responseCompleted. Callers inflate or bind through the
 * static factories, then call setResponseCompleted; the subclass implements that setter to store
 * the value, mark the binding dirty and schedule a rebind, while getResponseCompleted just returns
 * the stored field. Until a value is set the field is null.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class CustomChatbotMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView speakImage;

  @NonNull
  public final TextView text;

  // @Bindable turns the getter into a named property, so notifyPropertyChanged on its id reaches
  // observers; the boxed type lets it stay null, which the implementing class treats as false.
  @Bindable
  protected Boolean mResponseCompleted;

  protected CustomChatbotMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView copyImage, ImageView reportImage, ImageView shareImage,
      ImageView speakImage, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyImage = copyImage;
    this.reportImage = reportImage;
    this.shareImage = shareImage;
    this.speakImage = speakImage;
    this.text = text;
  }

  // Abstract so the implementing class can pair the field write with its dirty-flag update and
  // rebind request; writing mResponseCompleted directly would skip both.
  public abstract void setResponseCompleted(@Nullable Boolean ResponseCompleted);

  @Nullable
  public Boolean getResponseCompleted() {
    return mResponseCompleted;
  }

  @NonNull
  public static CustomChatbotMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChatbotMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomChatbotMessageItemBinding>inflateInternal(inflater, R.layout.custom_chatbot_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomChatbotMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomChatbotMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomChatbotMessageItemBinding>inflateInternal(inflater, R.layout.custom_chatbot_message_item, null, false, component);
  }

  public static CustomChatbotMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomChatbotMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomChatbotMessageItemBinding)bind(component, view, R.layout.custom_chatbot_message_item);
  }
}
