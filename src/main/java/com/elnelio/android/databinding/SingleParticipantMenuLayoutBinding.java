/*
 * Gives typed, non-null access to the seventeen views of the single_participant_menu_layout
 * resource: six LinearLayout containers named for the sheet, chat, co-host, pin, allow-record and
 * disconnect, plus their icons and labels and a cancel text. The inflate overloads build that
 * layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already
 * inflated from it. Calls that take no component fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds each view and passes it into
 * the protected constructor, which fills the final fields once.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public abstract class SingleParticipantMenuLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomSheet;
    @NonNull
    public final LinearLayout bottomSheetAllowRecord;
    @NonNull
    public final LinearLayout bottomSheetChat;
    @NonNull
    public final LinearLayout bottomSheetDisconnect;
    @NonNull
    public final LinearLayout bottomSheetMakeCoHost;
    @NonNull
    public final LinearLayout bottomSheetPinParticipant;
    @NonNull
    public final ImageView ivMakeCoHost;
    @NonNull
    public final ImageView ivPinParticipant;
    @NonNull
    public final ImageView rImgAllowRecord;
    @NonNull
    public final ImageView rImgChat;
    @NonNull
    public final ImageView rImgDisconnect;
    @NonNull
    public final TextView rTextAllowRecord;
    @NonNull
    public final TextView rTextChat;
    @NonNull
    public final TextView rTextDisconnect;
    @NonNull
    public final TextView textCancelBtn;
    @NonNull
    public final TextView tvMakeCoHost;
    @NonNull
    public final TextView tvPinParticipant;

    /**
     * Parameter order is the contract with the subclass, which passes views by position; two views
     * of the same type swapped here would still compile and bind to the wrong fields.
     * _localFieldCount is the number of observable fields the base class tracks for this binding.
     */
    protected SingleParticipantMenuLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bottomSheet, LinearLayout bottomSheetAllowRecord,
            LinearLayout bottomSheetChat, LinearLayout bottomSheetDisconnect,
            LinearLayout bottomSheetMakeCoHost, LinearLayout bottomSheetPinParticipant,
            ImageView ivMakeCoHost, ImageView ivPinParticipant, ImageView rImgAllowRecord,
            ImageView rImgChat, ImageView rImgDisconnect, TextView rTextAllowRecord,
            TextView rTextChat, TextView rTextDisconnect, TextView textCancelBtn,
            TextView tvMakeCoHost, TextView tvPinParticipant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheet = bottomSheet;
        this.bottomSheetAllowRecord = bottomSheetAllowRecord;
        this.bottomSheetChat = bottomSheetChat;
        this.bottomSheetDisconnect = bottomSheetDisconnect;
        this.bottomSheetMakeCoHost = bottomSheetMakeCoHost;
        this.bottomSheetPinParticipant = bottomSheetPinParticipant;
        this.ivMakeCoHost = ivMakeCoHost;
        this.ivPinParticipant = ivPinParticipant;
        this.rImgAllowRecord = rImgAllowRecord;
        this.rImgChat = rImgChat;
        this.rImgDisconnect = rImgDisconnect;
        this.rTextAllowRecord = rTextAllowRecord;
        this.rTextChat = rTextChat;
        this.rTextDisconnect = rTextDisconnect;
        this.textCancelBtn = textCancelBtn;
        this.tvMakeCoHost = tvMakeCoHost;
        this.tvPinParticipant = tvPinParticipant;
    }

    @NonNull
    public static SingleParticipantMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters for the new views.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SingleParticipantMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SingleParticipantMenuLayoutBinding>inflateInternal(inflater, R.layout.single_participant_menu_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SingleParticipantMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SingleParticipantMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SingleParticipantMenuLayoutBinding>inflateInternal(inflater, R.layout.single_participant_menu_layout, null, false, component);
    }

    public static SingleParticipantMenuLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleParticipantMenuLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, so the view passed in must have been inflated from
        // single_participant_menu_layout.
        return (SingleParticipantMenuLayoutBinding)bind(component, view, R.layout.single_participant_menu_layout);
    }
}
