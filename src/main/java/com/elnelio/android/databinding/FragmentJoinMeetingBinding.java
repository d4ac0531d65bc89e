/*
 * Holds typed references to the fragment_join_meeting layout: its text inputs and error labels,
 * its buttons and containers, and the footer_app_info include as a nested FooterAppInfoBinding.
 * Instances come only from the static inflate and bind factories. These pass the layout id to
 * ViewDataBinding so that the library builds the matching concrete binding, and the short
 * overloads supply DataBindingUtil's default component. Each field is final and is set once in the
 * constructor.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentJoinMeetingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGalleryView;

  @NonNull
  public final Button btnJoinMeeting;

  @NonNull
  public final Button btnSpeakerView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final EditText edtPinName;

  /**
   * This field is a nested binding, not a view; its own getRoot returns the footer's view.
   */
  @NonNull
  public final FooterAppInfoBinding footerAppInfo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivGuideLogo;

  @NonNull
  public final LinearLayout llOptionView;

  /**
   * Held as a field, but it is not the root view; FragmentJoinMeetingBindingImpl takes the root as
   * a RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText txtDisplayName;

  @NonNull
  public final TextView txtDisplayNameError;

  @NonNull
  public final TextView txtJoinMeetingTitle;

  @NonNull
  public final TextView txtMeetingIDError;

  @NonNull
  public final EditText txtMeetingId;

  @NonNull
  public final TextView txtPinError;

  @NonNull
  public final TextView txtTroubleJoining;

  /**
   * Protected, so instances come only from the factories below. The parameters follow field order,
   * which a concrete binding must match when it passes views in.
   */
  protected FragmentJoinMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGalleryView, Button btnJoinMeeting, Button btnSpeakerView,
      RelativeLayout containerLayout, EditText edtPinName, FooterAppInfoBinding footerAppInfo,
      ImageView imgBack, ImageView ivGuideLogo, LinearLayout llOptionView, ScrollView scrollView,
      EditText txtDisplayName, TextView txtDisplayNameError, TextView txtJoinMeetingTitle,
      TextView txtMeetingIDError, EditText txtMeetingId, TextView txtPinError,
      TextView txtTroubleJoining) {
    // The local field count tells the base class how many observed objects to track;
    // FragmentJoinMeetingBindingImpl passes 1, for the footer.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGalleryView = btnGalleryView;
    this.btnJoinMeeting = btnJoinMeeting;
    this.btnSpeakerView = btnSpeakerView;
    this.containerLayout = containerLayout;
    this.edtPinName = edtPinName;
    this.footerAppInfo = footerAppInfo;
    // Records this binding as the footer's container, so the footer's rebind requests run through
    // this binding. It must follow the assignment, since it reads the field.
    setContainedBinding(this.footerAppInfo);
    this.imgBack = imgBack;
    this.ivGuideLogo = ivGuideLogo;
    this.llOptionView = llOptionView;
    this.scrollView = scrollView;
    this.txtDisplayName = txtDisplayName;
    this.txtDisplayNameError = txtDisplayNameError;
    this.txtJoinMeetingTitle = txtJoinMeetingTitle;
    this.txtMeetingIDError = txtMeetingIDError;
    this.txtMeetingId = txtMeetingId;
    this.txtPinError = txtPinError;
    this.txtTroubleJoining = txtTroubleJoining;
  }

  @NonNull
  public static FragmentJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added under root. Whenever root is not null, it also
    // supplies the layout params.
    return ViewDataBinding.<FragmentJoinMeetingBinding>inflateInternal(inflater, R.layout.fragment_join_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJoinMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoinMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<FragmentJoinMeetingBinding>inflateInternal(inflater, R.layout.fragment_join_meeting, null, false, component);
  }

  public static FragmentJoinMeetingBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJoinMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that is already inflated. The layout id picks the binding, and
    // the cast narrows the result.
    return (FragmentJoinMeetingBinding)bind(component, view, R.layout.fragment_join_meeting);
  }
}
