/*
 * Forms a request with req "vDet" that carries a page number, a layout number, a layout type
 * string and a pin flag. MediaStreamRequestBuilder, created by MediaStreamRequestModel, collects
 * these four values, and build() copies them to a new request.
 */
package com.elnelio.android.network.models.request;

public class MediaStreamRequest implements IRequestModel {
    private String req;
    private int pNo;
    private int layout;
    private String layoutType;
    private boolean pinParticipant;

    public MediaStreamRequest() {
        req = "vDet";
    }

    /**
     * setpNo and setLayoutNumber are package-private, so from other packages these two values can
     * be set only through the builder.
     */
    void setpNo(int pNo) {
        this.pNo = pNo;
    }

    void setLayoutNumber(int layout) {
        this.layout = layout;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public void setPinParticipant(boolean pinParticipant) {
        this.pinParticipant = pinParticipant;
    }

    /**
     * The fields default to 0, 0, null and false. build() copies them with no range checks, so
     * forPageNO(-1) yields pNo of -1.
     */
    public static final class MediaStreamRequestBuilder {
        private int pNo;
        private int layoutNumber;
        private String layoutType;
        private boolean pinParticipant;

        public static MediaStreamRequestBuilder MediaStreamRequestModel() {
            return new MediaStreamRequestBuilder();
        }

        public MediaStreamRequestBuilder forPageNO(int pNo) {
            this.pNo = pNo;
            return this;
        }

        /**
         * The value given here ends up in the request's layout field through setLayoutNumber.
         */
        public MediaStreamRequestBuilder withTilesNo(int layoutNumber) {
            this.layoutNumber = layoutNumber;
            return this;
        }

        public MediaStreamRequestBuilder withLayoutType(String layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        public MediaStreamRequestBuilder withPinParticipant(boolean pinParticipant) {
            this.pinParticipant = pinParticipant;
            return this;
        }

        public MediaStreamRequest build() {
            MediaStreamRequest paginationRequest = new MediaStreamRequest();
            paginationRequest.setpNo(pNo);
            paginationRequest.setLayoutNumber(layoutNumber);
            paginationRequest.setLayoutType(layoutType);
            paginationRequest.setPinParticipant(pinParticipant);
            return paginationRequest;
        }
    }
}
