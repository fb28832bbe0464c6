/*
 * Concrete binding for activity_premium: it finds the root and eighteen id-bearing views in one
 * walk of the tree, passes them to the parent constructor and tracks one dirty flag. The static
 * table maps each view id to a slot in the array that mapBindings fills, and the private
 * constructor reads those slots back by number. The layout binds no expressions, so setVariable
 * stores nothing, onFieldChange returns false and executeBindings only clears the flag.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.ai.chatbot.grok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.chatbot.grok.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so numbering starts at 1; for example R.id.close maps to 1
        // and comes back as bindings[1], the close field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.inAppDescription, 2);
        sViewsWithIds.put(R.id.weekly_plan, 3);
        sViewsWithIds.put(R.id.isActiveOutline, 4);
        sViewsWithIds.put(R.id.weekly_Price, 5);
        sViewsWithIds.put(R.id.monthly_plan, 6);
        sViewsWithIds.put(R.id.isActiveOutlineMonthly, 7);
        sViewsWithIds.put(R.id.monthly_Price, 8);
        sViewsWithIds.put(R.id.discountMonthly, 9);
        sViewsWithIds.put(R.id.yearly_plan, 10);
        sViewsWithIds.put(R.id.isActiveOutlineYearly, 11);
        sViewsWithIds.put(R.id.yearly_Price, 12);
        sViewsWithIds.put(R.id.discountYearly, 13);
        sViewsWithIds.put(R.id.start, 14);
        sViewsWithIds.put(R.id.generate_tv, 15);
        sViewsWithIds.put(R.id.restore, 16);
        sViewsWithIds.put(R.id.term, 17);
        sViewsWithIds.put(R.id.privacy, 18);
    }

    public ActivityPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: eighteen mapped ids plus the root in slot 0. A new entry in the
        // table also needs this count raised, or mapBindings has no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Slot numbers jump around because the parent
        // takes its views alphabetically; discountMonthly is bindings[9] because
        // R.id.discountMonthly is mapped to 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // main holds slot 0, the root, so its tag is cleared. setRootTag then attaches this
        // binding to the root view so it can be found from that view later.
        main.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit by this point, and this call narrows the
        // flag to one bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only pending work is one pass over the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that the writers use; it stays true from construction
            // until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as handled without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only marks the state clean.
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
