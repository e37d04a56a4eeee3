/*
 * Stateless static helpers, grouped by task, most of them thin wrappers over the Android
 * framework. Several only forward to another helper: formatDate and formatTime go to format(long,
 * String), getAudioDurationAsString goes to format(long), the (int, Context) dpToPx goes to the
 * (Context, float) one, and update and refreshDates go to hideKeyboard. decodeScaledBitmap builds
 * on decodeBitmap, which picks its sample size with sampleSize. In the thumbnail and file helpers,
 * an IOException is logged through Logger2 and becomes null or a silent return instead of being
 * thrown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The app's general helpers: date and duration text, keyboard, screen sizes, bitmaps and files,
 * network state, e-mail check and SMS.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    // ---- dates and durations

    @NonNull
    public static String format(long millis, @NonNull String pattern) {
        // A new SimpleDateFormat on each call, in the device's locale and time zone, so no
        // formatter is shared between threads. An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    @NonNull
    public static String formatDate(long millis, @NonNull String pattern) {
        return format(millis, pattern);
    }

    @NonNull
    public static String formatTime(long millis, @NonNull String pattern) {
        return format(millis, pattern);
    }

    /** A duration in milliseconds as m:ss, or h:mm:ss from an hour on. */
    @NonNull
    public static String format(long durationMillis) {
        // Hours are not wrapped, while minutes and seconds are taken modulo 60. For example,
        // 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, so "1:02:05". 45,000 ms
        // gives "0:45", and 90,000,000 ms gives "25:00:00".
        long hours = TimeUnit.MILLISECONDS.toHours(durationMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    @NonNull
    public static String getAudioDurationAsString(int durationMillis) {
        return format((long) durationMillis);
    }

    // ---- keyboard

    public static void hideKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        // With no focused view the decor view is used; it belongs to the same window, so its token
        // still lets the keyboard be hidden.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    public static void hideKeyboard(@Nullable Activity activity, @Nullable View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(@Nullable Activity activity, @Nullable View view) {
        if (activity == null || view == null) {
            return;
        }
        // Focus comes first because showSoftInput only opens the keyboard for the view that has
        // focus. SHOW_IMPLICIT marks the request as not made explicitly by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Touching anything but a text field under root closes the keyboard. */
    @SuppressLint("ClickableViewAccessibility")
    public static void applyStyle(@NonNull final Activity activity, @Nullable View root) {
        if (root == null) {
            return;
        }
        // Text fields get no listener, so touching one keeps the keyboard open. For the other
        // views, this replaces any touch listener they already had.
        if (!(root instanceof EditText)) {
            root.setOnTouchListener((v, event) -> {
                hideKeyboard(activity);
                // Returning false leaves the touch unconsumed, so the view's own click and scroll
                // handling still runs.
                return false;
            });
        }
        // Recurses through every descendant, so a single call on the content root covers the whole
        // screen.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyStyle(activity, group.getChildAt(i));
            }
        }
    }

    /** Back from another screen: the keyboard that screen left open is closed. */
    public static void update(@Nullable Activity activity) {
        hideKeyboard(activity);
    }

    public static void refreshDates(@Nullable Activity activity) {
        hideKeyboard(activity);
    }

    // ---- screen

    public static int dpToPx(@NonNull Context context, float dp) {
        // Rounds to the nearest pixel, e.g. 16 dp at density 2.75 is 44 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(int dp, @NonNull Context context) {
        return dpToPx(context, (float) dp);
    }

    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen width less the activity window's side paddings. */
    public static int getAvailableWidth(@NonNull Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View decor = activity.getWindow().getDecorView();
        return metrics.widthPixels - decor.getPaddingLeft() - decor.getPaddingRight();
    }

    // ---- bitmaps

    private static int sampleSize(BitmapFactory.Options bounds, int width, int height) {
        int sample = 1;
        // Doubles the power-of-two sample as long as halving once more still leaves both sides at
        // or above the target. For 4000x3000 into 1000x750, it tries 2 (2000x1500, yes), then 4
        // (1000x750, yes), then 8 (500x375, no), so the result is 4. If the bounds could not be
        // read, outWidth is negative and the result stays 1.
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    /** Decodes the image at path, sampled down to about width x height. Null when it is not an image. */
    @Nullable
    public static Bitmap decodeBitmap(@Nullable String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read into options and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        // The real decode, already reduced by the sample. BitmapFactory gives null when the file
        // is not a decodable image.
        return BitmapFactory.decodeFile(path, options);
    }

    /** Decodes the image at path and scales it to fit within width x height, keeping its aspect ratio. */
    @Nullable
    public static Bitmap decodeScaledBitmap(@Nullable String path, int width, int height) {
        Bitmap bitmap = decodeBitmap(path, width, height);
        if (bitmap == null) {
            return null;
        }
        // The smaller ratio makes both sides fit, e.g. 1000x750 into 500x500 gives min(0.5, 0.667)
        // = 0.5, so 500x375. A bitmap that already fits is returned as it is and is never
        // enlarged.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        // Math.max(1, ...) keeps each side at least 1 px, since createScaledBitmap rejects a zero
        // size.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    @Nullable
    public static Drawable scaleDrawable(@NonNull Context context, @Nullable Drawable drawable, int width, int height) {
        if (drawable == null) {
            return null;
        }
        // Sizes below 1 become 1, since createBitmap needs positive sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // The drawable is stretched over the whole bitmap without keeping its aspect ratio, and
        // this call changes the drawable's own bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** Scales the bitmap to width x height and writes it as a JPEG to path. */
    public static void saveThumbnail(@Nullable Bitmap bitmap, int width, int height, @NonNull String path) {
        if (bitmap == null) {
            return;
        }
        // Scaled to exactly width x height, so the aspect ratio changes when the two differ.
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, width, height, true);
        try (OutputStream out = new FileOutputStream(path)) {
            // JPEG at quality 90 of 100; try-with-resources closes the stream.
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger2.error(e);
        }
    }

    // ---- files

    @Nullable
    public static byte[] readBytes(@Nullable String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        // The buffer is sized from File.length. A missing file makes the FileInputStream
        // constructor throw, which ends in null.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            // read can return fewer bytes than asked for, so this loops until the buffer is full
            // or the stream ends.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            Logger2.error(e);
            return null;
        }
    }

    /**
     * The file path of a file or content Uri. A content Uri without a path of its own is copied into
     * the app's cache when copy is set; otherwise its path is null.
     */
    @Nullable
    public static String getFilePath(@NonNull Context context, @NonNull Uri uri, boolean copy) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Asks the provider for the DATA column. try-with-resources accepts a null cursor and
        // closes a real one either way.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0 && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            // A provider that rejects the query, e.g. with a SecurityException, is logged, and the
            // copy below is tried next.
            Logger2.error(e);
        }
        if (!copy) {
            return null;
        }
        // The current time in the name keeps apart copies made in different milliseconds.
        File target = new File(context.getCacheDir(), "shared_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            Logger2.error(e);
            return null;
        }
    }

    // ---- network, e-mail, SMS

    public static boolean isNetworkAvailable(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Reads the capabilities of the active network. INTERNET means the network is meant to
        // reach the internet, not that this has been checked.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isWifiConnected(@NonNull Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isValidEmail(@Nullable CharSequence email) {
        // matches() needs the whole text to fit the pattern, so a trailing space fails.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Opens the SMS app with the number and text filled in. */
    public static void sendSms(@NonNull Context context, @Nullable String phoneNumber, @Nullable String message) {
        // A null number leaves smsto: without a recipient, for the user to pick one. sms_body is
        // the extra that messaging apps read as the message text.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phoneNumber == null ? "" : phoneNumber)));
        intent.putExtra("sms_body", message);
        // Throws ActivityNotFoundException when no app handles smsto.
        context.startActivity(intent);
    }
}
