/*
 * Carries the numeric id of a virtual background image for a delete call. The builder holds the
 * id, and build() copies it into a new model, with 0 when no id was given.
 */
package com.elnelio.android.network.models.request;

public class VirtualBGImgDeleteReqModel {
    private int virtualImageId;

    public int getVirtualImageId() {
        return virtualImageId;
    }

    public void setVirtualImageId(int virtualImageId) {
        this.virtualImageId = virtualImageId;
    }

    /**
     * No constructor is declared, so new also works beside createBuilder().
     */
    public static class VirtualBGImgDeleteReqBuilder {
        private int virtualImageId;

        public static VirtualBGImgDeleteReqBuilder createBuilder() {
            return new VirtualBGImgDeleteReqBuilder();
        }

        public VirtualBGImgDeleteReqBuilder withVirtualImageId(int virtualImageId) {
            this.virtualImageId = virtualImageId;
            return this;
        }

        /**
         * Each call returns a new model with the builder's current id.
         */
        public VirtualBGImgDeleteReqModel build() {
            VirtualBGImgDeleteReqModel virtualBGImgDeleteReqModel = new VirtualBGImgDeleteReqModel();
            virtualBGImgDeleteReqModel.setVirtualImageId(virtualImageId);
            return virtualBGImgDeleteReqModel;
        }
    }
}
