/*
 * Holds one poll id. The nested builder stores the id and build() copies it into a new model.
 */
package com.elnelio.android.network.models.request;

public class ShowPollRequestModel {

  /**
   * Package-private, and 0 until setPollId runs.
   */
  int pollId;

  public int getPollId() {
    return pollId;
  }

  public void setPollId(int pollId) {
    this.pollId = pollId;
  }

  public static final class ShowpollRequestBuilder {

    private int poll_id;

    public static ShowpollRequestBuilder aShowpollRequestModel() {
      return new ShowpollRequestBuilder();
    }

    public ShowpollRequestBuilder withPollId(int poll_id) {
      this.poll_id = poll_id;
      return this;
    }

    /**
     * Returns a model with poll id 0 if withPollId was never called.
     */
    public ShowPollRequestModel build() {
      ShowPollRequestModel showPollRequestModel = new ShowPollRequestModel();
      showPollRequestModel.setPollId(poll_id);
      return showPollRequestModel;
    }
  }



}
