/*
 * Exposes the chat container and the date, time and title labels of custom_history_item; a
 * subclass hands them in through the protected constructor and they are kept final. A binding is
 * obtained either by inflating that layout, optionally under a parent and attached to it, or by
 * binding a view already inflated from it. All overloads end up passing
 * R.layout.custom_history_item to ViewDataBinding.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class CustomHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout chat;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  // _localFieldCount is forwarded unchanged; it tells ViewDataBinding how many observable fields
  // to track for this layout.
  protected CustomHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout chat, TextView date, TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.date = date;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static CustomHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the view tree from the layout and wraps it in one call; with attachToRoot true and a
    // non-null root, the tree is also added to root.
    return ViewDataBinding.<CustomHistoryItemBinding>inflateInternal(inflater, R.layout.custom_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomHistoryItemBinding>inflateInternal(inflater, R.layout.custom_history_item, null, false, component);
  }

  // Uses the default component, so any DataBindingComponent set globally through DataBindingUtil
  // also applies here.
  public static CustomHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomHistoryItemBinding)bind(component, view, R.layout.custom_history_item);
  }
}
