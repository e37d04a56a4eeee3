/*
 * Shows an audio attachment in a chat row with a play, pause or download icon, a duration text and
 * a seek bar, all driven by one MediaPlayer that the ChatMessageAdapter shares across audio rows.
 * bind picks the icon in three cases: the attachment is the one the adapter is playing, it already
 * has a local file, or it must be downloaded first. A tap either toggles the shared player or
 * makes this holder the playing one, resetting the previous holder and releasing the old player
 * before new playback. Dragging the seek bar moves the shared player.
 */
package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixvobex.messenger.sdk.repository.constant.Status
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.latch.app.R
import org.koin.java.KoinJavaComponent
import java.io.File

import kotlin.Lazy
class AudioAttachmentViewHolder : MessageViewHolder,
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Resolved lazily through Koin and read once by each constructor to set the binding's palette.
     */
    private val viewModel: Lazy<ThemeColorPalette> = KoinJavaComponent.inject(ThemeColorPalette::class.java)

    lateinit var downloadIcon3: ImageView
    lateinit var audioTime: TextView
    lateinit var durationSeekBar: SeekBar
    private lateinit var adapter: ChatMessageAdapter

    /**
     * Left-side layout. The !! on context, allowResend and lifecycleOwner throw
     * NullPointerException when any of them is null.
     */
    constructor(
        context: Context?,
        adapter: ChatMessageAdapter,
        allowResend: Boolean?,
        binding: ItemAudioLeftBinding,
        lifecycleOwner: LifecycleOwner?
    ) : super(context!!, allowResend!!, binding.root, lifecycleOwner!!) {
        binding.palette = viewModel.value
        downloadIcon3 = binding.ivDownloadIcon
        audioTime = binding.tvAudioTime
        durationSeekBar = binding.sbDuration
        // Without this registration, user drags would never reach onProgressChanged and could not
        // seek.
        durationSeekBar.setOnSeekBarChangeListener(this)
        this.adapter = adapter
    }

    /**
     * Right-side layout, wired exactly like the left one.
     */
    constructor(
        context: Context?,
        adapter: ChatMessageAdapter,
        allowResend: Boolean?,
        binding: ItemAudioRightBinding,
        lifecycleOwner: LifecycleOwner?
    ) : super(context!!, allowResend!!, binding.root, lifecycleOwner!!) {
        binding.palette = viewModel.value
        downloadIcon3 = binding.ivDownloadIcon
        audioTime = binding.tvAudioTime
        durationSeekBar = binding.sbDuration
        durationSeekBar.setOnSeekBarChangeListener(this)
        this.adapter = adapter
    }


    /**
     * The duration metadata is in milliseconds. A null file, or one without a duration, leaves the
     * time text unchanged.
     */
    private fun loadDuration(filepath: File?) {
        val inputFile = filepath ?: return
        val uri = Uri.fromFile(inputFile)
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(context, uri)
        val durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        mediaMetadataRetriever.release()

        // extractMetadata gives null for a file that holds no duration; the time text stays.
        val out = durationStr?.toLong() ?: return
        audioTime.text = DateFormatter.format(out)
    }

    override fun bind(fmMessage: FMMessage, isFirstInBlock: Boolean) {
        super.bind(fmMessage, isFirstInBlock)

        val attachment = fmMessage.attachments?.firstOrNull()

        // The playing check comes first, so a recycled row showing the playing item gets its play
        // or pause state back rather than a plain play icon.
        if (attachment?.attachmentId == adapter.playingId) {
            updatePlayIcon()
            downloadIcon3.setOnClickListener(this)
        } else if (attachment?.data() != null) {
            downloadIcon3.setImageResource(R.drawable.play_post)
            downloadIcon3.setOnClickListener(this)
            loadDuration(attachment.data())
        } else {
            downloadIcon3.setImageResource(R.drawable.download_post)
            // Each tap starts a download and observes it. On SUCCESS the icon becomes play, the
            // listener switches to onClick and the duration is read from the downloaded file, so
            // the next tap plays.
            downloadIcon3.setOnClickListener {
                attachment?.download()?.observe(viewLifecycleOwner, Observer { result ->
                    if (result.status == Status.SUCCESS) {
                        downloadIcon3.setImageResource(R.drawable.play_post)
                        downloadIcon3.setOnClickListener(this)
                        loadDuration(result.data)
                    }
                })
            }
        }
    }

    /**
     * Returns without change when the adapter holds no player. Otherwise it re-claims
     * playingHolder, because the adapter may have bound this item to a different holder, and asks
     * the adapter to refresh.
     */
    private fun updatePlayIcon() {
        val player = adapter.player ?: return
        adapter.playingHolder = this
        val icon = if (player.isPlaying) R.drawable.pause_post else R.drawable.play_post
        downloadIcon3.setImageResource(icon)
        adapter.refreshPlaybackUi()
    }

    override fun onClick(v: View) {
        val player: MediaPlayer

        // Same holder with a live player: the tap only toggles pause and resume.
        if (adapter.playingHolder == this && adapter.player != null) {
            player = adapter.player!!
            if (player.isPlaying) {
                player.pause()
                downloadIcon3.setImageResource(R.drawable.play_post)
            } else {
                player.start()
                // Resuming schedules adapter.progressWhat on the adapter's handler 100 ms later.
                adapter.handler.sendEmptyMessageDelayed(adapter.progressWhat, 100)
                downloadIcon3.setImageResource(R.drawable.pause_post)
            }
        } else {
            // Must come before getItems()[getPosition()] below, which reads back this position.
            // The cast throws ClassCastException if the item there is not an FMMessage.
            adapter.setPosition(adapterPosition)
            if (adapter.player != null) {
                // The old holder is reset and its player released before playing, so two players
                // never run at once.
                adapter.playingHolder?.let { adapter.resetHolder(it)  }
                adapter.player?.release()
            }

            val message = adapter.getItems()[adapter.getPosition()] as FMMessage
            val attachment = message.attachments?.firstOrNull()

            // Both values are set before playback so a later bind of this item takes the playing
            // branch. With no local file, they are still set but nothing plays.
            adapter.playingHolder = this
            adapter.playingId = attachment?.attachmentId

            if (attachment?.data() != null) {
                val f = attachment.data()!!
                val uri = Uri.fromFile(f)
                adapter.playAudio(uri)
                adapter.refreshPlaybackUi()
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags seek. The progress value goes straight to seekTo, which takes
        // milliseconds.
        if (fromUser) {
            adapter.player?.seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

}
