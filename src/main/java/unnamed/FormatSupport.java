/*
 * Reports every format as supported, ignoring channel count and flag.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class FormatSupport {
   public static boolean isFormatSupported(Format format, int channelCount, boolean flag) {
       return true;
   }
}
