/*
 * Connects the live-booking-list screen's back icon, refresh icon and ask-live card to click
 * handlers on a LiveBookingListActivity. The constructor collects the layout's views into a 9-slot
 * array, clears the tags of the bound views and schedules a first binding. setHandlers stores the
 * activity and marks bit 0x1 dirty. executeBindings takes and clears the dirty bits under a lock,
 * then attaches three reused listener objects that forward clicks to the activity, or null
 * listeners when no activity is set.
 */
package com.bit.mintheinkha.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.google.android.material.card.MaterialCardView;

public class ActivityLiveBookingListBindingImpl extends ActivityLiveBookingListBinding {

    /**
     * Holds slots 4 to 8 for views found by id. Slots 0 to 3 are the root, back icon, refresh icon
     * and ask-live card, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    // OnClickListener
    public OnClickListenerImpl mHandlersOnBackAndroidViewViewOnClickListener;
    /**
     * This listener forwards to onBook and is attached to the ask-live card, not to a button named
     * for booking.
     */
    public OnClickListenerImpl1 mHandlersOnBookAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mHandlersOnRefreshAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a handlers change and 0x2 a full rebind. The initial -1 keeps everything
     * pending until invalidateAll sets the value to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 4);
        sViewsWithIds.put(R.id.tv_toolbar, 5);
        sViewsWithIds.put(R.id.tv_ask_live, 6);
        sViewsWithIds.put(R.id.rv_booking, 7);
        sViewsWithIds.put(R.id.tv_no_booking, 8);
    }

    public ActivityLiveBookingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is one slot for each view index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityLiveBookingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[3]
            , (ImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[7]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[5]
            );
        this.cvAskLive.setTag(null);
        this.ivBack.setTag(null);
        this.ivRefresh.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Only schedules the first binding; the listeners attach when executeBindings runs.
        invalidateAll();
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
        // Only id 2, the handlers variable, is accepted; any other id returns false and leaves the
        // binding unchanged.
        boolean variableSet = true;
        // 2 is the id of the "handlers" variable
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
        // The activity is stored before the dirty bit and the rebind request, so the pending pass
        // reads the new value.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock, so a handlers change that
            // arrives during this pass schedules a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bit.mintheinkha.activities.LiveBookingListActivity handlers = mHandlers;
        OnClickListenerImpl handlersOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnBookAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnRefreshAndroidViewViewOnClickListener = null;

        // A value of 0x1 from setHandlers or 0x2 from invalidateAll passes this mask, because 0x1
        // & 0x3 = 1 and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves all three listeners null, which then clears the views'
                // click handlers.
                if (handlers != null) {
                    // read handlers::onBack
                    handlersOnBackAndroidViewViewOnClickListener = (mHandlersOnBackAndroidViewViewOnClickListener == null) ? (mHandlersOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnBackAndroidViewViewOnClickListener;
                    handlersOnBackAndroidViewViewOnClickListener = handlersOnBackAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onBook
                    handlersOnBookAndroidViewViewOnClickListener = (mHandlersOnBookAndroidViewViewOnClickListener == null) ? (mHandlersOnBookAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnBookAndroidViewViewOnClickListener;
                    handlersOnBookAndroidViewViewOnClickListener = handlersOnBookAndroidViewViewOnClickListener.setValue(handlers);
                    // read handlers::onRefresh
                    handlersOnRefreshAndroidViewViewOnClickListener = (mHandlersOnRefreshAndroidViewViewOnClickListener == null) ? (mHandlersOnRefreshAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnRefreshAndroidViewViewOnClickListener;
                    handlersOnRefreshAndroidViewViewOnClickListener = handlersOnRefreshAndroidViewViewOnClickListener.setValue(handlers);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The card gets the onBook listener, the back icon gets onBack, and the refresh icon
            // gets onRefresh.
            this.cvAskLive.setOnClickListener(handlersOnBookAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(handlersOnBackAndroidViewViewOnClickListener);
            this.ivRefresh.setOnClickListener(handlersOnRefreshAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.LiveBookingListActivity value;
        public OnClickListenerImpl setValue(com.bit.mintheinkha.activities.LiveBookingListActivity value) {
            this.value = value;
            // Returns null for a null activity, so no listener is attached that would call through
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.LiveBookingListActivity value;
        public OnClickListenerImpl1 setValue(com.bit.mintheinkha.activities.LiveBookingListActivity value) {
            this.value = value;
            // The same null rule applies here: a non-null activity returns this listener for
            // attaching.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBook(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.LiveBookingListActivity value;
        public OnClickListenerImpl2 setValue(com.bit.mintheinkha.activities.LiveBookingListActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the activity's onRefresh. It is reachable only while
            // value is non-null.
            this.value.onRefresh(arg0); 
        }
    }
}
