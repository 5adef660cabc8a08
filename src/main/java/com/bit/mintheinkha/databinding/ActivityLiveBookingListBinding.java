/*
 * Declares the binding type for the live-booking-list layout: final references to its eight views,
 * plus the activity that handles clicks. The static inflate and bind methods all resolve to the
 * activity_live_booking_list layout, and the overloads without a component use the default binding
 * component. The concrete subclass supplies setHandlers.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.LiveBookingListActivity;
import com.bit.mintheinkha.customview.CustomTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityLiveBookingListBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView cvAskLive;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvBooking;

  @NonNull
  public final CustomTextView tvAskLive;

  @NonNull
  public final CustomTextView tvNoBooking;

  @NonNull
  public final CustomTextView tvToolbar;

  /**
   * Holds the click-handler activity. The subclass's setHandlers assigns it; until then it is
   * null, and so is getHandlers' result.
   */
  public LiveBookingListActivity mHandlers;

  public ActivityLiveBookingListBinding(DataBindingComponent _bindingComponent, View _root,
      MaterialCardView cvAskLive, ImageView ivBack, AppCompatImageView ivRefresh, RelativeLayout rlToolbar,
      RecyclerView rvBooking, CustomTextView tvAskLive, CustomTextView tvNoBooking, CustomTextView tvToolbar) {
    // The 0 declares that no observable fields are tracked, which agrees with the subclass's
    // onFieldChange always returning false.
    super(_bindingComponent, _root, 0);
    this.cvAskLive = cvAskLive;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.rlToolbar = rlToolbar;
    this.rvBooking = rvBooking;
    this.tvAskLive = tvAskLive;
    this.tvNoBooking = tvNoBooking;
    this.tvToolbar = tvToolbar;
  }

  public abstract void setHandlers(@Nullable LiveBookingListActivity handlers);

  @Nullable
  public LiveBookingListActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActivityLiveBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBookingListBinding>inflateInternal(inflater, R.layout.activity_live_booking_list, null, false, component);
  }

  @NonNull
  public static ActivityLiveBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBookingListBinding>inflateInternal(inflater, R.layout.activity_live_booking_list, root, attachToRoot, component);
  }

  public static ActivityLiveBookingListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_live_booking_list layout. The result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBookingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveBookingListBinding)bind(component, view, R.layout.activity_live_booking_list);
  }
}
