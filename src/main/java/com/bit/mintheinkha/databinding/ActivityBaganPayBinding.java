/*
 * Gives typed access to the views of R.layout.activity_bagan_pay: two ImageViews, a ProgressBar, a
 * toolbar RelativeLayout, two CustomTextViews and a WebView. Instances come from inflating that
 * layout or binding an inflated root. The overloads without a component argument forward to
 * deprecated ones, which hand a null component to ViewDataBinding. The class also carries one
 * bindable variable, a BaganPayActivity held in mHandlers. The concrete subclass must implement
 * setHandlers, and its click listeners are wired from that value; getHandlers just reads the
 * field.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.activities.BaganPayActivity;
import com.bit.mintheinkha.customview.CustomTextView;

public abstract class ActivityBaganPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final CustomTextView tvDone;

  @NonNull
  public final CustomTextView tvToolbar;

  @NonNull
  public final WebView webview;

  /**
   * Null until setHandlers runs. While it is null, the concrete binding installs null click
   * listeners. Because the field is public, assigning it directly requests no rebind.
   */
  @Bindable
  public BaganPayActivity mHandlers;

  /**
   * The 0 passed to super means no observable fields are watched. Changes made inside the handler
   * object never cause a rebind; only calling setHandlers again does.
   */
  public ActivityBaganPayBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, ImageView ivRetry, ProgressBar loading, RelativeLayout rlToolbar,
      CustomTextView tvDone, CustomTextView tvToolbar, WebView webview) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.ivRetry = ivRetry;
    this.loading = loading;
    this.rlToolbar = rlToolbar;
    this.tvDone = tvDone;
    this.tvToolbar = tvToolbar;
    this.webview = webview;
  }

  /**
   * Attaches the inflated tree to root only when attachToRoot is true. Otherwise root is used only
   * for layout params.
   */
  @NonNull
  public static ActivityBaganPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBaganPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaganPayBinding>inflateInternal(inflater, R.layout.activity_bagan_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityBaganPayBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityBaganPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaganPayBinding>inflateInternal(inflater, R.layout.activity_bagan_pay, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated activity_bagan_pay layout. It delegates to the
   * deprecated overload with a null component.
   */
  public static ActivityBaganPayBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBaganPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaganPayBinding)bind(component, view, R.layout.activity_bagan_pay);
  }

  @Nullable
  public BaganPayActivity getHandlers() {
    return mHandlers;
  }

  /**
   * The implementation stores the handler, marks it dirty, notifies property callbacks and
   * requests a rebind, so the listeners are refreshed on the next pass.
   */
  public abstract void setHandlers(@Nullable BaganPayActivity Handlers);
}
