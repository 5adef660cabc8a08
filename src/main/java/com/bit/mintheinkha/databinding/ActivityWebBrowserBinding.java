/*
 * Gives typed access to the eight views of the in-app web browser screen layout, which include a
 * WebView, a ProgressBar and an error TextView beside a toolbar. The static factories all reach
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_web_browser. The concrete
 * subclass in the same package passes the found views into the constructor. Callers hold on to the
 * returned binding and use its final fields instead of id lookups.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;

public abstract class ActivityWebBrowserBinding extends ViewDataBinding {
  @NonNull
  public final WebView interWeb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout lyInfo;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final CustomTextView tvToolbar;

  /**
   * The views are stored in final fields once and never reassigned. The 0 given to the superclass
   * says no observable fields are tracked for this layout.
   */
  public ActivityWebBrowserBinding(DataBindingComponent component, View view,
      WebView interWeb, ImageView ivBack, ImageView ivInfo, ProgressBar loadingProgress,
      LinearLayout lyInfo, RelativeLayout rlToolbar, TextView tvErrorMessage,
      CustomTextView tvToolbar) {
    super(component, view, 0);
    this.interWeb = interWeb;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.loadingProgress = loadingProgress;
    this.lyInfo = lyInfo;
    this.rlToolbar = rlToolbar;
    this.tvErrorMessage = tvErrorMessage;
    this.tvToolbar = tvToolbar;
  }

  /**
   * Delegates with a null component. When attachToRoot is true the inflated tree becomes a child
   * of root; otherwise a non-null root only supplies layout parameters.
   */
  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBrowserBinding>inflateInternal(inflater, R.layout.activity_web_browser, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBrowserBinding>inflateInternal(inflater, R.layout.activity_web_browser, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than building a new tree, so the fields
   * point at that view's existing children.
   */
  public static ActivityWebBrowserBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWebBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebBrowserBinding)bind(component, view, R.layout.activity_web_browser);
  }
}
