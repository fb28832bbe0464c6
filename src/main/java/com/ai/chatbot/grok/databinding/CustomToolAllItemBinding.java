/*
 * Declares the typed binding for the custom tool all item layout, which exposes a description
 * TextView, an icon ImageView and a name TextView. An instance comes either from inflating
 * R.layout.custom_tool_all_item or from binding a view already inflated from it. Each public
 * overload without a component uses DataBindingUtil's default component and forwards to the
 * matching deprecated overload.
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

public abstract class CustomToolAllItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    /**
     * The field set is the same as in CustomToolItemBinding, but the two bind different layouts,
     * so one binding cannot be swapped for the other.
     */
    protected CustomToolAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView description, ImageView icon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public static CustomToolAllItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout parameters. This suits row
        // views that a list adapter attaches later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomToolAllItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomToolAllItemBinding>inflateInternal(inflater, R.layout.custom_tool_all_item, root, attachToRoot, component);
    }

    @NonNull
    public static CustomToolAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root's XML layout parameters
        // are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomToolAllItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<CustomToolAllItemBinding>inflateInternal(inflater, R.layout.custom_tool_all_item, null, false, component);
    }

    @NonNull
    public static CustomToolAllItemBinding bind(@NonNull View view) {
        // The view must be the root of a custom_tool_all_item layout for the lookup and cast to
        // succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomToolAllItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomToolAllItemBinding)bind(component, view, R.layout.custom_tool_all_item);
    }
}
