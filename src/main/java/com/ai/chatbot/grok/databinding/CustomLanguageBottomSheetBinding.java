/*
 * Wraps the custom_language_bottom_sheet layout and exposes the done label and a RecyclerView, so
 * code can reach both without lookups by id. The three-argument and one-argument inflate methods
 * and the one-argument bind substitute DataBindingUtil's default component. They then delegate to
 * the overloads that take a component, which pass this layout's id to ViewDataBinding.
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
public abstract class CustomLanguageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView done;

  @NonNull
  public final RecyclerView recycler;

  // Both views must come from the same inflated tree as _root; the subclass finds them, and this
  // constructor only stores them.
  protected CustomLanguageBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView done, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.recycler = recycler;
  }

  @NonNull
  public static CustomLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomLanguageBottomSheetBinding>inflateInternal(inflater, R.layout.custom_language_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters declared on the layout's root element are not
    // applied until the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomLanguageBottomSheetBinding>inflateInternal(inflater, R.layout.custom_language_bottom_sheet, null, false, component);
  }

  public static CustomLanguageBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLanguageBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view was inflated from
    // custom_language_bottom_sheet.
    return (CustomLanguageBottomSheetBinding)bind(component, view, R.layout.custom_language_bottom_sheet);
  }
}
