/*
 * Request model for the voiceLvl request, carrying a sender id and a double voice level.
 * VoiceLevelRequestSenderBuilder has a private constructor, so it comes only from
 * createVoiceLevelReqSenderBuilder. It takes both values, and build() sets them on a new instance.
 */
package com.elnelio.android.network.models.request;

public class IVoiceLevelSendRequest implements IRequestModel {
    /**
     * Fixed at voiceLvl with no setter, so every instance sends the same name.
     */
    private String req = "voiceLvl";
    private String senderId;
    private double voiceLevel;


    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setVoiceLevel(double voiceLevel) {
        this.voiceLevel = voiceLevel;
    }

    public static class VoiceLevelRequestSenderBuilder {

        private String senderId ;
        /**
         * Starts at 0.0, so a build() without setVoiceLevel sends a level of 0.0.
         */
        private double voiceLevel;

        private VoiceLevelRequestSenderBuilder() {    }

        public static  VoiceLevelRequestSenderBuilder createVoiceLevelReqSenderBuilder(){
            return new VoiceLevelRequestSenderBuilder();
        }

        public VoiceLevelRequestSenderBuilder setSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        /**
         * Stores any double as given, without clamping or a range check.
         */
        public VoiceLevelRequestSenderBuilder setVoiceLevel(double voiceLevel) {
            this.voiceLevel = voiceLevel;
            return this;
        }

        public IVoiceLevelSendRequest build() {
            IVoiceLevelSendRequest iVoiceLevelSendRequest = new IVoiceLevelSendRequest();
            iVoiceLevelSendRequest.setSenderId(this.senderId);
            iVoiceLevelSendRequest.setVoiceLevel(this.voiceLevel);
            return iVoiceLevelSendRequest;
        }
    }
}
