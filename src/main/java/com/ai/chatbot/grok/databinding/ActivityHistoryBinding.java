/*
 * Exposes typed, non-null references to every view with an id in the activity_history layout.
 * These include the search bar and its cancel controls, the newChat and next controls, the
 * recycler list with the noHistory text, the setting icon and the ad area. The static inflate
 * methods build the tree from R.layout.activity_history, and bind wraps an existing one. The
 * overloads without a component delegate to the deprecated ones with DataBindingUtil's default
 * component, and the implementation subclass supplies the views to the protected constructor.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

/**
 * Abstract so that view lookup lives in the implementation class; callers obtain instances only
 * through inflate or bind.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  /**
   * Every field from here through setting is assigned once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout adLayoutContainer;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView cancelSearch;

  @NonNull
  public final TextView chatTv;

  @NonNull
  public final ImageView closeAd;

  @NonNull
  public final TextView loadingAd;

  /**
   * main is the layout root; the implementation fills it from slot 0 of its mapped array rather
   * than from an id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout newChat;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView noHistory;

  /**
   * recycler is the RecyclerView in this layout; an adapter must be attached to it before it shows
   * any rows.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final ImageView setting;

  /**
   * The implementation passes its cast views in exactly this parameter order, so reordering
   * parameters of the same type would silently wire the wrong views.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout adContainer, LinearLayout adLayout, LinearLayout adLayoutContainer,
      AdView adView, TextView cancel, ImageView cancelSearch, TextView chatTv, ImageView closeAd,
      TextView loadingAd, RelativeLayout main, LinearLayout newChat, ImageView next,
      TextView noHistory, RecyclerView recycler, EditText search, ImageView searchIcon,
      RelativeLayout searchLayout, ImageView setting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adLayout = adLayout;
    this.adLayoutContainer = adLayoutContainer;
    this.adView = adView;
    this.cancel = cancel;
    this.cancelSearch = cancelSearch;
    this.chatTv = chatTv;
    this.closeAd = closeAd;
    this.loadingAd = loadingAd;
    this.main = main;
    this.newChat = newChat;
    this.next = next;
    this.noHistory = noHistory;
    this.recycler = recycler;
    this.search = search;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.setting = setting;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, with the default binding
   * component.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_history and returns the binding created for that
    // tree.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent container, so root layout parameters are not resolved against one.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  /**
   * Wraps a view that must be the root of an activity_history layout.
   */
  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, hence the cast.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
