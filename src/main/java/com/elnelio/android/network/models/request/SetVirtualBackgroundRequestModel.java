/*
 * Holds a single integer virtual background id. The nested builder takes the id through
 * withImageURL, and build() copies it into a new model, giving 0 if none was set.
 */
package com.elnelio.android.network.models.request;

public class SetVirtualBackgroundRequestModel {

  private int virtualBackGroundId;

  public int getVirtualBackGroundId() {
    return virtualBackGroundId;
  }

  public void setVirtualBackGroundId(int virtualBackGroundId) {
    this.virtualBackGroundId = virtualBackGroundId;
  }

  public static class VirtualBGImgPostRequestBuilder {

    int virtualImageId;

    /**
     * The private constructor means the builder is only obtained through
     * createVirtualBGImgBuilder().
     */
    private VirtualBGImgPostRequestBuilder() {
    }

    public static VirtualBGImgPostRequestBuilder createVirtualBGImgBuilder() {
      return new VirtualBGImgPostRequestBuilder();
    }

    /**
     * Takes an int id, which build() stores as virtualBackGroundId.
     */
    public VirtualBGImgPostRequestBuilder withImageURL(int virtualImageId) {
      this.virtualImageId = virtualImageId;
      return this;
    }

    public SetVirtualBackgroundRequestModel build() {
      SetVirtualBackgroundRequestModel setVirtualBackgroundRequestModel = new SetVirtualBackgroundRequestModel();
      setVirtualBackgroundRequestModel.setVirtualBackGroundId(virtualImageId);
      return setVirtualBackgroundRequestModel;
    }
  }

}
