/*
 * Declares the typed binding for the custom option layout, which exposes three RelativeLayout rows
 * named delete, rename and save. An instance comes either from inflating the layout through the
 * inflate overloads or from binding a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated variants, and
 * those call inflateInternal or bind with R.layout.custom_option_layout.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;

public abstract class CustomOptionLayoutBinding extends ViewDataBinding {
    /**
     * These three rows are set only in the constructor and are final, so a rebind never replaces
     * them.
     */
    @NonNull
    public final RelativeLayout delete;
    @NonNull
    public final RelativeLayout rename;
    @NonNull
    public final RelativeLayout save;

    protected CustomOptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RelativeLayout delete, RelativeLayout rename, RelativeLayout save) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.rename = rename;
        this.save = save;
    }

    @NonNull
    public static CustomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies the layout parameters and the caller adds
        // the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomOptionLayoutBinding>inflateInternal(inflater, R.layout.custom_option_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CustomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null here, so the XML layout parameters of the root are ignored until the
        // view is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<CustomOptionLayoutBinding>inflateInternal(inflater, R.layout.custom_option_layout, null, false, component);
    }

    @NonNull
    public static CustomOptionLayoutBinding bind(@NonNull View view) {
        // This is for a view that was inflated from custom_option_layout without going through
        // this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomOptionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout ID, which maps to this binding type. Passing a view from
        // another layout breaks that mapping.
        return (CustomOptionLayoutBinding)bind(component, view, R.layout.custom_option_layout);
    }
}
