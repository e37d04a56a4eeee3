/*
 * Wraps a Retrofit call outcome as a status code, a body and a user-facing message; a success
 * keeps the body, and every failure path leaves data null.
 */
package unnamed;

import retrofit2.Response;

public class ApiResult2<T> {
	public final T data;
	public final int code;
	public final String message;

	public ApiResult2(Response<T> response) {
		code = response.code();
		if (response.isSuccessful()) {
			data = response.body();
			message = null;
		} else {
			data = null;
			// Relies on code being set first: a 404 picks the 400-range text, and a 302 falls
			// through to the network text.
			message = describeError();
		}
	}

	public ApiResult2(Throwable throwable) {
		code = 500;
		data = null;
		message = throwable.getMessage();
	}

	public ApiResult2(String response) {
		code = 500;
		message = response;
		data = null;
	}

	public final String describeError() {
		if (code < 0) {
			return "";
		}
		if (code >= 500) {
			return "Service unavailable, please try again later.";
		}
		if (code >= 400) {
			return "Something went wrong, please try again later.";
		}
		return "Network error, please try again later.";
	}

	public boolean isSuccessful() {
		return code >= 200 && code < 300;
	}
}
