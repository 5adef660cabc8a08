/*
 * Gives typed, final references to the views of R.layout.activity_create_booking: a Button, a
 * CheckBox, three EditText inputs, several image views, CustomTextView labels and values, and the
 * LinearLayout and RelativeLayout containers around them. Instances come from inflating that
 * layout or binding an inflated root. The overloads without a component argument forward to
 * deprecated ones, which pass a null component to ViewDataBinding. The class also holds one
 * bindable variable, a CreateBookingActivity in mHandlers. Its setter is abstract and left to a
 * concrete subclass, and getHandlers reads the field.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.CreateBookingActivity;
import com.bit.mintheinkha.customview.CustomTextView;

public abstract class ActivityCreateBookingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBook;

  @NonNull
  public final CheckBox cbPromo;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPromo;

  @NonNull
  public final ImageView ivAstroName;

  /**
   * Typed as AppCompatImageView, while the other image fields are plain ImageView, so
   * AppCompat-specific image methods can be called on it without a cast.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final CustomTextView lblChooseAstrolger;

  @NonNull
  public final CustomTextView lblDate;

  @NonNull
  public final CustomTextView lblName;

  @NonNull
  public final CustomTextView lblPaymentTitle;

  @NonNull
  public final CustomTextView lblPhone;

  @NonNull
  public final CustomTextView lblPromo;

  @NonNull
  public final CustomTextView lblPromoTitle;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout nameHolder;

  @NonNull
  public final LinearLayout phHolder;

  @NonNull
  public final LinearLayout promoHolder;

  @NonNull
  public final RelativeLayout rlAstrologer;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final CustomTextView tvAstroName;

  @NonNull
  public final CustomTextView tvDate;

  @NonNull
  public final CustomTextView tvPayment;

  @NonNull
  public final CustomTextView tvPrice;

  @NonNull
  public final CustomTextView tvToolbar;

  /**
   * Null until the handlers are set. The field is public, so assigning it directly skips
   * setHandlers and requests no rebind, leaving any handler-driven views unchanged.
   */
  @Bindable
  public CreateBookingActivity mHandlers;

  /**
   * Arguments arrive in field order and each is stored once. The 0 passed to super means no
   * observable fields are watched.
   */
  public ActivityCreateBookingBinding(DataBindingComponent _bindingComponent, View _root,
      Button btnBook, CheckBox cbPromo, EditText edtName, EditText edtPhone, EditText edtPromo,
      ImageView ivAstroName, AppCompatImageView ivBack, ImageView ivDate, ImageView ivPayment,
      CustomTextView lblChooseAstrolger, CustomTextView lblDate, CustomTextView lblName,
      CustomTextView lblPaymentTitle, CustomTextView lblPhone, CustomTextView lblPromo,
      CustomTextView lblPromoTitle, LinearLayout llPromo, LinearLayout nameHolder,
      LinearLayout phHolder, LinearLayout promoHolder, RelativeLayout rlAstrologer,
      RelativeLayout rlDate, RelativeLayout rlPayment, RelativeLayout rlToolbar,
      CustomTextView tvAstroName, CustomTextView tvDate, CustomTextView tvPayment,
      CustomTextView tvPrice, CustomTextView tvToolbar) {
    super(_bindingComponent, _root, 0);
    this.btnBook = btnBook;
    this.cbPromo = cbPromo;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtPromo = edtPromo;
    this.ivAstroName = ivAstroName;
    this.ivBack = ivBack;
    this.ivDate = ivDate;
    this.ivPayment = ivPayment;
    this.lblChooseAstrolger = lblChooseAstrolger;
    this.lblDate = lblDate;
    this.lblName = lblName;
    this.lblPaymentTitle = lblPaymentTitle;
    this.lblPhone = lblPhone;
    this.lblPromo = lblPromo;
    this.lblPromoTitle = lblPromoTitle;
    this.llPromo = llPromo;
    this.nameHolder = nameHolder;
    this.phHolder = phHolder;
    this.promoHolder = promoHolder;
    this.rlAstrologer = rlAstrologer;
    this.rlDate = rlDate;
    this.rlPayment = rlPayment;
    this.rlToolbar = rlToolbar;
    this.tvAstroName = tvAstroName;
    this.tvDate = tvDate;
    this.tvPayment = tvPayment;
    this.tvPrice = tvPrice;
    this.tvToolbar = tvToolbar;
  }

  /**
   * With a non-null root, attachToRoot decides whether the inflated tree is added to root or only
   * takes its layout params.
   */
  @NonNull
  public static ActivityCreateBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateBookingBinding>inflateInternal(inflater, R.layout.activity_create_booking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityCreateBookingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateBookingBinding>inflateInternal(inflater, R.layout.activity_create_booking, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated activity_create_booking layout. It delegates to the
   * deprecated overload with a null component.
   */
  public static ActivityCreateBookingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCreateBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateBookingBinding)bind(component, view, R.layout.activity_create_booking);
  }

  @Nullable
  public CreateBookingActivity getHandlers() {
    return mHandlers;
  }

  /**
   * Must be implemented by the concrete binding. Once set, the value is readable through
   * getHandlers; direct writes to mHandlers bypass this method.
   */
  public abstract void setHandlers(@Nullable CreateBookingActivity Handlers);
}
