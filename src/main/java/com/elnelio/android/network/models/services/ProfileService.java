/*
 * Retrofit interface for the user profile: reading it, updating it, uploading a profile image and
 * removing it. Every call returns a Single of ProfileResponse.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.ProfileRequest;
import com.elnelio.android.network.models.response.ProfileResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

public interface ProfileService {

    @GET("user/profile")
    Single<ProfileResponse> profileResponse(@Header("Authorization") String authHeader,
                                                       @Header("email_id") String emailHeader);

    @PUT("user/profile")
    Single<ProfileResponse> profileSingle(@Body  ProfileRequest profileRequest,
                                          @Header("Authorization") String token,
                                          @Header("email_id") String emailId);

    /**
     * Sends only the Authorization header, unlike the other profile calls, which also send
     * email_id.
     */
    @GET("user/remove-image")
    Single<ProfileResponse> removeImage(@Header("Authorization") String token);

    @Multipart
    @POST("user/upload-image")
    Single<ProfileResponse> uploadImage(@Header("Authorization") String token,
                                        @Header("email_id") String emailId,
                                        @Part MultipartBody.Part file);
}
