/*
 * Holds typed references to the name label, the nested RecyclerView and the see-all label of the
 * custom_category_item layout, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and the overloads without a component
 * pass DataBindingUtil's default one; bind does the same for an existing view. A subclass supplies
 * the views through the protected constructor, so the fields stay fixed for the binding's life.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class CustomCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView seeAll;

  // Passes the component, root and count of observed local fields up to ViewDataBinding, then
  // stores the three views, which the subclass has already located in the layout.
  protected CustomCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, RecyclerView recycler, TextView seeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.recycler = recycler;
    this.seeAll = seeAll;
  }

  @NonNull
  public static CustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null; with a null root the inflated view
    // comes back unattached.
    return ViewDataBinding.<CustomCategoryItemBinding>inflateInternal(inflater, R.layout.custom_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomCategoryItemBinding>inflateInternal(inflater, R.layout.custom_category_item, null, false, component);
  }

  public static CustomCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomCategoryItemBinding)bind(component, view, R.layout.custom_category_item);
  }
}
