/*
 * Retrofit interface with one authenticated GET that fetches user settings for the email passed as
 * the emailId query parameter.
 */
package com.elnelio.android.network.models.services

import com.elnelio.android.network.models.response.UserSettingsResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface UserSettingService {

    @GET("user-settings")
    fun getUserSetting(@Header("Authorization") token: String?,
                       @Query("emailId") email: String?): Single<UserSettingsResponse>

}
