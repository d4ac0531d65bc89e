/*
 * Request model for the getActiveUsr request, and its only field is req. The builder's build()
 * fills req with getActiveUsr, which is the only value set by the shown code.
 */
package com.elnelio.android.network.models.request;

public class GetActiveUserRequest implements IRequestModel {

    /**
     * Null until setReq runs, so an instance made with new and never given setReq has no request
     * name.
     */
    private String req;

    public void setReq(String req){
        this.req = req;
    }

    public static class GetActiveUserRequestBuilder {

        public static GetActiveUserRequestBuilder createVGetActiveUserRequestBuilder(){
            return new GetActiveUserRequestBuilder();
        }

        public GetActiveUserRequest build() {
            GetActiveUserRequest activeUserRequest = new GetActiveUserRequest();
            activeUserRequest.setReq("getActiveUsr");
            return activeUserRequest;
        }
    }
}
