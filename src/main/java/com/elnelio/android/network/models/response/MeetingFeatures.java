/*
 * Holds a meeting's feature limits and switches: maximum users, SIP and WebRTC counts, and flags
 * for artboard, poll, recording, local recording, text chat and private room. Gson maps the fields
 * through @Expose and @SerializedName keys. As a Parcelable, the Parcel constructor and
 * writeToParcel use the same fixed sequence of three ints and then six bytes. The only constructor
 * shown reads from a Parcel, so other instances come from deserialization. enableLocalRecording
 * and privateRoom are final and have no setters.
 */
package com.elnelio.android.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MeetingFeatures implements Parcelable
{
    @Expose
    @SerializedName(value = "maxUsers")
    private int maxUsers;
    @Expose
    @SerializedName(value = "maxSip")
    private int maxSip;
    @Expose
    @SerializedName(value = "maxWebrtcEnabled")
    private int maxWebrtcEnabled;
    @Expose
    @SerializedName(value = "enable_artboard")
    private boolean enableArtboard;
    @Expose
    @SerializedName(value = "enable_poll")
    private boolean enablePoll;
    @Expose
    @SerializedName(value = "enable_recording")
    private boolean enableRecording;
    @Expose
    @SerializedName(value = "enable_local_recording")
    private final boolean enableLocalRecording;
    @Expose
    @SerializedName(value = "enable_text_chat")
    private boolean enableTextChat;
    @Expose
    @SerializedName(value = "private_room")
    private final boolean privateRoom;

    /**
     * Reads values in exactly the order writeToParcel writes them, three ints and then six flag
     * bytes. Any change to one method must be mirrored in the other.
     */
    protected MeetingFeatures(Parcel in) {
        maxUsers = in.readInt();
        maxSip = in.readInt();
        maxWebrtcEnabled = in.readInt();
        // Only a byte equal to 1 reads as true. Here any other value, such as 2, reads as false,
        // which differs from the != 0 test used by GetUserDetailsResponseModel.
        enableArtboard = in.readByte() == 1;
        enablePoll = in.readByte() == 1;
        enableRecording = in.readByte() == 1;
        enableLocalRecording = in.readByte() == 1;
        enableTextChat = in.readByte() == 1;
        privateRoom = in.readByte() == 1;
    }

    public static final Creator<MeetingFeatures> CREATOR = new Creator<MeetingFeatures>() {
        @Override
        public MeetingFeatures createFromParcel(Parcel in) {
            return new MeetingFeatures(in);
        }

        @Override
        public MeetingFeatures[] newArray(int size) {
            return new MeetingFeatures[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxUsers);
        dest.writeInt(maxSip);
        dest.writeInt(maxWebrtcEnabled);
        // Writes 1 for true and 0 for false, which the == 1 check in the reader decodes correctly.
        dest.writeByte((byte) (enableArtboard ? 1 : 0));
        dest.writeByte((byte) (enablePoll ? 1 : 0));
        dest.writeByte((byte) (enableRecording ? 1 : 0));
        dest.writeByte((byte) (enableLocalRecording ? 1 : 0));
        dest.writeByte((byte) (enableTextChat ? 1 : 0));
        dest.writeByte((byte) (privateRoom ? 1 : 0));
    }

    public int getMaxUsers() {
        return maxUsers;
    }

    public void setMaxUsers(int maxUsers) {
        this.maxUsers = maxUsers;
    }

    public int getMaxSip() {
        return maxSip;
    }

    public void setMaxSip(int maxSip) {
        this.maxSip = maxSip;
    }

    public int getMaxWebrtcEnabled() {
        return maxWebrtcEnabled;
    }

    public void setMaxWebrtcEnabled(int maxWebrtcEnabled) {
        this.maxWebrtcEnabled = maxWebrtcEnabled;
    }

    /**
     * The primitive boolean is autoboxed to Boolean on return, so this getter never returns null.
     */
    public Boolean getEnableArtboard() {
        return enableArtboard;
    }

    /**
     * Takes a Boolean that is auto-unboxed into the primitive field, so passing null throws
     * NullPointerException. The poll, recording and text chat setters behave the same way.
     */
    public void setEnableArtboard(Boolean enableArtboard) {
        this.enableArtboard = enableArtboard;
    }

    public Boolean getEnablePoll() {
        return enablePoll;
    }

    public void setEnablePoll(Boolean enablePoll) {
        this.enablePoll = enablePoll;
    }

    public Boolean getEnableRecording() {
        return enableRecording;
    }

    public void setEnableRecording(Boolean enableRecording) {
        this.enableRecording = enableRecording;
    }

    public Boolean getEnableTextChat() {
        return enableTextChat;
    }

    public void setEnableTextChat(Boolean enableTextChat) {
        this.enableTextChat = enableTextChat;
    }

    /**
     * Local recording is final, so this getter is its only access. It is fixed once the object is
     * built.
     */
    public boolean isEnableLocalRecording() {
        return enableLocalRecording;
    }

    @Override
    public String toString() {
        return "MeetingFeatures{" +
                "maxUsers=" + maxUsers +
                ", maxSip=" + maxSip +
                ", maxWebrtcEnabled=" + maxWebrtcEnabled +
                ", enableArtboard=" + enableArtboard +
                ", enablePoll=" + enablePoll +
                ", enableRecording=" + enableRecording +
                ", enableLocalRecording=" + enableLocalRecording +
                ", enableTextChat=" + enableTextChat +
                ", privateRoom=" + privateRoom +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }
}
