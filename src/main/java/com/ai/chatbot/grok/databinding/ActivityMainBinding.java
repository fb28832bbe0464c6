/*
 * Declares typed references to fourteen views of the activity_main layout, together with static
 * factories; a subclass supplies the views through the protected constructor. The inflate
 * overloads go through ViewDataBinding.inflateInternal with R.layout.activity_main, and the bind
 * overloads go through ViewDataBinding.bind with the same layout id. Every overload without a
 * component argument passes DataBindingUtil.getDefaultComponent(). All view fields are final and
 * marked non-null.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;

/** Binding for R.layout.activity_main, the main screen with its top bar and tabs. */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatbotIcon;

  @NonNull
  public final LinearLayout chatbotTab;

  @NonNull
  public final TextView chatbotTv;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout creditLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icHamber;

  /**
   * The layout's root view, filled from slot 0 of the subclass's binding array.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout model;

  @NonNull
  public final TextView modelTxt;

  @NonNull
  public final ImageView newChat;

  @NonNull
  public final ImageView toolsIcon;

  @NonNull
  public final LinearLayout toolsTab;

  @NonNull
  public final TextView toolsTv;

  /**
   * Views arrive in field order and are stored unchanged; _localFieldCount goes to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatbotIcon, LinearLayout chatbotTab, TextView chatbotTv, TextView count,
      LinearLayout creditLayout, FrameLayout frameLayout, ImageView icHamber, RelativeLayout main,
      LinearLayout model, TextView modelTxt, ImageView newChat, ImageView toolsIcon,
      LinearLayout toolsTab, TextView toolsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatbotIcon = chatbotIcon;
    this.chatbotTab = chatbotTab;
    this.chatbotTv = chatbotTv;
    this.count = count;
    this.creditLayout = creditLayout;
    this.frameLayout = frameLayout;
    this.icHamber = icHamber;
    this.main = main;
    this.model = model;
    this.modelTxt = modelTxt;
    this.newChat = newChat;
    this.toolsIcon = toolsIcon;
    this.toolsTab = toolsTab;
    this.toolsTv = toolsTv;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type; the layout is inflated into root and
    // attached only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false inflate the layout without a parent and leave it unattached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.activity_main on this view being an
    // ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
