/*
 * Copies the content behind a Uri into a new ".vcf" temporary file and returns that file. It
 * returns null after logging any exception raised while creating, opening or copying. Both streams
 * are closed in finally, each inside its own try so that a failing close is logged without
 * skipping the other.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

 public class  ContentFileResolver {
    public static File resolve(Context context, Uri fileUri) {
        File tempFile = null;
        InputStream inputStream = null;
        OutputStream outStream = null;

        int c;

        try {

            tempFile = TempFileFactory.Companion.createTempFile(context, ".vcf");
            outStream = new FileOutputStream(tempFile);
            inputStream = context.getContentResolver().openInputStream(fileUri);

            while ((c = inputStream.read()) != -1) {
                // read yields 0 to 255, or -1 at the end, and write keeps the low eight bits, so
                // each byte is copied unchanged, one call per byte.
                outStream.write((char) c);
            }
            return tempFile;

        } catch (Exception ex) {
            Logger2.log(ex);

        } finally {

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception inputStreamAutoCloseException) {
                    Logger2.log(inputStreamAutoCloseException);
                }
            }

            if (outStream != null) {
                try {
                    outStream.close();
                } catch (Exception outStreamAutoCloseException) {
                    Logger2.log(outStreamAutoCloseException);
                }

            }
        }

        // Reached only after the catch has logged a failure.
        return null;
    }
}
