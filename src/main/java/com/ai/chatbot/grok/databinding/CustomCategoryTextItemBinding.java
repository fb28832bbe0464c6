/*
 * Binds the custom_category_text_item layout, whose only exposed view is the name label, and gives
 * the usual pair of entry points: inflate to create the views, bind to wrap views that already
 * exist. The short overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
 * longer ones, which hand the layout id to ViewDataBinding.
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

import com.ai.chatbot.grok.R;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class CustomCategoryTextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  // The subclass calling this must pass the TextView it found for the name view; the field is
  // final and declared non-null, so it cannot be replaced later.
  protected CustomCategoryTextItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static CustomCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCategoryTextItemBinding>inflateInternal(inflater, R.layout.custom_category_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCategoryTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller is responsible for adding the
    // returned root to a container.
    return ViewDataBinding.<CustomCategoryTextItemBinding>inflateInternal(inflater, R.layout.custom_category_text_item, null, false, component);
  }

  public static CustomCategoryTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCategoryTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, and the
    // result is then cast to this type.
    return (CustomCategoryTextItemBinding)bind(component, view, R.layout.custom_category_text_item);
  }
}
