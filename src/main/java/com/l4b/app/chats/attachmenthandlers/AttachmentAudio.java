/*
 * Shows an audio recorder screen for one chat room named by the chat_id intent extra. The room is
 * fetched asynchronously, then the recorder fragment is built and swapped in on the main thread,
 * and its close button leads back through goBack.
 */
package com.l4b.app.chats.attachmenthandlers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

import unnamed.AttachmentAudioCallback;
import unnamed.AudioRecorderFragment;
import unnamed.DiskNetworkMainExecutors;
import kotlin.Lazy;
import androidx.fragment.app.FragmentTransaction;

public class AttachmentAudio extends AppCompatActivity {

    public AudioRecorderFragment fragment;
    public Lazy<DiskNetworkMainExecutors> chatRepository = KoinJavaComponent.inject(DiskNetworkMainExecutors.class);

    public AttachmentAudio(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_audio);
        Bundle extras =  getIntent().getExtras();
        // Without extras there is no room id, so the activity closes at once.
        if (extras == null){
            finish();
            return;
        }
        loadRoomFragment(new Bundle(), getIntent().getExtras().getString("chat_id"));
    }

    public final void loadRoomFragment(Bundle bundle, String roomUuid) {
        // The room arrives in a callback, so the fragment work is posted to the main-thread
        // executor before touching views.
        FMRoomService.Companion.getShared().getRoom(roomUuid, fmRoom ->
        chatRepository.getValue().getMainThread().execute(() -> {
            fragment = new AudioRecorderFragment(fmRoom);
            fragment.setCloseClickListener(new AttachmentAudioCallback(this));
            fragment.setArguments(bundle);
            FragmentTransaction ft = AttachmentAudio.this.getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.attachment_audio_fragment, fragment);
            // Allows the commit after state is saved, which the late callback can reach without
            // throwing.
            ft.commitAllowingStateLoss();
        }));
    }

    public final void goBack() {
        onBackPressed();
    }

    public static void goBackFrom(AttachmentAudio activity) {
        activity.goBack();
    }
}
