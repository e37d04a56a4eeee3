/*
 * Creates an empty file in the app's cache directory, named from the current time in milliseconds,
 * with the given extension as its suffix.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class TempFileFactory {
   public static final TempFileFactory.Companion Companion = new TempFileFactory.Companion();

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final File createTempFile(@NotNull Context context, @NotNull String extension) {
         try {
            File file = File.createTempFile(String.valueOf((new Date()).getTime()), extension, context.getCacheDir());
            return file;
         } catch (Throwable thrown) {
            // rethrow passes the original exception, such as an IOException, out unchanged and
            // unwrapped; the throw keyword only completes this path, since rethrow never returns.
            throw rethrow(thrown);
         }
      }

      // Rethrows checked exceptions without declaring them
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
