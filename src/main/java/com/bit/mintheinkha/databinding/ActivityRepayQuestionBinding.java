/*
 * Declares the typed view handle for the repay-question screen. It holds one final field per view
 * in the activity_repay_question layout and two bound variables: a Question whose fields fill the
 * text views, and a RepayQuestionActivity that receives clicks. Callers get an instance through
 * the static inflate or bind methods, which pass that layout id to the library's inflateInternal
 * or bind, and the concrete subclass fills the view fields in its constructor. The abstract
 * setters are overridden to store a variable and schedule a rebind, and the getters here read back
 * the stored value.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.RepayQuestionActivity;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.models.Question;

@SuppressWarnings("unchecked")
public abstract class ActivityRepayQuestionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnRepay;
    @NonNull
    public final EditText edtPhone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPayment;
    @NonNull
    public final CustomTextView lblAstroName;
    @NonNull
    public final CustomTextView lblDob;
    @NonNull
    public final CustomTextView lblLocation;
    @NonNull
    public final CustomTextView lblName;
    @NonNull
    public final CustomTextView lblPaymentTitle;
    @NonNull
    public final CustomTextView lblPhone;
    @NonNull
    public final CustomTextView lblPrice;
    @NonNull
    public final CustomTextView lblQuestion;
    @NonNull
    public final CustomTextView lblQuestionDate;
    @NonNull
    public final CustomTextView lblQuestionType;
    @NonNull
    public final RelativeLayout rlPayment;
    @NonNull
    public final RelativeLayout rlPhone;
    @NonNull
    public final RelativeLayout rlQuestionRepay;
    @NonNull
    public final RelativeLayout rlToolbar;
    @NonNull
    public final ScrollView svDetail;
    @NonNull
    public final CustomTextView toolbarTitle;
    @NonNull
    public final CustomTextView tvAstroName;
    @NonNull
    public final CustomTextView tvDob;
    @NonNull
    public final AppCompatTextView tvLocation;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final CustomTextView tvPayment;
    @NonNull
    public final CustomTextView tvPrice;
    @NonNull
    public final AppCompatTextView tvQuestion;
    @NonNull
    public final CustomTextView tvQuestionDate;
    @NonNull
    public final CustomTextView tvQuestionType;
    /**
     * Last Question passed to setQuestion. It is null until set and is read by the subclass when
     * it rebinds text and visibility.
     */
    public Question mQuestion;
    /**
     * Last activity passed to setHandlers. The subclass wraps it in click listeners for the repay
     * button and the payment row.
     */
    public RepayQuestionActivity mHandlers;

    /**
     * Receives views already located by the subclass, in exactly this parameter order, and stores
     * each argument as-is into the matching final field.
     */
    public ActivityRepayQuestionBinding(DataBindingComponent component, View view
            , Button btnRepay
            , EditText edtPhone
            , ImageView ivBack
            , ImageView ivPayment
            , CustomTextView lblAstroName
            , CustomTextView lblDob
            , CustomTextView lblLocation
            , CustomTextView lblName
            , CustomTextView lblPaymentTitle
            , CustomTextView lblPhone
            , CustomTextView lblPrice
            , CustomTextView lblQuestion
            , CustomTextView lblQuestionDate
            , CustomTextView lblQuestionType
            , RelativeLayout rlPayment
            , RelativeLayout rlPhone
            , RelativeLayout rlQuestionRepay
            , RelativeLayout rlToolbar
            , ScrollView svDetail
            , CustomTextView toolbarTitle
            , CustomTextView tvAstroName
            , CustomTextView tvDob
            , AppCompatTextView tvLocation
            , AppCompatTextView tvName
            , CustomTextView tvPayment
            , CustomTextView tvPrice
            , AppCompatTextView tvQuestion
            , CustomTextView tvQuestionDate
            , CustomTextView tvQuestionType
    ) {
        // The trailing 0 is the count of observable local fields, so this binding registers no
        // field-change listeners.
        super(component, view, 0);
        this.btnRepay = btnRepay;
        this.edtPhone = edtPhone;
        this.ivBack = ivBack;
        this.ivPayment = ivPayment;
        this.lblAstroName = lblAstroName;
        this.lblDob = lblDob;
        this.lblLocation = lblLocation;
        this.lblName = lblName;
        this.lblPaymentTitle = lblPaymentTitle;
        this.lblPhone = lblPhone;
        this.lblPrice = lblPrice;
        this.lblQuestion = lblQuestion;
        this.lblQuestionDate = lblQuestionDate;
        this.lblQuestionType = lblQuestionType;
        this.rlPayment = rlPayment;
        this.rlPhone = rlPhone;
        this.rlQuestionRepay = rlQuestionRepay;
        this.rlToolbar = rlToolbar;
        this.svDetail = svDetail;
        this.toolbarTitle = toolbarTitle;
        this.tvAstroName = tvAstroName;
        this.tvDob = tvDob;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
        this.tvPayment = tvPayment;
        this.tvPrice = tvPrice;
        this.tvQuestion = tvQuestion;
        this.tvQuestionDate = tvQuestionDate;
        this.tvQuestionType = tvQuestionType;
    }

    /**
     * Implementations store the activity in mHandlers and mark the click listeners for rebinding.
     * Passing null clears both listeners on the next binding pass.
     */
    public abstract void setHandlers(@Nullable RepayQuestionActivity Handlers);

    @Nullable
    public RepayQuestionActivity getHandlers() {
        return mHandlers;
    }

    /**
     * Implementations store the question in mQuestion and mark every text and visibility binding
     * as dirty.
     */
    public abstract void setQuestion(@Nullable Question Question);

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    @NonNull
    public static ActivityRepayQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, and the call continues with a null component
        // through the four-argument overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityRepayQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static ActivityRepayQuestionBinding bind(@NonNull View view) {
        // Expects a view already inflated from activity_repay_question and binds it with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ActivityRepayQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library inflates the layout and builds the concrete binding for it. When
        // attachToRoot is true, the inflated hierarchy is added to root.
        return (ActivityRepayQuestionBinding)ViewDataBinding.<ActivityRepayQuestionBinding>inflateInternal(inflater, R.layout.activity_repay_question, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityRepayQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate, but with no parent and no attachment.
        return (ActivityRepayQuestionBinding)ViewDataBinding.<ActivityRepayQuestionBinding>inflateInternal(inflater, R.layout.activity_repay_question, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ActivityRepayQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view hierarchy; the layout id tells the library which binding class to
        // build.
        return (ActivityRepayQuestionBinding)bind(component, view, R.layout.activity_repay_question);
    }
}
