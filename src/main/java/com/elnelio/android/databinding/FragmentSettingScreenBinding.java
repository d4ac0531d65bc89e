package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Typed view references for the settings screen layout. Every field is final and set once in the
 * constructor, from views supplied by an implementation subclass.
 */
public abstract class FragmentSettingScreenBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgAvtar;

    @NonNull
    public final View internetConnectionLayout;

    @NonNull
    public final View myProfileMargin;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RelativeLayout settingView;

    @NonNull
    public final TextView txtChangePassword;

    @NonNull
    public final View txtChangePasswordMargin;

    @NonNull
    public final TextView txtDeleteAccount;

    @NonNull
    public final View txtDeleteAccountMargin;

    @NonNull
    public final TextView txtDisplayName;

    @NonNull
    public final TextView txtEmail;

    @NonNull
    public final TextView txtHelpAndSupport;

    @NonNull
    public final View txtHelpAndSupportMargin;

    @NonNull
    public final TextView txtLogout;

    @NonNull
    public final View txtLogoutMargin;

    @NonNull
    public final TextView txtMyProfile;

    @NonNull
    public final TextView txtPrivacyPolicy;

    @NonNull
    public final View txtPrivacyPolicyMargin;

    @NonNull
    public final TextView txtProfile;

    @NonNull
    public final TextView txtVersion;

    @NonNull
    public final View txtVersionMargin;

    /**
     * The parameter order is the contract with the implementation subclass. Many parameters share
     * the type View or TextView, so swapping two of them still compiles and silently assigns views
     * to the wrong fields.
     */
    protected FragmentSettingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgAvtar, View internetConnectionLayout, View myProfileMargin,
        RelativeLayout rlHeader, ScrollView scrollView, RelativeLayout settingView,
        TextView txtChangePassword, View txtChangePasswordMargin, TextView txtDeleteAccount,
        View txtDeleteAccountMargin, TextView txtDisplayName, TextView txtEmail,
        TextView txtHelpAndSupport, View txtHelpAndSupportMargin, TextView txtLogout,
        View txtLogoutMargin, TextView txtMyProfile, TextView txtPrivacyPolicy,
        View txtPrivacyPolicyMargin, TextView txtProfile, TextView txtVersion,
        View txtVersionMargin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvtar = imgAvtar;
        this.internetConnectionLayout = internetConnectionLayout;
        this.myProfileMargin = myProfileMargin;
        this.rlHeader = rlHeader;
        this.scrollView = scrollView;
        this.settingView = settingView;
        this.txtChangePassword = txtChangePassword;
        this.txtChangePasswordMargin = txtChangePasswordMargin;
        this.txtDeleteAccount = txtDeleteAccount;
        this.txtDeleteAccountMargin = txtDeleteAccountMargin;
        this.txtDisplayName = txtDisplayName;
        this.txtEmail = txtEmail;
        this.txtHelpAndSupport = txtHelpAndSupport;
        this.txtHelpAndSupportMargin = txtHelpAndSupportMargin;
        this.txtLogout = txtLogout;
        this.txtLogoutMargin = txtLogoutMargin;
        this.txtMyProfile = txtMyProfile;
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtPrivacyPolicyMargin = txtPrivacyPolicyMargin;
        this.txtProfile = txtProfile;
        this.txtVersion = txtVersion;
        this.txtVersionMargin = txtVersionMargin;
    }

    @NonNull
    public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default component from DataBindingUtil once and forwards to the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param inflater The LayoutInflater used to inflate the binding
     * @param root If non-null, the inflated layout will be attached as a child root with the given
     *             LayoutParams if attachToRoot is true. If null, no LayoutParams will be applied to
     *             the root of the inflated layout.
     * @param attachToRoot Whether the root of the inflated layout will be attached to the optional
     *                     root parameter.
     * @param component The DataBindingComponent to pass into the binding.
     * @return The inflated binding
     */
    @Deprecated
    @NonNull
    public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id ties this binding type to fragment_setting_screen. The generic
        // cast relies on inflateInternal returning the binding registered for that layout.
        return ViewDataBinding.<FragmentSettingScreenBinding>inflateInternal(inflater, R.layout.fragment_setting_screen, root, attachToRoot, component);
    }

    /**
     * This version uses the default DataBindingComponent, so you don't need to add any
     * custom behavior to your binding implementation.
     *
     * @param inflater The LayoutInflater used to inflate the binding
     * @return The inflated binding
     */
    @NonNull
    public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, with the default component. No parent is given, so the
        // root gets no LayoutParams from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @param inflater The LayoutInflater used to inflate the binding
     * @param component The DataBindingComponent to pass into the binding.
     * @return The inflated binding
     */
    @Deprecated
    @NonNull
    public static FragmentSettingScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the inflated view detached and without parent
        // LayoutParams, so the caller must add it to a hierarchy.
        return ViewDataBinding.<FragmentSettingScreenBinding>inflateInternal(inflater, R.layout.fragment_setting_screen, null, false, component);
    }
    /**
     * This version uses the default DataBindingComponent, so you don't need to add any
     * custom behavior to your binding implementation.
     *
     * @param view The root view that the binding must bind to.
     * @return The bound binding
     */
    @NonNull
    public static FragmentSettingScreenBinding bind(@NonNull View view) {
        // Uses the default component and forwards to bind(View, Object).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version requires you to pass in a DataBindingComponent into the binding
     * implementation.
     *
     * @param view The root view that the binding must bind to.
     * @param component The DataBindingComponent to pass into the binding implementation.
     * @return The binding for the view hierarchy passed into the method.
     */
    @Deprecated
    @NonNull
    public static FragmentSettingScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding. It holds when the view
        // is the root of fragment_setting_screen.
        return (FragmentSettingScreenBinding) bind(component, view, R.layout.fragment_setting_screen);
    }
}
