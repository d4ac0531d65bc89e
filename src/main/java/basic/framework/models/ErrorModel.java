/*
 * Describes a failed network call. Non-HTTP failures carry an internal error code, and HTTP
 * failures carry a status code, URL and method. An optional parsed server error body is the only
 * field that can change after construction. Instances come from the public constructor or from
 * Builder, whose unset int fields stay 0. isHttpError reads a zero status as "no HTTP status". A
 * Parcel constructor rebuilds every field from a Parcel in a fixed order.
 */
package basic.framework.models;

import android.os.Parcel;

import basic.framework.network.NetworkConstants.HttpStatusCodes;

public class ErrorModel {

    //the server could not be reached, this error code is not sent by the
    // server.
    public static final int ERROR_NOT_CONNECTED_TO_INTERNET = 1000;

    // JSON parsing error from the server
    public static final int ERROR_IN_JSON_PARSING = 1001;

    /**
     * Used when a socket timeout occurs while reading an HTTP error body in RxErrorProcessor.
     */
    public static final int ERROR_REQUEST_TIME_OUT = 1002;


    /**
     * One of the ERROR_ codes above, or 0 when built without withErrorCode, as happens for most
     * HTTP errors.
     */
    public final int errorCode;

    // is filled only for http errors
    public final int httpStatusCode;

    public final String errorDetail;

    /**
     * Not set by any constructor except the Parcel one. Otherwise it is null until
     * setBaseObjectErrorResponseModel is called.
     */
    private BaseObjectErrorResponseModel baseObjectErrorResponseModel;

    public final String url;

    public final String httpMethod;

    /**
     * True only for 500 and 503; other 5xx codes such as 504 return false.
     */
    public boolean isServerError() {
        return (httpStatusCode == HttpStatusCodes.INTERNAL_SERVER_ERROR || httpStatusCode == HttpStatusCodes.SERVICE_UNAVAILABLE);
    }

    /**
     * Relies on 0 meaning unset: Builder leaves httpStatusCode at 0 unless withHttpStatusCode is
     * called. That makes connection and parse errors return false.
     */
    public boolean isHttpError() {
        return httpStatusCode != 0;
    }

    public ErrorModel(int errorCode, int httpStatusCode, String errorDetail,
                      String url, String httpMethod) {
        this.errorCode = errorCode;
        this.httpStatusCode = httpStatusCode;
        this.errorDetail = errorDetail;
        this.url = url;
        this.httpMethod = httpMethod;
    }

    /**
     * Reads in the order errorCode, errorDetail, httpStatusCode, url, httpMethod, then the error
     * body. Whatever writes the Parcel must use this same order, or values shift into the wrong
     * fields.
     */
    protected ErrorModel(Parcel in) {
        errorCode = in.readInt();
        errorDetail = in.readString();
        httpStatusCode = in.readInt();
        url = in.readString();
        httpMethod = in.readString();
        baseObjectErrorResponseModel = (BaseObjectErrorResponseModel) in.readParcelable(
                BaseObjectErrorResponseModel.class.getClassLoader());
    }

    /**
     * The parsed error body is left out of this text.
     */
    @Override
    public String toString() {
        return "{" +
                "errorCode=" + errorCode +
                ",httpStatusCode=" + httpStatusCode +
                ",errorDetail=" + errorDetail +
                ",httpMethod=" + httpMethod +
                ",url=" + url +
                "}";
    }

    public BaseObjectErrorResponseModel getErrorResponseModel() {
        return baseObjectErrorResponseModel;
    }

    public void setBaseObjectErrorResponseModel(BaseObjectErrorResponseModel baseObjectErrorResponseModel) {
        this.baseObjectErrorResponseModel = baseObjectErrorResponseModel;
    }

    /**
     * Fields start at 0 or null, and build copies them into a new ErrorModel on each call. The
     * error body is not part of the builder, so callers attach it afterwards with
     * setBaseObjectErrorResponseModel.
     */
    public static final class Builder {
        public int errorCode;
        public int httpStatusCode;
        public String errorDetail;
        public String url;
        public String httpMethod;

        private Builder() {
        }

        public static Builder anErrorModel() {
            return new Builder();
        }


        public Builder withErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder withHttpStatusCode(int httpStatusCode) {
            this.httpStatusCode = httpStatusCode;
            return this;
        }

        public Builder withErrorDetail(String errorDetail) {
            this.errorDetail = errorDetail;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withHttpMethod(String httpMethod) {
            this.httpMethod = httpMethod;
            return this;
        }

        public ErrorModel build() {
            return new ErrorModel(errorCode, httpStatusCode, errorDetail, url, httpMethod);
        }
    }
}
