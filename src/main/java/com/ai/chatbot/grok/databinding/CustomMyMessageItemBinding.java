/*
 * Declares the typed binding for the custom my message item layout, which exposes its single
 * TextView. Callers get an instance either by inflating the layout through one of the inflate
 * overloads or by binding a view that is already inflated. Each overload that takes no component
 * passes DataBindingUtil's default component to the deprecated overload that accepts one.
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

public abstract class CustomMyMessageItemBinding extends ViewDataBinding {
    /**
     * This TextView is filled in once, when the binding is built from the inflated layout, and it
     * stays set for the life of the binding.
     */
    @NonNull
    public final TextView text;

    protected CustomMyMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static CustomMyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root is
        // used only to resolve the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomMyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomMyMessageItemBinding>inflateInternal(inflater, R.layout.custom_my_message_item, root, attachToRoot, component);
    }

    @NonNull
    public static CustomMyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from XML are not resolved until
        // the view is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomMyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<CustomMyMessageItemBinding>inflateInternal(inflater, R.layout.custom_my_message_item, null, false, component);
    }

    @NonNull
    public static CustomMyMessageItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated custom_my_message_item layout. If a binding is
        // already stored on it, that binding is reused.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomMyMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomMyMessageItemBinding)bind(component, view, R.layout.custom_my_message_item);
    }
}
