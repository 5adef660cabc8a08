/*
 * Declares the profile screen's binding: final references to fourteen views plus two bindable
 * variables, a Profile user and a UserProfileFragment handler. Subclasses implement setUser and
 * setHandlers, while the getters return the public fields directly. The static inflate and bind
 * overloads all end in ViewDataBinding helpers keyed by the fragment_profile layout id. The public
 * overloads fetch the default component, drop it and pass null in its place.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.fragments.UserProfileFragment;
import com.bit.mintheinkha.models.userProfile.Profile;

public abstract class FragmentProfileBinding extends ViewDataBinding {
    @NonNull
    public final Button btnEditProfile;
    @NonNull
    public final RelativeLayout profileLayout;
    @NonNull
    public final CustomTextView tvDigitalId;
    @NonNull
    public final TextView tvDigitalIdLabel;
    @NonNull
    public final TextView tvDob;
    @NonNull
    public final CustomTextView tvDobLabel;
    @NonNull
    public final CustomTextView tvDow;
    @NonNull
    public final CustomTextView tvGender;
    @NonNull
    public final TextView tvGenderLabel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final CustomTextView tvNameLabel;
    @NonNull
    public final CustomTextView tvPhone;
    @NonNull
    public final TextView tvTob;
    @NonNull
    public final CustomTextView tvTobLabel;
    /**
     * Assign through setHandlers rather than directly: the subclass setter also marks the variable
     * dirty and requests a rebind, which a plain field write does not.
     */
    @Bindable
    public UserProfileFragment mHandlers;
    /**
     * Same rule as mHandlers: go through setUser so the text views get refreshed.
     */
    @Bindable
    public Profile mUser;

    public FragmentProfileBinding(DataBindingComponent component, View view,
        Button btnEditProfile, RelativeLayout profileLayout, CustomTextView tvDigitalId,
        TextView tvDigitalIdLabel, TextView tvDob, CustomTextView tvDobLabel,
        CustomTextView tvDow, CustomTextView tvGender, TextView tvGenderLabel, TextView tvName,
        CustomTextView tvNameLabel, CustomTextView tvPhone, TextView tvTob,
        CustomTextView tvTobLabel) {
        // 0 observed local fields: the Profile is read once per rebind, and later changes inside
        // it do not trigger another.
        super(component, view, 0);
        this.btnEditProfile = btnEditProfile;
        this.profileLayout = profileLayout;
        this.tvDigitalId = tvDigitalId;
        this.tvDigitalIdLabel = tvDigitalIdLabel;
        this.tvDob = tvDob;
        this.tvDobLabel = tvDobLabel;
        this.tvDow = tvDow;
        this.tvGender = tvGender;
        this.tvGenderLabel = tvGenderLabel;
        this.tvName = tvName;
        this.tvNameLabel = tvNameLabel;
        this.tvPhone = tvPhone;
        this.tvTob = tvTob;
        this.tvTobLabel = tvTobLabel;
    }

    /**
     * Implemented in the subclass, which stores the handler and schedules a rebind that wires the
     * edit button to it.
     */
    public abstract void setHandlers(@Nullable UserProfileFragment Handlers);

    @Nullable
    public UserProfileFragment getHandlers() {
        return mHandlers;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the Object-component overload, inflating with no parent and no attachment.
        return inflate(inflater, null);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes root and attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }

    /**
     * Implemented in the subclass, which marks the user flag dirty and schedules a rebind of the
     * five profile text views.
     */
    public abstract void setUser(@Nullable Profile User);

    @Nullable
    public Profile getUser() {
        return mUser;
    }
}
