/*
 * Binds the explore fragment's layout, caching seven views by id and passing them to the generated
 * superclass, with no layout variables to bind. mapBindings fills an Object array in which each
 * view sits at the slot given in sViewsWithIds, and slot 0 holds the root. A single dirty bit in
 * mDirtyFlags, guarded by synchronized(this), tracks whether a rebind is pending; executeBindings
 * only clears it.
 */
package com.ai.chatbot.grok.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.chatbot.grok.R;
import com.google.android.gms.ads.AdView;

public class FragmentExploreBindingImpl extends FragmentExploreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, for example recycler goes to slot 2
        // and adView to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category, 1);
        sViewsWithIds.put(R.id.recycler, 2);
        sViewsWithIds.put(R.id.ad_layout, 3);
        sViewsWithIds.put(R.id.close_ad, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
        sViewsWithIds.put(R.id.loading_ad, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public FragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 8 is the root in slot 0 plus the seven id slots, 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentExploreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, since this layout observes none. Each cast
        // reads the slot assigned in sViewsWithIds: slot 5 is ad_container, 3 is ad_layout, 7 is
        // adView, 1 is category, 4 is close_ad, 6 is loading_ad and 2 is recycler.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (AdView) bindings[7]
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once the views have been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, one bit, 0x1, is enough to mean "everything needs binding".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so nothing is stored, and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so this only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
