/*
 * Hosts the main settings fragment and turns a picked image into a cropped chat background. A
 * result for request code 3 copies the picked content into a new temporary .jpg and launches the
 * cropper on it with the screen's aspect ratio. A successful crop result is copied back over the
 * same file, its file URI is saved as the chat background with index 0, and the cropper's output
 * is deleted. backgroundFile links the two steps and survives recreation through the saved
 * instance state.
 */
package com.l4b.app.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.l4b.app.analytics.AnalyticsHelper;
import com.latch.app.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.koin.java.KoinJavaComponent;

import unnamed.Logger2;
import unnamed.PreferenceListBinding;
import unnamed.SettingsFragment;
import unnamed.SharedPreferencesManager;
import unnamed.TempFileFactory;
import unnamed.ThemeColorPalette;
import kotlin.Lazy;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

public class SettingsPreferenceActivity extends AppCompatActivity {
    public File backgroundFile;
    public Lazy<ThemeColorPalette> settingsLazy = KoinJavaComponent.inject(ThemeColorPalette.class);
    public PreferenceListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Brings back the temp file path from onSaveInstanceState so a crop result arriving after
        // recreation still has a target file.
        if (savedInstanceState != null && savedInstanceState.getString("backgroundFile") != null) {
            this.backgroundFile = new File(savedInstanceState.getString("backgroundFile"));
        }
        setContentView(R.layout.activity_preference_list);

        binding = (PreferenceListBinding) DataBindingUtil.setContentView(this, R.layout.activity_preference_list);
        // Passes the injected palette to the layout through the binding.
        binding.setColorPalette(settingsLazy.getValue());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameSettings);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, new SettingsFragment());
        transaction.commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.backgroundFile != null) {
            outState.putString("backgroundFile", this.backgroundFile.getPath());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up is handled as Back.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Requires backgroundFile to be set, as the request-code-3 branch does. The crop frame uses
     * the display size in pixels, so a 1080 by 1920 screen gives a 9:16 frame.
     */
    public final void startCrop() {
        Point point = new Point();
        this.getWindowManager().getDefaultDisplay().getSize(point);
        CropImage.ActivityBuilder cb = CropImage.activity(Uri.fromFile(new File(this.backgroundFile.getPath())));
        cb.setGuidelines(CropImageView.Guidelines.ON);
        cb.setAspectRatio(point.x, point.y);
        cb.start(this);
    }

    /**
     * Streams 1024 bytes at a time until read returns -1 and leaves both streams open for the
     * caller; an empty input produces an empty file.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];

        int read;
        while((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            case 3:
                // A fresh temp file replaces any earlier path for every result with this code,
                // whatever the result code.
                this.backgroundFile = TempFileFactory.Companion.createTempFile(this, ".jpg");
                if(resultCode == Activity.RESULT_OK) {
                    Uri e = data.getData();

                    try {
                        InputStream inputStream = this.getContentResolver().openInputStream(e);
                        FileOutputStream fileOut = new FileOutputStream(this.backgroundFile);

                        try {
                            copyStream(inputStream, fileOut);
                            fileOut.close();
                            inputStream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            return;
                        } finally {
                            fileOut.close();
                            inputStream.close();
                        }

                        // Cropping starts only after the copy has succeeded.
                        this.startCrop();

                    } catch (Exception e2) {
                        // Catches what the inner block does not, such as the input failing to open
                        // or the cropper failing to launch.
                        Logger2.logException(e2);
                    }
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // Parsed before checking resultCode since the error branch needs it too.
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if(resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();

                    try {
                        InputStream input = this.getContentResolver().openInputStream(resultUri);
                        FileOutputStream output = new FileOutputStream(this.backgroundFile);
                        try {
                            copyStream(input, output);
                        } finally {
                            output.close();
                            input.close();
                        }

                        SharedPreferencesManager.setChatBackgroundUri(this, Uri.fromFile(new File(this.backgroundFile.getAbsolutePath())).toString());
                        // DefaultChatBackgroundsActivity saves grid positions as position + 1, so
                        // index 0 is not one of its choices and goes with the URI saved just
                        // above.
                        SharedPreferencesManager.setBackgroundIndex(this, 0);
                        Toast.makeText(this.getApplicationContext(), "Chat background changed", Toast.LENGTH_SHORT).show();

                        // Removes the cropper's output once its contents are in backgroundFile.
                        File file = new File(resultUri.getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                } else if(resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // Only the cropper's error code is logged; other non-OK results, such as a
                    // cancel, change nothing.
                    Logger2.logError(result.getError());
                }
        }
    }
}
