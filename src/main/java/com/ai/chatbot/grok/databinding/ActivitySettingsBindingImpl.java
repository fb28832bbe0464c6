/*
 * Concrete binding for activity_settings: a static table gives thirteen view ids their array
 * slots, mapBindings fills the array with them and the root in one walk, and the private
 * constructor passes the slots to the parent. There are no bound variables or expressions. The
 * only state is mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings access
 * under the instance lock.
 */
package com.ai.chatbot.grok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.chatbot.grok.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13. For example R.id.terms maps to 6, and bindings[6] becomes the terms field
        // as the last constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.premium_banner, 2);
        sViewsWithIds.put(R.id.restore, 3);
        sViewsWithIds.put(R.id.app_language, 4);
        sViewsWithIds.put(R.id.privacy, 5);
        sViewsWithIds.put(R.id.terms, 6);
        sViewsWithIds.put(R.id.share, 7);
        sViewsWithIds.put(R.id.rate_us, 8);
        sViewsWithIds.put(R.id.ad_layout, 9);
        sViewsWithIds.put(R.id.close_ad, 10);
        sViewsWithIds.put(R.id.ad_container, 11);
        sViewsWithIds.put(R.id.loading_ad, 12);
        sViewsWithIds.put(R.id.adView, 13);
    }

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, counting the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here follows the parent's parameters, so the slot numbers are out of sequence,
        // starting with adContainer at 11.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.gms.ads.AdView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // main is the root in slot 0; its tag is cleared, and setRootTag stores this binding on
        // the root view.
        main.setTag(null);
        setRootTag(root);
        // Called after the field initializer, so the flag becomes 1 rather than all bits set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // true while any flag bit is still set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variables and returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write into the views, so the method only clears the flag.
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
