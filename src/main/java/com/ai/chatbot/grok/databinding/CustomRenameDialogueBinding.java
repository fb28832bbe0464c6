/*
 * Declares the typed binding for the custom rename dialogue layout, which exposes two TextViews
 * named cancel and rename and an EditText named name. An instance comes either from inflating
 * R.layout.custom_rename_dialogue or from binding a view already inflated from that layout. The
 * overloads without a component fall back to DataBindingUtil's default component and delegate to
 * the deprecated overloads, which do the actual inflateInternal or bind call.
 */
package com.ai.chatbot.grok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ai.chatbot.grok.R;

public abstract class CustomRenameDialogueBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancel;
    /**
     * This is the editable field. The binding holds no copy of its text, so its current contents
     * are read from the EditText itself.
     */
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView rename;

    /**
     * The view order here is alphabetical by field name (cancel, name, rename), so any caller must
     * pass the views in that order.
     */
    protected CustomRenameDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView cancel, EditText name, TextView rename) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.name = name;
        this.rename = rename;
    }

    @NonNull
    public static CustomRenameDialogueBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag decides whether the dialogue view is added to root at once or only
        // takes layout parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomRenameDialogueBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomRenameDialogueBinding>inflateInternal(inflater, R.layout.custom_rename_dialogue, root, attachToRoot, component);
    }

    @NonNull
    public static CustomRenameDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root view is created without resolved layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomRenameDialogueBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<CustomRenameDialogueBinding>inflateInternal(inflater, R.layout.custom_rename_dialogue, null, false, component);
    }

    @NonNull
    public static CustomRenameDialogueBinding bind(@NonNull View view) {
        // This reuses a binding already stored on the view, if there is one, instead of creating a
        // second one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomRenameDialogueBinding bind(@NonNull View view, @Nullable Object component) {
        return (CustomRenameDialogueBinding)bind(component, view, R.layout.custom_rename_dialogue);
    }
}
