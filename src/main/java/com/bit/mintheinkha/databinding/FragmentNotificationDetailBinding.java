/*
 * Exposes the notification detail layout's views as final fields, plus one variable, mHandlers,
 * typed as the live booking list activity. getHandlers returns the stored value, and setHandlers
 * is left abstract for a concrete subclass to implement. The static inflate and bind overloads
 * follow the usual pattern: the plain ones pass a null component to the deprecated ones, which
 * pass the fragment_notification_detail layout id to ViewDataBinding.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.LiveBookingListActivity;
import com.bit.mintheinkha.customview.CustomTextView;

public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {

    /**
     * Read by getHandlers. Nothing in this class writes it, so it stays null until a subclass
     * assigns it.
     */
    public LiveBookingListActivity mHandlers;

    @NonNull
    public final Button btnContinue;
    @NonNull
    public final AppCompatImageView ivNotification;
    @NonNull
    public final CustomTextView tvBody;
    @NonNull
    public final CustomTextView tvDate;
    @NonNull
    public final CustomTextView tvTitle;

    public FragmentNotificationDetailBinding(DataBindingComponent component, View view
        , Button btnContinue
        , AppCompatImageView ivNotification
        , CustomTextView tvBody
        , CustomTextView tvDate
        , CustomTextView tvTitle
    ) {
        // 0 observable local fields, because the handler variable is a plain object that is not
        // watched for changes.
        super(component, view, 0);
        this.btnContinue = btnContinue;
        this.ivNotification = ivNotification;
        this.tvBody = tvBody;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public LiveBookingListActivity getHandlers() {
        return mHandlers;
    }

    /**
     * Abstract, so each concrete binding decides how storing the handler marks its views for
     * rebinding.
     */
    public abstract void setHandlers(@Nullable LiveBookingListActivity Handlers);

    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With a null root, the root
        // element's layout params are not applied.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which binding class inflateInternal builds, and the result is cast
        // to this type.
        return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, null, false, component);
    }
    @NonNull
    public static FragmentNotificationDetailBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps a view already inflated from fragment_notification_detail instead of inflating a
        // new one.
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static FragmentNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_notification_detail.
        return (FragmentNotificationDetailBinding)bind(component, view, R.layout.fragment_notification_detail);
    }
}
