/*
 * Carries one piece of screenshot data for an annotation background, together with the remote user
 * id, a chunk number and a chunk total. The builder stores these values and build() copies them
 * into a new model. req is final at "annotationBackground".
 */
package com.elnelio.android.network.models.request;

public class SharedScreenShotRequestModel implements IRequestModel {

  /**
   * Declared final, so no code can change the request type.
   */
  private final String req = "annotationBackground";
  private String remoteUserId;
  private String dataURL;
  private int totalChunks;
  private int chunkNum;

  /**
   * Named setUserid, but it writes remoteUserId. The builder's setUserId value arrives here.
   */
  public void setUserid(String remoteUserId) {
    this.remoteUserId = remoteUserId;
  }

  /**
   * Named setDataUrL, and it writes dataURL.
   */
  public void setDataUrL(String dataURL) {
    this.dataURL = dataURL;
  }

  public void setTotalChunks(int totalChunks) {
    this.totalChunks = totalChunks;
  }

  public void setChunkNum(int chunkNum) {
    this.chunkNum = chunkNum;
  }

  public static class SharedScreenShotRequestBuilder {

    String userid;
    String dataURL;
    int totalChunks;
    int chunkNum;

    /**
     * The private constructor means the builder is only obtained through
     * createSharedScreenShotRequestModel().
     */
    private SharedScreenShotRequestBuilder() {
    }

    public static SharedScreenShotRequestBuilder createSharedScreenShotRequestModel() {
      return new SharedScreenShotRequestBuilder();
    }

    public SharedScreenShotRequestBuilder setUserId(String userid) {
      this.userid = userid;
      return this;
    }

    /**
     * The screenshot string passed here becomes the model's dataURL.
     */
    public SharedScreenShotRequestBuilder withScreenShot(String dataURL) {
      this.dataURL = dataURL;
      return this;
    }

    public SharedScreenShotRequestBuilder withTotalChunks(int totalChunks) {
      this.totalChunks = totalChunks;
      return this;
    }

    public SharedScreenShotRequestBuilder withChunkNum(int chunkNum) {
      this.chunkNum = chunkNum;
      return this;
    }

    /**
     * chunkNum and totalChunks are copied unchanged. Either one is 0 if its with-method was never
     * called.
     */
    public SharedScreenShotRequestModel build() {
      SharedScreenShotRequestModel sharedScreenShotRequestModel = new SharedScreenShotRequestModel();
      sharedScreenShotRequestModel.setUserid(userid);
      sharedScreenShotRequestModel.setDataUrL(dataURL);
      sharedScreenShotRequestModel.setChunkNum(chunkNum);
      sharedScreenShotRequestModel.setTotalChunks(totalChunks);
      return sharedScreenShotRequestModel;
    }
  }

}
