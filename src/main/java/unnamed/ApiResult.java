/*
 * Wraps the outcome of an HTTP call in one result object that callers check the same way: a status
 * code, the body on success, a message, a parsed error body and a data-limited flag. A Retrofit
 * response fills these from its own code and body. Failures try to parse the error body JSON with
 * Gson and fall back to a message chosen by code range. The Throwable and String constructors
 * always report code 500 with the given message.
 */
package unnamed;

import com.google.gson.Gson;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.ErrorBody;

public class ApiResult<T> {

    public static String SERVER_ERROR_MESSAGE = "Service unavailable, please try again later.";
    public static String CLIENT_ERROR_MESSAGE = "Service unavailable, please try again later.";
    public static String NETWORK_ERROR_MESSAGE = "Network error, please try again later.";

    public final int code;
    public final T data;
    public final String message;
    public ErrorBody errorBody;
    public Boolean dataLimited;

    public ApiResult(Throwable t) {
        code = 500;
        data = null;
        // The message may be null if the throwable carries none, and the code is 500 whatever the
        // failure was.
        message = t.getMessage();
        errorBody = null;
        dataLimited = false;
    }

    public ApiResult(retrofit2.Response<T> raw) {
        code = raw.code();
        Logger2.log(raw.toString());
        if (raw.isSuccessful()) {
            data = raw.body();
            message = null;
            errorBody = null;
            // A null body fails instanceof, so an empty success gets dataLimited false.
            if (data instanceof Collection) {
                Collection collection = (Collection) data;
                dataLimited = collection.getDataLimited();
            } else {
                dataLimited = false;
            }
        } else {
            if (raw.errorBody() != null) {
                final Gson gson = new Gson();
                try {
                    // A body that is not valid JSON for ErrorBody is logged and leaves errorBody
                    // null, and the message is still taken from the code.
                    errorBody = gson.fromJson(raw.errorBody().string(), ErrorBody.class);
                } catch (Exception ex) {
                    Logger2.logException(ex);
                    errorBody = null;
                }
                message = defaultMessage();
                data = null;
            } else {
                message = defaultMessage();
                data = null;
                errorBody = null;
            }
        }
    }

    public ApiResult(String message) {
        code = 500;
        this.message = message;
        data = null;
        errorBody = null;
        dataLimited = false;
    }

    /**
     * Picks the text by code range: for example 503 gives the server text, 404 the client text,
     * any code from 0 to 399 the network text, and a negative code an empty string.
     */
    public final String defaultMessage() {
        if(code<0) return "";
        if (code >= 500) {
            return SERVER_ERROR_MESSAGE;
        } else if (code >= 400) {
            return CLIENT_ERROR_MESSAGE;
        } else {
            return NETWORK_ERROR_MESSAGE;
        }
    }

    /** The message under the name the resources read it by. */
    public String getErrorMessage() {
        return message;
    }

    public boolean isSuccessful() {
        // Only 2xx codes count, so results from the Throwable and String constructors are never
        // successful.
        return code >= 200 && code < 300;
    }
}
