/*
 * Builds the concrete chat fragment binding from an inflated tree. A static table gives each view
 * ID a slot from 1 to 14, mapBindings fills a 15-slot array, and the private constructor casts the
 * slots and passes them to the base binding, keeping slot 0 as the root RelativeLayout. The layout
 * has no variables or observed fields, so the rebind cycle only sets and clears one dirty flag,
 * guarded by this object's lock.
 */
package com.ai.chatbot.grok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.chatbot.grok.R;

public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // As an example, R.id.ad_layout maps to slot 1, which the constructor casts to
        // LinearLayout and passes as the adLayout argument, second in order.
        sViewsWithIds.put(R.id.ad_layout, 1);
        sViewsWithIds.put(R.id.close_ad, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
        sViewsWithIds.put(R.id.loading_ad, 4);
        sViewsWithIds.put(R.id.adView, 5);
        sViewsWithIds.put(R.id.chat_recycler, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.et_layout, 8);
        sViewsWithIds.put(R.id.search_et, 9);
        sViewsWithIds.put(R.id.attach, 10);
        sViewsWithIds.put(R.id.mic, 11);
        sViewsWithIds.put(R.id.send, 12);
        sViewsWithIds.put(R.id.stop, 13);
        sViewsWithIds.put(R.id.processing_animation, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 15 is the highest index, 14, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's alphabetical parameter order, so slot
        // numbers jump around: adContainer is slot 3 and adLayout is slot 1. The 0 means no fields
        // are observed.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        // Slot 0 is filled by the root view itself, which has no entry in sViewsWithIds, so it is
        // kept here rather than passed to the base class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read. setRootTag then stores this binding
        // on the root for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // The check shares this object's lock with the writers, so it never sees a half-done
        // update of the long flag.
        synchronized(this) {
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
            // With no expressions to evaluate, the rebind only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change is ever reported, which matches the local field count of
        // 0.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
