/*
 * Gives typed access to the views of the fragment_trial_user layout, plus static ways to get such
 * an object. The inflate overloads all end in ViewDataBinding.inflateInternal with that layout id,
 * while bind attaches to a root that is already inflated. In both cases the constructor of
 * FragmentTrialUserBindingImpl sets every final field once, and after that the references never
 * change. The class declares no variables and no observable state of its own, so it is only a
 * bundle of view references.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentTrialUserBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBorder;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatCheckBox chkBoxTermCondition;

  @NonNull
  public final RelativeLayout containerRl;

  @NonNull
  public final EditText edtPinName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGuideLogo;

  @NonNull
  public final ImageView ivTutorialSignUp;

  @NonNull
  public final View partnerBottomBorder;

  @NonNull
  public final RelativeLayout rlPartnerPhoneNumber;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rootRl;

  /**
   * This inner ScrollView is a different view from the layout root. The root is also a ScrollView,
   * but FragmentTrialUserBindingImpl keeps it privately as bindings[0], while this field comes
   * from bindings[4].
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView tvAlreadyHaveAccount;

  @NonNull
  public final TextView tvPartnerDetail;

  @NonNull
  public final TextView tvUserDetail;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtDisplayUserEmailError;

  @NonNull
  public final TextView txtDisplayUserPhoneError;

  @NonNull
  public final TextView txtPartnerCountryCode;

  @NonNull
  public final EditText txtPartnerEmailId;

  @NonNull
  public final EditText txtPartnerPhone;

  @NonNull
  public final TextView txtPinError;

  @NonNull
  public final EditText txtUserEmailid;

  @NonNull
  public final EditText txtUserPhone;

  /**
   * Each argument is stored in its matching final field. The parameter order must match the order
   * in which FragmentTrialUserBindingImpl casts its bindings array. Swapping two fields of the
   * same type, such as txtUserPhone and txtPartnerPhone, would still compile but would wire the
   * wrong view.
   */
  protected FragmentTrialUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBorder, Button btnSave, AppCompatCheckBox chkBoxTermCondition,
      RelativeLayout containerRl, EditText edtPinName, ImageView ivBack, ImageView ivGuideLogo,
      ImageView ivTutorialSignUp, View partnerBottomBorder, RelativeLayout rlPartnerPhoneNumber,
      RelativeLayout rlPhoneNumber, RelativeLayout rootRl, ScrollView scrollview,
      TextView tvAlreadyHaveAccount, TextView tvPartnerDetail, TextView tvUserDetail,
      TextView txtCountryCode, TextView txtDisplayUserEmailError,
      TextView txtDisplayUserPhoneError, TextView txtPartnerCountryCode,
      EditText txtPartnerEmailId, EditText txtPartnerPhone, TextView txtPinError,
      EditText txtUserEmailid, EditText txtUserPhone) {
    // _localFieldCount sets how many observable slots the base class allocates.
    // FragmentTrialUserBindingImpl passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBorder = bottomBorder;
    this.btnSave = btnSave;
    this.chkBoxTermCondition = chkBoxTermCondition;
    this.containerRl = containerRl;
    this.edtPinName = edtPinName;
    this.ivBack = ivBack;
    this.ivGuideLogo = ivGuideLogo;
    this.ivTutorialSignUp = ivTutorialSignUp;
    this.partnerBottomBorder = partnerBottomBorder;
    this.rlPartnerPhoneNumber = rlPartnerPhoneNumber;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rootRl = rootRl;
    this.scrollview = scrollview;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvPartnerDetail = tvPartnerDetail;
    this.tvUserDetail = tvUserDetail;
    this.txtCountryCode = txtCountryCode;
    this.txtDisplayUserEmailError = txtDisplayUserEmailError;
    this.txtDisplayUserPhoneError = txtDisplayUserPhoneError;
    this.txtPartnerCountryCode = txtPartnerCountryCode;
    this.txtPartnerEmailId = txtPartnerEmailId;
    this.txtPartnerPhone = txtPartnerPhone;
    this.txtPinError = txtPinError;
    this.txtUserEmailid = txtUserEmailid;
    this.txtUserPhone = txtUserPhone;
  }

  @NonNull
  public static FragmentTrialUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the app-wide default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrialUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root. When root is null, the
    // layout_ attributes of the outermost view are not resolved against a parent.
    return ViewDataBinding.<FragmentTrialUserBinding>inflateInternal(inflater, R.layout.fragment_trial_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrialUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrialUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached. Its layout
    // parameters are left to whoever later adds it to a container.
    return ViewDataBinding.<FragmentTrialUserBinding>inflateInternal(inflater, R.layout.fragment_trial_user, null, false, component);
  }

  public static FragmentTrialUserBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_trial_user layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrialUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets data binding choose the implementation class. The cast assumes that
    // lookup returns a FragmentTrialUserBinding.
    return (FragmentTrialUserBinding)bind(component, view, R.layout.fragment_trial_user);
  }
}
