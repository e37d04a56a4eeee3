/*
 * setRecording(true) builds and starts a MediaRecorder that writes into the cache directory, and
 * setRecording(false) or stopRecorder ends it. sendAudio stops the recorder and sends the last
 * file to the room set by setRoom, as an attachment message. The recorder, the unsent file and the
 * recording flag are shared across these calls. The progress value and the two circle bitmaps only
 * hold state for the UI.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaRecorder
import androidx.lifecycle.ViewModel
import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder
import com.ixvobex.messenger.sdk.config.AppConfig
import com.ixvobex.messenger.sdk.messages.FMMessageBuilder
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.l4b.app.repository.constant.FMAttachmentType
import java.io.File

/**
 * Voice-note recorder shared by AudioRecorderFragment and its activity: it owns the MediaRecorder,
 * the recording state and progress, and sends the recorded file to the room as an audio message.
 */
class ConfigLoader(private val application: Application, private val appConfig: AppConfig) : ViewModel() {

  /**
   * Must be set before sendAudio; while it is null, sendAudio returns and keeps the file.
   */
  private var room: FMRoom? = null
  private var recorder: MediaRecorder? = null
  /**
   * The last recording not yet sent. A later successful start deletes it, and it is cleared by a
   * send or by a stop that captured nothing.
   */
  private var outputFile: File? = null
  /**
   * setRecorderRunning can change this flag without touching recorder, so the flag and a non-null
   * recorder can differ.
   */
  private var recording = false
  /**
   * Only stored for the caller; sendAudio resets it to 0.
   */
  private var progress = 0

  fun setRoom(fmRoom: FMRoom) {
    room = fmRoom
  }

  fun isRecording(): Boolean = recording

  /** true starts a new recording (dropping an unsent one), false stops the running one. */
  fun setRecording(value: Boolean) {
    // A call with the current value is ignored, so setRecording(true) twice does not restart the
    // recording.
    if (value == recording) return
    if (value) startRecorder() else stopRecorder()
  }

  fun setRecorderRunning(value: Boolean) {
    recording = value
  }

  fun currentProgress(): Int = progress

  fun updateProgress(value: Int) {
    progress = value
  }

  /** One lap of the progress wheel. */
  fun progressDuration(): Long = PROGRESS_DURATION_MS

  fun maxRecordDuration(): Long = MAX_RECORD_DURATION_MS

  fun recordingBitmap(): Bitmap = roundIcon(Color.RED)

  fun stoppedBitmap(): Bitmap = roundIcon(Color.DKGRAY)

  private fun startRecorder() {
    // The name is unique per millisecond, for example voice_note_<millis>.m4a.
    val file = File(application.cacheDir, "voice_note_${System.currentTimeMillis()}.m4a")
    val mediaRecorder = MediaRecorder()
    try {
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
      // The recorder stops capturing after 120000 ms, which is two minutes.
      mediaRecorder.setMaxDuration(MAX_RECORD_DURATION_MS.toInt())
      mediaRecorder.setOutputFile(file.absolutePath)
      mediaRecorder.prepare()
      mediaRecorder.start()
    } catch (e: Exception) {
      // Any setup failure releases only the new recorder and returns. The previous file, recorder
      // and flag stay as they were.
      Logger2.error(e)
      mediaRecorder.release()
      return
    }
    // The old unsent file is deleted only once the new recording has really started.
    outputFile?.delete()
    outputFile = file
    recorder = mediaRecorder
    recording = true
  }

  fun stopRecorder() {
    // With no recorder, this only clears the flag.
    val mediaRecorder = recorder ?: run { recording = false; return }
    try {
      mediaRecorder.stop()
    } catch (e: RuntimeException) {
      // stop() throws when nothing was captured: the file is unusable.
      Logger2.error(e)
      outputFile?.delete()
      outputFile = null
    }
    // The recorder is released either way and cannot be reused, so it is dropped.
    mediaRecorder.release()
    recorder = null
    recording = false
  }

  /** Stops a running recording and sends the file to the room; nothing is sent without a file. */
  fun sendAudio() {
    stopRecorder()
    // This is null when the stop above found nothing captured, and then nothing is sent.
    val file = outputFile ?: return
    val fmRoom = room ?: return
    // A missing or empty file is not sent, and it stays in outputFile.
    if (!file.exists() || file.length() == 0L) return
    val attachment = FMAttachmentBuilder.Builder()
      .setAttachmentType(FMAttachmentType.AUDIO.value)
      .setOriginalAttachment(file)
      .build()
    // The body is empty, so the audio attachment is the whole message.
    val message = FMMessageBuilder.Builder()
      .setMessageBody("")
      .setAttachmentBuilders(mutableListOf(attachment))
      .setMessageType(FMMessageType.ATTACHMENT)
      .build()
    Logger2.info("Sending voice message")
    fmRoom.sendMessage(message)
    // Cleared so that the next startRecorder does not delete the file that was just sent.
    outputFile = null
    progress = 0
  }

  override fun onCleared() {
    // The recorder is released without stop, and any unsent file is left in the cache.
    recorder?.release()
    recorder = null
    recording = false
  }

  private fun roundIcon(color: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.color = color
    // The circle fills the square: centre (48, 48) and radius 48 for a 96-pixel bitmap.
    Canvas(bitmap).drawCircle(ICON_SIZE / 2f, ICON_SIZE / 2f, ICON_SIZE / 2f, paint)
    return bitmap
  }

  companion object {
    /**
     * One lap of the progress wheel lasts 10 seconds.
     */
    private const val PROGRESS_DURATION_MS = 10000L
    private const val MAX_RECORD_DURATION_MS = 120000L
    private const val ICON_SIZE = 96
  }
}
