/*
 * Gives typed access to the views of the subscription payment dialog layout: a loading holder with
 * a ContentLoadingProgressBar, and a payment holder with two titled RecyclerView lists. The static
 * factories all reach ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_subscription_payment. The concrete subclass in the same package passes the found
 * views to the constructor. Callers keep the binding and reach the views through its final fields.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;

public abstract class DialogSubscriptionPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final LinearLayout loadingholder;

  @NonNull
  public final LinearLayout paymentHolder;

  @NonNull
  public final RecyclerView rvOperator;

  @NonNull
  public final RecyclerView rvOthers;

  @NonNull
  public final CustomTextView tvTitleOperator;

  @NonNull
  public final CustomTextView tvTitleOthers;

  /**
   * Stores the seven views in final fields that are never reassigned. The 0 passed to the
   * superclass means no observable fields are watched.
   */
  public DialogSubscriptionPaymentBinding(DataBindingComponent component, View view,
      ContentLoadingProgressBar loading, LinearLayout loadingholder,
      LinearLayout paymentHolder, RecyclerView rvOperator, RecyclerView rvOthers,
      CustomTextView tvTitleOperator, CustomTextView tvTitleOthers) {
    super(component, view, 0);
    this.loading = loading;
    this.loadingholder = loadingholder;
    this.paymentHolder = paymentHolder;
    this.rvOperator = rvOperator;
    this.rvOthers = rvOthers;
    this.tvTitleOperator = tvTitleOperator;
    this.tvTitleOthers = tvTitleOthers;
  }

  /**
   * Delegates with a null component. attachToRoot true adds the inflated tree under root; false
   * with a non-null root only borrows root's layout parameters.
   */
  @NonNull
  public static DialogSubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the layout's root element
   * are not applied through a parent.
   */
  @NonNull
  public static DialogSubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubscriptionPaymentBinding>inflateInternal(inflater, R.layout.dialog_subscription_payment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSubscriptionPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSubscriptionPaymentBinding>inflateInternal(inflater, R.layout.dialog_subscription_payment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, so the fields refer to its existing children.
   */
  public static DialogSubscriptionPaymentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogSubscriptionPaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogSubscriptionPaymentBinding)bind(component, view, R.layout.dialog_subscription_payment);
  }
}
