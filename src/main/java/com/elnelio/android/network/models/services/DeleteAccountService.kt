/*
 * Retrofit interface with one DELETE call, which removes the account identified by the
 * Authorization token and email_id headers and returns the result as a Single.
 */
package com.elnelio.android.network.models.services

import com.elnelio.android.network.models.response.DeleteAccountResponseModel

import io.reactivex.Single

import retrofit2.http.DELETE
import retrofit2.http.Header

interface DeleteAccountService {

    @DELETE("delete-my-account")
    fun deleteAccount(@Header("Authorization") token: String?,
                      @Header("email_id") emailId: String?) : Single<DeleteAccountResponseModel>

}
