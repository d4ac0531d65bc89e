/*
 * Holds typed references to the eight views of the delete-meeting layout: a header with title and
 * close image, a message, and three buttons. Callers obtain it by inflating
 * R.layout.fragment_delete_meeting or by binding an existing root. ViewDataBinding returns a
 * subclass that fills the final fields once through the protected constructor.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class FragmentDeleteMeetingBinding extends ViewDataBinding {
  @NonNull
  public final TextView addParticipantTitle;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDeleteAll;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final RelativeLayout layoutHeadertitle;

  @NonNull
  public final TextView txtDeleteMessage;

  /**
   * The parameter order fixes which field receives which view, so a subclass must pass them in
   * exactly this order.
   */
  protected FragmentDeleteMeetingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addParticipantTitle, Button btnCancel, Button btnDelete,
      Button btnDeleteAll, ImageView imgClose, LinearLayout layoutBody,
      RelativeLayout layoutHeadertitle, TextView txtDeleteMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParticipantTitle = addParticipantTitle;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnDeleteAll = btnDeleteAll;
    this.imgClose = imgClose;
    this.layoutBody = layoutBody;
    this.layoutHeadertitle = layoutHeadertitle;
    this.txtDeleteMessage = txtDeleteMessage;
  }

  @NonNull
  public static FragmentDeleteMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, which is what makes the cast hold. root and attachToRoot decide
    // whether the tree is attached.
    return (FragmentDeleteMeetingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delete_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // The variant without a parent, forwarding through the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the new tree detached for the caller to add.
    return (FragmentDeleteMeetingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_delete_meeting, null, false, component);
  }

  public static FragmentDeleteMeetingBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_delete_meeting layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to choose the binding class, and the cast narrows the
    // result.
    return (FragmentDeleteMeetingBinding)bind(component, view, R.layout.fragment_delete_meeting);
  }
}
