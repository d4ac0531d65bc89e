/*
 * Hands RxErrorProcessor.process HttpExceptions built from Retrofit error replies, and a
 * ConnectException, and checks the ErrorModel it returns. The class argument chooses what the
 * error body is parsed into: a single error whose result is one object, or a multi error whose
 * result is an array. A failure with no HTTP reply maps to the not-connected code and is not an
 * HTTP error.
 */
package com.elnelio.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import basic.framework.models.ErrorModel;
import basic.framework.network.RxErrorProcessor;

import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.network.models.response.UserServerSingleErrorModel;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * A user server's error reply, as Retrofit hands it to the app's observers, mapped by the
 * framework's RxErrorProcessor into the error model a presenter names.
 */
public class UserServerErrorMappingTest {

    /**
     * Response.error accepts only codes of 400 and above; the body is declared as JSON like a user
     * server's reply.
     */
    private static HttpException httpError(int code, String json) {
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), json)));
    }

    @Test
    public void singleFieldErrorKeepsTheServersMessageAndField() {
        ErrorModel errorModel = RxErrorProcessor.process(httpError(401,
                "{\"result\":{\"field\":\"password\",\"message\":\"Wrong password\"},"
                        + "\"message\":\"Invalid email or password\",\"statusCode\":401}"),
                true, UserServerSingleErrorModel.class);

        // The HTTP status is taken from the response, separately from the statusCode in the body.
        assertEquals(401, errorModel.httpStatusCode);
        assertTrue(errorModel.isHttpError());
        UserServerSingleErrorModel reply = (UserServerSingleErrorModel) errorModel.getErrorResponseModel();
        assertEquals("Invalid email or password", reply.getMessage());
        // statusCode is parsed as an Integer, so the comparison boxes 401.
        assertEquals(Integer.valueOf(401), reply.getStatusCode());
        assertEquals("password", reply.getResult().getField());
        assertEquals("Wrong password", reply.getResult().getMessage());
    }

    @Test
    public void multiFieldErrorKeepsEachField() {
        ErrorModel errorModel = RxErrorProcessor.process(httpError(400,
                "{\"result\":[{\"field\":\"email\",\"message\":\"Email is taken\"},"
                        + "{\"field\":\"mobile\",\"message\":\"Mobile is too short\"}],"
                        + "\"message\":\"Validation failed\",\"statusCode\":400}"),
                true, UserServerMultiErrorModel.class);

        UserServerMultiErrorModel reply = (UserServerMultiErrorModel) errorModel.getErrorResponseModel();
        assertEquals("Validation failed", reply.getMessage());
        // The array order is kept: two entries, the second being the mobile field.
        assertEquals(2, reply.getResult().size());
        assertEquals("mobile", reply.getResult().get(1).getField());
    }

    @Test
    public void noConnectionIsNotAnHttpError() {
        ErrorModel errorModel = RxErrorProcessor.process(new java.net.ConnectException("Connection refused"),
                true, UserServerSingleErrorModel.class);

        // A refused connection has no response, so it maps to the not-connected code.
        assertEquals(ErrorModel.ERROR_NOT_CONNECTED_TO_INTERNET, errorModel.errorCode);
        assertFalse(errorModel.isHttpError());
    }
}
