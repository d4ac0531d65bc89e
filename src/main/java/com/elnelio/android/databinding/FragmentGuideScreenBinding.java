/*
 * Holds typed references to the views of the fragment_guide_screen layout, with the
 * footer_app_info include kept as its own FooterAppInfoBinding. Instances come only from the
 * static inflate and bind factories, because the constructor is protected. The factories pass the
 * layout id to ViewDataBinding, and the library builds the concrete binding that matches that
 * layout. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elnelio.android.R;

public abstract class FragmentGuideScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignin;

  @NonNull
  public final Button btnjoinMeeting;

  @NonNull
  public final RelativeLayout clSigninJoin;

  /**
   * This field holds a nested binding, not a plain view, so the footer keeps its own dirty state
   * and bind pass.
   */
  @NonNull
  public final FooterAppInfoBinding footerAppInfo;

  @NonNull
  public final ImageView ivGuideLogo;

  @NonNull
  public final TabLayout tutorialBottomIndicator;

  @NonNull
  public final TextView tvSignUpFree;

  @NonNull
  public final ViewPager vpGuide;

  protected FragmentGuideScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignin, Button btnjoinMeeting, RelativeLayout clSigninJoin,
      FooterAppInfoBinding footerAppInfo, ImageView ivGuideLogo, TabLayout tutorialBottomIndicator,
      TextView tvSignUpFree, ViewPager vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignin = btnSignin;
    this.btnjoinMeeting = btnjoinMeeting;
    this.clSigninJoin = clSigninJoin;
    this.footerAppInfo = footerAppInfo;
    // Records this binding as the footer's container, so a rebind that the footer requests runs
    // through this root binding. It reads the field, so it must come after the assignment above.
    setContainedBinding(this.footerAppInfo);
    this.ivGuideLogo = ivGuideLogo;
    this.tutorialBottomIndicator = tutorialBottomIndicator;
    this.tvSignUpFree = tvSignUpFree;
    this.vpGuide = vpGuide;
  }

  @NonNull
  public static FragmentGuideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overload supplies the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added under root. Whenever root is not null,
    // it also supplies the layout params.
    return ViewDataBinding.<FragmentGuideScreenBinding>inflateInternal(inflater, R.layout.fragment_guide_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuideScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view comes back detached and without
    // layout params from a parent.
    return ViewDataBinding.<FragmentGuideScreenBinding>inflateInternal(inflater, R.layout.fragment_guide_screen, null, false, component);
  }

  public static FragmentGuideScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuideScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id tells the library which binding to
    // build, and the cast narrows the ViewDataBinding it returns.
    return (FragmentGuideScreenBinding)bind(component, view, R.layout.fragment_guide_screen);
  }
}
