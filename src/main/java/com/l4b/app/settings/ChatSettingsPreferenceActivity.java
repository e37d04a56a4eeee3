/*
 * Hosts the chat settings fragment and turns a picked image into a custom chat background. A
 * result for request code 3 copies the picked content into a new temporary .jpg and opens the
 * cropper on that file. The cropper's result is then copied back over the same file, and that
 * file's URI is saved as the chat background with index 0. backgroundFile links both steps and is
 * kept in the saved instance state, so the crop result can still be written if the activity is
 * recreated in between.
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

import unnamed.ChatSettingsFragment;
import unnamed.Logger2;
import unnamed.PreferenceListBinding;
import unnamed.SharedPreferencesManager;
import unnamed.TempFileFactory;
import unnamed.ThemeColorPalette;
import kotlin.Lazy;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

public class ChatSettingsPreferenceActivity extends AppCompatActivity {
    public File backgroundFile;
    public PreferenceListBinding binding;
    public Lazy<ThemeColorPalette> settingsLazy = KoinJavaComponent.inject(ThemeColorPalette.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path written by onSaveInstanceState so a crop result arriving after
        // recreation still has a target file.
        if (savedInstanceState != null && savedInstanceState.getString("backgroundFile") != null) {
            this.backgroundFile = new File(savedInstanceState.getString("backgroundFile"));
        }
        setContentView(R.layout.activity_preference_list);

        // The binding passes the injected palette to the layout.
        binding = (PreferenceListBinding) DataBindingUtil.setContentView(this, R.layout.activity_preference_list);
        binding.setColorPalette(settingsLazy.getValue());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.bottom_navigation_title_chats);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameSettings);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever fragment is already in the container.
        transaction.replace(R.id.fragment_container, new ChatSettingsFragment());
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
                // Up behaves like Back.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Needs backgroundFile to be set. The aspect ratio comes from the display size in pixels; e.g.
     * 1080 by 1920 locks the crop box to the screen's 9:16 shape.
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
     * Copies in 1024-byte chunks until read returns -1; an empty input writes nothing. Neither
     * stream is closed here, so callers own closing them.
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
                // Every result for this code gets a new temp file, even one that is not RESULT_OK.
                this.backgroundFile = TempFileFactory.Companion.createTempFile(this, ".jpg");
                if(resultCode == Activity.RESULT_OK) {
                    Uri e = data.getData();

                    try (InputStream inputStream = this.getContentResolver().openInputStream(e);
                         FileOutputStream fileOut = new FileOutputStream(this.backgroundFile)) {

                        try {
                            copyStream(inputStream, fileOut);
                            fileOut.close();
                            inputStream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                            return;
                        }

                        // The crop only starts once the copy has completed without an IOException.
                        this.startCrop();

                    } catch (Exception e2) {
                        // Catches what the inner block does not, such as the input stream failing
                        // to open or the cropper failing to start.
                        Logger2.logException(e2);
                    }
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // Read before checking resultCode because the error branch also needs the result.
                CropImageView.CropResult result = CropImage.getActivityResult(data);
                if(resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();

                    try (InputStream input = this.getContentResolver().openInputStream(resultUri);
                         FileOutputStream output = new FileOutputStream(this.backgroundFile)) {
                        // The cropped image overwrites the file that was cropped, so
                        // backgroundFile now holds the final picture.
                        copyStream(input, output);

                        output.close();
                        input.close();

                        SharedPreferencesManager.setChatBackgroundUri(this, Uri.fromFile(new File(this.backgroundFile.getAbsolutePath())).toString());
                        // DefaultChatBackgroundsActivity stores grid position + 1, so index 0 is
                        // never one of its choices and is paired here with the URI saved just
                        // above.
                        SharedPreferencesManager.setBackgroundIndex(this, 0);
                        Toast.makeText(this.getApplicationContext(), "Chat background changed", Toast.LENGTH_SHORT).show();

                        // The cropper's own output is deleted once copied, leaving only
                        // backgroundFile.
                        File file = new File(resultUri.getPath());
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                } else if(resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // Only the cropper's error code is logged; any other non-OK result, such as a
                    // cancel, is ignored.
                    Logger2.logError(result.getError());
                }
        }
    }
}
