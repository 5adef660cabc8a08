/*
 * Wires the subscription layout's six id-bearing views into the fields of
 * FragmentSubscriptionBinding. mapBindings reads the id-to-slot table in the public constructor,
 * and the private constructor casts each slot to its view type. The remaining methods keep a
 * single dirty flag that is set on invalidation and cleared on execution, since no variables or
 * observables exist here.
 */
package com.bit.mintheinkha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class FragmentSubscriptionBindingImpl extends FragmentSubscriptionBinding  {

    
    /**
     * Each id takes one of slots 1 to 6. Slot 0 belongs to the root, a RelativeLayout, so the
     * array passed around has 7 entries.
     */
    public static final  SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_subscription, 1);
        sViewsWithIds.put(R.id.tv_subscription, 2);
        sViewsWithIds.put(R.id.btn_subscribe, 3);
        sViewsWithIds.put(R.id.tv_skip, 4);
        sViewsWithIds.put(R.id.loading_holder, 5);
        sViewsWithIds.put(R.id.loading, 6);
    }

    public FragmentSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the Button in slot 3 goes first and the image
        // in slot 1 goes second. A cast to the wrong type would throw ClassCastException here.
        super(bindingComponent, root
            , (android.widget.Button) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[4]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing observable was registered.
        return false;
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
        // Accepts every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole execution.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
