/*
 * Builds one RecyclerView page of participant video tiles for a conference screen.
 * setRemoteUserList decides which candidates the page shows. In speaker layout in portrait it may
 * insert a placeholder row. onBindViewHolder then calls ViewHolder.setUpView, which sizes the tile
 * for the layout type, orientation and row count. It also uses checkVideoIssue to choose between
 * an initials panel and live video, and asks the UIListener to draw the candidate's stream into
 * the tile's SurfaceViewRenderer. Every renderer is initialised with the shared EglBase and kept
 * in initialisedRenderers, so releaseAllSurfaceView can release them all. Row-level updates
 * (notifyCandidate, notifyList, showMutedUser, showMutedVideoUser) refresh only the rows whose
 * candidates are on this page.
 */
package com.elnelio.android.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.kurento.connection.KurentoConnectionManager;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.popupmenu.ActionItem;
import com.elnelio.android.ui.popupmenu.QuickAction;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.ScreenDimensionUtil;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.utils.Utils;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.webrtc.EglBase;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * Besides adapting rows, it listens for tooltip clicks, which hand presenter rights to the
 * candidate at selectedPos.
 */
public class RemoteUserListAdapter extends RecyclerView.Adapter<RemoteUserListAdapter.ViewHolder> implements ToolTipView.OnToolTipViewClickedListener, QuickAction.OnDismissListener {
    public static final String TAG = RemoteUserListAdapter.class.getCanonicalName();
    /**
     * Replaced on every onCreateViewHolder call, so it holds the popup built for the most recently
     * created holder, or stays null while there is no context.
     */
    QuickAction quickAction;
    /**
     * Action id registered in showOptionMenuItems and matched in its item click handler.
     */
    private static final int ID_MAKE_PRESENTER = 1;
    /**
     * Template only: setUpView copies it for WEBRTC_CODEC tiles before adding a centring rule, so
     * this instance keeps no rules.
     */
    private final RelativeLayout.LayoutParams fitWidthParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Template for every other candidate type. It is copied per view so the renderer fills the
     * whole tile.
     */
    private final RelativeLayout.LayoutParams fitHeightParamsForActive = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Rows in display order. In speaker portrait layout a DUMMY candidate may sit at index 1;
     * setSize gives that row zero size.
     */
    private final List<Candidate> remoteUserList;
    /**
     * Page number. The falseTiles calculation treats it as 1-based: page 1 starts at participant
     * 0.
     */
    private final int mFragmentIndex;
    private final UIListener mUIUiListener;
    /**
     * Compared by reference in setRemoteUserList and checkVideoIssue, so it must be the same
     * object the candidate registry hands out for the page's rows.
     */
    private Candidate mLocalUserCandidate;
    private final EglBase eglBase;
    /**
     * The local connection id, read at construction and again whenever the tiles are set, so a
     * page built before the app has joined gets its own candidate once it has.
     */
    private String mLocalUserId = Provider.getStorage().getUserConnectionId();
    private final Context mContext;
    private final int mLayoutType;
    /**
     * Index into remoteUserList read by the tooltip and quick-action handlers to find the target
     * user.
     */
    private int selectedPos;
    private ToolTipView myToolTipView;
    /**
     * Copied from the local candidate. When true, checkVideoIssue shows the initials panel for
     * every candidate except the local one.
     */
    private boolean mOnlyAudio;
    private OnItemClickListener onItemClickListener;
    /**
     * Set only by addSpeakerDummyData. It tells setSize whether a 4-row speaker list holds a
     * placeholder at position 1.
     */
    private boolean hasDummyCandidate;
    /**
     * Indexed by adapter position, with length equal to the tile count. releaseAllSurfaceView sets
     * it to null.
     */
    private SurfaceViewRenderer[] surfaceViews;
    /**
     * Grows by one entry for each ViewHolder created. Entries are released and removed only in
     * releaseAllSurfaceView.
     */
    private final List<SurfaceViewRenderer> initialisedRenderers = new ArrayList<>();
    private int mOrientationType;

