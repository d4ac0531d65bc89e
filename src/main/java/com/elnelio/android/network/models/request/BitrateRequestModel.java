/*
 * Request body for a bitrate report. User and meeting ids, a BitrateModel, resolution, packet
 * loss, jitter and screen-share info carry Gson annotations; app version, selected bandwidths,
 * join mode, layout and platform are plain fields. The nested builder collects values through
 * chained with-methods. build creates a model and copies every collected value in through setters,
 * so values never supplied arrive as null, or as zero for packet loss. The layout arrives as an
 * int and becomes a text label inside the builder.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BitrateRequestModel {

    @SerializedName("userid")
    @Expose
    private String userId;

    @SerializedName("meetingid")
    @Expose
    private String meetingId;

    /**
     * Starts as a fresh BitrateModel. build always calls setBitrate, so a built model holds
     * whatever withBitrate received, or null if withBitrate was never called.
     */
    @SerializedName("bitrate")
    @Expose
    private BitrateModel bitrate=new BitrateModel();

    @SerializedName("resolution")
    @Expose
    private Resolutions resolution;

    /**
     * Primitive, so it defaults to 0 and serializes as 0 when nothing is set.
     */
    @SerializedName("packetLost")
    @Expose
    private long packetLost;

    @SerializedName("jitter")
    @Expose
    private JitterModel jitter;

    private String appVersion;
    /**
     * Accessed through setSelectedBitrateArray and getSelectedBitrateArray; when serialized, the
     * key is the field name.
     */
    private ArrayList<SelectedBitrate> bandwidthSelected;

    @SerializedName("screenShare")
    @Expose
    private ArrayList<ScreenShareInfo> screenShare;

    private String joinMode;
    private String meetingLayout;
    private String platform;

    /**
     * Starts as an empty list, whereas screenShare starts as null. build never touches it, so it
     * changes only through setScreenShareInfoList.
     */
    private ArrayList<ScreenShareInfo> screenShareInfoList=new ArrayList<>();

    @Override
    public String toString() {
        // Leaves out screenShare and screenShareInfoList.
        return "BitrateRequestModel{" +
                "userId='" + userId + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", bitrate=" + bitrate +
                ", resolution=" + resolution +
                ", packetLost=" + packetLost +
                ", jitter=" + jitter +
                ", appVersion='" + appVersion + '\'' +
                ", bandwidthSelected=" + bandwidthSelected +
                ", joinMode='" + joinMode + '\'' +
                ", meetingLayout='" + meetingLayout + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public BitrateModel getBitrate() {
        return bitrate;
    }

    public void setBitrate(BitrateModel bitrate) {
        this.bitrate = bitrate;
    }

    public Resolutions getResolution() {
        return resolution;
    }

    public void setResolution(Resolutions resolution) {
        this.resolution = resolution;
    }

    public long getPacketLost() {
        return packetLost;
    }

    public void setPacketLost(long packetLost) {
        this.packetLost = packetLost;
    }

    public JitterModel getJitter() {
        return jitter;
    }

    public void setJitter(JitterModel jitter) {
        this.jitter = jitter;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion=appVersion;
    }

    public void setSelectedBitrateArray(ArrayList<SelectedBitrate> bandwidthSelected) {
        this.bandwidthSelected=bandwidthSelected;
    }

    public ArrayList<SelectedBitrate> getSelectedBitrateArray(){
        return bandwidthSelected;
    }

    public void setScreenShare(ArrayList<ScreenShareInfo> screenShareInfo) {
        this.screenShare=screenShareInfo;
    }

    public ArrayList<ScreenShareInfo> getScreenShare() {
        return screenShare;
    }

    public void setJoinMode(String joinMode) {
        this.joinMode=joinMode;
    }

    /**
     * Stores the label in meetingLayout; the builder supplies "Grid" or "Speaker".
     */
    public void setLayout(String layout) {
        this.meetingLayout=layout;
    }

    public void setPlatform(String platform) {
        this.platform=platform;
    }

    public ArrayList<ScreenShareInfo> getScreenShareInfoList() {
        return screenShareInfoList;
    }

    public void setScreenShareInfoList(ArrayList<ScreenShareInfo> screenShareInfoList) {
        this.screenShareInfoList = screenShareInfoList;
    }

    /**
     * Has a public implicit constructor besides the static factory. Each with-method stores one
     * value and returns the same builder. Repeated build calls give separate models that share the
     * same list and BitrateModel references.
     */
    public static final class BitrateRequestModelBuilder {
        private String userId;
        private String meetingId;
        private BitrateModel bitrateModel;
        private Resolutions resolutionModel;
        private long packetLostModel;
        private JitterModel jitterModel;
        private String appVersion;
        private ArrayList<SelectedBitrate> selectedBitrateArray;
        private String joinMode;
        private String layoutType;
        private String platform;
        private ArrayList<ScreenShareInfo> screenShareInfoList;

        public static BitrateRequestModelBuilder bitrateRequestModelBuilder() {
            return new BitrateRequestModelBuilder();
        }

        public BitrateRequestModelBuilder withMeetingId(String meetingId) {
            this.meetingId = meetingId;
            return this;
        }

        public BitrateRequestModelBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BitrateRequestModelBuilder withBitrate(BitrateModel bitrateModel) {
            this.bitrateModel = bitrateModel;
            return this;
        }

        public BitrateRequestModelBuilder withResolution(Resolutions resolutionModel) {
            this.resolutionModel = resolutionModel;
            return this;
        }

        public BitrateRequestModelBuilder withPacketLoss(long packetLostModel) {
            this.packetLostModel = packetLostModel;
            return this;
        }

        public BitrateRequestModelBuilder withJitter(JitterModel jitterModel) {
            this.jitterModel = jitterModel;
            return this;
        }

        public BitrateRequestModelBuilder withAppVersion(String appVersion) {
            this.appVersion=appVersion;
            return this;
        }

        public BitrateRequestModelBuilder withSelectedBandwidths(ArrayList<SelectedBitrate> selectedBitrateArray) {
            this.selectedBitrateArray=selectedBitrateArray;
            return this;
        }

        public BitrateRequestModelBuilder withJoinMode(String joinMode) {
            this.joinMode=joinMode;
            return this;
        }

        /**
         * 2 gives "Grid"; every other id, including 0 and negatives, gives "Speaker". If this
         * method is never called, the layout stays null.
         */
        public BitrateRequestModelBuilder withLayoutType(int layoutTypeId) {
            if (layoutTypeId == 2) {
                this.layoutType="Grid";
            } else {
                this.layoutType="Speaker";
            }
            return this;
        }

        public BitrateRequestModelBuilder withPlatformType(String platform) {
            this.platform=platform;
            return this;
        }

        /**
         * build passes this list to setScreenShare, so it lands in the field serialized as
         * screenShare, not in screenShareInfoList.
         */
        public BitrateRequestModelBuilder withShareScreenInfoList(ArrayList<ScreenShareInfo> screenShareInfoList) {
            this.screenShareInfoList = screenShareInfoList;
            return this;
        }

        /**
         * Each setter call is independent, so their order does not matter.
         */
        public BitrateRequestModel build() {
            BitrateRequestModel bitrateRequestModel = new BitrateRequestModel();
            bitrateRequestModel.setMeetingId(meetingId);
            bitrateRequestModel.setUserId(userId);
            bitrateRequestModel.setBitrate(bitrateModel);
            bitrateRequestModel.setResolution(resolutionModel);
            bitrateRequestModel.setPacketLost(packetLostModel);
            bitrateRequestModel.setJitter(jitterModel);
            bitrateRequestModel.setAppVersion(appVersion);
            bitrateRequestModel.setPlatform(platform);
            bitrateRequestModel.setJoinMode(joinMode);
            bitrateRequestModel.setLayout(layoutType);
            bitrateRequestModel.setSelectedBitrateArray(selectedBitrateArray);
            bitrateRequestModel.setScreenShare(screenShareInfoList);
            return bitrateRequestModel;
        }
    }
}
