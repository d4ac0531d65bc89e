/*
 * Shows live call statistics for the local user in a dialog. While the dialog is started, it
 * listens on the app event bus. On each STATS_UPDATE event it reads the local candidate's bitrate
 * model and writes the send and receive bitrates, frame count, sent resolution and codecs into the
 * layout. The subscription is opened in onStart and disposed in onStop, and onAttach reads the
 * simulcast flag before onCreateView uses it to show or hide the per-participant list. The local
 * candidate is looked up once, when the fragment object is built, so later changes to the
 * candidate registry are not seen.
 */
package com.elnelio.android.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentStatsDailogBinding;
import com.elnelio.android.flavors.FlavorHelper;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.models.request.BitrateModel;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.adapters.StatsParticipantDataAdapter;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.webrtc.StatsReport;

public class StatsDailogFragment extends DialogFragment {

    public static final String TAG = StatsDailogFragment.class.getCanonicalName();
    private FragmentStatsDailogBinding mBinding;
    /**
     * Formats megabit values with up to two decimals, rounded up. It is configured in onCreate, so
     * changeUnit can't run before then.
     */
    DecimalFormat df;
    StatsParticipantDataAdapter adapter ;
    private ConferenceActivity mConferenceActivity;

    private final RemoteCandidatesInfo remoteCandidatesInfo =
            RemoteCandidatesInfo.getInstance();
    /**
     * These initializers run at construction, before onAttach, so the user id and candidate
     * reflect the registry at that moment. A null candidate makes every onStatsChanged call do
     * nothing but log.
     */
    private final String mLocalUserId = Provider.getStorage().getUserConnectionId();
    private final Candidate mLocalUserCandidate =
            remoteCandidatesInfo.getCandidateForUserId(mLocalUserId
            );
    private Handler mHandler = new Handler();
    private Disposable mDisposable;
    private boolean mIsSimulcastEnabled;
    private int previousBitrate;
    /**
     * Exact-match lookup keyed by the string built from R.string.resolution_for_map. Note that the
     * format receives sent height first, then width. Any string not found here falls through to
     * the thresholds on the larger sent dimension in onStatsChanged.
     */
    Map<String, String> myMap = new HashMap<String, String>() {{
        put("160 X 120", "QQVGA");
        put("176 X 144", "QCIF");
        put("320 X 240", "QVGA");
        put("352 X 288", "CIF");
        put("640 X 360", "360p");
        put("640 X 480", "VGA");
        put("800 X 600", "SVGA");
        put("1280 X 720", "720p");
        put("1600 X 1200", "UXGA");
        put("1920 X 1080", "1080p");
        put("3840 X 2160", "4k");

    }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        df = new DecimalFormat("#.##");
        // CEILING rounds any fraction beyond two decimals upward, so 1.5253 becomes 1.53.
        df.setRoundingMode(RoundingMode.CEILING);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_stats_dailog, container, false);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // mIsSimulcastEnabled is filled in onAttach, which runs before this, so the list appears
        // only for simulcast calls outside the production flavor.
        if (mIsSimulcastEnabled && !FlavorHelper.isProd()) {
            mBinding.vpStatsData.setVisibility(View.VISIBLE);
        } else {
            mBinding.vpStatsData.setVisibility(View.GONE);
        }
        // The adapter is created here and only refreshed from onStatsChanged; stats events arrive
        // only after onStart subscribes, so the adapter exists by then.
        adapter = new StatsParticipantDataAdapter(getContext());
        mBinding.vpStatsData.setLayoutManager(manager);
        mBinding.vpStatsData.setAdapter(adapter);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debugLog(TAG, "mmm Enter onStart()");
        // Subscribing in onStart pairs with disposing in onStop, so the dialog receives updates
        // only while it is started.
        subscribeEvents();
        mBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "unSubscribeEvents: mDisposable: " + mDisposable);
        // The field is null before the first onStart. Disposing leaves it set, and the next
        // subscribeEvents replaces it.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "subscribeEvents: ");
        // Every bus event is offered to this consumer, which reacts only to STATS_UPDATE and
        // ignores every other data type.
        mDisposable = App.getInstance().bus().toObservable().subscribe(new Consumer<KurentoForegroundService.BaseData>() {
            @Override
            public void accept(KurentoForegroundService.BaseData data) throws Exception {
                switch (data.getDataType()) {
                    case STATS_UPDATE:
                        LogUtil.debugLog(TAG, "subscribeEvents update : ");
                        onStatsChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Flattens a WebRTC stats report into name-to-value pairs; when two values share a name, the
     * later one wins because put overwrites.
     */
    private Map<String, String> getReportMap(StatsReport report) {
        Map<String, String> reportMap = new HashMap<String, String>();
        for (StatsReport.Value value : report.values) {
            String name = value.name;

            reportMap.put(name, value.value);

        }

        return reportMap;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be a ConferenceActivity or the cast throws. The simulcast flag stays false
        // when there are no arguments or the key is absent.
        mConferenceActivity = (ConferenceActivity) context;
        if (getArguments() != null) {
            mIsSimulcastEnabled = getArguments().getBoolean("simulcast_enable", false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mConferenceActivity = null;
    }

    @SuppressLint("SetTextI18n")
    public void onStatsChanged() {
        LogUtil.debugLog(TAG, "Enter in onStatsChanged()");
        if (mLocalUserCandidate == null) {
            LogUtil.debugLog(TAG, "onStatsChanged: mLocalUserCandidate = null or getActivity() == null");
        } else {
            // The participant list is refreshed even when the local bitrate model has no bitrate
            // yet.
            adapter.notifyDataSetChanged();
            BitrateModel bitrate = mLocalUserCandidate.getBitrateRequestModel().getBitrate();
            if (bitrate != null) {
                // Logs the send figure in kilobits: bytes times 8, divided by 1024.
                LogUtil.debugLog("onStatsChanged: onStatsChanged", "" + (bitrate.getSendBitrateToDisplay() * 8) / 1024);
                // These getActivity checks skip the view writes once the fragment is detached.
                if (getActivity() != null) {
                    String toDisplay = changeUnit(bitrate.getSendBitrateToDisplay());

                    mBinding.sendBitrateTitle.setText(toDisplay);

                }
                LogUtil.debugLog("onStatsChanged: recv display", "" + bitrate.getReceivedBitrateToDisplay());
                if (getActivity() != null) {
                    String receiveString = changeUnit(bitrate.getReceivedBitrateToDisplay());
                    mBinding.receivedBitrateTitle.setText(receiveString);
                }
                if (getActivity() != null) {
                    String frameRate = bitrate.getFrameCount() + "";
                    LogUtil.debugLog("onStatsChanged: frameRate ", "" + frameRate);
                    mBinding.framecountTitle.setText(frameRate);
                }
                if (bitrate.getFrameHeightSent() != null && bitrate.getFrameWidthSent() != null&& getActivity() != null)
                {
                    String resString = String.format(getResources().getString(R.string.resolution_for_map),
                            "" + bitrate.getFrameHeightSent(), "" + bitrate.getFrameWidthSent());
                    LogUtil.debugLog("onStatsChanged: resolution ", "" + resString);
                    // A zero-sized frame is shown as the raw string; it is not in myMap and the
                    // fallback below skips it, so this text stays.
                    if (resString.equals("0 X 0")) {
                        mBinding.resolutionTitle.setText(resString);
                    }

                    // On an exact key match, the label is shown together with the raw string;
                    // otherwise the numeric fallback below picks a label.
                    if (myMap.containsKey(resString)) {
                        if (getActivity() != null) {
                            mBinding.resolutionTitle.setText(String.format(getString(R.string.resolution_value), myMap.get(resString), resString));

                        }
                    } else {
                        if (resString.equals("0 X 0") || resString.equals("N/A")) {
                        } else {
                            // Unknown resolution: pick the nearest label from the larger sent
                            // frame dimension
                            try {
                                // Labels are chosen by the larger sent dimension, taking the first
                                // threshold the value fits under. For example, 300 gives "QVGA",
                                // and anything above 3840 gives no label, so the previous text
                                // stays. A non-numeric dimension is caught and logged.
                                int value = Math.max(Integer.parseInt(bitrate.getFrameWidthSent()),
                                        Integer.parseInt(bitrate.getFrameHeightSent()));
                                String resValueMap = null;

                                // For a 960 by 540 frame the larger side is 960, which passes the
                                // 800 check and stops at 1280, giving "720p".
                                if (value <= 160) {
                                    resValueMap = "QQVGA";
                                } else if (value <= 180) {
                                    resValueMap = "QCIF";
                                } else if (value <= 320) {
                                    resValueMap = "QVGA";
                                } else if (value <= 352) {
                                    resValueMap = "CIF";
                                } else if (value <= 640) {
                                    resValueMap = "360p";
                                } else if (value <= 800) {
                                    resValueMap = "SVGA";
                                } else if (value <= 1280) {
                                    resValueMap = "720p";
                                } else if (value <= 1600) {
                                    resValueMap = "UXGA";
                                } else if (value <= 1920) {
                                    resValueMap = "1080p";
                                } else if (value <= 3840) {
                                    resValueMap = "4k";
                                }

                                if (resValueMap != null) {
                                    if (getActivity() != null) {
                                        mBinding.resolutionTitle.setText(String.format(getString(R.string.resolution_value), resValueMap, resString));

                                    }
                                }
                            } catch (Exception exception) {
                                // A NumberFormatException from parseInt ends up here, leaving the
                                // resolution view with its earlier text.
                                LogUtil.errorLog(TAG, "onStatsChanged: exception " + exception.getMessage());
                            }
                        }

                    }
                } else {
                    // If either sent dimension is missing, or the fragment is detached, the
                    // resolution is reset to N/A.
                    mBinding.resolutionTitle.setText("N/A");
                }
                // The codec line needs only a video codec; the audio codec is passed as it is into
                // codec_value.
                if (bitrate.getVideoCodec() != null&&getActivity() != null) {
                    String codecString = String.format(getString(R.string.codec_value), bitrate.getVideoCodec(), bitrate.getAudioCodec());
                    mBinding.videocodecTitle.setText(codecString);

                } else {
                    mBinding.videocodecTitle.setText("N/A");
                }

            }
        }
        LogUtil.debugLog(TAG, "Exit onStatsChanged()");
    }

    /**
     * Converts a byte count to a bit-rate label, and integer division floors the kilobit value
     * first. For example, 100000 gives 800000 / 1024 = 781, shown as "781 kbps". 200000 gives
     * 1562, which is at least 1024, so 1562 / 1024 = 1.5253 is shown as "1.53 mbps".
     */
    String changeUnit(long byteVal) {
        long value = (byteVal * 8) / 1024;


        if (value >= 1024) {

            return df.format((float) value / 1024) + " mbps";

        } else {
            return value + " kbps";
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debugLog(TAG, "mmm Enter onStop()");

        // Disposing here stops onStatsChanged from writing to the views once the dialog is no
        // longer started.
        unSubscribeEvents();
    }

    @Override
    public void onDestroy() {
        LogUtil.debugLog(TAG, "mmm Enter onDestroy()");
        mHandler = null;
        super.onDestroy();
    }
}