    public RemoteUserListAdapter(final int fragmentIndex, final Context context, final UIListener uiUiListener, int layoutType, final EglBase eglBase) {
        mFragmentIndex = fragmentIndex;
        remoteUserList = new ArrayList<>();
        mUIUiListener = uiUiListener;
        mContext = context;
        mLayoutType = layoutType;
        this.eglBase = eglBase;
        // This is null until the app has joined; the tiles set later read it again. The
        // audio-only flag is re-read from it on every list update and notify.
        mLocalUserCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
        if (mLocalUserCandidate != null) {
            mOnlyAudio = mLocalUserCandidate.isOnlyAudio();
        }
        // Three tiles in gallery layout. Otherwise three in landscape and four in portrait.
        int tilesCount = getTilesCount();
        // Participants left for this page, capped at one page. Example: page 2, 4 tiles, 6 remote
        // participants gives min(6 - 4, 4) = 2. The value is only logged.
        int falseTiles = Math.min(RemoteCandidatesInfo.getInstance().getRemoteParticipantCount() - ((mFragmentIndex - 1) * tilesCount), tilesCount);
        // One slot per tile, filled by setUpView as rows are bound.
        surfaceViews = new SurfaceViewRenderer[tilesCount];

        LogUtil.debugLog(TAG, "RemoteUserListAdapter: page: " + mFragmentIndex
                + ", mLayoutType " + mLayoutType + ",tilescount: " + tilesCount + ", falseTiles: " + falseTiles);
    }

    /**
     * Returns 0 when there is no context. That leaves surfaceViews empty, so setUpView records no
     * renderer positions.
     */
    private int getTilesCount() {
        int noOfTiles = 0;
        if (mContext != null) {
            if (mLayoutType == UIConstants.GALLERY_VIEW) {
                noOfTiles = 3;
            } else {
                noOfTiles = mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 4;
            }
        }
        return noOfTiles;
    }

    /**
     * Each new holder also builds a fresh QuickAction with the single Make Presenter item.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_user_list_row, parent, false);
        // creating new quick action
        if (mContext != null) {
            quickAction = new QuickAction(mContext, 1);
        }
        showOptionMenuItems();
        return new ViewHolder(itemView);
    }

    /**
     * The two-argument override also serves payload notifications. RecyclerView's default payload
     * variant forwards to it, so a payload update still rebinds the whole tile.
     */
    @Override
    public void onBindViewHolder(@NonNull RemoteUserListAdapter.ViewHolder holder, int position) {
        holder.setUpView(position);
    }

    /**
     * Includes the DUMMY placeholder row when one was inserted.
     */
    @Override
    public int getItemCount() {
        return remoteUserList.size();
    }

    /**
     * Candidates not on this page are ignored. Membership uses Candidate.equals through
     * List.contains.
     */
    public void notifyCandidate(Candidate candidate) {
        if (remoteUserList != null && remoteUserList.contains(candidate))
            notifySingleCandidate(candidate);
    }

    /**
     * Uses selectedPos, so the target is whichever row that index currently points at.
     */
    @Override
    public void onToolTipViewClicked(ToolTipView tooltipView) {
        String userId = remoteUserList.get(selectedPos).getmUserId();
        onItemClickListener.onItemTransferPresenterRights(userId);
    }

