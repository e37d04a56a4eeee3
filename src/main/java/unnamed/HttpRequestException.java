/*
 * An IOException that also carries an HTTP status code. Each constructor chains to the
 * three-argument one; status 404 gives a message ending in 404, and a message-only error records
 * status -1.
 */
package unnamed;

import java.io.IOException;

public final class HttpRequestException extends IOException
{
	private final int status;

	public HttpRequestException(int status)
	{
		this("Http request failed with status code: " + status, status);
	}

	public HttpRequestException(String message)
	{
		this(message, -1);
	}

	public HttpRequestException(String message, int status)
	{
		this(message, status, null);
	}

	public HttpRequestException(String message, int status, Throwable cause)
	{
		super(message, cause);
		this.status = status;
	}

	public int getStatusCode()
	{
		return status;
	}
}
