/*
 * Receives the audio recorder's outcome for an AttachmentAudio screen. Cancel and send both return
 * through AttachmentAudio.goBackFrom, and send first shows a short toast.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Toast;

import com.l4b.app.chats.attachmenthandlers.AttachmentAudio;
import com.latch.app.R;

public class AttachmentAudioCallback implements AudioRecorderFragment.AudioRecordListener {

    public final AttachmentAudio audio;

    public AttachmentAudioCallback(AttachmentAudio attachmentAudio) {
        audio = attachmentAudio;
    }

    @Override
    public void onCancel() {
        AttachmentAudio.goBackFrom(audio);
    }

    @Override
    public void onSend() {
        // The AttachmentAudio instance serves as the toast's Context, and the toast is centred on
        // screen.
        Toast mToast = Toast.makeText(audio, R.string.in_call_message_sent, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();

        AttachmentAudio.goBackFrom(audio);
    }
}
