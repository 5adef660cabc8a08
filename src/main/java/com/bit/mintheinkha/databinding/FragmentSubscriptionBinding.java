/*
 * Declares the typed view references of the subscription layout (a button, an image, a loading bar
 * with its holder, and two text views) and the static entry points that create or attach them.
 * Each inflate or bind call goes through ViewDataBinding with R.layout.fragment_subscription and
 * casts the result to this type. The constructor stores each view in a final field, which callers
 * then use directly instead of looking views up.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentSubscriptionBinding extends ViewDataBinding {
    public final Button btnSubscribe;
    public final AppCompatImageView ivSubscription;
    public final ContentLoadingProgressBar loading;
    public final LinearLayout loadingHolder;
    public final CustomTextView tvSkip;
    public final CustomTextView tvSubscription;

    public FragmentSubscriptionBinding(DataBindingComponent _bindingComponent, View _root,
            Button btnSubscribe, AppCompatImageView ivSubscription, ContentLoadingProgressBar loading,
            LinearLayout loadingHolder, CustomTextView tvSkip, CustomTextView tvSubscription) {
        // The 0 tells the superclass that there are no observable fields to track for this layout.
        super(_bindingComponent, _root, 0);
        this.btnSubscribe = btnSubscribe;
        this.ivSubscription = ivSubscription;
        this.loading = loading;
        this.loadingHolder = loadingHolder;
        this.tvSkip = tvSkip;
        this.tvSubscription = tvSubscription;
    }

    @Deprecated
    public static FragmentSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters, following LayoutInflater rules.
        return (FragmentSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription,
                root, attachToRoot, component);
    }

    public static FragmentSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass null as the component to the deprecated variants
        // they delegate to.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static FragmentSubscriptionBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the root view comes back unattached and without a parent's
        // layout parameters.
        return (FragmentSubscriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_subscription,
                null, false, component);
    }

    public static FragmentSubscriptionBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static FragmentSubscriptionBinding bind(View view, Object component) {
        // Binds to a view tree that was already inflated from this layout instead of inflating a
        // new one. The layout id tells ViewDataBinding which binding to build.
        return (FragmentSubscriptionBinding) ViewDataBinding.bind(component, view, R.layout.fragment_subscription);
    }

    public static FragmentSubscriptionBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
}
