/*
 * Holds typed references to the views of the activity_premium layout and provides static entry
 * points that create or attach a binding for it. Both inflate paths pass the layout id to
 * ViewDataBinding.inflateInternal, and bind passes an existing view to the base bind method. A
 * subclass constructor, such as the one in ActivityPremiumBindingImpl, supplies the views that
 * fill the final fields. The overloads without a component argument only fetch
 * DataBindingUtil.getDefaultComponent and then call their deprecated counterparts, so changes to
 * inflation belong in those counterparts.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;

/** Binding for R.layout.activity_premium, the paid plan screen. */
public abstract class ActivityPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView discountMonthly;

  @NonNull
  public final TextView discountYearly;

  @NonNull
  public final TextView generateTv;

  @NonNull
  public final TextView inAppDescription;

  @NonNull
  public final ImageView isActiveOutline;

  @NonNull
  public final ImageView isActiveOutlineMonthly;

  @NonNull
  public final ImageView isActiveOutlineYearly;

  /**
   * Root of the layout; ActivityPremiumBindingImpl fills it from slot 0 of its mapped view array.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout monthlyPlan;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView restore;

  @NonNull
  public final RelativeLayout start;

  @NonNull
  public final TextView term;

  @NonNull
  public final RelativeLayout weeklyPlan;

  @NonNull
  public final TextView weeklyPrice;

  @NonNull
  public final RelativeLayout yearlyPlan;

  @NonNull
  public final TextView yearlyPrice;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Many of them share a type, so swapping two TextViews would still compile and cast
   * without error, but it would put views into the wrong fields.
   */
  protected ActivityPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView discountMonthly, TextView discountYearly, TextView generateTv,
      TextView inAppDescription, ImageView isActiveOutline, ImageView isActiveOutlineMonthly,
      ImageView isActiveOutlineYearly, RelativeLayout main, RelativeLayout monthlyPlan,
      TextView monthlyPrice, TextView privacy, TextView restore, RelativeLayout start,
      TextView term, RelativeLayout weeklyPlan, TextView weeklyPrice, RelativeLayout yearlyPlan,
      TextView yearlyPrice) {
    // ActivityPremiumBindingImpl passes 0 for _localFieldCount, so the base class keeps no
    // observers for local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.discountMonthly = discountMonthly;
    this.discountYearly = discountYearly;
    this.generateTv = generateTv;
    this.inAppDescription = inAppDescription;
    this.isActiveOutline = isActiveOutline;
    this.isActiveOutlineMonthly = isActiveOutlineMonthly;
    this.isActiveOutlineYearly = isActiveOutlineYearly;
    this.main = main;
    this.monthlyPlan = monthlyPlan;
    this.monthlyPrice = monthlyPrice;
    this.privacy = privacy;
    this.restore = restore;
    this.start = start;
    this.term = term;
    this.weeklyPlan = weeklyPlan;
    this.weeklyPrice = weeklyPrice;
    this.yearlyPlan = yearlyPlan;
    this.yearlyPrice = yearlyPrice;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which gives the same result as calling the four-argument
    // overload with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step; root supplies layout params and also
    // becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no layout params from a container
    // until it is added to one.
    return ViewDataBinding.<ActivityPremiumBinding>inflateInternal(inflater, R.layout.activity_premium, null, false, component);
  }

  public static ActivityPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_premium, because the base bind builds
    // the binding for the layout id passed here.
    return (ActivityPremiumBinding)bind(component, view, R.layout.activity_premium);
  }
}
