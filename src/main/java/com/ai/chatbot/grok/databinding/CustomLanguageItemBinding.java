/*
 * Gives direct access to the check icon, the language label and the enclosing languageLayout of a
 * custom_language_item row, along with the static inflate and bind entry points that produce such
 * a binding. Inflation and binding both go through ViewDataBinding with
 * R.layout.custom_language_item. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent().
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

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class CustomLanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView language;

  @NonNull
  public final RelativeLayout languageLayout;

  // Stores the three views once; because they are final, the same instances serve for the whole
  // life of the binding.
  protected CustomLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView check, TextView language, RelativeLayout languageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.language = language;
    this.languageLayout = languageLayout;
  }

  @NonNull
  public static CustomLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate variants that take a parent end here; a non-null parent supplies layout
    // parameters for the row's root even when attachToRoot is false.
    return ViewDataBinding.<CustomLanguageItemBinding>inflateInternal(inflater, R.layout.custom_language_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomLanguageItemBinding>inflateInternal(inflater, R.layout.custom_language_item, null, false, component);
  }

  public static CustomLanguageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLanguageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the binding class from the given layout id, and the result is then
    // cast to this type.
    return (CustomLanguageItemBinding)bind(component, view, R.layout.custom_language_item);
  }
}
