/*
 * Binds a Question's fields and a RepayQuestionActivity's click methods to the repay-question
 * views. The constructor maps the inflated hierarchy into a 30-slot array, hands the views to the
 * parent's fields and calls invalidateAll. setQuestion, setHandlers and invalidateAll each set a
 * bit in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views that depend on them. Bit 0x1 marks the question, 0x2 the handlers and 0x4
 * everything, so mask 0x5 selects the question views and mask 0x6 the listeners. All access to
 * mDirtyFlags is synchronized on the binding.
 */
package com.bit.mintheinkha.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bit.mintheinkha.R;

public class ActivityRepayQuestionBindingImpl extends ActivityRepayQuestionBinding  {

    /**
     * There are no included layouts, so mapBindings finds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 19);
        sViewsWithIds.put(R.id.iv_back, 20);
        sViewsWithIds.put(R.id.toolbar_title, 21);
        sViewsWithIds.put(R.id.sv_detail, 22);
        sViewsWithIds.put(R.id.rl_question_repay, 23);
        sViewsWithIds.put(R.id.lbl_payment_title, 24);
        sViewsWithIds.put(R.id.tv_payment, 25);
        sViewsWithIds.put(R.id.iv_payment, 26);
        sViewsWithIds.put(R.id.lbl_phone, 27);
        sViewsWithIds.put(R.id.rl_phone, 28);
        sViewsWithIds.put(R.id.edt_phone, 29);
    }
    /**
     * Cached listener for the repay button. It is created on the first bind that has handlers and
     * is retargeted through setValue afterward.
     */
    public ActivityRepayQuestionBindingImpl.OnClickListenerImpl mHandlersOnRepayAndroidViewViewOnClickListener;
    /**
     * Cached listener for the payment row, kept the same way as the repay listener.
     */
    public ActivityRepayQuestionBindingImpl.OnClickListenerImpl1 mHandlersOnClickPaymentAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ActivityRepayQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the array size: slots 0 through 29, covering the root at 0 and the highest
        // id-mapped view at 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent constructor expects. Each slot number must match
     * sViewsWithIds or the layout's tag order.
     */
    private ActivityRepayQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[13]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[5]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[7]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[1]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[24]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[27]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[15]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[9]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[11]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ScrollView) bindings[22]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[21]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[14]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[25]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[12]
            , (com.bit.mintheinkha.customview.CustomTextView) bindings[4]
            );
        // Clears the binding tags the layout left on tagged views once they are mapped, so the
        // views carry no leftover marker data.
        this.btnRepay.setTag(null);
        this.lblAstroName.setTag(null);
        this.lblDob.setTag(null);
        this.lblLocation.setTag(null);
        this.lblName.setTag(null);
        this.lblPrice.setTag(null);
        this.lblQuestion.setTag(null);
        this.lblQuestionDate.setTag(null);
        this.lblQuestionType.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.rlPayment.setTag(null);
        this.tvAstroName.setTag(null);
        this.tvDob.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvQuestion.setTag(null);
        this.tvQuestionDate.setTag(null);
        this.tvQuestionType.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // Schedules the first full binding pass before any variable is set. With null variables,
        // every text is null and every label stays visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR: 0x4 alone matches both masks 0x5 and 0x6, so the
                // next pass rebinds texts, visibility and listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any set or invalidate bit is still unprocessed; executeBindings resets the
        // flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by numeric id: 3 goes to setQuestion and 2 to setHandlers, the same ids
     * passed to notifyPropertyChanged. Any other id is ignored and the method returns false. A
     * value of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setQuestion((com.bit.mintheinkha.models.Question) variable);
        }
        else if (2 == variableId) {
            setHandlers((com.bit.mintheinkha.activities.RepayQuestionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuestion(@Nullable com.bit.mintheinkha.models.Question Question) {
        // Stores the reference, sets bit 0x1 under the lock, notifies listeners of property 3 and
        // requests a rebind. The views change only when executeBindings runs.
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setHandlers(@Nullable com.bit.mintheinkha.activities.RepayQuestionActivity Handlers) {
        // Follows the same sequence as setQuestion with bit 0x2 and property id 2; only the click
        // listeners depend on this bit.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind from
        // here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter called during this pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned questionQuestionAndroidTextHtmlFromHtmlQuestionQuestion = null;
        boolean questionQuestionDateIsEmpty = false;
        boolean questionQuestionIsEmpty = false;
        boolean locationIsEmpty = false;
        boolean questionTypeIsEmpty = false;
        java.lang.String questionAmountPMM = null;
        java.lang.String questionDobSpace = null;
        java.lang.String questionDobDay = null;
        java.lang.String questionQuestionDate = null;
        java.lang.String questionDob = null;
        int questionDateVisibility = 0;
        // Reads both variables once into locals so the whole pass works on one pair of values even
        // if a setter runs meanwhile.
        com.bit.mintheinkha.models.Question question = mQuestion;
        com.bit.mintheinkha.activities.RepayQuestionActivity handlers = mHandlers;
        java.lang.String questionQuestion = null;
        java.lang.String questionLocation = null;
        java.lang.String questionDay = null;
        java.lang.String questionQuestionType = null;
        java.lang.String questionAstroName = null;
        java.lang.String questionAmount = null;
        int locationVisibility = 0;
        java.lang.String questionName = null;
        int questionTypeVisibility = 0;
        int questionQuestionVisibility = 0;
        boolean questionNameIsEmpty = false;
        boolean questionDobIsEmpty = false;
        boolean questionAstroNameIsEmpty = false;
        boolean questionAmountIsEmpty = false;
        int questionAmountVisibility = 0;
        int questionNameVisibility = 0;
        int questionAstroNameVisibility = 0;
        int questionDobVisibility = 0;

        // Runs when the question changed or all bindings were invalidated. A null question leaves
        // every text null and every empty flag false.
        if ((dirtyFlags & 0x5L) != 0) {

                if (question != null) {
                    // read question.questionDate
                    questionQuestionDate = question.questionDate;
                    // read question.question
                    questionQuestion = question.question;
                    // read question.location
                    questionLocation = question.location;
                    // read question.day
                    questionDay = question.day;
                    // read question.questionType
                    questionQuestionType = question.questionType;
                    // read question.astroName
                    questionAstroName = question.astroName;
                    // read question.amount
                    questionAmount = question.amount;
                    // read question.name
                    questionName = question.name;
                    // read question.dob
                    questionDob = question.dob;
                }

                // An empty flag is true only for an empty string. A null field counts as
                // non-empty, so its label and value stay VISIBLE with null text.
                if (questionQuestionDate != null) {
                    // read (question.questionDate).isEmpty()
                    questionQuestionDateIsEmpty = questionQuestionDate.isEmpty();
                }
                if (questionQuestion != null) {
                    // read (question.question).isEmpty()
                    questionQuestionIsEmpty = questionQuestion.isEmpty();
                }
                // read FromHtml(question.question)
                questionQuestionAndroidTextHtmlFromHtmlQuestionQuestion = (questionQuestion != null) ? android.text.Html.fromHtml(questionQuestion) : null;
                // read (question.amount) + currency suffix
                questionAmountPMM = (questionAmount) + (" \u1000\u103a\u1015\u1039");
                if (questionLocation != null) {
                    // read (question.location).isEmpty()
                    locationIsEmpty = questionLocation.isEmpty();
                }
                if (questionQuestionType != null) {
                    // read (question.questionType).isEmpty()
                    questionTypeIsEmpty = questionQuestionType.isEmpty();
                }
                if (questionAstroName != null) {
                    // read (question.astroName).isEmpty()
                    questionAstroNameIsEmpty = questionAstroName.isEmpty();
                }
                if (questionAmount != null) {
                    // read (question.amount).isEmpty()
                    questionAmountIsEmpty = questionAmount.isEmpty();
                }
                if (questionName != null) {
                    // read (question.name).isEmpty()
                    questionNameIsEmpty = questionName.isEmpty();
                }
                // Builds the date-of-birth text in two steps: dob plus a space here, then the day
                // is appended further down.
                if (questionDob != null) {
                    // read (question.dob).isEmpty()
                    questionDobIsEmpty = questionDob.isEmpty();
                    // read (question.dob).concat(" ")
                    questionDobSpace = questionDob.concat(" ");
                }
                // Records each field's empty or non-empty outcome as extra bits in the local copy
                // of the flags. The visibility values below are taken from the same booleans.
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionQuestionDateIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionQuestionIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(locationIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionTypeIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionAstroNameIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionAmountIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionNameIsEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(questionDobIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read (question.questionDate).isEmpty() ? View.GONE : View.VISIBLE
                    questionDateVisibility = (questionQuestionDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (question.question).isEmpty() ? View.GONE : View.VISIBLE
                    questionQuestionVisibility = (questionQuestionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (question.location).isEmpty() ? View.GONE : View.VISIBLE
                    locationVisibility = (locationIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (question.questionType).isEmpty() ? View.GONE : View.VISIBLE
                    questionTypeVisibility = (questionTypeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (question.astroName).isEmpty() ? View.GONE : View.VISIBLE
                    questionAstroNameVisibility = (questionAstroNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (question.amount).isEmpty() ? View.GONE : View.VISIBLE
                    questionAmountVisibility = (questionAmountIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (question.name).isEmpty() ? View.GONE : View.VISIBLE
                    questionNameVisibility = (questionNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (question.dob).isEmpty() ? View.GONE : View.VISIBLE
                    questionDobVisibility = (questionDobIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // Appends day to "dob ", and a null day adds nothing. For example, dob "abc" and
                // day "Sun" give "abc Sun", while a null dob leaves tvDob's text null.
                if (questionDobSpace != null) {
                    // read (question.dob).concat(" ").concat(question.day)
                    questionDobDay = questionDobSpace.concat((questionDay != null) ? questionDay : "");
                }
        }

        // Both listeners stay null when handlers is null, which removes any click listener set by
        // an earlier pass.
        android.view.View.OnClickListener handlersOnClickPaymentAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlersOnRepayAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // Reuses each listener object: setValue points it at the current activity and
                // returns the listener.
                if (handlers != null) {
                    // read handlers::onRepay
                    handlersOnRepayAndroidViewViewOnClickListener = (((mHandlersOnRepayAndroidViewViewOnClickListener == null) ? (mHandlersOnRepayAndroidViewViewOnClickListener = new ActivityRepayQuestionBindingImpl.OnClickListenerImpl()) : mHandlersOnRepayAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickPayment
                    handlersOnClickPaymentAndroidViewViewOnClickListener = (((mHandlersOnClickPaymentAndroidViewViewOnClickListener == null) ? (mHandlersOnClickPaymentAndroidViewViewOnClickListener = new ActivityRepayQuestionBindingImpl.OnClickListenerImpl1()) : mHandlersOnClickPaymentAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // Applies the listeners when the handlers changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnRepay.setOnClickListener(handlersOnRepayAndroidViewViewOnClickListener);
            this.rlPayment.setOnClickListener(handlersOnClickPaymentAndroidViewViewOnClickListener);
        }
        // Each label takes the same visibility as its value view, so a field holding an empty
        // string hides both the caption and the value.
        if ((dirtyFlags & 0x5L) != 0) {

            this.lblAstroName.setVisibility(questionAstroNameVisibility);
            this.lblDob.setVisibility(questionDobVisibility);
            this.lblLocation.setVisibility(locationVisibility);
            this.lblName.setVisibility(questionNameVisibility);
            this.lblPrice.setVisibility(questionAmountVisibility);
            this.lblQuestion.setVisibility(questionQuestionVisibility);
            this.lblQuestionDate.setVisibility(questionDateVisibility);
            this.lblQuestionType.setVisibility(questionTypeVisibility);
            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAstroName, questionAstroName);
            this.tvAstroName.setVisibility(questionAstroNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDob, questionDobDay);
            this.tvDob.setVisibility(questionDobVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, questionLocation);
            this.tvLocation.setVisibility(locationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, questionName);
            this.tvName.setVisibility(questionNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, questionAmountPMM);
            this.tvPrice.setVisibility(questionAmountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, questionQuestionAndroidTextHtmlFromHtmlQuestionQuestion);
            this.tvQuestion.setVisibility(questionQuestionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionDate, questionQuestionDate);
            this.tvQuestionDate.setVisibility(questionDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionType, questionQuestionType);
            this.tvQuestionType.setVisibility(questionTypeVisibility);
        }
    }
    /**
     * Forwards clicks on the repay button to onRepay of the stored activity.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.RepayQuestionActivity value;
        public OnClickListenerImpl setValue(com.bit.mintheinkha.activities.RepayQuestionActivity value) {
            this.value = value;
            // Returns null for a null activity, so the view ends up with no listener rather than
            // one pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRepay(arg0);         }
    }
    /**
     * Forwards clicks on the payment row to onClickPayment of the stored activity.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public com.bit.mintheinkha.activities.RepayQuestionActivity value;
        public OnClickListenerImpl1 setValue(com.bit.mintheinkha.activities.RepayQuestionActivity value) {
            this.value = value;
            // Follows the same null rule as the repay listener's setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPayment(arg0);         }
    }
}
