/*
 * Connects the views of an SMS subscription layout to typed fields. A static table maps 18 view
 * ids to slots 1 to 18. The public constructor has mapBindings fill a 19-slot array from the
 * root's view tree, and the private constructor hands those slots to the superclass in that
 * class's own parameter order. No variables are stored and no observable fields are watched, so
 * the dirty flag only records that a rebind was requested, and executeBindings clears it.
 */
package com.bit.mintheinkha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class FragmentSmsSubscriptionBindingImpl extends FragmentSmsSubscriptionBinding  {

    
    /**
     * Keyed by view id, valued by the slot index in the bindings array. The private constructor
     * reads the same slot numbers back, so changing a number here means moving the matching cast
     * there too. Slot 0 is not listed because the root fills it.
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
        sViewsWithIds.put(R.id.btn_get_subscription, 18);
    }

    public FragmentSmsSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is one root slot plus 18 id slots. The includes argument is null because no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentSmsSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the Button
        // from slot 18 comes first and the title text view from slot 1 comes fourteenth.
        super(bindingComponent, root
            , (android.widget.Button) bindings[18]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[2]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[3]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[15]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[11]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[16]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[1]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[17]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[14]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[12]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[13]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Clearing the root's tag and then recording this binding on the root lets later lookups
        // from the root view find this instance.
        setRootTag(root);
        // Field initializers run before this constructor body, so the all-ones initial value is
        // already in place here and is now replaced by bit 0 alone, followed by a rebind request.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the superclass was given zero local fields and no observable
        // object is registered.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class sets, and any nonzero value makes
                // hasPendingBindings report true.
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
        // Any variable id is reported as accepted, but nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }



    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the flags, so
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
