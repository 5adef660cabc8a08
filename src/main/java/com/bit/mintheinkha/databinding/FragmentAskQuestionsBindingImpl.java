/*
 * Binds the ask-questions layout to two variables: a fragment that handles clicks, and a Boolean
 * that switches a group of input views on or off. mapBindings finds the views once and fills a
 * 59-slot array, and the private constructor hands those slots to the superclass by index. Each
 * setter records which variable changed as a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits and touches only the views whose bits are set.
 * Clicks are routed through six small listener classes, each cached in a field and pointed at the
 * current fragment.
 */
package com.bit.mintheinkha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class FragmentAskQuestionsBindingImpl extends FragmentAskQuestionsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views with no binding expressions to array slots 14 to 58. Slots 0 to 13
        // are not listed here; mapBindings finds them through view tags, and the constructor later
        // clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.ll_upper, 15);
        sViewsWithIds.put(R.id.lbl_choose_astrolger, 16);
        sViewsWithIds.put(R.id.tv_astro_name, 17);
        sViewsWithIds.put(R.id.iv_astro_name, 18);
        sViewsWithIds.put(R.id.lbl_name, 19);
        sViewsWithIds.put(R.id.name_holder, 20);
        sViewsWithIds.put(R.id.rl_dob, 21);
        sViewsWithIds.put(R.id.lbl_dob, 22);
        sViewsWithIds.put(R.id.dob_group, 23);
        sViewsWithIds.put(R.id.dow_spinner, 24);
        sViewsWithIds.put(R.id.lbl_birthtime, 25);
        sViewsWithIds.put(R.id.ll_birthtime, 26);
        sViewsWithIds.put(R.id.edt_birthtime, 27);
        sViewsWithIds.put(R.id.lbl_gender, 28);
        sViewsWithIds.put(R.id.rg_gender, 29);
        sViewsWithIds.put(R.id.lbl_address, 30);
        sViewsWithIds.put(R.id.ll_address, 31);
        sViewsWithIds.put(R.id.edt_address, 32);
        sViewsWithIds.put(R.id.lbl_no_of_words, 33);
        sViewsWithIds.put(R.id.rg_no_of_words, 34);
        sViewsWithIds.put(R.id.ll_choose, 35);
        sViewsWithIds.put(R.id.lbl_question_title, 36);
        sViewsWithIds.put(R.id.rl_choose_question, 37);
        sViewsWithIds.put(R.id.rv_choose_question, 38);
        sViewsWithIds.put(R.id.rv_price, 39);
        sViewsWithIds.put(R.id.ll_choose_one, 40);
        sViewsWithIds.put(R.id.lbl_choose_one, 41);
        sViewsWithIds.put(R.id.rd_choose_one, 42);
        sViewsWithIds.put(R.id.questionholder, 43);
        sViewsWithIds.put(R.id.recycle, 44);
        sViewsWithIds.put(R.id.ll_promo, 45);
        sViewsWithIds.put(R.id.cb_promo, 46);
        sViewsWithIds.put(R.id.lbl_promo, 47);
        sViewsWithIds.put(R.id.lbl_payment_title, 48);
        sViewsWithIds.put(R.id.tv_payment, 49);
        sViewsWithIds.put(R.id.iv_payment, 50);
        sViewsWithIds.put(R.id.edt_promo, 51);
        sViewsWithIds.put(R.id.lbl_phone, 52);
        sViewsWithIds.put(R.id.rl_phone, 53);
        sViewsWithIds.put(R.id.edt_phone, 54);
        sViewsWithIds.put(R.id.lbl_about, 55);
        sViewsWithIds.put(R.id.askabout, 56);
        sViewsWithIds.put(R.id.iv_tarot, 57);
        sViewsWithIds.put(R.id.ll_promotion_payment, 58);
    }
    // listeners
    public OnClickListenerImpl mHandlersOnChooseAstrologerAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first pass that has a non-null handler and is reused
     * after that. setValue retargets it, so binding a new fragment does not allocate new
     * listeners.
     */
    public OnClickListenerImpl1 mHandlersOnClickPaymentAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mHandlersOnClickDobAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mHandlersOnClickChooseAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mHandlersOnClickEngDobRbAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mHandlersOnClickMmDobRbAndroidViewViewOnClickListener;

    public FragmentAskQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs one slot past the highest index used: 58 is the highest, so 59 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, null, sViewsWithIds));
    }
    private FragmentAskQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot index in the order of the superclass constructor's parameters.
        // A wrong index here would hand the cast a view of another type and fail with
        // ClassCastException, or quietly bind the wrong widget.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.Button) bindings[13]
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[54]
            , (android.widget.EditText) bindings[51]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[55]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[30]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[25]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[16]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[41]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[22]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[28]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[19]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[33]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[48]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[52]
            , (android.widget.TextView) bindings[47]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.RadioGroup) bindings[29]
            , (android.widget.RadioGroup) bindings[34]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[17]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[5]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[49]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[14]
            );
        // Clears the tags that mapBindings used to locate these bound views, so the lookup values
        // do not stay on them.
        this.btnChoose.setTag(null);
        this.checkEnDob.setTag(null);
        this.checkMmDob.setTag(null);
        this.edtAbout.setTag(null);
        this.edtName.setTag(null);
        this.rootview.setTag(null);
        this.rbBoy.setTag(null);
        this.rbFour.setTag(null);
        this.rbGirl.setTag(null);
        this.rbThree.setTag(null);
        this.rbTwo.setTag(null);
        this.rlAstrologer.setTag(null);
        this.rlPayment.setTag(null);
        this.tvDob.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets listeners and enabled state even before
        // any variable is set. If no handler and no Enabled value have been set by then, that pass
        // clears the click listeners and disables the inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 acts as the catch-all bit. Both 0x4 & 0x5 and 0x4 & 0x6 are non-zero, so
                // both the listener block and the enabled block run on the next pass. Overwriting
                // rather than OR-ing loses nothing, because 0x4 already covers both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the numeric variable ids: 2 goes to setHandlers and 1 goes to setEnabled. Each goes
     * through an unchecked cast that throws ClassCastException for a value of the wrong type. Any
     * other id returns false, telling the caller that this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setHandlers((com.bit.mintheinkha.fragments.AskQuestionsFragment) variable);
        }
        else if (1 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.bit.mintheinkha.fragments.AskQuestionsFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x5 blocks (0x1 & 0x5 = 1, while 0x1 & 0x6 = 0). So
            // changing the handler never re-applies the enabled state.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind then schedules
        // executeBindings instead of running it now, so several setter calls in a row are merged
        // into one pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x6 blocks (0x2 & 0x5 = 0), so toggling Enabled leaves
            // the click listeners untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so changes inside the fragment or the Boolean
        // never trigger a rebind. Only the two setters do.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs while the views are being
        // updated then sets fresh bits and gets a later pass, instead of having its change wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables into locals once, so the whole pass works on one consistent pair of
        // values.
        java.lang.Boolean enabled = mEnabled;
        com.bit.mintheinkha.fragments.AskQuestionsFragment handlers = mHandlers;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnabled = false;
        OnClickListenerImpl handlersOnChooseAstrologerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickPaymentAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnClickDobAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnClickChooseAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersOnClickEngDobRbAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 handlersOnClickMmDobRbAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null handler, the six locals stay null and the block below installs null
                // listeners, which removes click handling from those views.
                if (handlers != null) {
                    // read handlers::onChooseAstrologer
                    handlersOnChooseAstrologerAndroidViewViewOnClickListener = ((mHandlersOnChooseAstrologerAndroidViewViewOnClickListener == null) ? (mHandlersOnChooseAstrologerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnChooseAstrologerAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::onClickPayment
                    handlersOnClickPaymentAndroidViewViewOnClickListener = ((mHandlersOnClickPaymentAndroidViewViewOnClickListener == null) ? (mHandlersOnClickPaymentAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickPaymentAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::onClickDob
                    handlersOnClickDobAndroidViewViewOnClickListener = ((mHandlersOnClickDobAndroidViewViewOnClickListener == null) ? (mHandlersOnClickDobAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnClickDobAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::onClickChoose
                    handlersOnClickChooseAndroidViewViewOnClickListener = ((mHandlersOnClickChooseAndroidViewViewOnClickListener == null) ? (mHandlersOnClickChooseAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnClickChooseAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::onClickEngDobRb
                    handlersOnClickEngDobRbAndroidViewViewOnClickListener = ((mHandlersOnClickEngDobRbAndroidViewViewOnClickListener == null) ? (mHandlersOnClickEngDobRbAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnClickEngDobRbAndroidViewViewOnClickListener).setValue(handlers);
                    // read handlers::onClickMmDobRb
                    handlersOnClickMmDobRbAndroidViewViewOnClickListener = ((mHandlersOnClickMmDobRbAndroidViewViewOnClickListener == null) ? (mHandlersOnClickMmDobRbAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlersOnClickMmDobRbAndroidViewViewOnClickListener).setValue(handlers);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset Enabled disables the
                // inputs rather than throwing on unboxing.
                androidxDatabindingViewDataBindingSafeUnboxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        // Installs one listener on each of six views. All six are reassigned together whenever the
        // handler bit or the catch-all bit is set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnChoose.setOnClickListener(handlersOnClickChooseAndroidViewViewOnClickListener);
            this.checkEnDob.setOnClickListener(handlersOnClickEngDobRbAndroidViewViewOnClickListener);
            this.checkMmDob.setOnClickListener(handlersOnClickMmDobRbAndroidViewViewOnClickListener);
            this.rlAstrologer.setOnClickListener(handlersOnChooseAstrologerAndroidViewViewOnClickListener);
            this.rlPayment.setOnClickListener(handlersOnClickPaymentAndroidViewViewOnClickListener);
            this.tvDob.setOnClickListener(handlersOnClickDobAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // One unboxed value drives seven views: edtAbout, edtName and five radio buttons.
            this.edtAbout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.edtName.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.rbBoy.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.rbFour.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.rbGirl.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.rbThree.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
            this.rbTwo.setEnabled(androidxDatabindingViewDataBindingSafeUnboxEnabled);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives the click; executeBindings reassigns it through setValue
         * whenever the handler bit is set.
         */
        public com.bit.mintheinkha.fragments.AskQuestionsFragment value;
        /**
         * Returns null for a null fragment, so a caller using the result would install no listener
         * rather than one that dereferences null in onClick.
         */
        public OnClickListenerImpl setValue(com.bit.mintheinkha.fragments.AskQuestionsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
             // Calls the fragment with no null check; executeBindings installs this listener only
             // after setValue was given a non-null fragment.
             value.onChooseAstrologer(view);
        }
    }
    /**
     * Same pattern as the class above, forwarding the click to onClickPayment.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.fragments.AskQuestionsFragment value;
        public OnClickListenerImpl1 setValue(com.bit.mintheinkha.fragments.AskQuestionsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
             value.onClickPayment(view);
        }
    }
    /**
     * Same pattern, forwarding the click to onClickDob.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.fragments.AskQuestionsFragment value;
        public OnClickListenerImpl2 setValue(com.bit.mintheinkha.fragments.AskQuestionsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
             value.onClickDob(view);
        }
    }
    /**
     * Same pattern, forwarding the click to onClickChoose.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.fragments.AskQuestionsFragment value;
        public OnClickListenerImpl3 setValue(com.bit.mintheinkha.fragments.AskQuestionsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
             value.onClickChoose(view);
        }
    }
    /**
     * Same pattern, forwarding the click to onClickEngDobRb.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.fragments.AskQuestionsFragment value;
        public OnClickListenerImpl4 setValue(com.bit.mintheinkha.fragments.AskQuestionsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
             value.onClickEngDobRb(view);
        }
    }
    /**
     * Same pattern, forwarding the click to onClickMmDobRb. Like the others, it calls the fragment
     * with no null check.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.fragments.AskQuestionsFragment value;
        public OnClickListenerImpl5 setValue(com.bit.mintheinkha.fragments.AskQuestionsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
             value.onClickMmDobRb(view);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): enabled
        flag 2 (0x4L): null
    flag mapping end*/
}
