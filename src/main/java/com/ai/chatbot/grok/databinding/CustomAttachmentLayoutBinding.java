/*
 * Binding for custom_attachment_layout, exposing three LinearLayouts named camera, document and
 * photos. The root is not exposed as a field. Inflation calls ViewDataBinding.inflateInternal with
 * the layout id, and bind calls the base bind method. The overloads without a component look up
 * DataBindingUtil.getDefaultComponent and delegate.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;

/** Binding for R.layout.custom_attachment_layout, the attachment bottom sheet. */
public abstract class CustomAttachmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final LinearLayout document;

  @NonNull
  public final LinearLayout photos;

  /**
   * All three parameters are LinearLayouts in name order, so a subclass could swap them without a
   * cast error. CustomAttachmentLayoutBindingImpl passes slot 2 first, because camera is mapped to
   * 2.
   */
  protected CustomAttachmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout camera, LinearLayout document, LinearLayout photos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.document = document;
    this.photos = photos;
  }

  @NonNull
  public static CustomAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and it also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<CustomAttachmentLayoutBinding>inflateInternal(inflater, R.layout.custom_attachment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAttachmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CustomAttachmentLayoutBinding>inflateInternal(inflater, R.layout.custom_attachment_layout, null, false, component);
  }

  public static CustomAttachmentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAttachmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should come from custom_attachment_layout.
    return (CustomAttachmentLayoutBinding)bind(component, view, R.layout.custom_attachment_layout);
  }
}
