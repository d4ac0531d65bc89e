package basic.framework.network;

/**
 * Holds a response body, an optional second model and the HTTP status code. The fields are final
 * and nothing is validated: either model may be null and the status code is stored as given.
 */
public class SuccessResponse<M, N> {
    /**
     * The model/body of the response.
     */
    public final M successResponseModel;

    /**
     * Any responseModel to add if the response is not 200
     */
    public final N non200ResponseModel;

    /**
     * Http status code.
     */
    public final int httpStatusCode;

    /**
     * Creates an instance of SuccessResponse.
     *
     * @param successResponseModel - The model/body of the response.
     * @param non200ResponseModel  - Any responseModel to add if the response is not 200.
     * @param httpStatusCode       - The http status code of the response.
     */
    public SuccessResponse(final M successResponseModel, final N non200ResponseModel, final int httpStatusCode) {
        this.successResponseModel = successResponseModel;
        this.non200ResponseModel = non200ResponseModel;
        this.httpStatusCode = httpStatusCode;
    }
}
