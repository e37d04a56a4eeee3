package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.latch.app.R;

/**
 * The general settings list of SettingsPreferenceActivity: notifications, message preview, media
 * auto-download, and the chat background, whose picked image the activity crops and stores
 * (request 3, as the activity handles it).
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    public static final int REQUEST_PICK_BACKGROUND = 3;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_settings, rootKey);
        findPreference("chat_background").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                requireActivity().startActivityForResult(intent, REQUEST_PICK_BACKGROUND);
                return true;
            }
        });
    }
}
