/*
 * Turns a Throwable from an Rx network chain into an ErrorModel. A Retrofit HttpException keeps
 * its status, message, method and URL, and can also have its error body parsed by Gson into the
 * given model class. Any other IOException becomes ERROR_NOT_CONNECTED_TO_INTERNET. Every other
 * Throwable becomes ERROR_IN_JSON_PARSING.
 */
package basic.framework.network;

import basic.framework.models.BaseObjectErrorResponseModel;
import basic.framework.models.ErrorModel;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class RxErrorProcessor {

    /**
     * Static and synchronized, so calls from any thread run one at a time on the class lock.
     */
    public static final synchronized ErrorModel process(
            Throwable t,
            boolean doExtractErrorModelFromErrorResponse, Class<? extends
            BaseObjectErrorResponseModel> errorResponseModelClass) {


        ErrorModel errorModel;


        if (t instanceof HttpException) {
            Response<?> httpResponse = ((HttpException) t).response();

            // OkHttp's ResponseBody can be consumed once, and string() below reads it fully.
            ResponseBody errorBody = httpResponse.errorBody();
            Request request = httpResponse.raw().request();

            int actualHttpCode = httpResponse.code();
            // Retrofit's HttpException message has the form "HTTP <code> <reason>", for example
            // "HTTP 404 Not Found".
            String errorDetail = t.getMessage();

            // When false, the error body is never read and no model is attached.
            if (doExtractErrorModelFromErrorResponse) {
                try {
                    // Gson returns null for an empty body string, so the attached model can be
                    // null even on success.
                    BaseObjectErrorResponseModel baseObjectErrorResponseModel
                            = new Gson().fromJson(errorBody.string(), errorResponseModelClass);


                    errorModel = ErrorModel.Builder.anErrorModel()
                            .withHttpStatusCode(actualHttpCode)
                            .withErrorDetail(errorDetail)
                            .withHttpMethod(request.method())
                            .withUrl(request.url().toString())
                            .build();

                    errorModel.setBaseObjectErrorResponseModel(baseObjectErrorResponseModel);

                } catch (SocketTimeoutException socketTimeoutException) {

                    // This catch must come before the IOException one because
                    // SocketTimeoutException is an IOException. Here the status code is dropped
                    // and ERROR_REQUEST_TIME_OUT is used instead.
                    socketTimeoutException.printStackTrace();
                    errorModel = ErrorModel.Builder.anErrorModel()
                            .withErrorCode(ErrorModel.ERROR_REQUEST_TIME_OUT)
                            .withErrorDetail(socketTimeoutException.getMessage())
                            .withHttpMethod(request.method())
                            .withUrl(request.url().toString())
                            .build();

                } catch (IOException | JsonParseException e) {
                    // On a read or parse failure the status code is kept, but the detail becomes
                    // the exception's message and no model is attached.
                    e.printStackTrace();
                    errorModel = ErrorModel.Builder.anErrorModel()
                            .withHttpStatusCode(actualHttpCode)
                            .withErrorDetail(e.getMessage())
                            .withHttpMethod(request.method())
                            .withUrl(request.url().toString())
                            .build();

                }

            } else {

                errorModel = ErrorModel.Builder.anErrorModel()
                        .withHttpStatusCode(actualHttpCode)
                        .withErrorDetail(errorDetail)
                        .withHttpMethod(request.method())
                        .withUrl(request.url().toString())
                        .build();
            }


        } else if (t instanceof IOException) {

            // For a non-HTTP IOException, httpStatusCode stays 0 so isHttpError is false, and no
            // URL or method is recorded.
            errorModel = ErrorModel.Builder.anErrorModel()
                    .withErrorCode(ErrorModel.ERROR_NOT_CONNECTED_TO_INTERNET)
                    .withErrorDetail(t.getMessage())
                    .build();


        } else {

            // Any other Throwable, including runtime exceptions, is labelled ERROR_IN_JSON_PARSING
            // with its message as detail.
            errorModel = ErrorModel.Builder.anErrorModel()
                    .withErrorCode(ErrorModel.ERROR_IN_JSON_PARSING)
                    .withErrorDetail(t.getMessage())
                    .build();
        }

        return errorModel;
    }

}
