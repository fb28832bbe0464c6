/*
 * Exposes typed, non-null references to every view with an id in the activity_explore_tool layout:
 * toolbar, ad area, prompt input, response area and generate button. The static inflate methods
 * build the view tree and return the binding, while bind wraps a tree that is already inflated.
 * All inflate overloads end in inflateInternal with the same layout resource, and those taking no
 * component pass DataBindingUtil's default. The implementation subclass looks up the views and
 * passes them to the protected constructor.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;

/**
 * Abstract so that view lookup lives in the implementation class; callers reach instances only
 * through the static factories.
 */
public abstract class ActivityExploreToolBinding extends ViewDataBinding {
  /**
   * This field and the others through uploadTv are set exactly once in the constructor and never
   * reassigned, one per view id in the layout.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView attach;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final RelativeLayout generate;

  @NonNull
  public final TextView generateTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView loadingAd;

  /**
   * main is the layout's root view; the implementation supplies it from slot 0 of its mapped array
   * rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout mainToolbar;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final EditText prompt;

  @NonNull
  public final RelativeLayout promptLayout;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final TextView response;

  @NonNull
  public final RelativeLayout responseLayout;

  @NonNull
  public final ScrollView responseScroll;

  @NonNull
  public final TextView responseTv;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView speakImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout tool;

  @NonNull
  public final TextView uploadTv;

  /**
   * The parameter order must match the order in which the implementation passes its cast array
   * entries; swapping two parameters of the same view type still compiles but wires the wrong
   * views. _localFieldCount is the number of observed fields, and the implementation passes 0.
   */
  protected ActivityExploreToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainer, LinearLayout adLayout, AdView adView,
      LottieAnimationView animationView, ImageView attach, ImageView back, ImageView closeAd,
      ImageView copyImage, RelativeLayout generate, TextView generateTv, ImageView icon,
      TextView loadingAd, RelativeLayout main, RelativeLayout mainToolbar, LinearLayout optionLayout,
      EditText prompt, RelativeLayout promptLayout, ImageView reportImage, TextView response,
      RelativeLayout responseLayout, ScrollView responseScroll, TextView responseTv,
      ImageView shareImage, ImageView speakImage, TextView title, RelativeLayout tool,
      TextView uploadTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.adView = adView;
    this.animationView = animationView;
    this.attach = attach;
    this.back = back;
    this.closeAd = closeAd;
    this.copyImage = copyImage;
    this.generate = generate;
    this.generateTv = generateTv;
    this.icon = icon;
    this.loadingAd = loadingAd;
    this.main = main;
    this.mainToolbar = mainToolbar;
    this.optionLayout = optionLayout;
    this.prompt = prompt;
    this.promptLayout = promptLayout;
    this.reportImage = reportImage;
    this.response = response;
    this.responseLayout = responseLayout;
    this.responseScroll = responseScroll;
    this.responseTv = responseTv;
    this.shareImage = shareImage;
    this.speakImage = speakImage;
    this.title = title;
    this.tool = tool;
    this.uploadTv = uploadTv;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, using the default binding
   * component.
   */
  @NonNull
  public static ActivityExploreToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExploreToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_explore_tool and returns the binding created for
    // that tree.
    return ViewDataBinding.<ActivityExploreToolBinding>inflateInternal(inflater, R.layout.activity_explore_tool, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityExploreToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExploreToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExploreToolBinding>inflateInternal(inflater, R.layout.activity_explore_tool, null, false, component);
  }

  /**
   * Wraps an existing view tree; the view must be the root of an activity_explore_tool layout.
   */
  public static ActivityExploreToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExploreToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityExploreToolBinding)bind(component, view, R.layout.activity_explore_tool);
  }
}
