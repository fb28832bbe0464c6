/*
 * Declares the typed binding for the custom tool item layout, which exposes a description
 * TextView, an icon ImageView and a name TextView. An instance comes either from inflating
 * R.layout.custom_tool_item or from binding an existing view of that layout. The overloads without
 * a component supply DataBindingUtil's default component and forward to the deprecated overloads,
 * which call inflateInternal or bind.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;

public abstract class CustomToolItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    /**
     * The views are passed in alphabetical field order, and the local field count is handed to the
     * base class for observed fields.
     */
    protected CustomToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView description, ImageView icon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static CustomToolItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Setting attachToRoot to true adds the item to root immediately. Setting it to false
        // leaves adding the item to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomToolItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomToolItemBinding>inflateInternal(inflater, R.layout.custom_tool_item, root, attachToRoot, component);
    }

    @NonNull
    public static CustomToolItemBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent view, so the layout parameters of the root are left unresolved.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomToolItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
        return ViewDataBinding.<CustomToolItemBinding>inflateInternal(inflater, R.layout.custom_tool_item, null, false, component);
    }

    @NonNull
    public static CustomToolItemBinding bind(@NonNull View view) {
        // The view must be the root of an inflated custom_tool_item layout. A binding already
        // stored on it is returned instead of a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomToolItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomToolItemBinding)bind(component, view, R.layout.custom_tool_item);
    }
}
