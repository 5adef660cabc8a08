/*
 * Holds typed references to the views of layout_edit_profile plus two bindable variables, a
 * Profile and a UserProfileFragment, that a subclass applies to those views. Every static factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.layout_edit_profile, which returns
 * the concrete subclass registered for that layout. The abstract setters must be supplied by that
 * subclass, which stores the value in mUser or mHandlers and schedules a rebind. The getters
 * return only what was last stored, so a value can be read here before the views have been updated
 * with it.
 */
package com.bit.mintheinkha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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

public abstract class LayoutEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnCancelEditProfile;

  @NonNull
  public final CustomTextView btnEdit;

  @NonNull
  public final LinearLayout doblayout;

  @NonNull
  public final LinearLayout dowlayout;

  @NonNull
  public final LinearLayout genderlayout;

  @NonNull
  public final LinearLayout layoutChooseDOB;

  @NonNull
  public final LinearLayout layoutChooseTOB;

  @NonNull
  public final LinearLayout namelayout;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton rdFemale;

  @NonNull
  public final RadioButton rdMale;

  @NonNull
  public final CustomTextView txtGenderlabel;

  @NonNull
  public final EditText txtName;

  @NonNull
  public final CustomTextView txtdob;

  @NonNull
  public final CustomTextView txtdoblabel;

  @NonNull
  public final CustomTextView txtdow;

  @NonNull
  public final CustomTextView txtdowlabel;

  @NonNull
  public final CustomTextView txtnamelabel;

  @NonNull
  public final CustomTextView txttob;

  /**
   * Last Profile passed to setUser; a null Profile leaves the name, date and time text views with
   * null text on the next rebind.
   */
  @Bindable
  public Profile mUser;

  /**
   * Fragment whose methods receive the four click events; when null, the next rebind installs null
   * listeners on the buttons and choose rows.
   */
  @Bindable
  public UserProfileFragment mHandlers;

  public LayoutEditProfileBinding(DataBindingComponent _bindingComponent, View _root,
      CustomTextView btnCancelEditProfile, CustomTextView btnEdit, LinearLayout doblayout,
      LinearLayout dowlayout, LinearLayout genderlayout, LinearLayout layoutChooseDOB,
      LinearLayout layoutChooseTOB, LinearLayout namelayout, RadioGroup radioGroupGender,
      RadioButton rdFemale, RadioButton rdMale, CustomTextView txtGenderlabel, EditText txtName,
      CustomTextView txtdob, CustomTextView txtdoblabel, CustomTextView txtdow,
      CustomTextView txtdowlabel, CustomTextView txtnamelabel, CustomTextView txttob) {
    // The third argument is the count of observable local fields; zero means neither variable is
    // watched for inner field changes, only for reassignment through the setters.
    super(_bindingComponent, _root, 0);
    this.btnCancelEditProfile = btnCancelEditProfile;
    this.btnEdit = btnEdit;
    this.doblayout = doblayout;
    this.dowlayout = dowlayout;
    this.genderlayout = genderlayout;
    this.layoutChooseDOB = layoutChooseDOB;
    this.layoutChooseTOB = layoutChooseTOB;
    this.namelayout = namelayout;
    this.radioGroupGender = radioGroupGender;
    this.rdFemale = rdFemale;
    this.rdMale = rdMale;
    this.txtGenderlabel = txtGenderlabel;
    this.txtName = txtName;
    this.txtdob = txtdob;
    this.txtdoblabel = txtdoblabel;
    this.txtdow = txtdow;
    this.txtdowlabel = txtdowlabel;
    this.txtnamelabel = txtnamelabel;
    this.txttob = txttob;
  }

  /**
   * Implementations store the value in mUser, mark it dirty and request a rebind, so the views
   * change on the next binding pass rather than immediately.
   */
  public abstract void setUser(@Nullable Profile user);

  @Nullable
  public Profile getUser() {
    return mUser;
  }

  public abstract void setHandlers(@Nullable UserProfileFragment handlers);

  @Nullable
  public UserProfileFragment getHandlers() {
    return mHandlers;
  }

  /**
   * Delegates to the four-argument overload with a null component.
   */
  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * The view must be the root of a layout_edit_profile inflation, so the tags the binding relies
   * on are present.
   */
  @NonNull
  public static LayoutEditProfileBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return ViewDataBinding.<LayoutEditProfileBinding>inflateInternal(inflater, R.layout.layout_edit_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditProfileBinding>inflateInternal(inflater, R.layout.layout_edit_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEditProfileBinding)bind(component, view, R.layout.layout_edit_profile);
  }
}
