package unnamed;

import okhttp3.internal.http2.ErrorCode;

/** Error indicating that the end of the stream has been reached unexpectedly. */
public class EndOfStreamException extends ApiException {

  public final int position;

  public EndOfStreamException(int length, int position) {
    super(ErrorCode.INSUFFICENT_DATA, "The end of the stream has been reached unexpectedly.");

    this.position = position;
  }

  public int getPosition() {
    return position;
  }
}
