/*
 * Asks an ordered list of Glide header parsers for an image's orientation or type. The source can
 * be an input stream, a byte buffer or a rewindable file descriptor. Each entry point wraps the
 * source in an OrientationParser or TypeParser callback that puts the source back at its start
 * after every attempt, by stream reset, buffer position restore or descriptor rewind.
 * applyOrientationParsers and applyTypeParsers then walk the list and return the first answer
 * other than -1 or UNKNOWN. A null source, an empty list or a list where no parser knows the
 * answer gives that same -1 or UNKNOWN.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final ArrayPool byteArrayPool)
      throws IOException {
    // A null stream is reported as -1, the same value as "no parser knew", so callers need not
    // tell the two cases apart.
    if (is == null) {
      return -1;
    }

    // Each parser must start from the first byte, which needs mark/reset; streams without it are
    // wrapped in a buffered stream whose buffer comes from the array pool.
    final InputStream finalIs = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;

    // Up to 5 MB may be read by a parser before the stream is reset for the next one.
    finalIs.mark(5242880);

    return applyOrientationParsers(parsers, new OrientationParser() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(finalIs, byteArrayPool);
        } finally {
          // The reset sits in finally, so it also runs when a parser throws; the exception still
          // ends the whole search.
          finalIs.reset();
        }
      }
    });
  }

  /**
   * A descriptor cannot be marked, so each parser gets a fresh buffered stream opened on the
   * descriptor after rewinding it.
   */
  public static int getOrientation(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder pfdSource,
      final ArrayPool byteArrayPool)
      throws IOException {
    return applyOrientationParsers(parsers, new OrientationParser() {
      @Override
      public int parseOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(pfdSource.rewindAndGet().getFileDescriptor()), byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              // A failure while closing is swallowed so it cannot replace the orientation the
              // parser already returned.
              is.close();
            } catch (IOException e) {
            }
          }
          // Rewind the descriptor so the next parser starts at the beginning.
          pfdSource.rewindAndGet();
        }
      }
    });
  }

  public interface OrientationParser {
    int parseOrientation(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Parsers are tried in list order and the first result that is not -1 wins. For example, with
   * results [-1, 6, 3] this returns 6 and the third parser is never called; an empty list returns
   * -1.
   */
  public static int applyOrientationParsers(List<ImageHeaderParser> parsers,
      OrientationParser orientationParser) throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = orientationParser.parseOrientation(parser);
      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  /**
   * A null buffer yields UNKNOWN. The same buffer is handed to every parser, and its position is
   * restored after each one.
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return applyTypeParsers(parsers, new TypeParser() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        // The buffer is shared by all parsers, so its position is saved here and put back in
        // finally before the next parser reads it.
        final int position = byteBuffer.position();
        try {
          return parser.getType(byteBuffer);
        } finally {
          byteBuffer.position(position);
        }
      }
    });
  }

  public interface TypeParser {
    ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Same first-match rule as applyOrientationParsers, with UNKNOWN as the "no answer" value; for
   * example, results [UNKNOWN, JPEG] give JPEG.
   */
  public static ImageHeaderParser.ImageType applyTypeParsers(List<ImageHeaderParser> parsers,
      TypeParser typeParser) throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType result = typeParser.parseType(parser);
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers,
      final InputStream is,
      final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream finalIs = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;

    // Up to 5 MB may be read by a parser before the stream is reset for the next one.
    finalIs.mark(5242880);

    return applyTypeParsers(parsers, new TypeParser() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        try {
          // Unlike the orientation call, type detection gets only the stream and no array pool.
          return parser.getType(finalIs);
        } finally {
          finalIs.reset();
        }
      }
    });
  }

  /**
   * Descriptor variant of type detection: a new stream is opened per parser and the descriptor is
   * rewound both before and after each attempt.
   */
  public static ImageHeaderParser.ImageType getType(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder pfdSource,
      final ArrayPool byteArrayPool)
      throws IOException {
    return applyTypeParsers(parsers, new TypeParser() {
      @Override
      public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(pfdSource.rewindAndGet().getFileDescriptor()), byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
            }
          }
          // Rewind the descriptor so the next parser starts at the beginning.
          pfdSource.rewindAndGet();
        }
      }
    });
  }
}
