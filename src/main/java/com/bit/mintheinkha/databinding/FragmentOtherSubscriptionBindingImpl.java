/*
 * Fills in the other-subscription binding. The static id table assigns eight views to slots 1 to
 * 8, mapBindings builds a nine-slot array with the root layout in slot 0, and the private
 * constructor casts each slot for the parent. There are no variables or observable fields, so
 * setVariable keeps nothing, onFieldChange ignores every change and executeBindings only clears
 * mDirtyFlags, which invalidateAll sets to its one bit.
 */
package com.bit.mintheinkha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class FragmentOtherSubscriptionBindingImpl extends FragmentOtherSubscriptionBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_subscription_title, 1);
        sViewsWithIds.put(R.id.lbl_choose_package, 2);
        sViewsWithIds.put(R.id.ll_choose_package, 3);
        sViewsWithIds.put(R.id.rd_choose_package, 4);
        sViewsWithIds.put(R.id.lbl_phone, 5);
        sViewsWithIds.put(R.id.ph_holder, 6);
        sViewsWithIds.put(R.id.edt_phone, 7);
        sViewsWithIds.put(R.id.btn_subscribe, 8);
    }

    public FragmentOtherSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slot 0 for the root plus slots 1 to 8 from sViewsWithIds; a new id in
        // the table needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentOtherSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[2]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // Stays true from construction until executeBindings runs and zeroes the flags.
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
