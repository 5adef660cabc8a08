/*
 * Fills the abstract subscription payment binding by locating its views in one pass over the
 * inflated tree, and keeps a dirty flag for rebind requests. Each view id in sViewsWithIds names a
 * slot of the array from mapBindings, with the root RelativeLayout at slot 0. The private
 * constructor casts each slot to the matching superclass parameter. With no bound variables or
 * expressions, executeBindings only clears the flag set by invalidateAll.
 */
package com.bit.mintheinkha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class DialogSubscriptionPaymentBindingImpl extends DialogSubscriptionPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot numbers must match the indexes read by the private constructor: R.id.loadingholder
        // at 1 becomes loadingholder, and R.id.rv_others at 7 becomes rvOthers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadingholder, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.payment_holder, 3);
        sViewsWithIds.put(R.id.tv_title_operator, 4);
        sViewsWithIds.put(R.id.rv_operator, 5);
        sViewsWithIds.put(R.id.tv_title_others, 6);
        sViewsWithIds.put(R.id.rv_others, 7);
    }

    public DialogSubscriptionPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root at 0 plus the seven mapped ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSubscriptionPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[4]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[6]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, stores nothing and reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
