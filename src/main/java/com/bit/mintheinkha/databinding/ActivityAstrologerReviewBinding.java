/*
 * Holds final, typed references to the views of R.layout.activity_astrologer_review: a back
 * ImageView, a ProgressBar, a toolbar RelativeLayout, a RecyclerView inside a SwipeRefreshLayout,
 * and a CustomTextView title. Instances come from the static inflate or bind methods. Each
 * overload without a component argument forwards to a deprecated overload, which passes a null
 * component to ViewDataBinding, and ViewDataBinding builds the concrete binding for this layout.
 * The class declares no bindable variables, so it does nothing beyond giving access to the views.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;

public abstract class ActivityAstrologerReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final CustomTextView toolbarTitle;

  /**
   * The trailing 0 passed to super is the number of observable fields this binding watches. None
   * are watched here, so nothing inside the views' data ever triggers a rebind.
   */
  public ActivityAstrologerReviewBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivBack, ProgressBar progressBar, RelativeLayout rlToolbar, RecyclerView rvReviews,
      SwipeRefreshLayout srl, CustomTextView toolbarTitle) {
    super(_bindingComponent, _root, 0);
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rlToolbar = rlToolbar;
    this.rvReviews = rvReviews;
    this.srl = srl;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root. With
   * attachToRoot false, root only supplies the layout params.
   */
  @NonNull
  public static ActivityAstrologerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAstrologerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAstrologerReviewBinding>inflateInternal(inflater, R.layout.activity_astrologer_review, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params declared on the layout's root element are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityAstrologerReviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityAstrologerReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAstrologerReviewBinding>inflateInternal(inflater, R.layout.activity_astrologer_review, null, false, component);
  }

  /**
   * Expects view to be the root of an already inflated activity_astrologer_review layout. The work
   * is done by the deprecated overload with a null component.
   */
  public static ActivityAstrologerReviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAstrologerReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAstrologerReviewBinding)bind(component, view, R.layout.activity_astrologer_review);
  }
}
