/*
 * Drives an audio recording screen for one room. A tap on the record button toggles recording. A
 * long press starts hold-to-record, and releasing after a hold either sends the clip or, if the
 * finger moved too far, discards it. Recording state and progress live in a shared view model, so
 * the fragment mostly mirrors that state into its buttons, label and progress pie. Two countdown
 * timers run together: one repeatedly advances the pie, and the other ends recording after the
 * maximum duration. Views and timers are created in onViewCreated, and the host hears about cancel
 * and send through the listener given to setCloseClickListener.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.ixvobex.messenger.sdk.repository.models.FMRoom
import com.l4b.app.general.presentation.CircularImageView
import com.l4b.app.general.presentation.ProgressPieView
import com.latch.app.R
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * fmRoom arrives as a constructor argument and is handed to the view model in onViewCreated.
 */
class AudioRecorderFragment(private val fmRoom: FMRoom) : Fragment(),
  MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {

  /**
   * Resolved on first use and scoped to the host activity through Koin, so its recording and
   * progress state outlive this fragment's view.
   */
  private val viewModel by lazy {
    getSharedViewModel<ConfigLoader>()
  }

  private var rootView: View? = null

  private var listener: AudioRecordListener? = null

  /**
   * Local hold flag, set to true only by the long-press listener. The release handler checks it to
   * decide whether to act, and maxDurationTimer checks it to decide whether to send on timeout. It
   * is separate from the view model's recording state, which the tap path sets.
   */
  private var isRecording = false
  private var progressWheel: ProgressPieView? = null
  private var maxDurationTimer: CountDownTimer? = null
  private var progressTimer: CountDownTimer? = null

  private var sendButton: Button? = null
  private var cancelButton: Button? = null
  private var recordButton: CircularImageView? = null
  private var recorderLabel: TextView? = null

  /**
   * Start point of the current touch gesture. The pair -1,-1 means none has been captured yet, and
   * the release handler resets both to -1.
   */
  private var touchStartX = -1
  private var touchStartY = -1

  fun setCloseClickListener(closeClickListener: AudioRecordListener) {
    listener = closeClickListener
  }

  /**
   * Shared by send and cancel. Every click first clears the view model's recording flag. Cancel
   * then only stops the timers and notifies the host, while send asks the view model to send
   * before stopping timers and notifying.
   */
  private val clickListener = object : SafeClickListener() {
    override fun onSafeClick(view: View) {
      viewModel.setRecording(false)
      if (view == cancelButton) {
        viewModel.setRecording(false)
        cancelTimers()
        listener?.onCancel()
      } else if (view == sendButton) {
        viewModel.sendAudio()
        cancelTimers()
        listener?.onSend()
      }
    }
  }

  /**
   * Restores the UI from view-model state, and both branches reveal send. With true it shows the
   * recording look, clears the local hold flag and restarts both timers. Because
   * CountDownTimer.start begins from full length, the max-duration countdown starts afresh while
   * the saved progress count keeps rising. With false it shows the stopped look, stops the timers
   * and redraws the pie at the saved progress.
   */
  fun updateRecordingUi(isContinued: Boolean) {
    if (isContinued) {
      isRecording = false
      recordButton?.setImageBitmap(viewModel.recordingBitmap())
      recorderLabel?.text = resources.getString(R.string.chat_audio_stop)
      sendButton?.visibility = View.VISIBLE
      cancelButton?.setPadding(10,10,5,10)
      startTimers()
    } else {
      recordButton?.setImageBitmap(viewModel.stoppedBitmap())
      recorderLabel?.text = resources.getString(R.string.chat_audio_restart)
      cancelTimers()
      viewModel.setRecording(false)
      sendButton?.visibility = View.VISIBLE
      cancelButton?.setPadding(10,10, 5, 10)
      progressWheel!!.setProgress(viewModel.currentProgress())
    }
  }

  /**
   * Reached from maxDurationTimer's finish. The label is looked up again through rootView, and the
   * !! throws if the view is gone.
   */
  fun showStoppedStatus(){
    cancelTimers()
    val label = rootView?.findViewById<TextView>(R.id.recorder)!!
    label.text = "STOPPED"
  }

  fun startTimers() {
    maxDurationTimer?.start()
    progressTimer?.start()
  }

  fun cancelTimers() {
    maxDurationTimer?.cancel()
    progressTimer?.cancel()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.getLong(CHAT_ID)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    rootView = inflater.inflate(R.layout.fragment_chat_audio_recorder, container, false)
    return rootView
  }

  /**
   * Timers are cancelled in both onDestroyView and onDestroy so no tick or finish touches views or
   * sends after the screen goes away.
   */
  override fun onDestroy() {
    cancelTimers()
    super.onDestroy()
  }

  override fun onDestroyView() {
    cancelTimers()
    super.onDestroyView()
  }

  override fun onError(mr: MediaRecorder, what: Int, extra: Int) {
  }

  /**
   * When MediaRecorder reports that its own maximum duration was reached, the recorder is stopped
   * and the clip sent without user action.
   */
  override fun onInfo(mr: MediaRecorder, what: Int, extra: Int) {
    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
      viewModel.setRecorderRunning(false)
      viewModel.stopRecorder()
      viewModel.sendAudio()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Set first, before any listener that records or sends is attached.
    viewModel.setRoom(fmRoom)

    recordButton = rootView?.findViewById(R.id.btn_record)
    sendButton = rootView?.findViewById(R.id.btn_send)
    cancelButton = rootView?.findViewById(R.id.btn_cancel)
    progressWheel = rootView?.findViewById(R.id.progress_wheel)
    recorderLabel = rootView?.findViewById(R.id.recorder)

    sendButton?.setOnClickListener(clickListener)
    cancelButton!!.setOnClickListener(clickListener)

    // Send stays hidden until a record path reveals it.
    sendButton?.visibility = View.GONE
    sendButton?.setPadding(10,10,10,10)
    progressWheel!!.setProgress(0)

    // Each tick comes every hundredth of progressDuration and adds 1, so one pass fills about 100
    // units. For example, a 10000 ms duration ticks every 100 ms. onFinish zeroes the count and
    // starts again, so the pie loops until cancelled.
    progressTimer = object : CountDownTimer(viewModel.progressDuration(), viewModel.progressDuration() /100) {
      override fun onTick(millisUntilFinished: Long) {
        viewModel.updateProgress(viewModel.currentProgress() + 1)
        progressWheel!!.setProgress(viewModel.currentProgress())
      }

      override fun onFinish() {
        viewModel.updateProgress(0)
        start()
      }
    }

    // Only onFinish matters here. After maxRecordDuration ms it clears recording, sends only if a
    // hold is active, and shows the stopped label.
    maxDurationTimer = object : CountDownTimer(viewModel.maxRecordDuration(), viewModel.maxRecordDuration() / 100) {

      override fun onTick(millisUntilFinished: Long) {
      }

      override fun onFinish() {
        viewModel.setRecording(false)
        if (isRecording) {
          viewModel.sendAudio()
        }
        showStoppedStatus()
      }
    }

    // If the view model is not recording, a tap starts recording from progress 0 and reveals send.
    // Otherwise it stops and offers restart, keeping the progress so far.
    recordButton!!.setOnClickListener(object: SafeClickListener() {
      override fun onSafeClick(view: View) {
       if (!viewModel.isRecording()) {
          isRecording = false
          viewModel.updateProgress(0)
          recordButton?.setImageBitmap(viewModel.recordingBitmap())
          startTimers()
          recorderLabel?.text = resources.getString(R.string.chat_audio_stop)
          viewModel.setRecording(true)
          sendButton?.visibility = View.VISIBLE
          cancelButton?.setPadding(10,10,5,10)
        } else {
          recordButton?.setImageBitmap(viewModel.stoppedBitmap())
          recorderLabel?.text = resources.getString(R.string.chat_audio_restart)
          cancelTimers()
          viewModel.setRecording(false)
        }
      }
    })

    // Acts only on the release of a hold; the first event of a gesture stores its start point.
    // ACTION_DOWN returns false so click and long-click detection still run.
    recordButton!!.setOnTouchListener(object : View.OnTouchListener {
      override fun onTouch(v: View?, event: MotionEvent): Boolean {
        try {

          if (touchStartX == -1 && touchStartY == -1) {

            touchStartX = event.x.toInt()
            touchStartY = event.y.toInt()
          }

          when (event.action) {

            MotionEvent.ACTION_UP -> {

              // Without a hold, the release returns false and is left to the normal click
              // handling.
              if (!isRecording) {
                touchStartX = -1
                touchStartY = -1
                return false
              }

              val currentTouchX = event.x.toInt()
              val currentTouchY = event.y.toInt()
              val moveDistanceX = Math.abs(touchStartX - currentTouchX)
              val moveDistanceY = Math.abs(touchStartY - currentTouchY)
              // If the finger moves farther than DateFormatter.dpToPx(100, ...) on either axis,
              // the release cancels. For example, a finger that slides 120 dp discards the clip,
              // hides send and zeroes the pie, while a smaller move sends and notifies the host.
              val maxDistance = DateFormatter.dpToPx(100, requireActivity())

              if (moveDistanceX > maxDistance || moveDistanceY > maxDistance) {

                isRecording = false
                viewModel.setRecording(false)
                sendButton!!.visibility = View.GONE

                if (progressWheel != null) {
                  progressWheel!!.setProgress(0)
                } else {
                  throw NullPointerException()
                }

                cancelTimers()
                touchStartX = -1
                touchStartY = -1
              } else {
                isRecording = false
                viewModel.setRecording(false)
                viewModel.sendAudio()
                cancelTimers()
                touchStartX = -1
                touchStartY = -1
                listener?.onSend()
              }
              // Consuming the release stops the view's own click from firing and toggling
              // recording again.
              return true
            }

            MotionEvent.ACTION_CANCEL -> {
              // A cancelled gesture is consumed only while holding.
              return isRecording
            }

            MotionEvent.ACTION_DOWN -> {
              return false
            }

            else -> {
              return false
            }
          }

        } catch (ex: Exception) {
          // Any exception, including the missing-pie case above, is logged and the event reported
          // as unhandled.
          Logger2.error(ex)
        }

        return false
      }
    })

    // Starts hold-to-record and sets the local flag that the release handler checks; if already
    // recording, it stops instead. Returning true keeps the tap click from also firing after the
    // long press.
    recordButton!!.setOnLongClickListener(object : View.OnLongClickListener {
      override fun onLongClick(p0: View?): Boolean {

        if (!viewModel.isRecording()) {
          isRecording = true
          viewModel.updateProgress(0)
          startTimers()
          viewModel.setRecording(true)
        } else {
          recordButton!!.setImageBitmap(viewModel.stoppedBitmap())
          cancelTimers()
          viewModel.setRecording(false)
        }

        return true
      }
    })

    // When the pie reports completion, the button shows the stopped image and progress restarts at
    // 0.
    progressWheel!!.setOnProgressListener(object : ProgressPieView.OnProgressListener {
      override fun onProgressCompleted() {
        recordButton!!.setImageBitmap(viewModel.stoppedBitmap())
        viewModel.updateProgress(0)
      }

      override fun onProgressChanged(angleFrom: Int, angleTo: Int) {

      }
    })


    // Rebuilds the UI after the view is recreated. An active recording restarts the timers, and a
    // stopped clip with progress shows the restart state.
    if (viewModel.isRecording()) {
      updateRecordingUi(true)
    } else if (viewModel.currentProgress() > 0){
      updateRecordingUi(false)
    }

  }

 /**
  * Implemented by the host to react to cancel or send.
  */
 interface AudioRecordListener {
   fun onCancel()
   fun onSend()
 }

 companion object {
   /**
    * Read from arguments in onCreate.
    */
   private const val CHAT_ID = "chat_id"
 }

}
