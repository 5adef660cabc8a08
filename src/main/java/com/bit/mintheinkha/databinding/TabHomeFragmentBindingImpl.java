/*
 * Concrete binding for tab_home_fragment that only locates views. mapBindings fills a 30-slot
 * array, with slot 0 holding the RelativeLayout root and slots 1 to 29 holding the views listed in
 * sViewsWithIds. The constructor hands those slots to the parent's final fields and clears the
 * root's tag. With no variables, the dirty flags only track the single full-refresh bit, and
 * executeBindings just clears it without touching any view.
 */
package com.bit.mintheinkha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class TabHomeFragmentBindingImpl extends TabHomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot; for example R.id.cv_answer maps to 24, which the constructor
     * passes up as cvAnswer.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.upper, 2);
        sViewsWithIds.put(R.id.cv_summary, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_weekly_summary, 5);
        sViewsWithIds.put(R.id.iv_profile, 6);
        sViewsWithIds.put(R.id.ll_more, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
        sViewsWithIds.put(R.id.forceDownload, 9);
        sViewsWithIds.put(R.id.tv_scrolling_header, 10);
        sViewsWithIds.put(R.id.slider, 11);
        sViewsWithIds.put(R.id.slider_indicator, 12);
        sViewsWithIds.put(R.id.tv_title_astrologer, 13);
        sViewsWithIds.put(R.id.ll_all_astrologer, 14);
        sViewsWithIds.put(R.id.iv_right, 15);
        sViewsWithIds.put(R.id.rv_astrologer, 16);
        sViewsWithIds.put(R.id.tv_title_service, 17);
        sViewsWithIds.put(R.id.cv_direct_ask, 18);
        sViewsWithIds.put(R.id.tv_ask, 19);
        sViewsWithIds.put(R.id.cv_tarot, 20);
        sViewsWithIds.put(R.id.tv_tarot, 21);
        sViewsWithIds.put(R.id.cv_ask_live, 22);
        sViewsWithIds.put(R.id.tv_ask_live, 23);
        sViewsWithIds.put(R.id.cv_answer, 24);
        sViewsWithIds.put(R.id.tv_answer, 25);
        sViewsWithIds.put(R.id.cv_daily, 26);
        sViewsWithIds.put(R.id.tv_daily, 27);
        sViewsWithIds.put(R.id.ll_loading, 28);
        sViewsWithIds.put(R.id.loading, 29);
    }

    public TabHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots are the root in slot 0 plus the 29 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private TabHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes are listed in the parent constructor's parameter order, which does not
        // follow slot order, so both must change together.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ScrollView) bindings[1]
            , (com.glide.slider.library.SliderLayout) bindings[11]
            , (com.glide.slider.library.indicators.PagerIndicator) bindings[12]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[25]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[19]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[23]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[27]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[10]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[21]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[13]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[17]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[4]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the only flag, so hasPendingBindings reports true until the first binding pass
        // clears it.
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
            // Any nonzero value counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag ends the pending state; there are no bound values to push to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
