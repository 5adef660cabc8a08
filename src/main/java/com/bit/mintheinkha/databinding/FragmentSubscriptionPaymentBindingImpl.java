/*
 * Builds a FragmentSubscriptionPaymentBinding from an inflated view tree. A static table assigns
 * 23 view ids to slots 1 to 23, mapBindings fills a 24-slot array from the root's tree, and the
 * private constructor casts each slot to the type the matching superclass parameter expects. After
 * construction, a single dirty flag tracks whether a rebind is pending. executeBindings has
 * nothing to evaluate and only clears that flag, and neither variables nor observable fields are
 * kept.
 */
package com.bit.mintheinkha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class FragmentSubscriptionPaymentBindingImpl extends FragmentSubscriptionPaymentBinding  {

    
    /**
     * The slot numbers here must match the indices read in the private constructor, and slot 0 is
     * left for the root LinearLayout. For example, R.id.btn_already_subscribe maps to 23, and slot
     * 23 becomes the first superclass argument.
     */
    public static final  SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_subscription_title, 1);
        sViewsWithIds.put(R.id.lbl_dday, 2);
        sViewsWithIds.put(R.id.rg_days, 3);
        sViewsWithIds.put(R.id.rb_mon, 4);
        sViewsWithIds.put(R.id.rb_tue, 5);
        sViewsWithIds.put(R.id.rb_wed, 6);
        sViewsWithIds.put(R.id.rb_thur, 7);
        sViewsWithIds.put(R.id.rb_fri, 8);
        sViewsWithIds.put(R.id.rb_sat, 9);
        sViewsWithIds.put(R.id.rb_sun, 10);
        sViewsWithIds.put(R.id.tv_mon_ya_u_pe, 11);
        sViewsWithIds.put(R.id.tv_tue_ya_u_pe, 12);
        sViewsWithIds.put(R.id.tv_wed_ya_u_pe, 13);
        sViewsWithIds.put(R.id.tv_thu_ya_u_pe, 14);
        sViewsWithIds.put(R.id.tv_fri_ya_u_pe, 15);
        sViewsWithIds.put(R.id.tv_sat_ya_u_pe, 16);
        sViewsWithIds.put(R.id.tv_sun_ya_u_pe, 17);
        sViewsWithIds.put(R.id.choosepaymentitle, 18);
        sViewsWithIds.put(R.id.rl_payment, 19);
        sViewsWithIds.put(R.id.tv_payment, 20);
        sViewsWithIds.put(R.id.iv_payment, 21);
        sViewsWithIds.put(R.id.btn_next, 22);
        sViewsWithIds.put(R.id.btn_already_subscribe, 23);
    }

    public FragmentSubscriptionPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the root slot plus the 23 mapped ids. The null means no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private FragmentSubscriptionPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameter order, so the slot indices jump
        // around: 23, 22, 18, 21 and 2, then the weekday buttons 8, 4, 9, 10, 7, 5 and 6. A cast
        // to the wrong type fails here with ClassCastException.
        super(bindingComponent, root
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[15]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[11]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[20]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[16]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[1]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[17]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[14]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[12]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[13]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root after clearing the root's own tag, so a lookup by root
        // view returns this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the superclass was told there are zero fields to watch.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set by this class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Because the clear happens under the lock, a concurrent invalidateAll lands either
            // before it and is absorbed, or after it and leaves the flag set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