    /**
     * Replaces this page's rows. It takes ownership of the passed list and empties it before
     * returning, so callers must not reuse it afterwards.
     */
    public void setRemoteUserList(List<Candidate> remoteUserListNew, boolean isFromOnResume) {
        LogUtil.debugLog(TAG, "setRemoteUserList: response received for page: " + mFragmentIndex
                + ", remoteIds: " + remoteUserListNew);
        // The local id and candidate are read again first, so the self-only check below and later
        // binds compare against the current identity.
        mLocalUserId = Provider.getStorage().getUserConnectionId();
        mLocalUserCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
        if (mLocalUserCandidate != null) {
            mOnlyAudio = mLocalUserCandidate.isOnlyAudio();
        }

        // A page whose only entry is the local user, matched by reference, is shown empty rather
        // than as a single tile.
        if (remoteUserListNew.size() == 1 && remoteUserListNew.get(0) == mLocalUserCandidate) {
            remoteUserList.clear();
            notifyDataSetChanged();
            return;
        }
        // Same members and same size count as unchanged even if the order differs. A rebind is
        // still issued unless the call comes from onResume. A page that holds a placeholder never
        // matches here, because the incoming list lacks it and the sizes differ.
        if (remoteUserList.containsAll(remoteUserListNew) && remoteUserList.size() == remoteUserListNew.size()) {
            if (!isFromOnResume) {
                notifyDataSetChanged();
            }
        } else {
            LogUtil.debugLog(TAG, "setRemoteUserList: updated list");
            remoteUserList.clear();
            // The placeholder is inserted only for speaker layout in portrait, before the rows are
            // copied, so it lands at index 1 of remoteUserList.
            if (mLayoutType == UIConstants.SPEAKER_VIEW && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                addSpeakerDummyData(remoteUserListNew);
            }
            remoteUserList.addAll(remoteUserListNew);
            notifyDataSetChanged();
        }
        // Empties the caller's list. remoteUserList already holds its own copy of the entries.
        remoteUserListNew.clear();
        LogUtil.debugLog(TAG, "setRemoteUserList:  exit ");
    }

    /**
     * Pads a 2- or 3-user speaker list at index 1. Example: [A, B] becomes [A, dummy, B], and
     * setSize gives A and B the full width at half height each. [A, B, C] becomes [A, dummy, B,
     * C]: A takes the top half, and B and C share the bottom half. Any other count leaves
     * hasDummyCandidate as it was.
     */
    private void addSpeakerDummyData(List<Candidate> remoteUserListNew) {
        int userCount = remoteUserListNew.size();
        switch (userCount) {
            case 1:
            case 4:
                hasDummyCandidate = false;
                break;
            case 2:
            case 3:
                hasDummyCandidate = true;
                remoteUserListNew.add(1, new Candidate(Candidate.CandidateType.DUMMY, "", ""));
                break;
        }
    }

    private void refreshList() {
        if (mUIUiListener != null) {
            mUIUiListener.refreshRenderers();
        }
    }

    public void removeRenders() {
        for (Candidate candidate : remoteUserList) {
        }
    }

    /**
     * With allData false, every row except the local user's gets a payload notification. The
     * audio-only flag is refreshed first so those binds use the current value.
     */
    public void notifyAdapter(boolean allData) {
        LogUtil.debugLog(TAG, "notifyAdapter: updateAll: " + allData);
        if (mLocalUserCandidate != null) {
            mOnlyAudio = mLocalUserCandidate.isOnlyAudio();
        }
        if (allData) {
            notifyDataSetChanged();
        } else {
            for (Candidate candidate : remoteUserList) {
                if (!candidate.getmUserId().equals(mLocalUserId)){
                    notifyCandidate(candidate);
                }
            }
        }

    }

