/*
 * Implements the explore-tool binding by finding every view with an id in a single pass and
 * passing them to the parent constructor. sViewsWithIds gives each view id a slot in the array
 * that mapBindings fills, leaving slot 0 for the root; the private constructor then casts each
 * slot to its view type. The layout declares no variables or observable fields, so the dirty flag
 * only records that a first bind is pending, and executeBindings has nothing to apply.
 */
package com.ai.chatbot.grok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.chatbot.grok.R;

public class ActivityExploreToolBindingImpl extends ActivityExploreToolBinding {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put assigns a view id its array slot; for example, R.id.ad_container gets 8, which
        // is why the constructor passes bindings[8] as adContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainToolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tool, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.ad_layout, 6);
        sViewsWithIds.put(R.id.close_ad, 7);
        sViewsWithIds.put(R.id.ad_container, 8);
        sViewsWithIds.put(R.id.loading_ad, 9);
        sViewsWithIds.put(R.id.adView, 10);
        sViewsWithIds.put(R.id.upload_tv, 11);
        sViewsWithIds.put(R.id.promptLayout, 12);
        sViewsWithIds.put(R.id.prompt, 13);
        sViewsWithIds.put(R.id.attach, 14);
        sViewsWithIds.put(R.id.response_tv, 15);
        sViewsWithIds.put(R.id.response_layout, 16);
        sViewsWithIds.put(R.id.response_scroll, 17);
        sViewsWithIds.put(R.id.response, 18);
        sViewsWithIds.put(R.id.optionLayout, 19);
        sViewsWithIds.put(R.id.copyImage, 20);
        sViewsWithIds.put(R.id.shareImage, 21);
        sViewsWithIds.put(R.id.speakImage, 22);
        sViewsWithIds.put(R.id.reportImage, 23);
        sViewsWithIds.put(R.id.generate, 24);
        sViewsWithIds.put(R.id.generate_tv, 25);
        sViewsWithIds.put(R.id.animationView, 26);
    }

    public ActivityExploreToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots: the root in slot 0 plus the 26 ids mapped above in slots 1 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityExploreToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts must follow the parent constructor's
        // parameter order, and each index must equal the slot assigned in the static block; for
        // example, animationView sits in slot 26.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the root's tag after mapping; setRootTag then links this binding to the root
        // view.
        main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks one rebind as pending, and requestRebind schedules
                // executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, because the constructor's
            // invalidateAll set the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout has no variables; every id gets true and the value is not stored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
