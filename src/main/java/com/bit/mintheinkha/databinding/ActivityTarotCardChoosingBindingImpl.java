/*
 * Fills the abstract tarot screen binding by finding its views in one pass over the inflated tree,
 * and keeps a single dirty flag for rebind requests. sViewsWithIds maps each view id to a slot of
 * the array that mapBindings fills, with slot 0 holding the root RelativeLayout. The private
 * constructor then hands the slots to the superclass in its parameter order. No variables or
 * expressions are bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package com.bit.mintheinkha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class ActivityTarotCardChoosingBindingImpl extends ActivityTarotCardChoosingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot numbers must match the indexes the private constructor reads. For example,
        // R.id.iv_back is put at 2 and bindings[2] becomes ivBack, while R.id.tv_title at 9
        // becomes tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.rv_card_list, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.iv_tarot, 6);
        sViewsWithIds.put(R.id.layout_cards, 7);
        sViewsWithIds.put(R.id.layout_result, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_description, 10);
    }

    public ActivityTarotCardChoosingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root at 0 plus the ten mapped ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTarotCardChoosingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[3]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[10]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[9]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Records this binding on the root view so that a later bind of the same view can find it;
        // invalidateAll then schedules the first executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 1 and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
