/*
 * Abstract binding for fragment_mute_notification holding eight final view references: an apply
 * label, a close icon, a radio group and five radio buttons, each set once by the constructor.
 * Static factories inflate the layout or bind an existing view through the data binding library;
 * the overloads without a component fetch DataBindingUtil's default and pass it to the deprecated
 * Object-typed variants, which make the library call with the layout id.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed access to fragment_mute_notification, the choice of how long chat notifications stay
 * muted.
 */
public abstract class FragmentMuteNotificationBinding extends ViewDataBinding {
  /**
   * A TextView rather than a Button, so any click handling is attached to it directly by the
   * caller.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioGroup radioGroupMuteNotification;

  /**
   * The option fields are declared alphabetically, Five before Four before One, so declaration
   * order here is not option order.
   */
  @NonNull
  public final RadioButton radioOptionFive;

  @NonNull
  public final RadioButton radioOptionFour;

  @NonNull
  public final RadioButton radioOptionOne;

  @NonNull
  public final RadioButton radioOptionThree;

  @NonNull
  public final RadioButton radioOptionTwo;

  /**
   * The five RadioButton parameters share one type, so a subclass must pass them in exactly this
   * alphabetical order; a swap would still compile and would wire, say, radioOptionOne to a
   * different button.
   */
  protected FragmentMuteNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnApply, ImageView ivClose,
      RadioGroup radioGroupMuteNotification, RadioButton radioOptionFive,
      RadioButton radioOptionFour, RadioButton radioOptionOne, RadioButton radioOptionThree,
      RadioButton radioOptionTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.ivClose = ivClose;
    this.radioGroupMuteNotification = radioGroupMuteNotification;
    this.radioOptionFive = radioOptionFive;
    this.radioOptionFour = radioOptionFour;
    this.radioOptionOne = radioOptionOne;
    this.radioOptionThree = radioOptionThree;
    this.radioOptionTwo = radioOptionTwo;
  }

  @NonNull
  public static FragmentMuteNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMuteNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mute_notification against root; when attachToRoot is false, root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentMuteNotificationBinding>inflateInternal(inflater, R.layout.fragment_mute_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMuteNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMuteNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the root view comes back detached, and its layout_ attributes are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentMuteNotificationBinding>inflateInternal(inflater, R.layout.fragment_mute_notification, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_mute_notification.
   */
  public static FragmentMuteNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMuteNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library creates; the cast narrows it to this abstract
    // type.
    return (FragmentMuteNotificationBinding)bind(component, view, R.layout.fragment_mute_notification);
  }
}
