/*
 * Holds typed references to the views of the subscription payment layout. Through them, callers
 * reach the weekday radio buttons and their group, the seven per-day text views, and the payment
 * and navigation controls without view lookups. The inflate and bind entry points route through
 * ViewDataBinding with R.layout.fragment_subscription_payment and cast the result to this type.
 * The constructor stores each view in a final field that is never reassigned. Callers pick an
 * inflate overload by whether a parent is known, or use bind when the tree already exists.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentSubscriptionPaymentBinding extends ViewDataBinding {
    public final Button btnAlreadySubscribe;
    public final Button btnNext;
    public final CustomTextView choosepaymentitle;
    public final ImageView ivPayment;
    public final CustomTextView lblDday;
    /**
     * Seven weekday radio buttons, declared in alphabetical order of name rather than week order.
     * The constructor parameters follow the same ordering.
     */
    public final RadioButton rbFri;
    public final RadioButton rbMon;
    public final RadioButton rbSat;
    public final RadioButton rbSun;
    public final RadioButton rbThur;
    public final RadioButton rbTue;
    public final RadioButton rbWed;
    /**
     * Container for the weekday radio buttons, kept alongside them so callers can read or clear
     * the checked choice through the group.
     */
    public final RadioGroup rgDays;
    public final RelativeLayout rlPayment;
    /**
     * Per-weekday text views, again in alphabetical field order. tvPayment, tvSubscriptionTitle
     * and the other labels fall between them by that same ordering.
     */
    public final CustomTextView tvFriYaUPe;
    public final CustomTextView tvMonYaUPe;
    public final CustomTextView tvPayment;
    public final CustomTextView tvSatYaUPe;
    public final CustomTextView tvSubscriptionTitle;
    public final CustomTextView tvSunYaUPe;
    public final CustomTextView tvThuYaUPe;
    public final CustomTextView tvTueYaUPe;
    public final CustomTextView tvWedYaUPe;

    /**
     * Takes 23 views in alphabetical field order. A caller passing them positionally must keep
     * that order, because many neighbours share a type and a swap would compile but bind the wrong
     * view.
     */
    public FragmentSubscriptionPaymentBinding(DataBindingComponent _bindingComponent, View _root,
            Button btnAlreadySubscribe, Button btnNext, CustomTextView choosepaymentitle,
            ImageView ivPayment, CustomTextView lblDday, RadioButton rbFri, RadioButton rbMon, RadioButton rbSat,
            RadioButton rbSun, RadioButton rbThur, RadioButton rbTue, RadioButton rbWed, RadioGroup rgDays,
            RelativeLayout rlPayment, CustomTextView tvFriYaUPe, CustomTextView tvMonYaUPe, CustomTextView tvPayment,
            CustomTextView tvSatYaUPe, CustomTextView tvSubscriptionTitle, CustomTextView tvSunYaUPe,
            CustomTextView tvThuYaUPe, CustomTextView tvTueYaUPe, CustomTextView tvWedYaUPe) {
        // Zero observable fields, so no field-change tracking is set up.
        super(_bindingComponent, _root, 0);
        this.btnAlreadySubscribe = btnAlreadySubscribe;
        this.btnNext = btnNext;
        this.choosepaymentitle = choosepaymentitle;
        this.ivPayment = ivPayment;
        this.lblDday = lblDday;
        this.rbFri = rbFri;
        this.rbMon = rbMon;
        this.rbSat = rbSat;
        this.rbSun = rbSun;
        this.rbThur = rbThur;
        this.rbTue = rbTue;
        this.rbWed = rbWed;
        this.rgDays = rgDays;
        this.rlPayment = rlPayment;
        this.tvFriYaUPe = tvFriYaUPe;
        this.tvMonYaUPe = tvMonYaUPe;
        this.tvPayment = tvPayment;
        this.tvSatYaUPe = tvSatYaUPe;
        this.tvSubscriptionTitle = tvSubscriptionTitle;
        this.tvSunYaUPe = tvSunYaUPe;
        this.tvThuYaUPe = tvThuYaUPe;
        this.tvTueYaUPe = tvTueYaUPe;
        this.tvWedYaUPe = tvWedYaUPe;
    }

    @Deprecated
    public static FragmentSubscriptionPaymentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // When attachToRoot is false, root only lends layout parameters. When it is true, the new
        // view is added to root.
        return (FragmentSubscriptionPaymentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_subscription_payment, root, attachToRoot, component);
    }

    public static FragmentSubscriptionPaymentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passes a null component to the deprecated overload.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentSubscriptionPaymentBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the view comes back detached and no parent layout parameters are
        // applied.
        return (FragmentSubscriptionPaymentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_subscription_payment, null, false, component);
    }

    public static FragmentSubscriptionPaymentBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentSubscriptionPaymentBinding bind(View view, Object component) {
        // Wraps an existing view tree inflated from this layout instead of creating a new one.
        return (FragmentSubscriptionPaymentBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_subscription_payment);
    }

    public static FragmentSubscriptionPaymentBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
