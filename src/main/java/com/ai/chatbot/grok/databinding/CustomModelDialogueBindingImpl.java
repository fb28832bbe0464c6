/*
 * Gives typed access to the views of the custom model dialogue layout. A static table maps each
 * view ID to a slot index, and mapBindings walks the inflated tree once to fill a 23-slot array.
 * The private constructor then casts each slot to its view type and passes it to the base binding.
 * No variables or observed fields are bound, so the rebind cycle only sets and clears one dirty
 * flag: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.ai.chatbot.grok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.chatbot.grok.R;

public class CustomModelDialogueBindingImpl extends CustomModelDialogueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slots run from 1 to 22 and slot 0 holds the root view. For example, R.id.arrow_next goes
        // to slot 22, which the constructor casts to ImageView and passes as the first view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fkBlurView, 1);
        sViewsWithIds.put(R.id.click_layout, 2);
        sViewsWithIds.put(R.id.data_layout, 3);
        sViewsWithIds.put(R.id.premium_bg, 4);
        sViewsWithIds.put(R.id.super_grok, 5);
        sViewsWithIds.put(R.id.upgrade, 6);
        sViewsWithIds.put(R.id.grok3, 7);
        sViewsWithIds.put(R.id.grok3_title, 8);
        sViewsWithIds.put(R.id.grok3_txt, 9);
        sViewsWithIds.put(R.id.grok3_check, 10);
        sViewsWithIds.put(R.id.grok2, 11);
        sViewsWithIds.put(R.id.grok2_title, 12);
        sViewsWithIds.put(R.id.grok2_txt, 13);
        sViewsWithIds.put(R.id.grok2_check, 14);
        sViewsWithIds.put(R.id.chat_with_context, 15);
        sViewsWithIds.put(R.id.chat_with_context_title, 16);
        sViewsWithIds.put(R.id.chat_with_context_txt, 17);
        sViewsWithIds.put(R.id.context_switch, 18);
        sViewsWithIds.put(R.id.language, 19);
        sViewsWithIds.put(R.id.language_title, 20);
        sViewsWithIds.put(R.id.language_txt, 21);
        sViewsWithIds.put(R.id.arrow_next, 22);
    }

    public CustomModelDialogueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must be one more than the highest index in sViewsWithIds (22 + 1 = 23),
        // or the array would have no room for slot 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CustomModelDialogueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of the base constructor, not slot order, so a cast
        // must change whenever a view's type in the layout changes. The 0 means no local fields
        // are observed, which matches onFieldChange always returning false. Slot 0 is the root
        // RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[18]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.github.furkankaplan.fkblurview.FKBlurView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // Clears the plain tag on the root, which carried the layout marker read during mapping.
        // setRootTag then stores this binding on the root so that a later bind of the same view
        // can find it.
        this.root.setTag(null);
        setRootTag(root);
        // Puts the binding in the dirty state and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this, the same lock hasPendingBindings and executeBindings use, so setting,
        // reading and clearing the flag cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field holds
            // before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so clearing the flag is the whole
            // rebind. After this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
