/*
 * Maps the web browser layout's five id-bearing views into FragmentWebBrowserBinding. The id table
 * gives each view a slot from 1 to 5, mapBindings fills a 6-slot array with the FrameLayout root
 * in slot 0, and the private constructor casts and forwards the slots. The dirty flag is set by
 * invalidateAll and cleared by executeBindings, which has no expressions to run.
 */
package com.bit.mintheinkha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class FragmentWebBrowserBindingImpl extends FragmentWebBrowserBinding  {

    
    /**
     * For example, R.id.iv_info maps to slot 4, which is read back as the ImageView argument.
     */
    public static final  SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inter_web, 1);
        sViewsWithIds.put(R.id.loading_progress, 2);
        sViewsWithIds.put(R.id.ly_info, 3);
        sViewsWithIds.put(R.id.iv_info, 4);
        sViewsWithIds.put(R.id.tv_error_message, 5);
    }

    public FragmentWebBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentWebBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is WebView (slot 1), ImageView (4), ProgressBar (2), LinearLayout (3) and
        // TextView (5), matching the superclass parameters rather than the slot numbers.
        super(bindingComponent, root
            , (android.webkit.WebView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Clears the root's tag and then records this binding on it, so the binding can be found
        // from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing observable is registered.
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
            // True from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is reported as set, but nothing is stored.
            return variableSet;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state, and no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
