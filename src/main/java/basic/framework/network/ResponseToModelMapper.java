package basic.framework.network;

import com.google.gson.Gson;

import io.reactivex.exceptions.Exceptions;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Uses GSON to map the body responses  to models.
 * This is only for retrofit 2 applications, where errors need to be processed
 * differently than
 * ordinary data responses.
 */
public class ResponseToModelMapper {
    
    /**
     * Returns a SuccessResponse for codes below 300 and throws for 300 and above. Only 200 carries
     * the body; the error model is filled only when asked for and a type is given.
     */
    public static synchronized <M, N> SuccessResponse<M, N> map(
            Response<M> response,
            Class<N> errorModelType,
            boolean doInterpretErrorBody) {
        int code = response.code();

        // [>=300]
        boolean isError = (code >= 300);

        // HttpException is a RuntimeException, so propagate rethrows it unwrapped and
        // RxErrorProcessor can still match it by type.
        if (isError) {
            // codes of 3xx and above are treated as
            // unexpected error responses and are
            // wrapped inside an HttpException

             throw   Exceptions.propagate(new HttpException(response));
        }

        SuccessResponse<M, N> successResponse = null;

        boolean isOk = (
                code == NetworkConstants.HttpStatusCodes.OK);

        // Other 2xx codes, 204 for instance, get a null body.
        if (isOk) {
            successResponse = new SuccessResponse<>(
                    response.body(), null, code);
        } else {
            if (doInterpretErrorBody && errorModelType != null) {
                try {
                    if (response != null && response.raw() != null
                            && response.raw().body() != null) {
                        // string() consumes the body, which can be read only once.
                        String rawResponseBody = response.raw().body().string();
                        N model = new Gson().fromJson(rawResponseBody, errorModelType);

                        successResponse = new SuccessResponse<>(
                                null, model, code);
                    } else {
                        successResponse = new SuccessResponse<>(
                                null, null, code);
                    }
                } catch (IOException | IllegalStateException e) {
                    // A failed read still yields a response carrying only the code.
                    e.printStackTrace();
                    // swallow up this exception
                    successResponse = new SuccessResponse<>(
                           null, null, code);

                }
            } else {
                successResponse = new SuccessResponse<>(
                        null, null, code);
            }
        }

        return successResponse;
    }


}