    /**
     * Only reports whether the candidate is on this page. The list is not changed.
     */
    public boolean updateRemoteList(Candidate candidate) {
        return remoteUserList.contains(candidate);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Sets the flag on the shared candidate object, then rebinds just that row so
     * setUpperLowerLayouts picks up the new selected state.
     */
    public void showMutedUser(Candidate candidate, boolean mute) {
        if (remoteUserList.contains(candidate)) {
            candidate.setAudioMute(mute);
            int index = remoteUserList.indexOf(candidate);
            if (index != -1) {
                notifyItemChanged(index);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Same flow as showMutedUser, but for the video flag. The rebind runs checkVideoIssue again,
     * which switches the tile between the initials panel and video.
     */
    public void showMutedVideoUser(Candidate candidate, boolean mute) {
        if (remoteUserList.contains(candidate)) {

            if(candidate==null){return;}

            LogUtil.debugLog(TAG,"RemoteUserlistadapter candidate updating "+candidate.getmName());


            candidate.setIsVideoMute(mute);
            int index = remoteUserList.indexOf(candidate);
            if (index != -1) {
                notifyItemChanged(index);
            } else {
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Passes the candidate as the payload. Returns false when the candidate is not among the rows.
     */
    private boolean notifySingleCandidate(Candidate candidate) {
        int index = remoteUserList.indexOf(candidate);
        LogUtil.debugLog(TAG, "notifySingleCandidate(), candidate: " + candidate + ", index(of candidate in Remote Users List): " + index);
        if (index != -1) {
            notifyItemChanged(index, candidate);
            return true;
        }
        return false;
    }

    /**
     * Registers one action on the current QuickAction. Choosing it transfers presenter rights to
     * the user at selectedPos and rebinds all rows. Nothing is registered when quickAction is
     * null.
     */
    private void showOptionMenuItems() {
        ActionItem nextItem = new ActionItem(ID_MAKE_PRESENTER, "   Make  \n Presenter");
        nextItem.setSticky(false);

        if (quickAction != null) {
            quickAction.addActionItem(nextItem);
            quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                    String userId = remoteUserList.get(selectedPos).getmUserId();
                    ActionItem actionItem = quickAction.getActionItem(pos);
                    if (actionId == ID_MAKE_PRESENTER) {
                        onItemClickListener.onItemTransferPresenterRights(userId);
                        notifyDataSetChanged();
                    }
                }
            });
            quickAction.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Each renderer is released inside its own try, so one failure is logged and the rest are
     * still released. Afterwards getSurfaceViews returns null.
     */
    public void releaseAllSurfaceView() {
        LogUtil.debugLog(TAG, "releaseAllSurfaceView");
        for (SurfaceViewRenderer renderer : initialisedRenderers) {
            if (renderer != null) {
                try {
                    renderer.release();
                } catch (Exception e) {
                    LogUtil.errorLog(TAG, "removeAllrenders e :" + ExceptionUtils.getStackTrace(e));
                }
            }
        }
        initialisedRenderers.clear();
        surfaceViews = null;
    }

    /**
     * Does not notify the RecyclerView; the caller must issue the notification itself.
     */
    public void clearRemoteList() {
        remoteUserList.clear();
    }

    /**
     * Returns the adapter's own array, so slots written by later binds are visible to the caller.
     */
    public SurfaceViewRenderer[] getSurfaceViews() {
        return surfaceViews;
    }

    /**
     * Safe to call before any holder exists; it does nothing while quickAction is null.
     */
    public void dismissQuickWindow() {
        if (quickAction != null) {
            quickAction.dismiss();
        }
    }

    private void showEcoModeText(Context context) {
        if (context != null) {
            Toast toast = Toast.makeText(context, context.getResources().getString(R.string.echo_mode_on), Toast.LENGTH_LONG);
            ViewGroup group = (ViewGroup) toast.getView();
            // This relies on the toast's view, when there is one, being a ViewGroup whose first
            // child is the message TextView.
            if (group != null) {
                TextView messageTextView = (TextView) group.getChildAt(0);
                messageTextView.setTextSize(12.5f);
            }
            toast.show();
        }

    }

    /**
     * Candidates from other pages are skipped. A null or empty list does nothing.
     */
    public void notifyList(List<Candidate> candidatesToNotify) {
        if (remoteUserList != null && candidatesToNotify != null && candidatesToNotify.size() > 0) {
            for (Candidate candidate : candidatesToNotify) {
                if (remoteUserList.contains(candidate))
                    notifySingleCandidate(candidate);
            }
        }
    }

    /**
     * Receives tile interactions. The adapter calls it without null checks, so it must be set
     * before the user can tap or long-press a tile.
     */
    public interface OnItemClickListener {
        void onItemVideoClicked(View view, Candidate candidate, boolean selected);

        void onItemMuteClicked(View view, Candidate candidate, boolean selected);

        void onItemHandRaiseIconClicked(String userId);

        void onItemTransferPresenterRights(String userId);

        void onItemLongClick(View view, Candidate candidate);
    }

    /**
     * One tile. Its renderer is initialised once here and reused for whatever candidate the row is
     * rebound to.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

        private final SurfaceViewRenderer surfaceView1;
        private final TextView remoteTextView;
        private final RelativeLayout mainParentLayout;
        private final ToolTipRelativeLayout toolTipRelativeLayout;
        private final ImageView iv_muteUnmute;
        private final ImageView imgPresenterRights;
        private final ImageView imgIsOwner;
        private final ProgressBar progressBar;
        private final ConstraintLayout initialLayout;
        private final ImageView imgMakepresenter;
        private final TextView initialName;
        private final ImageView imgVideoDisable;
        private final ImageView imgMicDisable;
        private final ImageView singleAudioOffOn;
        private final ImageView ivHandRaised;
        private final View rlUpperLayoutbg;
        private final View linLowerLayoutbg;
        /**
         * Set on every bind. The click and long-click handlers read it to know which participant
         * the tile shows.
         */
        private Candidate candidate;
        private int position;
        /**
         * Computed by setSize. setInitialLayout uses it for the initials panel's side length and
         * text size.
         */
        private float tileWidth;

        public ViewHolder(View itemView) {
            super(itemView);
            surfaceView1 = itemView.findViewById(R.id.gl_surface_user_View1);
            remoteTextView = itemView.findViewById(R.id.remoteTextUserName);
            mainParentLayout = itemView.findViewById(R.id.main_parent_layout);
            iv_muteUnmute = itemView.findViewById(R.id.single_user_mute_unmute);
            imgPresenterRights = itemView.findViewById(R.id.img_presenter_rights);
            imgIsOwner = itemView.findViewById(R.id.img_is_owner);
            toolTipRelativeLayout = itemView.findViewById(R.id.activity_main_tooltipRelativeLayout);
            progressBar = itemView.findViewById(R.id.pb_connection);
            initialLayout = itemView.findViewById(R.id.view_initial);
            imgMakepresenter = itemView.findViewById(R.id.img_Makepresenter);
            initialName = itemView.findViewById(R.id.name_initial);
            imgVideoDisable = itemView.findViewById(R.id.img_video_disable);
            imgMicDisable = itemView.findViewById(R.id.img_mic_disable);
            singleAudioOffOn = itemView.findViewById(R.id.single_user_mute_unmute);
            ivHandRaised = itemView.findViewById(R.id.iv_hand_raised);
            rlUpperLayoutbg = itemView.findViewById(R.id.rl_upper_layout_bg);
            linLowerLayoutbg = itemView.findViewById(R.id.lin_lowerlayout_bg);

            // Initialises the renderer against the shared EGL context with no renderer event
            // callback, then records it for releaseAllSurfaceView.
            surfaceView1.init(eglBase.getEglBaseContext(), null);
            initialisedRenderers.add(surfaceView1);
            iv_muteUnmute.setOnClickListener(clickListener);
            mainParentLayout.setOnLongClickListener(this);
            ivHandRaised.setOnClickListener(clickListener);
            imgMakepresenter.setOnClickListener(clickListener);
            imgIsOwner.setOnClickListener(clickListener);
        }

        /**
         * Returns false, so the long press is not reported as consumed.
         */
        @Override
        public boolean onLongClick(View view) {
            if (view.getId() == R.id.main_parent_layout) {
                onItemClickListener.onItemLongClick(view, candidate);
            }
            return false;
        }

        /**
         * setSize runs before the DUMMY check so a placeholder row still gets its zero size.
         * clearImage stops a recycled tile from showing the previous candidate's last frame.
         */
        void setUpView(final int position) {
            this.position = position;
            setSize(position);
            surfaceView1.clearImage();
            candidate = remoteUserList.get(position);

            if (candidate == null || candidate.getmCandidateType() == Candidate.CandidateType.DUMMY) {
                return;
            }
            // Only the local user's own video is mirrored. This reads the registry's local
            // candidate, which must exist when a real row is bound.
            surfaceView1.setMirror(candidate.getmUserId().equals(RemoteCandidatesInfo.getInstance().getLocalCandidate().getmUserId()));
            imgMicDisable.setVisibility(View.GONE);
            imgVideoDisable.setVisibility(View.GONE);
            singleAudioOffOn.setVisibility(View.VISIBLE);
            setUpperLowerLayouts();
            // Renderers are stored by adapter position. Positions at or beyond tilesCount are not
            // recorded here; releaseAllSurfaceView releases every initialised renderer.
            if (surfaceViews.length > position) {
                RemoteUserListAdapter.this.surfaceViews[position] = surfaceView1;
            }

            // CODEC candidates skip this update, so their hand icon keeps whatever visibility the
            // recycled view had.
            if (candidate.getmCandidateType() != Candidate.CandidateType.CODEC) {
                ivHandRaised.setVisibility(candidate.isHandRaised() ? View.VISIBLE : View.GONE);
            }


            // Besides returning whether video is withheld, this call sets the initials panel,
            // progress bar and surface background.
            boolean videoMuted = checkVideoIssue(candidate);
            LogUtil.debugLog(TAG, "setUpView(), videoIssues: " + videoMuted
                    + ", mUIUiListener: " + mUIUiListener);

            // Gradients are restored on every bind because an earlier video-muted bind may have
            // cleared them.
            rlUpperLayoutbg.setBackgroundResource(R.drawable.conference_screen_controls_top_design_gradient);
            linLowerLayoutbg.setBackgroundResource(R.drawable.conference_screen_controls_bottom_design_gradient);

            // The listener is asked to remove its renderer for this view before drawing the
            // current candidate into it, so a rebound tile draws this row's candidate.
            if (mUIUiListener != null && !videoMuted) {
                mUIUiListener.removeRenderer(surfaceView1, false);
                mUIUiListener.drawSurfaceViewOfCandidate(candidate, surfaceView1, false);
            } else if (videoMuted) {
                // With no video, the top and bottom bars lose their gradient so the initials panel
                // shows without a dark overlay.
                rlUpperLayoutbg.setBackgroundColor(Color.TRANSPARENT);
                linLowerLayoutbg.setBackgroundColor(Color.TRANSPARENT);
            }


            // WEBRTC_CODEC streams are letterboxed and centred in the tile. Every other type fills
            // the tile and is cropped to its aspect ratio.
            if (candidate.getmCandidateType().equals(Candidate.CandidateType.WEBRTC_CODEC)) {
                surfaceView1.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                // Each view gets its own copy of fitWidthParams, so rules added here apply to this
                // view only.
                RelativeLayout.LayoutParams viewFitWidthParams = new RelativeLayout.LayoutParams(fitWidthParams);
                viewFitWidthParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                surfaceView1.setLayoutParams(viewFitWidthParams);
            } else {
                surfaceView1.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
                surfaceView1.setLayoutParams(new RelativeLayout.LayoutParams(fitHeightParamsForActive));
            }

        }

        /**
         * Casts the context to Activity, so the adapter must be built with an Activity. Gallery
         * portrait example: a 1080-pixel-wide screen with 3 rows gives 360-pixel-wide tiles, each
         * as tall as the content height divided by 3.96.
         */
        private void setSize(int position) {
            if (mContext != null) {
                int currentMode = mContext.getResources().getConfiguration().orientation;
                if (mLayoutType == UIConstants.GALLERY_VIEW) {
                    if (currentMode == Configuration.ORIENTATION_PORTRAIT && mContext != null) {

                        int width = ScreenDimensionUtil.getDeviceScreenWidth((Activity) mContext) / getItemCount();
                        mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) ((float) ScreenDimensionUtil.calculateRealContentHeight(mContext) / 3.96f)));
                        tileWidth = ScreenDimensionUtil.getDeviceScreenWidth((Activity) mContext) / UIUtil.getNoOfParticipantTiles(mLayoutType, mContext) / 2.3f;

                    } else {
                        // 100 pixels are reserved from the screen height, plus the pager
                        // indicator's height when it is visible. The rest is split evenly between
                        // rows.
                        float totalHeight = ScreenDimensionUtil.getDeviceScreenHeight((Activity) mContext) - 100;

                        if(UIUtil.GALLERY_LANDSCAPE_VIEWPAGER_INDICATOR_VISIBLE){
                            totalHeight = totalHeight - mContext.getResources().getDimension(R.dimen.bottom_tab_gallery_view);
                        }

                        int itemHeight = (int) (totalHeight / getItemCount());
                        mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));

                        // The cast truncates before the division by 2.38. Example: totalHeight 980
                        // and 3 tiles gives 326, then 326 / 2.38 ≈ 137.
                        tileWidth = (int) ( totalHeight / UIUtil.getNoOfParticipantTiles(mLayoutType, mContext)) / 2.38f;
                    }
                } else {

                    if (currentMode == Configuration.ORIENTATION_PORTRAIT) {
                        int deviceScreenWidth = ScreenDimensionUtil.getDeviceScreenWidth((Activity) mContext);
                        int deviceScreenHeight = ScreenDimensionUtil.calculateRealContentHeight(mContext);
                        // Example: a 1080-pixel-wide screen gives 1080 / 2 / 2.31 ≈ 233.8.
                        tileWidth = (deviceScreenWidth / 2.0f / 2.31f);
                        // Speaker portrait layouts exist only for 1, 3 or 4 rows. For any other
                        // count the tile keeps whatever layout params it already had.
                        if (getItemCount() == 1) {
                            mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(deviceScreenWidth, deviceScreenHeight));

                        } else if (getItemCount() == 3) {
                            // In a 3-row list position 1 is always the placeholder, so it
                            // collapses and the two real tiles stack at half height.
                            if (position == 1) {
                                mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                            } else {
                                mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(deviceScreenWidth, deviceScreenHeight / 2));
                            }
                        } else if (getItemCount() == 4) {
                            if (hasDummyCandidate) {
                                if (position == 0) {
                                    mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(deviceScreenWidth, deviceScreenHeight / 2));
                                } else if (position == 1) {
                                    mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
                                } else {
                                    mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(deviceScreenWidth / 2, deviceScreenHeight / 2));
                                }
                            } else {
                                mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(deviceScreenWidth / 2, deviceScreenHeight / 2));
                            }
                        }

                    } else {
                        // Speaker landscape splits the width evenly across rows at full content
                        // height. Example: 1920 pixels and 3 rows gives 640 each.
                        int deviceScreenHeight = ScreenDimensionUtil.calculateRealContentHeight(mContext);
                        tileWidth = deviceScreenHeight / 2.38f;
                        mainParentLayout.setLayoutParams(new RelativeLayout.LayoutParams((ScreenDimensionUtil.getDeviceScreenWidth((Activity) mContext) / getItemCount()), deviceScreenHeight));
                    }
                }
            }

        }

        /**
         * A candidate with a null user id is made INVISIBLE, which keeps its space in the layout.
         */
        private void setUpperLowerLayouts() {
            if (candidate.getmUserId() != null) {
                remoteTextView.setText(Utils.fixedUserNameLength(candidate.getmName()));
                imgMakepresenter.setVisibility(View.GONE);
                imgPresenterRights.setVisibility(View.GONE);

            } else {
                mainParentLayout.setVisibility(View.INVISIBLE);
            }
            iv_muteUnmute.setSelected(candidate.isAudioMute());
            // The mute control is active for the meeting owner, on the user's own tile, or when
            // the local candidate is a co-host. The local candidate must therefore be known before
            // rows are bound.
            iv_muteUnmute.setEnabled(KurentoConnectionManager.mIsOwner || candidate.getmUserId().equals(mLocalUserId) || mLocalUserCandidate.isCoHost());
            // Mute prohibition hides the mute button and both disabled-media icons, overriding the
            // visibilities set in setUpView.
            if (candidate.isMuteProhibition()) {
                iv_muteUnmute.setVisibility(View.GONE);
                imgMicDisable.setVisibility(View.GONE);
                imgVideoDisable.setVisibility(View.GONE);
            }
        }


        /**
         * Returns true when video must not be drawn, and sets the tile's visuals to match. With no
         * context it returns true and changes nothing.
         */
        private boolean setInitialLayout(boolean videoMuted) {
            if (mContext == null) return true;
            if (videoMuted) {
                surfaceView1.setBackgroundColor(mContext.getResources().getColor(R.color.video_surface_default_color));
                progressBar.setVisibility(View.GONE);
                initialLayout.setVisibility(View.VISIBLE);
                // The initials panel is a square tileWidth pixels on each side. CODEC tiles show
                // the type name at half the text scale used for initials.
                initialLayout.getLayoutParams().width = (int) tileWidth;
                initialLayout.getLayoutParams().height = (int) tileWidth;
                if (candidate.getmCandidateType() == Candidate.CandidateType.CODEC) {
                    initialName.setText(Candidate.CandidateType.CODEC.name());
                    initialName.setTextSize(TypedValue.COMPLEX_UNIT_SP, tileWidth * 0.05f);
                } else {
                    initialName.setText(UIUtil.getInitialWord(candidate.getmName()));
                    initialName.setTextSize(TypedValue.COMPLEX_UNIT_SP, tileWidth * 0.1f);
                }
                return true;
            } else {
                initialLayout.setVisibility(View.GONE);
                // The local user's own tile always counts as connected, whatever its ICE state.
                if (candidate.getState() == PeerConnection.IceConnectionState.CONNECTED || candidate.getmUserId().equals(mLocalUserId)) {
                    progressBar.setVisibility(View.GONE);
                    surfaceView1.setBackgroundColor(mContext.getResources().getColor(R.color.trans_color));
                    return false;

                } else if (candidate.getState() == PeerConnection.IceConnectionState.DISCONNECTED
                        || candidate.getState() == PeerConnection.IceConnectionState.CLOSED
                        || candidate.getState() == PeerConnection.IceConnectionState.NEW) {
                    LogUtil.debugLog("ttra", "setInitialLayout: ");
                    progressBar.setVisibility(View.VISIBLE);
                    surfaceView1.setBackgroundColor(mContext.getResources().getColor(R.color.video_surface_default_color));
                    return true;
                }
                progressBar.setVisibility(View.GONE);
                surfaceView1.setBackgroundColor(mContext.getResources().getColor(R.color.trans_color));

                return false;
            }
        }

        /**
         * Shared by the mute and hand-raise icons. Each action is allowed only for the meeting
         * owner, a co-host, or on the user's own tile; anyone else gets a toast.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.iv_hand_raised:

                        if (!KurentoConnectionManager.mIsOwner && !candidate.getmUserId().equals(mLocalUserId) && !mLocalUserCandidate.isCoHost()) {
                            if (mContext != null) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.only_admin_action), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            onItemClickListener.onItemHandRaiseIconClicked(candidate.getmUserId());
                        }

                        break;

                    case R.id.single_user_mute_unmute:
                        if (!KurentoConnectionManager.mIsOwner && !candidate.getmUserId().equals(mLocalUserId) && !mLocalUserCandidate.isCoHost()) {
                            if (mContext != null) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.only_admin_action), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            onItemClickListener.onItemMuteClicked(iv_muteUnmute, candidate, iv_muteUnmute.isSelected());
                        }
                        break;
                }
            }
        };

        /**
         * Order matters. The local user's tile depends only on its own video-mute flag. For
         * others, each of these withholds video, checked in turn: video mute, the local audio-only
         * mode, a bandwidth problem, or no available video. Example: a remote candidate with a
         * bandwidth issue while audio-only is off returns true from the fourth check.
         */
        private boolean checkVideoIssue(Candidate candidate) {
            LogUtil.debugLog(TAG, "checkVideoIssue(), candidate: " + candidate
                    + ", candidate.isVideoMute: " + candidate.isVideoMute() + ", mLocalUserCandidate: " + mLocalUserCandidate
                    + ", candidate.isBandwidthIssueExists: " + candidate.isBandwidthIssueExists()
                    + ", candidate.isVideoAvailable: " + candidate.isVideoAvailable());

            if (candidate == mLocalUserCandidate) {
                return setInitialLayout(candidate.isVideoMute());
            } else if (candidate.isVideoMute()) {
                return setInitialLayout(true);
            } else if (mOnlyAudio) {
                return setInitialLayout(true);
            } else if (candidate.isBandwidthIssueExists()) {
                return setInitialLayout(true);
            } else if (!candidate.isVideoAvailable()) {
                return setInitialLayout(true);
            } else {
                return setInitialLayout(false);
            }
        }

        void refreshColorOnSurface(boolean localEchoModeEnable, Candidate candidate, SurfaceView surfaceView) {
            if (localEchoModeEnable || !candidate.isVideoAvailable()) {
                surfaceView.setBackgroundColor(mContext.getResources().getColor(R.color.video_surface_default_color));
            } else {
                surfaceView.setBackgroundColor(mContext.getResources().getColor(R.color.trans_color));
            }
        }
    }

}
