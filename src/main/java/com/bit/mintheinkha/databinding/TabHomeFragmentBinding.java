/*
 * Gives typed references to the views of tab_home_fragment: cards, an image slider with its
 * indicator, an astrologer list, a loading row, buttons and text labels. It declares no bindable
 * variables, so the class only looks views up and binds no values. The static factories inflate or
 * bind R.layout.tab_home_fragment through ViewDataBinding and return the subclass registered for
 * that layout. The fields are final and filled once in the constructor, so each keeps pointing at
 * the same view for the life of the binding.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.indicators.PagerIndicator;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TabHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAnswer;

  @NonNull
  public final CardView cvAskLive;

  @NonNull
  public final CardView cvDaily;

  /**
   * Typed as MaterialCardView, whereas the other cards in this layout are plain CardView.
   */
  @NonNull
  public final MaterialCardView cvDirectAsk;

  @NonNull
  public final CardView cvSummary;

  @NonNull
  public final CardView cvTarot;

  @NonNull
  public final Button forceDownload;

  @NonNull
  public final ImageView ivNext;

  /**
   * A CircleImageView, so callers can use that widget's own API and not only ImageView's.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llAllAstrologer;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMore;

  /**
   * A ContentLoadingProgressBar, so its delayed show and hide calls are available to callers.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final RecyclerView rvAstrologer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SliderLayout slider;

  @NonNull
  public final PagerIndicator sliderIndicator;

  @NonNull
  public final CustomTextView tvAnswer;

  @NonNull
  public final CustomTextView tvAsk;

  @NonNull
  public final CustomTextView tvAskLive;

  @NonNull
  public final CustomTextView tvDaily;

  @NonNull
  public final CustomTextView tvScrollingHeader;

  @NonNull
  public final CustomTextView tvTarot;

  @NonNull
  public final CustomTextView tvTitleAstrologer;

  @NonNull
  public final CustomTextView tvTitleService;

  @NonNull
  public final CustomTextView tvUserName;

  @NonNull
  public final CustomTextView tvWeeklySummary;

  @NonNull
  public final LinearLayout upper;

  /**
   * Parameters follow a fixed order that the subclass relies on when it passes views from its slot
   * array.
   */
  public TabHomeFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      CardView cvAnswer, CardView cvAskLive, CardView cvDaily, MaterialCardView cvDirectAsk,
      CardView cvSummary, CardView cvTarot, Button forceDownload, ImageView ivNext,
      CircleImageView ivProfile, ImageView ivRight, LinearLayout llAllAstrologer, LinearLayout llLoading,
      LinearLayout llMore, ContentLoadingProgressBar loading, RecyclerView rvAstrologer,
      ScrollView scrollView, SliderLayout slider, PagerIndicator sliderIndicator,
      CustomTextView tvAnswer, CustomTextView tvAsk, CustomTextView tvAskLive, CustomTextView tvDaily,
      CustomTextView tvScrollingHeader, CustomTextView tvTarot, CustomTextView tvTitleAstrologer,
      CustomTextView tvTitleService, CustomTextView tvUserName, CustomTextView tvWeeklySummary,
      LinearLayout upper) {
    // Zero observable local fields, since the layout has no variables to watch.
    super(_bindingComponent, _root, 0);
    this.cvAnswer = cvAnswer;
    this.cvAskLive = cvAskLive;
    this.cvDaily = cvDaily;
    this.cvDirectAsk = cvDirectAsk;
    this.cvSummary = cvSummary;
    this.cvTarot = cvTarot;
    this.forceDownload = forceDownload;
    this.ivNext = ivNext;
    this.ivProfile = ivProfile;
    this.ivRight = ivRight;
    this.llAllAstrologer = llAllAstrologer;
    this.llLoading = llLoading;
    this.llMore = llMore;
    this.loading = loading;
    this.rvAstrologer = rvAstrologer;
    this.scrollView = scrollView;
    this.slider = slider;
    this.sliderIndicator = sliderIndicator;
    this.tvAnswer = tvAnswer;
    this.tvAsk = tvAsk;
    this.tvAskLive = tvAskLive;
    this.tvDaily = tvDaily;
    this.tvScrollingHeader = tvScrollingHeader;
    this.tvTarot = tvTarot;
    this.tvTitleAstrologer = tvTitleAstrologer;
    this.tvTitleService = tvTitleService;
    this.tvUserName = tvUserName;
    this.tvWeeklySummary = tvWeeklySummary;
    this.upper = upper;
  }

  /**
   * Delegates to the four-argument overload with a null component.
   */
  @NonNull
  public static TabHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TabHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The view must be the root of a tab_home_fragment inflation, so the binding tags it relies on
   * are present.
   */
  @NonNull
  public static TabHomeFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TabHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<TabHomeFragmentBinding>inflateInternal(inflater, R.layout.tab_home_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a parent during
    // inflation.
    return ViewDataBinding.<TabHomeFragmentBinding>inflateInternal(inflater, R.layout.tab_home_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TabHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabHomeFragmentBinding)bind(component, view, R.layout.tab_home_fragment);
  }
}
