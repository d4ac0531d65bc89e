/*
 * Retrofit interface for virtual background images: listing, uploading, deleting and choosing one.
 * getImageList is overloaded: the no-argument form calls an endpoint that takes no token, while
 * the two-argument form sends a user id and a token to a different path. Every call returns a
 * Single that emits one parsed response or an error.
 */
package com.elnelio.android.network.models.services

import com.elnelio.android.network.models.request.SetVirtualBackgroundRequestModel
import com.elnelio.android.network.models.request.UploadVirtualBGimgRequest
import com.elnelio.android.network.models.request.VirtualBGImgDeleteReqModel
import com.elnelio.android.network.models.response.SetVirtualBackgroundResponseModel
import com.elnelio.android.network.models.response.UploadVirtualBGImgResponseModel
import com.elnelio.android.network.models.response.VirtualBackgroundListResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface VirtualBGImgListService {

    /**
     * Sends no headers or parameters.
     */
    @GET("virtualBG/fetch-images-noauth")
    fun getImageList() : Single<VirtualBackgroundListResponse>


    /**
     * The user id goes in the query string and the token in the Authorization header. Both lists
     * parse into VirtualBackgroundListResponse.
     */
    @GET("fetch-virtualBG-images")
    fun getImageList(@Query("userId") userID: String?,
                     @Header("Authorization") token: String?): Single<VirtualBackgroundListResponse>

    /**
     * The upload request goes as the JSON body, with the token as a header.
     */
    @POST("upload-virtualBG-image")
    fun uploadVirtualBGImg(@Body uploadVirtualBGimgRequest: UploadVirtualBGimgRequest?,
                           @Header("Authorization") token: String?):Single<UploadVirtualBGImgResponseModel>

    // Retrofit's plain DELETE rejects a @Body, so the body must be allowed explicitly
    @HTTP(method = "DELETE", path = "delete-virtual-background", hasBody = true)
    fun deleteVirtualBGImg(@Body deleteReqModel: VirtualBGImgDeleteReqModel?,
                          @Header("Authorization") token: String?):Single<VirtualBGImgDeleteReqModel>

    /**
     * Posts the chosen background as the JSON body, with the token in the Authorization header.
     */
    @POST("set-virtual-background")
    fun setVirtualImage(@Body requestModel: SetVirtualBackgroundRequestModel?,
                        @Header("Authorization") token: String?): Single<SetVirtualBackgroundResponseModel>

}
