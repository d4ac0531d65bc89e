/*
 * Carries a meeting id for a list-of-polls request. Unlike most classes here it neither implements
 * IRequestModel nor has a req field. The builder stores the id as meting_id, and build() copies it
 * into meetingId on a new model.
 */
package com.elnelio.android.network.models.request;

public class ListofPollRequestModel {
    /**
     * Package-private, so same-package code can read or assign it without the accessors.
     */
    String meetingId;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public static final class ListofPollsRequestBuilder{
        private String meting_id;

        public static ListofPollsRequestBuilder aLisofpollequestModel(){
            return new ListofPollsRequestBuilder();
        }

        public ListofPollsRequestBuilder withMeetingId(String meting_id){
            this.meting_id = meting_id;
            return this;
        }

        public ListofPollRequestModel build(){
            ListofPollRequestModel listofPollRequestModel = new ListofPollRequestModel();
            listofPollRequestModel.setMeetingId(meting_id);
            return listofPollRequestModel;
        }
    }
}
