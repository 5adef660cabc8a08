/*
 * Binds the views of the fragment_ask_questions layout to typed fields and carries two bindable
 * variables, an enabled flag and an AskQuestionsFragment reference. A binding is obtained through
 * the static inflate or bind methods, which end in ViewDataBinding helpers that are given
 * R.layout.fragment_ask_questions and return the binding built for it. The constructor receives
 * every view already looked up and stores each one once, so callers read views through the public
 * final fields instead of searching the view hierarchy. The two variables are written through
 * abstract setters and read back through plain getters.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bit.mintheinkha.R;
import com.bit.mintheinkha.customview.CustomTextView;
import com.bit.mintheinkha.fragments.AskQuestionsFragment;

/**
 * Abstract because the setters for the bindable variables, and the binding work ViewDataBinding
 * leaves abstract, must come from a concrete subclass; callers can hold this type and ignore which
 * subclass they got.
 */
public abstract class FragmentAskQuestionsBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so it is assigned exactly once in the
   * constructor and callers may use it without null checks; whoever builds the binding must supply
   * each of these views.
   */
  @NonNull
  public final LinearLayout askabout;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final CheckBox cbPromo;

  @NonNull
  public final RadioButton checkEnDob;

  @NonNull
  public final RadioButton checkMmDob;

  @NonNull
  public final RadioGroup dobGroup;

  @NonNull
  public final Spinner dowSpinner;

  @NonNull
  public final EditText edtAbout;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtBirthtime;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPromo;

  @NonNull
  public final ImageView ivAstroName;

  @NonNull
  public final ImageView ivPayment;

  @NonNull
  public final AppCompatImageView ivTarot;

  @NonNull
  public final CustomTextView lblAbout;

  @NonNull
  public final CustomTextView lblAddress;

  @NonNull
  public final CustomTextView lblBirthtime;

  @NonNull
  public final CustomTextView lblChooseAstrolger;

  @NonNull
  public final CustomTextView lblChooseOne;

  @NonNull
  public final CustomTextView lblDob;

  @NonNull
  public final CustomTextView lblGender;

  @NonNull
  public final CustomTextView lblName;

  @NonNull
  public final CustomTextView lblNoOfWords;

  @NonNull
  public final CustomTextView lblPaymentTitle;

  @NonNull
  public final CustomTextView lblPhone;

  @NonNull
  public final TextView lblPromo;

  @NonNull
  public final CustomTextView lblQuestionTitle;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBirthtime;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llChooseOne;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llPromotionPayment;

  @NonNull
  public final LinearLayout llUpper;

  @NonNull
  public final LinearLayout nameHolder;

  @NonNull
  public final RelativeLayout questionholder;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbFour;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioGroup rdChooseOne;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioGroup rgNoOfWords;

  @NonNull
  public final RelativeLayout rlAstrologer;

  @NonNull
  public final RelativeLayout rlChooseQuestion;

  @NonNull
  public final RelativeLayout rlDob;

  @NonNull
  public final RelativeLayout rlPayment;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final RecyclerView rvChooseQuestion;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final CustomTextView tvAstroName;

  @NonNull
  public final CustomTextView tvDob;

  @NonNull
  public final CustomTextView tvPayment;

  @NonNull
  public final CustomTextView tvPrice;

  /**
   * Bindable enabled state; it stays null until something assigns it, so getEnabled can return
   * null, and unboxing that null into a primitive boolean would throw.
   */
  @Bindable
  public Boolean mEnabled;

  /**
   * Bindable AskQuestionsFragment reference; null until assigned, and getHandlers hands that null
   * straight back.
   */
  @Bindable
  public AskQuestionsFragment mHandlers;

  /**
   * Takes the binding component, the root view and then each layout view in the same order as the
   * fields; many parameters share a type, so a swapped pair of arguments would still compile but
   * leave two fields pointing at each other's views.
   */
  public FragmentAskQuestionsBinding(DataBindingComponent _bindingComponent, View _root,
      LinearLayout askabout, Button btnChoose, CheckBox cbPromo, RadioButton checkEnDob,
      RadioButton checkMmDob, RadioGroup dobGroup, Spinner dowSpinner, EditText edtAbout,
      EditText edtAddress, EditText edtBirthtime, EditText edtName, EditText edtPhone,
      EditText edtPromo, ImageView ivAstroName, ImageView ivPayment, AppCompatImageView ivTarot,
      CustomTextView lblAbout, CustomTextView lblAddress, CustomTextView lblBirthtime,
      CustomTextView lblChooseAstrolger, CustomTextView lblChooseOne, CustomTextView lblDob,
      CustomTextView lblGender, CustomTextView lblName, CustomTextView lblNoOfWords,
      CustomTextView lblPaymentTitle, CustomTextView lblPhone, TextView lblPromo,
      CustomTextView lblQuestionTitle, LinearLayout llAddress, LinearLayout llBirthtime,
      LinearLayout llChoose, LinearLayout llChooseOne, LinearLayout llPromo, LinearLayout llPromotionPayment, LinearLayout llUpper,
      LinearLayout nameHolder, RelativeLayout questionholder, RadioButton rbBoy, RadioButton rbFour,
      RadioButton rbGirl, RadioButton rbThree, RadioButton rbTwo, RadioGroup rdChooseOne,
      RecyclerView recycle, RadioGroup rgGender, RadioGroup rgNoOfWords, RelativeLayout rlAstrologer,
      RelativeLayout rlChooseQuestion, RelativeLayout rlDob, RelativeLayout rlPayment,
      RelativeLayout rlPhone, RelativeLayout rootview, RecyclerView rvChooseQuestion,
      RecyclerView rvPrice, CustomTextView tvAstroName, CustomTextView tvDob,
      CustomTextView tvPayment, CustomTextView tvPrice) {
    // The zero passed as the local field count means the base class reserves no slots for
    // observing observable variables or fields of this binding.
    super(_bindingComponent, _root, 0);
    this.askabout = askabout;
    this.btnChoose = btnChoose;
    this.cbPromo = cbPromo;
    this.checkEnDob = checkEnDob;
    this.checkMmDob = checkMmDob;
    this.dobGroup = dobGroup;
    this.dowSpinner = dowSpinner;
    this.edtAbout = edtAbout;
    this.edtAddress = edtAddress;
    this.edtBirthtime = edtBirthtime;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtPromo = edtPromo;
    this.ivAstroName = ivAstroName;
    this.ivPayment = ivPayment;
    this.ivTarot = ivTarot;
    this.lblAbout = lblAbout;
    this.lblAddress = lblAddress;
    this.lblBirthtime = lblBirthtime;
    this.lblChooseAstrolger = lblChooseAstrolger;
    this.lblChooseOne = lblChooseOne;
    this.lblDob = lblDob;
    this.lblGender = lblGender;
    this.lblName = lblName;
    this.lblNoOfWords = lblNoOfWords;
    this.lblPaymentTitle = lblPaymentTitle;
    this.lblPhone = lblPhone;
    this.lblPromo = lblPromo;
    this.lblQuestionTitle = lblQuestionTitle;
    this.llAddress = llAddress;
    this.llBirthtime = llBirthtime;
    this.llChoose = llChoose;
    this.llChooseOne = llChooseOne;
    this.llPromo = llPromo;
    this.llPromotionPayment = llPromotionPayment;
    this.llUpper = llUpper;
    this.nameHolder = nameHolder;
    this.questionholder = questionholder;
    this.rbBoy = rbBoy;
    this.rbFour = rbFour;
    this.rbGirl = rbGirl;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rdChooseOne = rdChooseOne;
    this.recycle = recycle;
    this.rgGender = rgGender;
    this.rgNoOfWords = rgNoOfWords;
    this.rlAstrologer = rlAstrologer;
    this.rlChooseQuestion = rlChooseQuestion;
    this.rlDob = rlDob;
    this.rlPayment = rlPayment;
    this.rlPhone = rlPhone;
    this.rootview = rootview;
    this.rvChooseQuestion = rvChooseQuestion;
    this.rvPrice = rvPrice;
    this.tvAstroName = tvAstroName;
    this.tvDob = tvDob;
    this.tvPayment = tvPayment;
    this.tvPrice = tvPrice;
  }

  /**
   * Abstract: the subclass decides how the value reaches mEnabled and when the layout is refreshed
   * from it.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * Returns the field as it stands, null when nothing has been assigned yet.
   */
  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  /**
   * Abstract like setEnabled; the subclass decides how the reference reaches mHandlers.
   */
  public abstract void setHandlers(@Nullable AskQuestionsFragment handlers);

  /**
   * Returns the field as it stands, null when nothing has been assigned yet.
   */
  @Nullable
  public AskQuestionsFragment getHandlers() {
    return mHandlers;
  }

  /**
   * Delegates to the four-argument overload and passes null as the component; with a null root,
   * attachToRoot has no parent to attach to, and the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentAskQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Resolves to the two-argument overload taking an Object, so the layout is inflated with no
   * parent and is not attached; layout parameters of a future container are therefore not applied
   * during inflation.
   */
  @NonNull
  public static FragmentAskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAskQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_ask_questions under the given parent, attaching it when
    // attachToRoot is true, and returns the binding for that layout, typed through the explicit
    // type argument.
    return ViewDataBinding.<FragmentAskQuestionsBinding>inflateInternal(inflater, R.layout.fragment_ask_questions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAskQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with the parent fixed to null and attaching fixed to
    // false.
    return ViewDataBinding.<FragmentAskQuestionsBinding>inflateInternal(inflater, R.layout.fragment_ask_questions, null, false, component);
  }

  /**
   * Binds a view that already holds the fragment_ask_questions hierarchy instead of inflating a
   * new one, passing null as the component.
   */
  public static FragmentAskQuestionsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAskQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is given this layout id and returns a ViewDataBinding, so the cast is needed
    // to hand callers the typed fields.
    return (FragmentAskQuestionsBinding)bind(component, view, R.layout.fragment_ask_questions);
  }
}
