/*
 * Reads and writes app settings in the default SharedPreferences for simple views. One method
 * stores a switch's checked state, and the other shows the label picked by a stored index.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Switch;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceViews {
    public static final void saveSwitchState(@NotNull Switch switchView, @NotNull String key) {
        Intrinsics.checkParameterIsNotNull(switchView, "switch");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Context context = switchView.getContext();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, switchView.isChecked());
        // apply writes in the background, so the method returns before the value reaches disk.
        editor.apply();
    }

    public static final void bindPreferenceLabel(@NotNull TextView textView, @NotNull String keyText, @Nullable String[] items) {
        Intrinsics.checkParameterIsNotNull(textView, "textView");
        Intrinsics.checkParameterIsNotNull(keyText, "keyText");
        Context context = textView.getContext();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The video download setting defaults to "0", and every other key defaults to "1".
        String value = prefs.getString(keyText, Intrinsics.areEqual((Object)keyText, (Object)"pref_video_download_settings") ? "0" : "1");
        try {
            Integer index = null;
            if (value != null) {
                // Example: a stored "2" with three items shows items[2]. A non-numeric value, or
                // an index outside items, throws and lands in the catch, which leaves the text
                // unchanged.
                index = Integer.parseInt(value);
            }

            if (items != null) {
                if (index != null) {
                    textView.setText(items[index]);
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }
}
