/*
 * Retrofit interface for the meeting lifecycle: creating, validating, updating and cancelling
 * meetings, plus fetching a token. Each call returns an RxJava Single that emits one parsed
 * response or an error. Calls that act on a user's meetings send the Authorization and email_id
 * headers, while tokengen and validate_meeting send neither.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.CreateMeetingRequest;
import com.elnelio.android.network.models.request.UpdateMeetingRequest;
import com.elnelio.android.network.models.request.UpdateRecurringMeetingRequest;
import com.elnelio.android.network.models.request.ValidateMeetingRequest;
import com.elnelio.android.network.models.response.CancelMeetingBaseResponseModel;
import com.elnelio.android.network.models.response.CreateMeetingResponseModel;
import com.elnelio.android.network.models.response.TokenBaseResponse;
import com.elnelio.android.network.models.response.UpdateMeetingBaseResponseModel;
import com.elnelio.android.network.models.response.ValidateMeetingBaseResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface CreateMeetingService {

    @POST("meeting")
    Single<CreateMeetingResponseModel> createMeetingSingle( @Body CreateMeetingRequest createMeetingRequest,
                                                            @Header("Authorization") String token,
                                                            @Header("email_id") String emailId);

    /**
     * Takes no headers or parameters, so it can be called before any credentials exist.
     */
    @GET("tokengen")
    Single<TokenBaseResponse> getToken();

    /**
     * Sends only the request body, with no Authorization or email_id header.
     */
    @POST("meeting/validate_meeting")
     Single<ValidateMeetingBaseResponse> validateMeetingId(@Body ValidateMeetingRequest validateMeetingRequest);

    /**
     * Cancels by the meeting_refid query parameter.
     */
    @DELETE("meeting")
     Single<CancelMeetingBaseResponseModel> cancelMeetingSingle( @Header("Authorization") String token,
                                                                 @Header("email_id") String emailId,
                                                                 @Query("meeting_refid") String meetingId);

    /**
     * Uses the same DELETE meeting path as cancelMeetingSingle, but sends meeting_id instead of
     * meeting_refid. The query parameter name is the only thing that tells the two requests apart.
     * Retrofit leaves a query parameter out when its value is null.
     */
    @DELETE("meeting")
     Single<CancelMeetingBaseResponseModel> cancelMeetingSingle_Recurring(@Header("Authorization") String token,
                                                                          @Header("email_id") String emailId,
                                                                          @Query("meeting_id") String meetingRefId);


    /**
     * Both updateMeetingSingle overloads use PUT meeting. Java picks one by the static type of the
     * body argument: UpdateMeetingRequest or UpdateRecurringMeetingRequest.
     */
    @PUT("meeting")
    Single<UpdateMeetingBaseResponseModel> updateMeetingSingle(@Body UpdateMeetingRequest updateRequest,
                                                               @Header("Authorization") String token,
                                                               @Header("email_id") String emailId);

    @PUT("meeting")
    Single<UpdateMeetingBaseResponseModel> updateMeetingSingle(@Body UpdateRecurringMeetingRequest updateRequest,
                                                               @Header("Authorization") String token,
                                                               @Header("email_id") String emailId);


    /**
     * Builds the same request as cancelMeetingSingle: same method, path, headers and meeting_refid
     * query. The server therefore cannot tell the two calls apart.
     */
    @DELETE("meeting")
    Single<CancelMeetingBaseResponseModel> cancelMeetingAll( @Header("Authorization") String token,
                                                             @Header("email_id") String emailId,
                                                             @Query("meeting_refid") String meetingId);
}
