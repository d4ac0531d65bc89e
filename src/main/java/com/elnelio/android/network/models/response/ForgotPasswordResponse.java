package com.elnelio.android.network.models.response;

/**
 * A model class represents ForgotPasswordResponse
 * */

public class ForgotPasswordResponse {
}
