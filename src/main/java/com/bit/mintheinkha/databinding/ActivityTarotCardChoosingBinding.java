/*
 * Gives typed access to the ten views of the tarot card choosing screen layout, either by
 * inflating that layout or by wrapping a view tree already inflated from it. Every static factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.activity_tarot_card_choosing.
 * The concrete subclass in the same package finds the views and supplies them through the
 * constructor. Callers keep the returned binding and reach views through its final fields instead
 * of looking them up by id.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;

public abstract class ActivityTarotCardChoosingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivTarot;

  @NonNull
  public final LinearLayout layoutCards;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final CustomTextView toolbarTitle;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Each view argument is stored once in a final field, so the fields always point at the views of
   * this one inflation. The 0 passed to the superclass means there are no observable fields for it
   * to watch.
   */
  public ActivityTarotCardChoosingBinding(DataBindingComponent component, View view,
      ImageView ivBack, AppCompatImageView ivTarot, LinearLayout layoutCards, LinearLayout layoutResult,
      LinearLayout loading, RelativeLayout rlToolbar, RecyclerView rvCardList, CustomTextView toolbarTitle,
      CustomTextView tvDescription, CustomTextView tvTitle) {
    super(component, view, 0);
    this.ivBack = ivBack;
    this.ivTarot = ivTarot;
    this.layoutCards = layoutCards;
    this.layoutResult = layoutResult;
    this.loading = loading;
    this.rlToolbar = rlToolbar;
    this.rvCardList = rvCardList;
    this.toolbarTitle = toolbarTitle;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates with a null component. When attachToRoot is true the inflated tree is added as a
   * child of root; otherwise a non-null root only supplies layout parameters for it.
   */
  @NonNull
  public static ActivityTarotCardChoosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the layout's root element
   * have no parent to be applied through.
   */
  @NonNull
  public static ActivityTarotCardChoosingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTarotCardChoosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTarotCardChoosingBinding>inflateInternal(inflater, R.layout.activity_tarot_card_choosing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTarotCardChoosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTarotCardChoosingBinding>inflateInternal(inflater, R.layout.activity_tarot_card_choosing, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, instead of creating a new tree, so
   * the fields refer to that view's existing children.
   */
  public static ActivityTarotCardChoosingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityTarotCardChoosingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTarotCardChoosingBinding)bind(component, view, R.layout.activity_tarot_card_choosing);
  }
}
