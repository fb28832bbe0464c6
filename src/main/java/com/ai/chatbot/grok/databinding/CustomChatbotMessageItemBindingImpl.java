/*
 * Shows the copy, report, share and speak icons only when responseCompleted is true, and sets them
 * to GONE otherwise, including when it is null. setResponseCompleted and invalidateAll set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings later takes and clears
 * those bits and recomputes the four visibilities when either of the two low bits is set. The
 * constructor maps the six views once, so the view fields never change afterwards.
 */
package com.ai.chatbot.grok.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.chatbot.grok.R;

public class CustomChatbotMessageItemBindingImpl extends CustomChatbotMessageItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the message text is located by id, into slot 5; the super call reads slot 0 as the
        // root RelativeLayout and slots 1 to 4 as the four icons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CustomChatbotMessageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomChatbotMessageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.copyImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reportImage.setTag(null);
        this.shareImage.setTag(null);
        this.speakImage.setTag(null);
        setRootTag(root);
        // Leaves only flag 0x2 set, so the first executeBindings applies visibility even if
        // setResponseCompleted is never called; the icons then start hidden because null unboxes
        // to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the same id that setResponseCompleted passes to notifyPropertyChanged; any other id
        // returns false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setResponseCompleted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResponseCompleted(@Nullable Boolean ResponseCompleted) {
        this.mResponseCompleted = ResponseCompleted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter call that arrives
            // during the rebind sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean responseCompleted = mResponseCompleted;
        int responseCompletedVisibilityViewGONEViewVISIBLE = 0;

        // Either flag 0x1 (variable set) or flag 0x2 (full invalidate) triggers the update;
        // safeUnbox maps null to false, so null or false yields View.GONE for all four icons and
        // true yields View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read responseCompleted
                boolean responseCompleted_ = androidx.databinding.ViewDataBinding.safeUnbox(responseCompleted);
            if((dirtyFlags & 0x3L) != 0) {
                if(responseCompleted_) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read responseCompleted ? View.VISIBLE : View.GONE
                responseCompletedVisibilityViewGONEViewVISIBLE = ((responseCompleted_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.copyImage.setVisibility(responseCompletedVisibilityViewGONEViewVISIBLE);
            this.reportImage.setVisibility(responseCompletedVisibilityViewGONEViewVISIBLE);
            this.shareImage.setVisibility(responseCompletedVisibilityViewGONEViewVISIBLE);
            this.speakImage.setVisibility(responseCompletedVisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ResponseCompleted
        flag 1 (0x2L): null
        flag 2 (0x4L): ResponseCompleted ? View.VISIBLE : View.GONE
        flag 3 (0x8L): ResponseCompleted ? View.VISIBLE : View.GONE
    flag mapping end*/
}
