/*
 * Holds typed references to the views of activity_see_all_categories, including an AdView, a
 * RecyclerView and the controls around them, and provides static inflate and bind entry points.
 * Inflation calls ViewDataBinding.inflateInternal with the layout id, and bind calls the base bind
 * method. A subclass constructor such as ActivitySeeAllCategoriesBindingImpl supplies the views.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent and then call the
 * deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.google.android.gms.ads.AdView;

/** Binding for R.layout.activity_see_all_categories, the list of one category's tools. */
public abstract class ActivitySeeAllCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final TextView loadingAd;

  /**
   * Root of the layout, filled from slot 0 of the mapped array.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Only a reference; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in field-name order. back and closeAd are both ImageViews, so passing them
   * swapped would compile and cast without error but exchange the two fields.
   */
  protected ActivitySeeAllCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainer, LinearLayout adLayout, AdView adView,
      ImageView back, ImageView closeAd, TextView loadingAd, RelativeLayout main,
      RecyclerView recycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.adView = adView;
    this.back = back;
    this.closeAd = closeAd;
    this.loadingAd = loadingAd;
    this.main = main;
    this.recycler = recycler;
    this.title = title;
  }

  @NonNull
  public static ActivitySeeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and then calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivitySeeAllCategoriesBinding>inflateInternal(inflater, R.layout.activity_see_all_categories, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivitySeeAllCategoriesBinding>inflateInternal(inflater, R.layout.activity_see_all_categories, null, false, component);
  }

  public static ActivitySeeAllCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeAllCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from activity_see_all_categories.
    return (ActivitySeeAllCategoriesBinding)bind(component, view, R.layout.activity_see_all_categories);
  }
}
