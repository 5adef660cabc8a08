/*
 * Binds the notification detail layout, which has five identified views. mapBindings fills a
 * six-slot array with the root in slot 0, and the private constructor passes the typed views to
 * the parent. setHandlers only stores its value and no view reads it, so executeBindings just
 * clears mDirtyFlags. invalidateAll sets mDirtyFlags and executeBindings clears it, both under the
 * object's lock, and hasPendingBindings reads it the same way.
 */
package com.bit.mintheinkha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class FragmentNotificationDetailBindingImpl extends FragmentNotificationDetailBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root
     * LinearLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_notification, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_body, 3);
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.btn_continue, 5);
    }

    public FragmentNotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[3]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[4]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Instance initializers have already set mDirtyFlags to all ones; this call narrows it to
        // the single invalidate-all bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // Any id other than 2 returns false, so the caller learns this binding has no such
        // variable.
        if (2 == variableId) {
            setHandlers((com.bit.mintheinkha.activities.LiveBookingListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.bit.mintheinkha.activities.LiveBookingListActivity Handlers) {
        this.mHandlers = Handlers;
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
