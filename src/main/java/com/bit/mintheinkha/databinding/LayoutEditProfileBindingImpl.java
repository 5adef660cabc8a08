/*
 * Concrete binding for the edit-profile layout: the constructor walks the view tree once with
 * mapBindings into a 20-slot array, passes the slots to the parent's fields, then marks everything
 * dirty. setUser and setHandlers record a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, copies name, dob and tob from the Profile into three
 * text views, and wires four click listeners that forward to the fragment. Bits 0x1, 0x2 and 0x4
 * stand for user, handlers and a full refresh; the masks 0x5 and 0x6 let a full refresh run both
 * halves.
 */
package com.bit.mintheinkha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.fragments.UserProfileFragment;

public class LayoutEditProfileBindingImpl extends LayoutEditProfileBinding  {

    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 19; slots 0 to 7 are found through binding tags instead, namely
     * the root, txtName, the two choose rows, txtdob, txttob and both buttons.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.namelayout, 8);
        sViewsWithIds.put(R.id.txtnamelabel, 9);
        sViewsWithIds.put(R.id.doblayout, 10);
        sViewsWithIds.put(R.id.txtdoblabel, 11);
        sViewsWithIds.put(R.id.txtdow, 12);
        sViewsWithIds.put(R.id.dowlayout, 13);
        sViewsWithIds.put(R.id.txtdowlabel, 14);
        sViewsWithIds.put(R.id.genderlayout, 15);
        sViewsWithIds.put(R.id.txtGenderlabel, 16);
        sViewsWithIds.put(R.id.radioGroupGender, 17);
        sViewsWithIds.put(R.id.rdMale, 18);
        sViewsWithIds.put(R.id.rdFemale, 19);
    }
    // listeners
    public OnClickListenerImpl1 mHandlersCancelDialogAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mHandlersChooseDOBAndroidViewViewOnClickListener;
    public OnClickListenerImpl mHandlersChooseTOBAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mHandlersUpdateProfileAndroidViewViewOnClickListener;

    public LayoutEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are 8 tagged views plus the 12 id-mapped views in slots 8 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor; for example slot 7 becomes
        // btnCancelEditProfile and slot 6 becomes btnEdit, so the indexes and sViewsWithIds must
        // agree.
        super(bindingComponent, root
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[7]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[16]
            , (android.widget.EditText) bindings[1]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[3]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[11]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[12]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[14]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[9]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[5]
            );
        // These are exactly the tag-located views (slots 0 to 7); clearing their tags frees the
        // view tag for other code.
        this.btnCancelEditProfile.setTag(null);
        this.btnEdit.setTag(null);
        this.layoutChooseDOB.setTag(null);
        this.layoutChooseTOB.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.txtName.setTag(null);
        this.txtdob.setTag(null);
        this.txttob.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings runs both halves, even while user
        // and handlers are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone already selects both halves in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 4 = user, 2 = handlers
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

    public void setUser(@Nullable com.bit.mintheinkha.models.userProfile.Profile User) {
        this.mUser = User;
        synchronized(this) {
            // The bit is set before requesting the rebind so the pending pass sees it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the user property changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setHandlers(@Nullable com.bit.mintheinkha.fragments.UserProfileFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is zero), so this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bit.mintheinkha.models.userProfile.Profile user = mUser;
        com.bit.mintheinkha.fragments.UserProfileFragment handlers = mHandlers;
        java.lang.String userName = null;
        java.lang.String userDob = null;
        java.lang.String userTob = null;
        android.view.View.OnClickListener handlersCancelDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersChooseTOBAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersUpdateProfileAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersChooseDOBAndroidViewViewOnClickListener = null;

        // 0x5 is the user bit or the full-refresh bit; after only setUser the flags are 0x1, so
        // 0x1 & 0x5 updates the text while 0x1 & 0x6 is zero and the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user all three strings stay null, which clears the three text views
                // below.
                if (user != null) {
                    // read user.tob
                    userTob = user.getTob();
                    // read user.name
                    userName = user.getName();
                    // read user.dob
                    userDob = user.getDob();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Each listener object is made once and rebound with setValue, which returns the
                // listener itself for a non-null fragment.
                if (handlers != null) {
                    // read handlers::chooseTOB
                    handlersChooseTOBAndroidViewViewOnClickListener = (((mHandlersChooseTOBAndroidViewViewOnClickListener == null) ? (mHandlersChooseTOBAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersChooseTOBAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::cancelDialog
                    handlersCancelDialogAndroidViewViewOnClickListener = (((mHandlersCancelDialogAndroidViewViewOnClickListener == null) ? (mHandlersCancelDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersCancelDialogAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::chooseDOB
                    handlersChooseDOBAndroidViewViewOnClickListener = (((mHandlersChooseDOBAndroidViewViewOnClickListener == null) ? (mHandlersChooseDOBAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersChooseDOBAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::updateProfile
                    handlersUpdateProfileAndroidViewViewOnClickListener = (((mHandlersUpdateProfileAndroidViewViewOnClickListener == null) ? (mHandlersUpdateProfileAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersUpdateProfileAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // When handlers is null the four locals stay null and setOnClickListener(null) removes the
        // click handling.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCancelEditProfile.setOnClickListener(handlersCancelDialogAndroidViewViewOnClickListener);
            this.btnEdit.setOnClickListener(handlersUpdateProfileAndroidViewViewOnClickListener);
            this.layoutChooseDOB.setOnClickListener(handlersChooseDOBAndroidViewViewOnClickListener);
            this.layoutChooseTOB.setOnClickListener(handlersChooseTOBAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter skips the write when the new text equals what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtdob, userDob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txttob, userTob);
        }
    }
    /**
     * Forwards a click to chooseTOB; setValue returns null for a null fragment, so the listener is
     * only installed while value is set.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public UserProfileFragment value;
        public OnClickListenerImpl setValue(UserProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseTOB(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to cancelDialog.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public UserProfileFragment value;
        public OnClickListenerImpl1 setValue(UserProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancelDialog(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to chooseDOB.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public UserProfileFragment value;
        public OnClickListenerImpl2 setValue(UserProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseDOB(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to updateProfile.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public UserProfileFragment value;
        public OnClickListenerImpl3 setValue(UserProfileFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updateProfile(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): handlers
        flag 2 (0x4L): null
    flag mapping end*/
}
