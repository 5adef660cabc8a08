/*
 * Holds final references to the views of the fragment_sms_subscription layout: a RadioGroup, seven
 * day RadioButtons, a CustomTextView per day, a label, a title and the get-subscription button. It
 * carries no variables, so its state is just these references, set once by the constructor. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from it. Each public overload drops the default
 * component it fetches and passes null on.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;

/**
 * Abstract, so instances come from a concrete subclass that supplies the view objects through the
 * constructor.
 */
public abstract class FragmentSmsSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGetSubscription;
    @NonNull
    public final CustomTextView lblDday;
    @NonNull
    public final RadioButton rbFri;
    @NonNull
    public final RadioButton rbMon;
    @NonNull
    public final RadioButton rbSat;
    @NonNull
    public final RadioButton rbSun;
    @NonNull
    public final RadioButton rbThur;
    @NonNull
    public final RadioButton rbTue;
    @NonNull
    public final RadioButton rbWed;
    @NonNull
    public final RadioGroup rgDays;
    @NonNull
    public final CustomTextView tvFriYaUPe;
    @NonNull
    public final CustomTextView tvMonYaUPe;
    @NonNull
    public final CustomTextView tvSatYaUPe;
    @NonNull
    public final CustomTextView tvSubscriptionTitle;
    @NonNull
    public final CustomTextView tvSunYaUPe;
    @NonNull
    public final CustomTextView tvThuYaUPe;
    @NonNull
    public final CustomTextView tvTueYaUPe;
    @NonNull
    public final CustomTextView tvWedYaUPe;

    /**
     * Parameters run alphabetically by field name; callers must pass views in this order, since
     * many parameters share a type and a swap would still compile.
     */
    public FragmentSmsSubscriptionBinding(DataBindingComponent component, View view,
        Button btnGetSubscription, CustomTextView lblDday, RadioButton rbFri,
        RadioButton rbMon, RadioButton rbSat, RadioButton rbSun, RadioButton rbThur,
        RadioButton rbTue, RadioButton rbWed, RadioGroup rgDays, CustomTextView tvFriYaUPe,
        CustomTextView tvMonYaUPe, CustomTextView tvSatYaUPe, CustomTextView tvSubscriptionTitle,
        CustomTextView tvSunYaUPe, CustomTextView tvThuYaUPe, CustomTextView tvTueYaUPe,
        CustomTextView tvWedYaUPe) {
        // 0 observed local fields, since this binding has no variables to watch.
        super(component, view, 0);
        this.btnGetSubscription = btnGetSubscription;
        this.lblDday = lblDday;
        this.rbFri = rbFri;
        this.rbMon = rbMon;
        this.rbSat = rbSat;
        this.rbSun = rbSun;
        this.rbThur = rbThur;
        this.rbTue = rbTue;
        this.rbWed = rbWed;
        this.rgDays = rgDays;
        this.tvFriYaUPe = tvFriYaUPe;
        this.tvMonYaUPe = tvMonYaUPe;
        this.tvSatYaUPe = tvSatYaUPe;
        this.tvSubscriptionTitle = tvSubscriptionTitle;
        this.tvSunYaUPe = tvSunYaUPe;
        this.tvThuYaUPe = tvThuYaUPe;
        this.tvTueYaUPe = tvTueYaUPe;
        this.tvWedYaUPe = tvWedYaUPe;
    }

    @NonNull
    public static FragmentSmsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument Object-component overload: no parent, not attached.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentSmsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // root and attachToRoot pass through unchanged; a null root with attachToRoot false
        // returns the layout unattached.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentSmsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this class to fragment_sms_subscription; renaming that layout means
        // changing it here, in the overload below and in bind.
        return ViewDataBinding.<FragmentSmsSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_sms_subscription, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentSmsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentSmsSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_sms_subscription, null, false, component);
    }

    public static FragmentSmsSubscriptionBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the deprecated bind with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentSmsSubscriptionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind returns a ViewDataBinding, which is cast down here to this class.
        return (FragmentSmsSubscriptionBinding)bind(component, view, R.layout.fragment_sms_subscription);
    }
}
