/*
 * Turns an inflated view plus a layout id into the binding object for that layout, and answers the
 * reverse lookups a DataBinderMapper must provide. getDataBinder maps the layout id to a local
 * number from 1 to 90 through INTERNAL_LAYOUT_ID_LOOKUP and requires the view to carry a tag. It
 * then sends numbers 1 to 50 to internalGetViewDataBinding0 and 51 to 90 to
 * internalGetViewDataBinding1, where the tag string picks the binding class. getLayoutId maps a
 * tag back to a layout id through InnerLayoutIdLookup, and convertBrIdToString maps a small id to
 * a name through InnerBrLookup. The tables are static and filled in static initializers.
 */
package com.elnelio.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.databinding.ActivityChatBindingImpl;
import com.elnelio.android.databinding.ActivityConferenceBindingImpl;
import com.elnelio.android.databinding.ActivityDebugBindingImpl;
import com.elnelio.android.databinding.ActivityForgotPasswordBindingImpl;
import com.elnelio.android.databinding.ActivityForgotPasswordBindingXxhdpiImpl;
import com.elnelio.android.databinding.ActivityGuideBindingImpl;
import com.elnelio.android.databinding.ActivityLoginBindingImpl;
import com.elnelio.android.databinding.ActivityLoginBindingXxhdpiImpl;
import com.elnelio.android.databinding.ActivityPollBindingImpl;
import com.elnelio.android.databinding.ActivitySetPasswordBindingImpl;
import com.elnelio.android.databinding.ActivitySplashScreenBindingImpl;
import com.elnelio.android.databinding.ActivityTrialUserBindingImpl;
import com.elnelio.android.databinding.BottomsheetRecordingBindingImpl;
import com.elnelio.android.databinding.BottomsheetRecordingOptionBindingImpl;
import com.elnelio.android.databinding.BottomsheetSharescreenWhiteboardBindingImpl;
import com.elnelio.android.databinding.ConferenceBottomSheetLayoutBindingImpl;
import com.elnelio.android.databinding.ConferenceScreenFooterViewBindingImpl;
import com.elnelio.android.databinding.ConferenceScreenHeaderViewBindingImpl;
import com.elnelio.android.databinding.ConferenceScreenRecordingViewBindingImpl;
import com.elnelio.android.databinding.ConferenceSpeakerBottomSheetLayoutBindingImpl;
import com.elnelio.android.databinding.CreatePollQuestionLayoutFragmentBindingImpl;
import com.elnelio.android.databinding.CustomToolbarBindingImpl;
import com.elnelio.android.databinding.DialogOwnerRightsBindingImpl;
import com.elnelio.android.databinding.FooterAppInfoBindingImpl;
import com.elnelio.android.databinding.FooterAppInfoBindingXxhdpiImpl;
import com.elnelio.android.databinding.ForgotPwdPopupBindingImpl;
import com.elnelio.android.databinding.FragmentActiveuserBindingImpl;
import com.elnelio.android.databinding.FragmentAddParticipantBindingImpl;
import com.elnelio.android.databinding.FragmentChangePasswordBindingImpl;
import com.elnelio.android.databinding.FragmentChatRecordingBindingImpl;
import com.elnelio.android.databinding.FragmentChatScreenBindingImpl;
import com.elnelio.android.databinding.FragmentCountrycodeSelectionBindingImpl;
import com.elnelio.android.databinding.FragmentCreatePollBindingImpl;
import com.elnelio.android.databinding.FragmentCustomerRatingBindingImpl;
import com.elnelio.android.databinding.FragmentDashboardHomeBindingImpl;
import com.elnelio.android.databinding.FragmentDeleteMeetingBindingImpl;
import com.elnelio.android.databinding.FragmentEditMeetingBindingImpl;
import com.elnelio.android.databinding.FragmentEditProfileBindingImpl;
import com.elnelio.android.databinding.FragmentEndMeetingBindingImpl;
import com.elnelio.android.databinding.FragmentFontSettingBindingImpl;
import com.elnelio.android.databinding.FragmentGuideScreenBindingImpl;
import com.elnelio.android.databinding.FragmentGuideScreenBindingXxhdpiImpl;
import com.elnelio.android.databinding.FragmentHelpAndSupportBindingImpl;
import com.elnelio.android.databinding.FragmentJoinMeetingBindingImpl;
import com.elnelio.android.databinding.FragmentJoinMeetingBindingXxhdpiImpl;
import com.elnelio.android.databinding.FragmentLandscapeGalleryViewBindingImpl;
import com.elnelio.android.databinding.FragmentLivepollDetailsBindingImpl;
import com.elnelio.android.databinding.FragmentMeetingBindingImpl;
import com.elnelio.android.databinding.FragmentMuteNotificationBindingImpl;
import com.elnelio.android.databinding.FragmentMyMeetingDetailBindingImpl;
import com.elnelio.android.databinding.FragmentMyMeetingsBindingImpl;
import com.elnelio.android.databinding.FragmentPollListBindingImpl;
import com.elnelio.android.databinding.FragmentPollsummaryBindingImpl;
import com.elnelio.android.databinding.FragmentPrivateRoomBindingImpl;
import com.elnelio.android.databinding.FragmentRecuringDayBindingImpl;
import com.elnelio.android.databinding.FragmentRecuringWeeklyBindingImpl;
import com.elnelio.android.databinding.FragmentRecurringMeetingBindingImpl;
import com.elnelio.android.databinding.FragmentRemoteParticipantBindingImpl;
import com.elnelio.android.databinding.FragmentSaveChatHistoryDialogBindingImpl;
import com.elnelio.android.databinding.FragmentScheduleMeetingBindingImpl;
import com.elnelio.android.databinding.FragmentSettingScreenBindingImpl;
import com.elnelio.android.databinding.FragmentShareChatHistoryBindingImpl;
import com.elnelio.android.databinding.FragmentShowpollBindingImpl;
import com.elnelio.android.databinding.FragmentStatsDailogBindingImpl;
import com.elnelio.android.databinding.FragmentTrialUserBindingImpl;
import com.elnelio.android.databinding.FragmentViewPagerBindingImpl;
import com.elnelio.android.databinding.FragmentViewPagerMainBindingImpl;
import com.elnelio.android.databinding.FragmentViewPagerSpeakerviewBindingImpl;
import com.elnelio.android.databinding.FragmentViewParticipantBindingImpl;
import com.elnelio.android.databinding.FragmentViewUserprofileBindingImpl;
import com.elnelio.android.databinding.FragmentViewmeetingParticipantBindingImpl;
import com.elnelio.android.databinding.FragmentVirtualBackgroundPreviewBindingImpl;
import com.elnelio.android.databinding.FragmentWaitingParticipantsDialogBindingImpl;
import com.elnelio.android.databinding.FragmentWaitingRoomBindingImpl;
import com.elnelio.android.databinding.GuideAdapterItemBindingImpl;
import com.elnelio.android.databinding.GuideAdapterItemBindingXxhdpiImpl;
import com.elnelio.android.databinding.HeaderLivePollBindingImpl;
import com.elnelio.android.databinding.HeaderStopPollBindingImpl;
import com.elnelio.android.databinding.JoinMeetingPermissionDialogBindingImpl;
import com.elnelio.android.databinding.LayoutBlankPollListBindingImpl;
import com.elnelio.android.databinding.LayoutCoHostConfirmationDialogBindingImpl;
import com.elnelio.android.databinding.LivePollAnswerRowLayoutBindingImpl;
import com.elnelio.android.databinding.LivePollsCardlayoutBindingImpl;
import com.elnelio.android.databinding.MeetingDialogFragmentBindingImpl;
import com.elnelio.android.databinding.OnGoingMeetingDialogBindingImpl;
import com.elnelio.android.databinding.RowLayoutPollListBindingImpl;
import com.elnelio.android.databinding.SampleLayoutBindingImpl;
import com.elnelio.android.databinding.ScreenOverlayBindingImpl;
import com.elnelio.android.databinding.ShowApiResponsePopupBindingImpl;
import com.elnelio.android.databinding.ShowChangePasswordsuccessPopupBindingImpl;
import com.elnelio.android.databinding.ShowPollAnswerRowLayoutBindingImpl;
import com.elnelio.android.databinding.ShowProfilesuccessPopupBindingImpl;
import com.elnelio.android.databinding.ShowRegisterTrialUserPopupBindingImpl;
import com.elnelio.android.databinding.ShowSetPasswordsuccessPopupBindingImpl;
import com.elnelio.android.databinding.ShowSuccessPopupBindingImpl;
import com.elnelio.android.databinding.SingleParticipantMenuLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The ninety LAYOUT_ constants are private local numbers that only this class uses between its
 * lookup table and its dispatch switches. Adding a layout means changing four places in step: a
 * new constant, a put in the static block, a case in the internal method chosen by (number - 1) /
 * 50, and a tag entry in InnerLayoutIdLookup. If the put is left out, getDataBinder returns null.
 * If the case is left out, it also returns null. If the tag entry is left out, getLayoutId returns
 * 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as not one of this mapper's layouts. The numbers run without gaps from
   * 1 to 90, and the block split in getDataBinder depends on that.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYCONFERENCE = 2;

  private static final int LAYOUT_ACTIVITYDEBUG = 3;

  /**
   * This is one of six layouts with two variants. internalGetViewDataBinding0 accepts either the
   * default tag or the layout-xxhdpi tag for this number, and it builds a different binding class
   * for each.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYGUIDE = 5;

  /**
   * This layout also has a layout-xxhdpi variant. In its case the xxhdpi tag is tested before the
   * default one, which changes nothing because the two strings can never both equal the same tag.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYPOLL = 7;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 9;

  private static final int LAYOUT_ACTIVITYTRIALUSER = 10;

  private static final int LAYOUT_BOTTOMSHEETRECORDING = 11;

  private static final int LAYOUT_BOTTOMSHEETRECORDINGOPTION = 12;

  private static final int LAYOUT_BOTTOMSHEETSHARESCREENWHITEBOARD = 13;

  private static final int LAYOUT_CONFERENCEBOTTOMSHEETLAYOUT = 14;

  private static final int LAYOUT_CONFERENCESCREENFOOTERVIEW = 15;

  private static final int LAYOUT_CONFERENCESCREENHEADERVIEW = 16;

  private static final int LAYOUT_CONFERENCESCREENRECORDINGVIEW = 17;

  private static final int LAYOUT_CONFERENCESPEAKERBOTTOMSHEETLAYOUT = 18;

  private static final int LAYOUT_CREATEPOLLQUESTIONLAYOUTFRAGMENT = 19;

  private static final int LAYOUT_CUSTOMTOOLBAR = 20;

  private static final int LAYOUT_DIALOGOWNERRIGHTS = 21;

  /**
   * This two-variant layout is also in the first block. Both its default and its layout-xxhdpi tag
   * resolve to this number, and the tag decides between FooterAppInfoBindingImpl and
   * FooterAppInfoBindingXxhdpiImpl.
   */
  private static final int LAYOUT_FOOTERAPPINFO = 22;

  private static final int LAYOUT_FORGOTPWDPOPUP = 23;

  private static final int LAYOUT_FRAGMENTACTIVEUSER = 24;

  private static final int LAYOUT_FRAGMENTADDPARTICIPANT = 25;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 26;

  private static final int LAYOUT_FRAGMENTCHATRECORDING = 27;

  private static final int LAYOUT_FRAGMENTCHATSCREEN = 28;

  private static final int LAYOUT_FRAGMENTCOUNTRYCODESELECTION = 29;

  private static final int LAYOUT_FRAGMENTCREATEPOLL = 30;

  private static final int LAYOUT_FRAGMENTCUSTOMERRATING = 31;

  private static final int LAYOUT_FRAGMENTDASHBOARDHOME = 32;

  private static final int LAYOUT_FRAGMENTDELETEMEETING = 33;

  private static final int LAYOUT_FRAGMENTEDITMEETING = 34;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 35;

  private static final int LAYOUT_FRAGMENTENDMEETING = 36;

  private static final int LAYOUT_FRAGMENTFONTSETTING = 37;

  /**
   * The tag decides between FragmentGuideScreenBindingImpl and
   * FragmentGuideScreenBindingXxhdpiImpl, both reached through this single number.
   */
  private static final int LAYOUT_FRAGMENTGUIDESCREEN = 38;

  private static final int LAYOUT_FRAGMENTHELPANDSUPPORT = 39;

  /**
   * This is the fifth two-variant layout and the last one below 51, so both of its tag checks live
   * in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTJOINMEETING = 40;

  private static final int LAYOUT_FRAGMENTLANDSCAPEGALLERYVIEW = 41;

  private static final int LAYOUT_FRAGMENTLIVEPOLLDETAILS = 42;

  private static final int LAYOUT_FRAGMENTMEETING = 43;

  private static final int LAYOUT_FRAGMENTMUTENOTIFICATION = 44;

  private static final int LAYOUT_FRAGMENTMYMEETINGDETAIL = 45;

  private static final int LAYOUT_FRAGMENTMYMEETINGS = 46;

  private static final int LAYOUT_FRAGMENTPOLLLIST = 47;

  private static final int LAYOUT_FRAGMENTPOLLSUMMARY = 48;

  private static final int LAYOUT_FRAGMENTPRIVATEROOM = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. A
   * layout renumbered above this value would need its case moved to the other method.
   */
  private static final int LAYOUT_FRAGMENTRECURINGDAY = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. If a
   * constant is renumbered across the 50/51 boundary and its case is not moved, the lookup falls
   * through to null.
   */
  private static final int LAYOUT_FRAGMENTRECURINGWEEKLY = 51;

  private static final int LAYOUT_FRAGMENTRECURRINGMEETING = 52;

  private static final int LAYOUT_FRAGMENTREMOTEPARTICIPANT = 53;

  private static final int LAYOUT_FRAGMENTSAVECHATHISTORYDIALOG = 54;

  private static final int LAYOUT_FRAGMENTSCHEDULEMEETING = 55;

  private static final int LAYOUT_FRAGMENTSETTINGSCREEN = 56;

  private static final int LAYOUT_FRAGMENTSHARECHATHISTORY = 57;

  private static final int LAYOUT_FRAGMENTSHOWPOLL = 58;

  private static final int LAYOUT_FRAGMENTSTATSDAILOG = 59;

  private static final int LAYOUT_FRAGMENTTRIALUSER = 60;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 61;

  private static final int LAYOUT_FRAGMENTVIEWPAGERMAIN = 62;

  private static final int LAYOUT_FRAGMENTVIEWPAGERSPEAKERVIEW = 63;

  private static final int LAYOUT_FRAGMENTVIEWPARTICIPANT = 64;

  private static final int LAYOUT_FRAGMENTVIEWUSERPROFILE = 65;

  private static final int LAYOUT_FRAGMENTVIEWMEETINGPARTICIPANT = 66;

  private static final int LAYOUT_FRAGMENTVIRTUALBACKGROUNDPREVIEW = 67;

  private static final int LAYOUT_FRAGMENTWAITINGPARTICIPANTSDIALOG = 68;

  private static final int LAYOUT_FRAGMENTWAITINGROOM = 69;

  /**
   * This is the only two-variant layout in the second block, so internalGetViewDataBinding1 has
   * exactly one case with two tag checks.
   */
  private static final int LAYOUT_GUIDEADAPTERITEM = 70;

  private static final int LAYOUT_HEADERLIVEPOLL = 71;

  private static final int LAYOUT_HEADERSTOPPOLL = 72;

  private static final int LAYOUT_JOINMEETINGPERMISSIONDIALOG = 73;

  private static final int LAYOUT_LAYOUTBLANKPOLLLIST = 74;

  private static final int LAYOUT_LAYOUTCOHOSTCONFIRMATIONDIALOG = 75;

  private static final int LAYOUT_LIVEPOLLANSWERROWLAYOUT = 76;

  private static final int LAYOUT_LIVEPOLLSCARDLAYOUT = 77;

  private static final int LAYOUT_MEETINGDIALOGFRAGMENT = 78;

  private static final int LAYOUT_ONGOINGMEETINGDIALOG = 79;

  private static final int LAYOUT_ROWLAYOUTPOLLLIST = 80;

  private static final int LAYOUT_SAMPLELAYOUT = 81;

  private static final int LAYOUT_SCREENOVERLAY = 82;

  private static final int LAYOUT_SHOWAPIRESPONSEPOPUP = 83;

  private static final int LAYOUT_SHOWCHANGEPASSWORDSUCCESSPOPUP = 84;

  private static final int LAYOUT_SHOWPOLLANSWERROWLAYOUT = 85;

  private static final int LAYOUT_SHOWPROFILESUCCESSPOPUP = 86;

  private static final int LAYOUT_SHOWREGISTERTRIALUSERPOPUP = 87;

  private static final int LAYOUT_SHOWSETPASSWORDSUCCESSPOPUP = 88;

  private static final int LAYOUT_SHOWSUCCESSPOPUP = 89;

  /**
   * This is the highest local number, and (90 - 1) / 50 = 1 keeps it in the second block. A layout
   * numbered 101 or higher would produce block 2, and getDataBinder's switch has no case for that,
   * so it would return null.
   */
  private static final int LAYOUT_SINGLEPARTICIPANTMENULAYOUT = 90;

  /**
   * Keys are layout ids and values are the local numbers above. The initial capacity of 90 equals
   * the number of puts below, so the array need not grow while the class is initialized. Looking
   * up an id that was never put yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Each put pairs one layout id with its local number. A SparseIntArray keeps its keys sorted,
    // so the order of these lines does not affect lookups. Layouts with an xxhdpi variant still
    // appear only once here, because both variants share one layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_conference, LAYOUT_ACTIVITYCONFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_poll, LAYOUT_ACTIVITYPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.activity_trial_user, LAYOUT_ACTIVITYTRIALUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.bottomsheet_recording, LAYOUT_BOTTOMSHEETRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.bottomsheet_recording_option, LAYOUT_BOTTOMSHEETRECORDINGOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.bottomsheet_sharescreen_whiteboard, LAYOUT_BOTTOMSHEETSHARESCREENWHITEBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.conference_bottom_sheet_layout, LAYOUT_CONFERENCEBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.conference_screen_footer_view, LAYOUT_CONFERENCESCREENFOOTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.conference_screen_header_view, LAYOUT_CONFERENCESCREENHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.conference_screen_recording_view, LAYOUT_CONFERENCESCREENRECORDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.conference_speaker_bottom_sheet_layout, LAYOUT_CONFERENCESPEAKERBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.create_poll_question_layout_fragment, LAYOUT_CREATEPOLLQUESTIONLAYOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.dialog_owner_rights, LAYOUT_DIALOGOWNERRIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.footer_app_info, LAYOUT_FOOTERAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.forgot_pwd_popup, LAYOUT_FORGOTPWDPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_activeuser, LAYOUT_FRAGMENTACTIVEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_add_participant, LAYOUT_FRAGMENTADDPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_chat_recording, LAYOUT_FRAGMENTCHATRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_chat_screen, LAYOUT_FRAGMENTCHATSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_countrycode_selection, LAYOUT_FRAGMENTCOUNTRYCODESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_create_poll, LAYOUT_FRAGMENTCREATEPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_customer_rating, LAYOUT_FRAGMENTCUSTOMERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_dashboard_home, LAYOUT_FRAGMENTDASHBOARDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_delete_meeting, LAYOUT_FRAGMENTDELETEMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_edit_meeting, LAYOUT_FRAGMENTEDITMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_end_meeting, LAYOUT_FRAGMENTENDMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_font_setting, LAYOUT_FRAGMENTFONTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_guide_screen, LAYOUT_FRAGMENTGUIDESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_help_and_support, LAYOUT_FRAGMENTHELPANDSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_join_meeting, LAYOUT_FRAGMENTJOINMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_landscape_gallery_view, LAYOUT_FRAGMENTLANDSCAPEGALLERYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_livepoll_details, LAYOUT_FRAGMENTLIVEPOLLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_meeting, LAYOUT_FRAGMENTMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_mute_notification, LAYOUT_FRAGMENTMUTENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_my_meeting_detail, LAYOUT_FRAGMENTMYMEETINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_my_meetings, LAYOUT_FRAGMENTMYMEETINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_poll_list, LAYOUT_FRAGMENTPOLLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_pollsummary, LAYOUT_FRAGMENTPOLLSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_private_room, LAYOUT_FRAGMENTPRIVATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_recuring_day, LAYOUT_FRAGMENTRECURINGDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_recuring_weekly, LAYOUT_FRAGMENTRECURINGWEEKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_recurring_meeting, LAYOUT_FRAGMENTRECURRINGMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_remote_participant, LAYOUT_FRAGMENTREMOTEPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_save_chat_history_dialog, LAYOUT_FRAGMENTSAVECHATHISTORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_schedule_meeting, LAYOUT_FRAGMENTSCHEDULEMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_setting_screen, LAYOUT_FRAGMENTSETTINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_share_chat_history, LAYOUT_FRAGMENTSHARECHATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_showpoll, LAYOUT_FRAGMENTSHOWPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_stats_dailog, LAYOUT_FRAGMENTSTATSDAILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_trial_user, LAYOUT_FRAGMENTTRIALUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_view_pager, LAYOUT_FRAGMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_view_pager_main, LAYOUT_FRAGMENTVIEWPAGERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_view_pager_speakerview, LAYOUT_FRAGMENTVIEWPAGERSPEAKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_view_participant, LAYOUT_FRAGMENTVIEWPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_view_userprofile, LAYOUT_FRAGMENTVIEWUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_viewmeeting_participant, LAYOUT_FRAGMENTVIEWMEETINGPARTICIPANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_virtual_background_preview, LAYOUT_FRAGMENTVIRTUALBACKGROUNDPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_waiting_participants_dialog, LAYOUT_FRAGMENTWAITINGPARTICIPANTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.fragment_waiting_room, LAYOUT_FRAGMENTWAITINGROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.guide_adapter_item, LAYOUT_GUIDEADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.header_live_poll, LAYOUT_HEADERLIVEPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.header_stop_poll, LAYOUT_HEADERSTOPPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.join_meeting_permission_dialog, LAYOUT_JOINMEETINGPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.layout_blank_poll_list, LAYOUT_LAYOUTBLANKPOLLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.layout_co_host_confirmation_dialog, LAYOUT_LAYOUTCOHOSTCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.live_poll_answer_row_layout, LAYOUT_LIVEPOLLANSWERROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.live_polls_cardlayout, LAYOUT_LIVEPOLLSCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.meeting_dialog_fragment, LAYOUT_MEETINGDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.on_going_meeting_dialog, LAYOUT_ONGOINGMEETINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.row_layout_poll_list, LAYOUT_ROWLAYOUTPOLLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.sample_layout, LAYOUT_SAMPLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.screen_overlay, LAYOUT_SCREENOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.show_api_response_popup, LAYOUT_SHOWAPIRESPONSEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.show_change_passwordsuccess_popup, LAYOUT_SHOWCHANGEPASSWORDSUCCESSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.show_poll_answer_row_layout, LAYOUT_SHOWPOLLANSWERROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.show_profilesuccess_popup, LAYOUT_SHOWPROFILESUCCESSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.show_register_trial_user_popup, LAYOUT_SHOWREGISTERTRIALUSERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.show_set_passwordsuccess_popup, LAYOUT_SHOWSETPASSWORDSUCCESSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.show_success_popup, LAYOUT_SHOWSUCCESSPOPUP);
    // This is the last of the 90 puts. If a layout's put were missing, its id would map to 0, and
    // getDataBinder would return null without ever reaching that layout's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.elnelio.android.R.layout.single_participant_menu_layout, LAYOUT_SINGLEPARTICIPANTMENULAYOUT);
  }

  /**
   * Builds the binding for a single root view, under three conditions. The layout id must be one
   * that was put into INTERNAL_LAYOUT_ID_LOOKUP, otherwise the result is null. The view must carry
   * a non-null tag, otherwise a RuntimeException is thrown. The tag must be one of the strings the
   * internal methods accept for that layout, otherwise they throw IllegalArgumentException. The
   * component argument is passed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module, or any unknown id, comes back from the SparseIntArray as 0 rather
    // than as an error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers belong to this mapper. Any id outside the table goes straight to
    // return null without the tag check, so an untagged view of an unknown layout does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the internal methods compare strings without
      // reading the view again.
      final Object tag = view.getTag();
      // A null tag fails here, before dispatch, so the internal methods never receive null as
      // their tag argument.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across lookup methods of 50 entries each.
      int switchLocal = (localizedLayoutId - 1) / 50;
      // For example, fragment_recuring_day has local number 50, and (50 - 1) / 50 = 0, so it goes
      // to case 0. fragment_recuring_weekly has 51, and (51 - 1) / 50 = 1, so it goes to case 1.
      // single_participant_menu_layout has 90, and (90 - 1) / 50 = 1, so it also goes to case 1.
      // With numbers limited to 1..90, no other block value occurs.
      switch(switchLocal) {
        case 0: {
          // This branch handles local numbers 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // This branch handles local numbers 51 to 90.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids that are not in the table, so callers get null rather than an
    // exception.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It validates only the first view's tag. Its
   * switch has no cases, so for every input it either throws on a missing tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the id is not one of this mapper's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The first view having no tag fails the same way as in the single-view path, but only for
        // ids present in the table.
        throw new RuntimeException("view must have a tag");
      }
      // No local number has a case here, so control always leaves the switch and reaches return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a view tag back to its layout id. Both tags of a two-variant layout give the same id:
   * 'layout/activity_login_0' and 'layout-xxhdpi/activity_login_0' return the same value. Unknown
   * and null tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag produces below.
    if (tag == null) {
      return 0;
    }
    // This is the only read of InnerLayoutIdLookup.sKeys within this class. Under Java's class
    // initialization rules, the nested class and its 96-entry map are built on first access to
    // sKeys, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is replaced by 0 before unboxing; unboxing the null directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small id into its name through InnerBrLookup. Only 0 and 1 are present, and any other
   * id returns null, which is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. For example, convertBrIdToString(2) yields
    // null, while convertBrIdToString(1) yields 'handler'.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with two mapper instances on every call. Nothing is cached, so each call
   * creates both mappers again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are needed on this line and the next because each class has the same
    // simple name, DataBinderMapperImpl, as this one. This entry is the mapper from the
    // androidx.databinding.library.baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second dependency is the mapper in the basic.framework package, created fresh like the
    // first.
    result.add(new basic.framework.DataBinderMapperImpl());
    // The result is a plain ArrayList owned by the caller, so changing it does not affect later
    // calls.
    return result;
  }

  /**
   * Resolves local numbers 1 to 50. Every case follows one pattern: compare the tag against the
   * accepted string or strings, construct the binding on a match, and otherwise throw
   * IllegalArgumentException naming the layout and the received tag. No case falls through to the
   * next, because each one either returns or throws.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases are keyed by the private constants, so the order in which they are written does not
    // decide which one runs; only the number does.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCHAT: {
        // The literal is the receiver of equals, so any tag that is not an equal String makes the
        // test false rather than causing an error. A tag of another type, such as an Integer,
        // therefore ends in the exception below.
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        // A tag of the wrong shape fails here, for example 'layout/activity_conference_0' arriving
        // with the activity_chat layout id. The message includes the received tag so the mismatch
        // is visible.
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFERENCE: {
        if ("layout/activity_conference_0".equals(tag)) {
          return new ActivityConferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conference is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUG: {
        if ("layout/activity_debug_0".equals(tag)) {
          return new ActivityDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
      }
      // This case accepts two tags and checks them in order: the default directory first, then
      // layout-xxhdpi. Whichever one matches selects the binding class, and since the two strings
      // differ, at most one can match.
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        // The xxhdpi tag builds ActivityForgotPasswordBindingXxhdpiImpl instead, with the same
        // component and view arguments.
        if ("layout-xxhdpi/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingXxhdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGUIDE: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        // Here the xxhdpi tag is tested first. Only one string can equal the tag, so swapping the
        // two checks would not change the result.
        if ("layout-xxhdpi/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingXxhdpiImpl(component, view);
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOLL: {
        if ("layout/activity_poll_0".equals(tag)) {
          return new ActivityPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPASSWORD: {
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRIALUSER: {
        if ("layout/activity_trial_user_0".equals(tag)) {
          return new ActivityTrialUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trial_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETRECORDING: {
        if ("layout/bottomsheet_recording_0".equals(tag)) {
          return new BottomsheetRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETRECORDINGOPTION: {
        if ("layout/bottomsheet_recording_option_0".equals(tag)) {
          return new BottomsheetRecordingOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_recording_option is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSHARESCREENWHITEBOARD: {
        if ("layout/bottomsheet_sharescreen_whiteboard_0".equals(tag)) {
          return new BottomsheetSharescreenWhiteboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_sharescreen_whiteboard is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFERENCEBOTTOMSHEETLAYOUT: {
        if ("layout/conference_bottom_sheet_layout_0".equals(tag)) {
          return new ConferenceBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conference_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFERENCESCREENFOOTERVIEW: {
        if ("layout/conference_screen_footer_view_0".equals(tag)) {
          return new ConferenceScreenFooterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conference_screen_footer_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFERENCESCREENHEADERVIEW: {
        if ("layout/conference_screen_header_view_0".equals(tag)) {
          return new ConferenceScreenHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conference_screen_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFERENCESCREENRECORDINGVIEW: {
        if ("layout/conference_screen_recording_view_0".equals(tag)) {
          return new ConferenceScreenRecordingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conference_screen_recording_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFERENCESPEAKERBOTTOMSHEETLAYOUT: {
        if ("layout/conference_speaker_bottom_sheet_layout_0".equals(tag)) {
          return new ConferenceSpeakerBottomSheetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conference_speaker_bottom_sheet_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEPOLLQUESTIONLAYOUTFRAGMENT: {
        if ("layout/create_poll_question_layout_fragment_0".equals(tag)) {
          return new CreatePollQuestionLayoutFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_poll_question_layout_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTOOLBAR: {
        if ("layout/custom_toolbar_0".equals(tag)) {
          return new CustomToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOWNERRIGHTS: {
        if ("layout/dialog_owner_rights_0".equals(tag)) {
          return new DialogOwnerRightsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_owner_rights is invalid. Received: " + tag);
      }
      case  LAYOUT_FOOTERAPPINFO: {
        if ("layout/footer_app_info_0".equals(tag)) {
          return new FooterAppInfoBindingImpl(component, view);
        }
        // The second test only runs when the default footer_app_info tag did not match, so a
        // default-variant view costs one string comparison.
        if ("layout-xxhdpi/footer_app_info_0".equals(tag)) {
          return new FooterAppInfoBindingXxhdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGOTPWDPOPUP: {
        if ("layout/forgot_pwd_popup_0".equals(tag)) {
          return new ForgotPwdPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forgot_pwd_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVEUSER: {
        if ("layout/fragment_activeuser_0".equals(tag)) {
          return new FragmentActiveuserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activeuser is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDPARTICIPANT: {
        if ("layout/fragment_add_participant_0".equals(tag)) {
          return new FragmentAddParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_participant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATRECORDING: {
        if ("layout/fragment_chat_recording_0".equals(tag)) {
          return new FragmentChatRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATSCREEN: {
        if ("layout/fragment_chat_screen_0".equals(tag)) {
          return new FragmentChatScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUNTRYCODESELECTION: {
        if ("layout/fragment_countrycode_selection_0".equals(tag)) {
          return new FragmentCountrycodeSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_countrycode_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEPOLL: {
        if ("layout/fragment_create_poll_0".equals(tag)) {
          return new FragmentCreatePollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERRATING: {
        if ("layout/fragment_customer_rating_0".equals(tag)) {
          return new FragmentCustomerRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARDHOME: {
        if ("layout/fragment_dashboard_home_0".equals(tag)) {
          return new FragmentDashboardHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEMEETING: {
        if ("layout/fragment_delete_meeting_0".equals(tag)) {
          return new FragmentDeleteMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITMEETING: {
        if ("layout/fragment_edit_meeting_0".equals(tag)) {
          return new FragmentEditMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILE: {
        if ("layout/fragment_edit_profile_0".equals(tag)) {
          return new FragmentEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENDMEETING: {
        if ("layout/fragment_end_meeting_0".equals(tag)) {
          return new FragmentEndMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_end_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFONTSETTING: {
        if ("layout/fragment_font_setting_0".equals(tag)) {
          return new FragmentFontSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_font_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGUIDESCREEN: {
        if ("layout/fragment_guide_screen_0".equals(tag)) {
          return new FragmentGuideScreenBindingImpl(component, view);
        }
        // The same two-step check as footer_app_info; an unmatched tag still reaches the shared
        // exception below.
        if ("layout-xxhdpi/fragment_guide_screen_0".equals(tag)) {
          return new FragmentGuideScreenBindingXxhdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPANDSUPPORT: {
        if ("layout/fragment_help_and_support_0".equals(tag)) {
          return new FragmentHelpAndSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_and_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOINMEETING: {
        if ("layout/fragment_join_meeting_0".equals(tag)) {
          return new FragmentJoinMeetingBindingImpl(component, view);
        }
        // This is the last two-tag check in this method; the other two-variant layout in the
        // second block is handled by internalGetViewDataBinding1.
        if ("layout-xxhdpi/fragment_join_meeting_0".equals(tag)) {
          return new FragmentJoinMeetingBindingXxhdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_join_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDSCAPEGALLERYVIEW: {
        if ("layout/fragment_landscape_gallery_view_0".equals(tag)) {
          return new FragmentLandscapeGalleryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landscape_gallery_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPOLLDETAILS: {
        if ("layout/fragment_livepoll_details_0".equals(tag)) {
          return new FragmentLivepollDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_livepoll_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEETING: {
        if ("layout/fragment_meeting_0".equals(tag)) {
          return new FragmentMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUTENOTIFICATION: {
        if ("layout/fragment_mute_notification_0".equals(tag)) {
          return new FragmentMuteNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mute_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMEETINGDETAIL: {
        if ("layout/fragment_my_meeting_detail_0".equals(tag)) {
          return new FragmentMyMeetingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_meeting_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMEETINGS: {
        if ("layout/fragment_my_meetings_0".equals(tag)) {
          return new FragmentMyMeetingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_meetings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLLLIST: {
        if ("layout/fragment_poll_list_0".equals(tag)) {
          return new FragmentPollListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_poll_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLLSUMMARY: {
        if ("layout/fragment_pollsummary_0".equals(tag)) {
          return new FragmentPollsummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pollsummary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVATEROOM: {
        if ("layout/fragment_private_room_0".equals(tag)) {
          return new FragmentPrivateRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_private_room is invalid. Received: " + tag);
      }
      // This is the last case of this method, local number 50. fragment_recuring_weekly, with
      // number 51, is handled in internalGetViewDataBinding1, matching the (number - 1) / 50
      // split.
      case  LAYOUT_FRAGMENTRECURINGDAY: {
        if ("layout/fragment_recuring_day_0".equals(tag)) {
          return new FragmentRecuringDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recuring_day is invalid. Received: " + tag);
      }
    }
    // getDataBinder only passes numbers 1 to 50 to this method, and each of those has a case that
    // returns or throws. So this return is not reached from that path.
    return null;
  }

  /**
   * Resolves local numbers 51 to 90 with the same return-or-throw pattern as
   * internalGetViewDataBinding0, receiving a tag that getDataBinder has already checked for null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // This is the first case of this block, number 51, one above the last case of the other
      // method.
      case  LAYOUT_FRAGMENTRECURINGWEEKLY: {
        if ("layout/fragment_recuring_weekly_0".equals(tag)) {
          return new FragmentRecuringWeeklyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recuring_weekly is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECURRINGMEETING: {
        if ("layout/fragment_recurring_meeting_0".equals(tag)) {
          return new FragmentRecurringMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recurring_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMOTEPARTICIPANT: {
        if ("layout/fragment_remote_participant_0".equals(tag)) {
          return new FragmentRemoteParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remote_participant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVECHATHISTORYDIALOG: {
        if ("layout/fragment_save_chat_history_dialog_0".equals(tag)) {
          return new FragmentSaveChatHistoryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_save_chat_history_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULEMEETING: {
        if ("layout/fragment_schedule_meeting_0".equals(tag)) {
          return new FragmentScheduleMeetingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_meeting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGSCREEN: {
        if ("layout/fragment_setting_screen_0".equals(tag)) {
          return new FragmentSettingScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARECHATHISTORY: {
        if ("layout/fragment_share_chat_history_0".equals(tag)) {
          return new FragmentShareChatHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_chat_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWPOLL: {
        if ("layout/fragment_showpoll_0".equals(tag)) {
          return new FragmentShowpollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showpoll is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATSDAILOG: {
        if ("layout/fragment_stats_dailog_0".equals(tag)) {
          return new FragmentStatsDailogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stats_dailog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRIALUSER: {
        if ("layout/fragment_trial_user_0".equals(tag)) {
          return new FragmentTrialUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trial_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPAGER: {
        if ("layout/fragment_view_pager_0".equals(tag)) {
          return new FragmentViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPAGERMAIN: {
        if ("layout/fragment_view_pager_main_0".equals(tag)) {
          return new FragmentViewPagerMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_pager_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPAGERSPEAKERVIEW: {
        if ("layout/fragment_view_pager_speakerview_0".equals(tag)) {
          return new FragmentViewPagerSpeakerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_pager_speakerview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPARTICIPANT: {
        if ("layout/fragment_view_participant_0".equals(tag)) {
          return new FragmentViewParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_participant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWUSERPROFILE: {
        if ("layout/fragment_view_userprofile_0".equals(tag)) {
          return new FragmentViewUserprofileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_userprofile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWMEETINGPARTICIPANT: {
        if ("layout/fragment_viewmeeting_participant_0".equals(tag)) {
          return new FragmentViewmeetingParticipantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewmeeting_participant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIRTUALBACKGROUNDPREVIEW: {
        if ("layout/fragment_virtual_background_preview_0".equals(tag)) {
          return new FragmentVirtualBackgroundPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_virtual_background_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAITINGPARTICIPANTSDIALOG: {
        if ("layout/fragment_waiting_participants_dialog_0".equals(tag)) {
          return new FragmentWaitingParticipantsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting_participants_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWAITINGROOM: {
        if ("layout/fragment_waiting_room_0".equals(tag)) {
          return new FragmentWaitingRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_waiting_room is invalid. Received: " + tag);
      }
      // This is the only case in this method with two accepted tags; each guide_adapter_item tag
      // selects its own binding class.
      case  LAYOUT_GUIDEADAPTERITEM: {
        if ("layout/guide_adapter_item_0".equals(tag)) {
          return new GuideAdapterItemBindingImpl(component, view);
        }
        if ("layout-xxhdpi/guide_adapter_item_0".equals(tag)) {
          return new GuideAdapterItemBindingXxhdpiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_adapter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLIVEPOLL: {
        if ("layout/header_live_poll_0".equals(tag)) {
          return new HeaderLivePollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_live_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSTOPPOLL: {
        if ("layout/header_stop_poll_0".equals(tag)) {
          return new HeaderStopPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_stop_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINMEETINGPERMISSIONDIALOG: {
        if ("layout/join_meeting_permission_dialog_0".equals(tag)) {
          return new JoinMeetingPermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for join_meeting_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBLANKPOLLLIST: {
        if ("layout/layout_blank_poll_list_0".equals(tag)) {
          return new LayoutBlankPollListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_blank_poll_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOHOSTCONFIRMATIONDIALOG: {
        if ("layout/layout_co_host_confirmation_dialog_0".equals(tag)) {
          return new LayoutCoHostConfirmationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_co_host_confirmation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEPOLLANSWERROWLAYOUT: {
        if ("layout/live_poll_answer_row_layout_0".equals(tag)) {
          return new LivePollAnswerRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_poll_answer_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEPOLLSCARDLAYOUT: {
        if ("layout/live_polls_cardlayout_0".equals(tag)) {
          return new LivePollsCardlayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_polls_cardlayout is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETINGDIALOGFRAGMENT: {
        if ("layout/meeting_dialog_fragment_0".equals(tag)) {
          return new MeetingDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONGOINGMEETINGDIALOG: {
        if ("layout/on_going_meeting_dialog_0".equals(tag)) {
          return new OnGoingMeetingDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for on_going_meeting_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLAYOUTPOLLLIST: {
        if ("layout/row_layout_poll_list_0".equals(tag)) {
          return new RowLayoutPollListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_layout_poll_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SAMPLELAYOUT: {
        if ("layout/sample_layout_0".equals(tag)) {
          return new SampleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sample_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SCREENOVERLAY: {
        if ("layout/screen_overlay_0".equals(tag)) {
          return new ScreenOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for screen_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWAPIRESPONSEPOPUP: {
        if ("layout/show_api_response_popup_0".equals(tag)) {
          return new ShowApiResponsePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_api_response_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWCHANGEPASSWORDSUCCESSPOPUP: {
        if ("layout/show_change_passwordsuccess_popup_0".equals(tag)) {
          return new ShowChangePasswordsuccessPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_change_passwordsuccess_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWPOLLANSWERROWLAYOUT: {
        if ("layout/show_poll_answer_row_layout_0".equals(tag)) {
          return new ShowPollAnswerRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_poll_answer_row_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWPROFILESUCCESSPOPUP: {
        if ("layout/show_profilesuccess_popup_0".equals(tag)) {
          return new ShowProfilesuccessPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_profilesuccess_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWREGISTERTRIALUSERPOPUP: {
        if ("layout/show_register_trial_user_popup_0".equals(tag)) {
          return new ShowRegisterTrialUserPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_register_trial_user_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSETPASSWORDSUCCESSPOPUP: {
        if ("layout/show_set_passwordsuccess_popup_0".equals(tag)) {
          return new ShowSetPasswordsuccessPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_set_passwordsuccess_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOWSUCCESSPOPUP: {
        if ("layout/show_success_popup_0".equals(tag)) {
          return new ShowSuccessPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_success_popup is invalid. Received: " + tag);
      }
      // This is the last case, number 90, the highest value getDataBinder can send.
      case  LAYOUT_SINGLEPARTICIPANTMENULAYOUT: {
        if ("layout/single_participant_menu_layout_0".equals(tag)) {
          return new SingleParticipantMenuLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_participant_menu_layout is invalid. Received: " + tag);
      }
    }
    // As in the other method, this return is not reached for the numbers getDataBinder sends here,
    // because 51 to 90 all have cases.
    return null;
  }

  /**
   * Holds the table read by convertBrIdToString. As a nested static class, it is initialized on
   * first access to sKeys, separately from the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 equals the two entries below. SparseArray uses primitive int keys, so
     * lookups do not box the id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to '_all'.
      sKeys.put(0, "_all");
      // Id 1 maps to 'handler'. It is the highest id present, so any larger id returns null.
      sKeys.put(1, "handler");
    }
  }

  /**
   * Reverse table from tag string to layout id, read by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 96 entries: one default tag for each of the 90 layouts plus six layout-xxhdpi
     * tags, for activity_forgot_password, activity_login, footer_app_info, fragment_guide_screen,
     * fragment_join_meeting and guide_adapter_item. Those six pairs share values, so the map has
     * more keys than distinct layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(96);

    static {
      // The keys are exactly the tag strings compared in internalGetViewDataBinding0 and
      // internalGetViewDataBinding1. A tag accepted there therefore resolves here to the layout id
      // that selects the same case.
      sKeys.put("layout/activity_chat_0", com.elnelio.android.R.layout.activity_chat);
      sKeys.put("layout/activity_conference_0", com.elnelio.android.R.layout.activity_conference);
      sKeys.put("layout/activity_debug_0", com.elnelio.android.R.layout.activity_debug);
      sKeys.put("layout/activity_forgot_password_0", com.elnelio.android.R.layout.activity_forgot_password);
      // This is the second key for activity_forgot_password, and both keys give the same id. So
      // getLayoutId cannot tell the variants apart, while getDataBinder can, because it compares
      // the tag itself.
      sKeys.put("layout-xxhdpi/activity_forgot_password_0", com.elnelio.android.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_guide_0", com.elnelio.android.R.layout.activity_guide);
      // The xxhdpi key is inserted before the default one, as in the activity_login case; HashMap
      // insertion order has no effect on lookups.
      sKeys.put("layout-xxhdpi/activity_login_0", com.elnelio.android.R.layout.activity_login);
      sKeys.put("layout/activity_login_0", com.elnelio.android.R.layout.activity_login);
      sKeys.put("layout/activity_poll_0", com.elnelio.android.R.layout.activity_poll);
      sKeys.put("layout/activity_set_password_0", com.elnelio.android.R.layout.activity_set_password);
      sKeys.put("layout/activity_splash_screen_0", com.elnelio.android.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_trial_user_0", com.elnelio.android.R.layout.activity_trial_user);
      sKeys.put("layout/bottomsheet_recording_0", com.elnelio.android.R.layout.bottomsheet_recording);
      sKeys.put("layout/bottomsheet_recording_option_0", com.elnelio.android.R.layout.bottomsheet_recording_option);
      sKeys.put("layout/bottomsheet_sharescreen_whiteboard_0", com.elnelio.android.R.layout.bottomsheet_sharescreen_whiteboard);
      sKeys.put("layout/conference_bottom_sheet_layout_0", com.elnelio.android.R.layout.conference_bottom_sheet_layout);
      sKeys.put("layout/conference_screen_footer_view_0", com.elnelio.android.R.layout.conference_screen_footer_view);
      sKeys.put("layout/conference_screen_header_view_0", com.elnelio.android.R.layout.conference_screen_header_view);
      sKeys.put("layout/conference_screen_recording_view_0", com.elnelio.android.R.layout.conference_screen_recording_view);
      sKeys.put("layout/conference_speaker_bottom_sheet_layout_0", com.elnelio.android.R.layout.conference_speaker_bottom_sheet_layout);
      sKeys.put("layout/create_poll_question_layout_fragment_0", com.elnelio.android.R.layout.create_poll_question_layout_fragment);
      sKeys.put("layout/custom_toolbar_0", com.elnelio.android.R.layout.custom_toolbar);
      sKeys.put("layout/dialog_owner_rights_0", com.elnelio.android.R.layout.dialog_owner_rights);
      sKeys.put("layout/footer_app_info_0", com.elnelio.android.R.layout.footer_app_info);
      sKeys.put("layout-xxhdpi/footer_app_info_0", com.elnelio.android.R.layout.footer_app_info);
      sKeys.put("layout/forgot_pwd_popup_0", com.elnelio.android.R.layout.forgot_pwd_popup);
      sKeys.put("layout/fragment_activeuser_0", com.elnelio.android.R.layout.fragment_activeuser);
      sKeys.put("layout/fragment_add_participant_0", com.elnelio.android.R.layout.fragment_add_participant);
      sKeys.put("layout/fragment_change_password_0", com.elnelio.android.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chat_recording_0", com.elnelio.android.R.layout.fragment_chat_recording);
      sKeys.put("layout/fragment_chat_screen_0", com.elnelio.android.R.layout.fragment_chat_screen);
      sKeys.put("layout/fragment_countrycode_selection_0", com.elnelio.android.R.layout.fragment_countrycode_selection);
      sKeys.put("layout/fragment_create_poll_0", com.elnelio.android.R.layout.fragment_create_poll);
      sKeys.put("layout/fragment_customer_rating_0", com.elnelio.android.R.layout.fragment_customer_rating);
      sKeys.put("layout/fragment_dashboard_home_0", com.elnelio.android.R.layout.fragment_dashboard_home);
      sKeys.put("layout/fragment_delete_meeting_0", com.elnelio.android.R.layout.fragment_delete_meeting);
      sKeys.put("layout/fragment_edit_meeting_0", com.elnelio.android.R.layout.fragment_edit_meeting);
      sKeys.put("layout/fragment_edit_profile_0", com.elnelio.android.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_end_meeting_0", com.elnelio.android.R.layout.fragment_end_meeting);
      sKeys.put("layout/fragment_font_setting_0", com.elnelio.android.R.layout.fragment_font_setting);
      sKeys.put("layout/fragment_guide_screen_0", com.elnelio.android.R.layout.fragment_guide_screen);
      sKeys.put("layout-xxhdpi/fragment_guide_screen_0", com.elnelio.android.R.layout.fragment_guide_screen);
      sKeys.put("layout/fragment_help_and_support_0", com.elnelio.android.R.layout.fragment_help_and_support);
      sKeys.put("layout/fragment_join_meeting_0", com.elnelio.android.R.layout.fragment_join_meeting);
      sKeys.put("layout-xxhdpi/fragment_join_meeting_0", com.elnelio.android.R.layout.fragment_join_meeting);
      sKeys.put("layout/fragment_landscape_gallery_view_0", com.elnelio.android.R.layout.fragment_landscape_gallery_view);
      sKeys.put("layout/fragment_livepoll_details_0", com.elnelio.android.R.layout.fragment_livepoll_details);
      sKeys.put("layout/fragment_meeting_0", com.elnelio.android.R.layout.fragment_meeting);
      sKeys.put("layout/fragment_mute_notification_0", com.elnelio.android.R.layout.fragment_mute_notification);
      sKeys.put("layout/fragment_my_meeting_detail_0", com.elnelio.android.R.layout.fragment_my_meeting_detail);
      sKeys.put("layout/fragment_my_meetings_0", com.elnelio.android.R.layout.fragment_my_meetings);
      sKeys.put("layout/fragment_poll_list_0", com.elnelio.android.R.layout.fragment_poll_list);
      sKeys.put("layout/fragment_pollsummary_0", com.elnelio.android.R.layout.fragment_pollsummary);
      sKeys.put("layout/fragment_private_room_0", com.elnelio.android.R.layout.fragment_private_room);
      sKeys.put("layout/fragment_recuring_day_0", com.elnelio.android.R.layout.fragment_recuring_day);
      sKeys.put("layout/fragment_recuring_weekly_0", com.elnelio.android.R.layout.fragment_recuring_weekly);
      sKeys.put("layout/fragment_recurring_meeting_0", com.elnelio.android.R.layout.fragment_recurring_meeting);
      sKeys.put("layout/fragment_remote_participant_0", com.elnelio.android.R.layout.fragment_remote_participant);
      sKeys.put("layout/fragment_save_chat_history_dialog_0", com.elnelio.android.R.layout.fragment_save_chat_history_dialog);
      sKeys.put("layout/fragment_schedule_meeting_0", com.elnelio.android.R.layout.fragment_schedule_meeting);
      sKeys.put("layout/fragment_setting_screen_0", com.elnelio.android.R.layout.fragment_setting_screen);
      sKeys.put("layout/fragment_share_chat_history_0", com.elnelio.android.R.layout.fragment_share_chat_history);
      sKeys.put("layout/fragment_showpoll_0", com.elnelio.android.R.layout.fragment_showpoll);
      sKeys.put("layout/fragment_stats_dailog_0", com.elnelio.android.R.layout.fragment_stats_dailog);
      sKeys.put("layout/fragment_trial_user_0", com.elnelio.android.R.layout.fragment_trial_user);
      sKeys.put("layout/fragment_view_pager_0", com.elnelio.android.R.layout.fragment_view_pager);
      sKeys.put("layout/fragment_view_pager_main_0", com.elnelio.android.R.layout.fragment_view_pager_main);
      sKeys.put("layout/fragment_view_pager_speakerview_0", com.elnelio.android.R.layout.fragment_view_pager_speakerview);
      sKeys.put("layout/fragment_view_participant_0", com.elnelio.android.R.layout.fragment_view_participant);
      sKeys.put("layout/fragment_view_userprofile_0", com.elnelio.android.R.layout.fragment_view_userprofile);
      sKeys.put("layout/fragment_viewmeeting_participant_0", com.elnelio.android.R.layout.fragment_viewmeeting_participant);
      sKeys.put("layout/fragment_virtual_background_preview_0", com.elnelio.android.R.layout.fragment_virtual_background_preview);
      sKeys.put("layout/fragment_waiting_participants_dialog_0", com.elnelio.android.R.layout.fragment_waiting_participants_dialog);
      sKeys.put("layout/fragment_waiting_room_0", com.elnelio.android.R.layout.fragment_waiting_room);
      sKeys.put("layout/guide_adapter_item_0", com.elnelio.android.R.layout.guide_adapter_item);
      sKeys.put("layout-xxhdpi/guide_adapter_item_0", com.elnelio.android.R.layout.guide_adapter_item);
      sKeys.put("layout/header_live_poll_0", com.elnelio.android.R.layout.header_live_poll);
      sKeys.put("layout/header_stop_poll_0", com.elnelio.android.R.layout.header_stop_poll);
      sKeys.put("layout/join_meeting_permission_dialog_0", com.elnelio.android.R.layout.join_meeting_permission_dialog);
      sKeys.put("layout/layout_blank_poll_list_0", com.elnelio.android.R.layout.layout_blank_poll_list);
      sKeys.put("layout/layout_co_host_confirmation_dialog_0", com.elnelio.android.R.layout.layout_co_host_confirmation_dialog);
      sKeys.put("layout/live_poll_answer_row_layout_0", com.elnelio.android.R.layout.live_poll_answer_row_layout);
      sKeys.put("layout/live_polls_cardlayout_0", com.elnelio.android.R.layout.live_polls_cardlayout);
      sKeys.put("layout/meeting_dialog_fragment_0", com.elnelio.android.R.layout.meeting_dialog_fragment);
      sKeys.put("layout/on_going_meeting_dialog_0", com.elnelio.android.R.layout.on_going_meeting_dialog);
      sKeys.put("layout/row_layout_poll_list_0", com.elnelio.android.R.layout.row_layout_poll_list);
      sKeys.put("layout/sample_layout_0", com.elnelio.android.R.layout.sample_layout);
      sKeys.put("layout/screen_overlay_0", com.elnelio.android.R.layout.screen_overlay);
      sKeys.put("layout/show_api_response_popup_0", com.elnelio.android.R.layout.show_api_response_popup);
      sKeys.put("layout/show_change_passwordsuccess_popup_0", com.elnelio.android.R.layout.show_change_passwordsuccess_popup);
      sKeys.put("layout/show_poll_answer_row_layout_0", com.elnelio.android.R.layout.show_poll_answer_row_layout);
      sKeys.put("layout/show_profilesuccess_popup_0", com.elnelio.android.R.layout.show_profilesuccess_popup);
      sKeys.put("layout/show_register_trial_user_popup_0", com.elnelio.android.R.layout.show_register_trial_user_popup);
      sKeys.put("layout/show_set_passwordsuccess_popup_0", com.elnelio.android.R.layout.show_set_passwordsuccess_popup);
      sKeys.put("layout/show_success_popup_0", com.elnelio.android.R.layout.show_success_popup);
      // This is the last entry. A tag with a suffix other than _0, or with a directory prefix not
      // listed here, is not found, and getLayoutId returns 0 for it.
      sKeys.put("layout/single_participant_menu_layout_0", com.elnelio.android.R.layout.single_participant_menu_layout);
    }
  }
}
