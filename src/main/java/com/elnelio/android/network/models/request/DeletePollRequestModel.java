/*
 * Wraps the id of the poll to delete. DeletepollRequestBuilder takes the id through withPollId,
 * and build() copies it into a new model through setPollId.
 */
package com.elnelio.android.network.models.request;

public class DeletePollRequestModel {

    /**
     * Package-private, so other classes in this package can read it without the getter.
     */
    String pollId;

    public String getPollId() {
        return pollId;
    }

    public void setPollId(String pollId) {
        this.pollId = pollId;
    }

    public static final class DeletepollRequestBuilder {
        private String poll_id;

        public static DeletepollRequestBuilder aDeletepollRequestModel() {
            return new DeletepollRequestBuilder();
        }

        public DeletepollRequestBuilder withPollId(String poll_id) {
            this.poll_id = poll_id;
            return this;
        }

        /**
         * A builder with no id set produces a model whose pollId is null.
         */
        public DeletePollRequestModel build() {
            DeletePollRequestModel deletePollRequestModel = new DeletePollRequestModel();
            deletePollRequestModel.setPollId(poll_id);
            return deletePollRequestModel;
        }
    }
}
