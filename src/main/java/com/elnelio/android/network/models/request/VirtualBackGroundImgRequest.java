/*
 * Describes a request to set a virtual background image by URL along with a saveAs string. The req
 * value starts as set-virtual-background. The builder only copies imageUrl and saveAs, so every
 * built request keeps that default unless setReq is called afterward.
 */
package com.elnelio.android.network.models.request;

public class VirtualBackGroundImgRequest {
    /**
     * This default applies to every instance, including those from the builder, until setReq
     * replaces it.
     */
    private String req = "set-virtual-background";
    private String imageUrl;
    private String saveAs;

    public String getReq() {
        return req;
    }

    /**
     * This is the only way to change req; the builder never calls it.
     */
    public void setReq(String req) {
        this.req = req;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSaveAs() {
        return saveAs;
    }

    public void setSaveAs(String saveAs) {
        this.saveAs = saveAs;
    }

    /**
     * Builder fields are package-private and start as null.
     */
    public static class VirtualBackGroundImgRequestBuilder {
        String imageUrl;
        String saveAs;

        /**
         * The private constructor means instances come only from createVirtualBGImgBuilder().
         */
        private VirtualBackGroundImgRequestBuilder() {
        }

        public static VirtualBackGroundImgRequestBuilder createVirtualBGImgBuilder() {
            return new VirtualBackGroundImgRequestBuilder();
        }

        public VirtualBackGroundImgRequestBuilder withImageURL(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public VirtualBackGroundImgRequestBuilder withSaveAs(String saveAs) {
            this.saveAs = saveAs;
            return this;
        }

        /**
         * Copies only the two strings, and leaves req at its default. Unset values stay null.
         */
        public VirtualBackGroundImgRequest build() {
            VirtualBackGroundImgRequest vBgRequestModel = new VirtualBackGroundImgRequest();
            vBgRequestModel.setImageUrl(imageUrl);
            vBgRequestModel.setSaveAs(saveAs);
            return vBgRequestModel;
        }
    }
}
