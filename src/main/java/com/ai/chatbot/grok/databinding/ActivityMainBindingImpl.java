/*
 * Concrete binding for activity_main with no variables and no observed fields, so binding work
 * reduces to dirty-flag bookkeeping. A static table gives each view with an id a slot in the array
 * that mapBindings fills, with the root in slot 0, and the private constructor casts the slots
 * into the parent's fields. mDirtyFlags, read and written under synchronized(this), ties
 * invalidateAll, hasPendingBindings and executeBindings together: invalidation sets it and a
 * binding pass clears it.
 */
package com.ai.chatbot.grok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.chatbot.grok.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // The views with ids take slots 1 to 13, and slot 0 belongs to the root, which is why the
        // array length passed below is 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icHamber, 1);
        sViewsWithIds.put(R.id.model, 2);
        sViewsWithIds.put(R.id.model_txt, 3);
        sViewsWithIds.put(R.id.new_chat, 4);
        sViewsWithIds.put(R.id.creditLayout, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.chatbot_tab, 8);
        sViewsWithIds.put(R.id.chatbot_icon, 9);
        sViewsWithIds.put(R.id.chatbot_tv, 10);
        sViewsWithIds.put(R.id.tools_tab, 11);
        sViewsWithIds.put(R.id.tools_icon, 12);
        sViewsWithIds.put(R.id.tools_tv, 13);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 14-slot array from sViewsWithIds before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields. Each slot is cast to its field's
        // type, e.g. bindings[9], the view with R.id.chatbot_icon, becomes chatbotIcon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's tag before setRootTag associates root with this binding.
        main.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first rebind.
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
            // mDirtyFlags starts with all bits set, the constructor's invalidateAll narrows it to
            // 0x1, and executeBindings clears it, so this reports pending work until a binding
            // pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or expressions, a binding pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
