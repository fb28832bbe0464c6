/*
 * Holds typed references to the views of activity_settings, which include eight RelativeLayout
 * rows and panels, an ad block with its AdView, and the back control. It provides static inflate
 * and bind entry points. Inflation calls ViewDataBinding.inflateInternal with the layout id, and
 * bind calls the base bind method. A subclass constructor such as ActivitySettingsBindingImpl
 * supplies the views. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated ones.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;
import com.google.android.gms.ads.AdView;

/** Binding for R.layout.activity_settings, the settings screen. */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final RelativeLayout appLanguage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final TextView loadingAd;

  /**
   * Root of the layout, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout premiumBanner;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final RelativeLayout rateUs;

  @NonNull
  public final RelativeLayout restore;

  @NonNull
  public final RelativeLayout share;

  @NonNull
  public final RelativeLayout terms;

  /**
   * Parameters follow field-name order. Nine of them are RelativeLayouts, so a subclass that
   * misorders them would still cast without error while binding, for example, privacy to the
   * restore row.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainer, LinearLayout adLayout, AdView adView, RelativeLayout appLanguage,
      ImageView back, ImageView closeAd, TextView loadingAd, RelativeLayout main,
      RelativeLayout premiumBanner, RelativeLayout privacy, RelativeLayout rateUs,
      RelativeLayout restore, RelativeLayout share, RelativeLayout terms) {
    // ActivitySettingsBindingImpl passes 0 here, so no local field observers are allocated.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.adView = adView;
    this.appLanguage = appLanguage;
    this.back = back;
    this.closeAd = closeAd;
    this.loadingAd = loadingAd;
    this.main = main;
    this.premiumBanner = premiumBanner;
    this.privacy = privacy;
    this.rateUs = rateUs;
    this.restore = restore;
    this.share = share;
    this.terms = terms;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root still supplies layout
    // params either way.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout params until the view is added somewhere.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which looks up the binding for the activity_settings
    // layout id.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
