/*
 * Connects a Profile and a UserProfileFragment to the profile layout. The constructor maps fifteen
 * views, clears the tags on the root and the six bound views, and calls invalidateAll. setUser and
 * setHandlers each store their value, set one dirty bit, notify listeners and request a rebind.
 * executeBindings then takes and clears the bits. Depending on which masks match, it copies five
 * profile strings into their text views or points the edit button at a listener that forwards
 * clicks to the fragment's onClickEdit.
 */
package com.bit.mintheinkha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * Only views without binding expressions are listed, at slots 7 to 14; slots 1 to 6 hold the
     * bound views, which mapBindings locates through their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_layout, 7);
        sViewsWithIds.put(R.id.tv_name_label, 8);
        sViewsWithIds.put(R.id.tv_dob_label, 9);
        sViewsWithIds.put(R.id.tv_dow, 10);
        sViewsWithIds.put(R.id.tv_tob_label, 11);
        sViewsWithIds.put(R.id.tv_gender_label, 12);
        sViewsWithIds.put(R.id.tv_digital_id_label, 13);
        sViewsWithIds.put(R.id.tv_phone, 14);
    }
    /**
     * Cached listener, created on the first rebind with a non-null handler and reused afterwards;
     * only its target is swapped.
     */
    public com.bit.mintheinkha.databinding.FragmentProfileBindingImpl.OnClickListenerImpl mHandlersOnClickEditAndroidViewViewOnClickListener;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[9]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[10]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[8]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[11]
            );
        // Clears the tags that were used to locate the bound views during mapping.
        this.btnEditProfile.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.tvDigitalId.setTag(null);
        this.tvDob.setTag(null);
        this.tvGender.setTag(null);
        this.tvName.setTag(null);
        this.tvTob.setTag(null);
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
                // 0x4 is the invalidate-all bit and matches both masks in executeBindings, so the
                // first rebind fills every text view and sets the button listener.
                mDirtyFlags = 0x4L;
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
        // Ids 4 and 2 match the ids that setUser and setHandlers pass to notifyPropertyChanged.
        if (4 == variableId) {
            setUser((com.bit.mintheinkha.models.userProfile.Profile) variable);
        }
        else if (2 == variableId) {
            setHandlers((com.bit.mintheinkha.fragments.UserProfileFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.bit.mintheinkha.models.userProfile.Profile User) {
        this.mUser = User;
        synchronized(this) {
            // OR rather than assign keeps a pending handlers bit; if both setters ran before the
            // rebind, flags are 0x3 and both masks match.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.bit.mintheinkha.fragments.UserProfileFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs later in this
            // method sets a fresh bit and triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bit.mintheinkha.models.userProfile.Profile user = mUser;
        java.lang.String userTob = null;
        java.lang.String userDigitalId = null;
        java.lang.String userName = null;
        java.lang.String userDob = null;
        com.bit.mintheinkha.fragments.UserProfileFragment handlers = mHandlers;
        java.lang.String userGender = null;
        com.bit.mintheinkha.databinding.FragmentProfileBindingImpl.OnClickListenerImpl handlersOnClickListenerAndroidViewViewOnClickListener = null;

        // 0x5 covers the user bit and invalidate-all. After setUser alone, flags are 0x1: 0x1 &
        // 0x5 is 1, so the strings are read, while 0x1 & 0x6 is 0 and the button is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user the five strings stay null and are passed to the text views as
                // null.
                if (user != null) {
                    // read user.tob
                    userTob = user.getTob();
                    // read user.digitalId
                    userDigitalId = user.getDigitalId();
                    // read user.name
                    userName = user.getName();
                    // read user.dob
                    userDob = user.getDob();
                    // read user.gender
                    userGender = user.getGender();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (handlers != null) {
                    // read handlers::onClickEdit
                    handlersOnClickListenerAndroidViewViewOnClickListener = (mHandlersOnClickEditAndroidViewViewOnClickListener == null) ? (mHandlersOnClickEditAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickEditAndroidViewViewOnClickListener;
                    // setValue returns the listener itself for a non-null handler, and handlers is
                    // non-null here, so the result is not null.
                    handlersOnClickListenerAndroidViewViewOnClickListener = handlersOnClickListenerAndroidViewViewOnClickListener.setValue(handlers);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When handlers is null the local stays null, so the button's click listener is
            // removed.
            this.btnEditProfile.setOnClickListener(handlersOnClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDigitalId, userDigitalId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDob, userDob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, userGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTob, userTob);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): handlers
        flag 2 (0x4L): invalidate all
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.fragments.UserProfileFragment value;
        public OnClickListenerImpl setValue(com.bit.mintheinkha.fragments.UserProfileFragment value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the button's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on value being set; the binding installs this listener only after setValue
            // with a non-null handler.
            this.value.onClickEdit(view);
        }
    }
}
