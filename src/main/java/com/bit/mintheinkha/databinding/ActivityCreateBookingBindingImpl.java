/*
 * Connects the booking-form screen's clickable views to a CreateBookingActivity that supplies the
 * click handlers. The constructor collects the layout's views into a 30-slot array, passes them to
 * the parent, and calls invalidateAll to schedule the first binding. setHandlers stores the
 * activity and marks bit 0x1 dirty. executeBindings takes and clears the dirty bits under a lock,
 * points five cached listener objects at the activity, and attaches them to the book button, back
 * icon and the astrologer, date and payment rows. With no activity set, those views receive null
 * listeners.
 */
package com.bit.mintheinkha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;

public class ActivityCreateBookingBindingImpl extends ActivityCreateBookingBinding {

    /**
     * Maps each view resource id to its slot in the bindings array. Slots 6 to 29 are listed here;
     * slots 0 to 5 are not, and those are the views whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    // OnClickListener
    public OnClickListenerImpl mHandlersOnBackAndroidViewViewOnClickListener;
    /**
     * Listener objects are created once and then kept, so later rebinds reuse the same instance
     * and only change the activity it calls.
     */
    public OnClickListenerImpl1 mHandlersOnChooseAstrologerAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mHandlersOnChooseDateAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mHandlersOnClickBookAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mHandlersOnClickPaymentAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the handlers variable changed and bit 0x2 means everything must be rebound.
     * The field starts at -1 so every bit reads as pending until the constructor's invalidateAll
     * sets it to exactly 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 6);
        sViewsWithIds.put(R.id.tv_toolbar, 7);
        sViewsWithIds.put(R.id.lbl_name, 8);
        sViewsWithIds.put(R.id.name_holder, 9);
        sViewsWithIds.put(R.id.edt_name, 10);
        sViewsWithIds.put(R.id.lbl_choose_astrolger, 11);
        sViewsWithIds.put(R.id.tv_astro_name, 12);
        sViewsWithIds.put(R.id.iv_astro_name, 13);
        sViewsWithIds.put(R.id.lbl_date, 14);
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.iv_date, 16);
        sViewsWithIds.put(R.id.promo_holder, 17);
        sViewsWithIds.put(R.id.cb_promo, 18);
        sViewsWithIds.put(R.id.lbl_promo, 19);
        sViewsWithIds.put(R.id.lbl_promo_title, 20);
        sViewsWithIds.put(R.id.ll_promo, 21);
        sViewsWithIds.put(R.id.edt_promo, 22);
        sViewsWithIds.put(R.id.lbl_payment_title, 23);
        sViewsWithIds.put(R.id.tv_payment, 24);
        sViewsWithIds.put(R.id.iv_payment, 25);
        sViewsWithIds.put(R.id.lbl_phone, 26);
        sViewsWithIds.put(R.id.ph_holder, 27);
        sViewsWithIds.put(R.id.edt_phone, 28);
        sViewsWithIds.put(R.id.tv_price, 29);
    }

    public ActivityCreateBookingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the number of slots, one per view index from 0 to 29; the null is the array of
        // included layouts, of which this one has none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private ActivityCreateBookingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. For example, slot 5 is the book Button
        // and slot 1 is the back image, so changing the layout's view types or the id map means
        // changing these casts too.
        super(bindingComponent, root
            , (Button) bindings[5]
            , (android.widget.CheckBox) bindings[18]
            , (EditText) bindings[10]
            , (EditText) bindings[28]
            , (EditText) bindings[22]
            , (ImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (ImageView) bindings[16]
            , (ImageView) bindings[25]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[23]
            , (CustomTextView) bindings[26]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[24]
            , (CustomTextView) bindings[29]
            , (CustomTextView) bindings[7]
            );
        // The bound views and the root have their tags cleared, leaving those tags free for other
        // code once the views have been located.
        this.btnBook.setTag(null);
        this.ivBack.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.rlAstrologer.setTag(null);
        this.rlDate.setTag(null);
        this.rlPayment.setTag(null);
        setRootTag(root);
        // The first binding is only scheduled here; listeners are not attached until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x2 and drops any other bit. That is harmless, because
                // executeBindings treats 0x1 and 0x2 the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that setHandlers and executeBindings use, so a
            // half-written value is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 2, so the caller can tell that this layout has no
        // such variable. A value of another type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 2 is the id of the "handlers" variable
        if (2 == variableId) {
            setHandlers((com.bit.mintheinkha.activities.CreateBookingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.bit.mintheinkha.activities.CreateBookingActivity Handlers) {
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // next executeBindings reads the new activity.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step. A setHandlers call that arrives after
        // this point sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The activity is read once, so all five listeners in this pass point at the same
        // instance.
        com.bit.mintheinkha.activities.CreateBookingActivity handlers = mHandlers;
        OnClickListenerImpl handlersOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnChooseAstrologerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnChooseDateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersOnClickBookAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnClickPaymentAndroidViewViewOnClickListener = null;

        // After setHandlers the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll they are
        // 0x2, and 0x2 & 0x3 = 2. Either way the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the activity is null, every local listener stays null.
                if (handlers != null) {
                    // read handlers::onBack
                    handlersOnBackAndroidViewViewOnClickListener = (mHandlersOnBackAndroidViewViewOnClickListener == null) ? (mHandlersOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnBackAndroidViewViewOnClickListener;
                    // setValue returns the listener itself when the activity is non-null, so the
                    // local variable holds the cached instance.
                    handlersOnBackAndroidViewViewOnClickListener = handlersOnBackAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onChooseAstrologer
                    handlersOnChooseAstrologerAndroidViewViewOnClickListener = (mHandlersOnChooseAstrologerAndroidViewViewOnClickListener == null) ? (mHandlersOnChooseAstrologerAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnChooseAstrologerAndroidViewViewOnClickListener;
                    handlersOnChooseAstrologerAndroidViewViewOnClickListener = handlersOnChooseAstrologerAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onChooseDate
                    handlersOnChooseDateAndroidViewViewOnClickListener = (mHandlersOnChooseDateAndroidViewViewOnClickListener == null) ? (mHandlersOnChooseDateAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnChooseDateAndroidViewViewOnClickListener;
                    handlersOnChooseDateAndroidViewViewOnClickListener = handlersOnChooseDateAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onClickPayment
                    handlersOnClickPaymentAndroidViewViewOnClickListener = (mHandlersOnClickPaymentAndroidViewViewOnClickListener == null) ? (mHandlersOnClickPaymentAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnClickPaymentAndroidViewViewOnClickListener;
                    handlersOnClickPaymentAndroidViewViewOnClickListener = handlersOnClickPaymentAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onClickBook
                    handlersOnClickBookAndroidViewViewOnClickListener = (mHandlersOnClickBookAndroidViewViewOnClickListener == null) ? (mHandlersOnClickBookAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnClickBookAndroidViewViewOnClickListener;
                    handlersOnClickBookAndroidViewViewOnClickListener = handlersOnClickBookAndroidViewViewOnClickListener.setValue(handlers);
                }
        }
        // Applying a null listener removes any click handler set earlier, so clearing the activity
        // also disables these clicks.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBook.setOnClickListener(handlersOnClickBookAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(handlersOnBackAndroidViewViewOnClickListener);
            this.rlAstrologer.setOnClickListener(handlersOnChooseAstrologerAndroidViewViewOnClickListener);
            this.rlDate.setOnClickListener(handlersOnChooseDateAndroidViewViewOnClickListener);
            this.rlPayment.setOnClickListener(handlersOnClickPaymentAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity this listener calls. It is overwritten on each rebind.
         */
        public com.bit.mintheinkha.activities.CreateBookingActivity value;
        public OnClickListenerImpl setValue(com.bit.mintheinkha.activities.CreateBookingActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller attach no listener at all rather
            // than one that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only while attached, and it is attached only while value is non-null, so the
            // call targets the current activity.
            this.value.onBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.CreateBookingActivity value;
        public OnClickListenerImpl1 setValue(com.bit.mintheinkha.activities.CreateBookingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChooseAstrologer(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.CreateBookingActivity value;
        public OnClickListenerImpl2 setValue(com.bit.mintheinkha.activities.CreateBookingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChooseDate(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.CreateBookingActivity value;
        public OnClickListenerImpl3 setValue(com.bit.mintheinkha.activities.CreateBookingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPayment(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.CreateBookingActivity value;
        public OnClickListenerImpl4 setValue(com.bit.mintheinkha.activities.CreateBookingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBook(arg0); 
        }
    }
}
