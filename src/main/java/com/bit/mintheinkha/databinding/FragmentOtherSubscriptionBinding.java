/*
 * Holds final references to the views of the fragment_other_subscription layout, set once in the
 * constructor. Static factories either inflate that layout or attach to a view already inflated
 * from it. Each public overload fetches the default binding component, ignores the result and
 * passes null as the component to a deprecated overload. That overload calls the ViewDataBinding
 * helpers with the layout id.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;

public abstract class FragmentOtherSubscriptionBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubscribe;
    @NonNull
    public final EditText edtPhone;
    @NonNull
    public final CustomTextView lblChoosePackage;
    @NonNull
    public final CustomTextView lblPhone;
    @NonNull
    public final LinearLayout llChoosePackage;
    @NonNull
    public final LinearLayout phHolder;
    @NonNull
    public final RadioGroup rdChoosePackage;
    @NonNull
    public final CustomTextView tvSubscriptionTitle;

    public FragmentOtherSubscriptionBinding(DataBindingComponent component, View view,
        Button btnSubscribe, EditText edtPhone,
        CustomTextView lblChoosePackage, CustomTextView lblPhone, LinearLayout llChoosePackage,
        LinearLayout phHolder, RadioGroup rdChoosePackage, CustomTextView tvSubscriptionTitle) {
        // Passes 0 as the count of observed local fields, as this binding watches no observable
        // data.
        super(component, view, 0);
        this.btnSubscribe = btnSubscribe;
        this.edtPhone = edtPhone;
        this.lblChoosePackage = lblChoosePackage;
        this.lblPhone = lblPhone;
        this.llChoosePackage = llChoosePackage;
        this.phHolder = phHolder;
        this.rdChoosePackage = rdChoosePackage;
        this.tvSubscriptionTitle = tvSubscriptionTitle;
    }

    @NonNull
    public static FragmentOtherSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument overload taking an Object component, so the layout is
        // inflated with no parent and without attaching.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentOtherSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards root and attachToRoot unchanged; with attachToRoot true and a non-null root,
        // the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentOtherSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The layout id ties this class to fragment_other_subscription; renaming that layout means
        // changing it here, in the overload below and in bind.
        return ViewDataBinding.<FragmentOtherSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_other_subscription, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentOtherSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentOtherSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_other_subscription, null, false, component);
    }

    public static FragmentOtherSubscriptionBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentOtherSubscriptionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind is given this layout id, and its ViewDataBinding result is cast down to
        // this class.
        return (FragmentOtherSubscriptionBinding)bind(component, view, R.layout.fragment_other_subscription);
    }
}
