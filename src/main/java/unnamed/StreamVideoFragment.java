/*
 * Plays the video whose URL comes from the VIDEO_URL_EXTRA argument in an ExoPlayer attached to
 * the layout's player_view. Lifecycle callbacks build and release the player: onResume and onPause
 * on API 23 and lower, onStart and onStop above that. releasePlayer saves the position, and
 * startPlayback seeks back to it after preparing a new media source, which buildMediaSource picks
 * by content type. A listener added in initializePlayer drives the progress bar and seekbar and
 * finishes the host activity when playback ends; playback errors open a dialog whose button also
 * finishes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.offline.FilteringManifestParser;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.latch.app.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@linkplain Fragment} responsible for displaying a streamed video using ExoPlayer with the help of several MediaSources.
 */
public class StreamVideoFragment extends Fragment implements Player.Listener {

    /**
     * Holds newInstance, which creates this fragment with its URL argument.
     */
    public static final Companion companion = new Companion();

    /**
     * Maps a view id to the view found for it in the current root view; findCachedView fills it
     * lazily and onDestroyView empties it so views of a destroyed hierarchy are not handed out.
     */
    public HashMap viewCache;

    /**
     * Null whenever no player is live: initializePlayer only builds one when this is null, and
     * releasePlayer sets it back to null.
     */
    @Nullable
    public SimpleExoPlayer player;

    /**
     * Position in milliseconds saved by releasePlayer; when non-null, startPlayback seeks there
     * after preparing so a recreated player continues where the old one stopped.
     */
    public Long playbackPosition;

    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");

        // Not attached to the container here; the fragment framework adds the returned view
        // itself.
        View rootView = inflater.inflate(
                R.layout.stream_video_fragment, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 23 and lower the player lives from onResume to onPause, so it is built here;
        // above that it is built in onStart and only rebuilt here if it is missing.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer();
            PlayerView playerView = (PlayerView)this.findCachedView(R.id.player_view);
            if (playerView != null) {
               playerView.onResume();
            }
        }
        // initializePlayer returns at once when a player exists, so this call builds one only if
        // none is live.
        initializePlayer();
        // A resume prepares the player from the argument URL only while it is idle. A null URL
        // plays nothing and shows no dialog.
        String videoUrl = null;
        Bundle args = this.getArguments();
        if (args != null) {
            videoUrl = args.getString("VIDEO_URL_EXTRA");
        }

        if (videoUrl != null && (this.player == null || this.player.getPlaybackState() == Player.STATE_IDLE))
            startPlayback(videoUrl);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Mirrors onResume: on API 23 and lower the player is released on every pause, saving its
        // position for the next resume.
        if (Util.SDK_INT <= 23) {
            PlayerView playerView = (PlayerView)this.findCachedView(R.id.player_view);
            if (playerView != null) {
                playerView.onPause();
            }

            releasePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API above 23 the player is built when the fragment starts; onResume then finds it and
        // only prepares it if it is idle.
        if (Util.SDK_INT > 23) {
            initializePlayer();
            PlayerView playerView = (PlayerView)this.findCachedView(R.id.player_view);
            if (playerView != null) {
                playerView.onResume();
            }
        }

    }

    public void onStop() {
        super.onStop();
        // Releases on stop for API above 23, matching onStart, so the saved position carries over
        // a stop and restart.
        if (Util.SDK_INT > 23) {
            PlayerView playerView = (PlayerView)this.findCachedView(R.id.player_view);
            if (playerView != null) {
                playerView.onPause();
            }

            releasePlayer();
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed, so the cache is emptied and a
        // new view gets fresh lookups.
        this.clearViewCache();
    }

    @Nullable
    public final SimpleExoPlayer getPlayer() {
        return this.player;
    }

    @Nullable
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        // A miss, or an earlier null stored for this id, triggers a fresh findViewById; null is
        // returned while there is no root view, such as before onCreateView returns or after
        // onDestroyView.
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }


    public final void initializePlayer() {
        if (this.player != null) {
            return;
        }

        // requireContext throws if the fragment is not attached.
        this.player = new SimpleExoPlayer.Builder(this.requireContext()).build();

        SimpleExoPlayer newPlayer = this.player;
        if (newPlayer != null) {
            // Playback starts by itself as soon as a prepared source is ready.
            newPlayer.setPlayWhenReady(true);
        }

        PlayerView playerView = (PlayerView)this.findCachedView(R.id.player_view);
        // Throws when player_view is not found, so this method needs the fragment's view to exist.
        Intrinsics.checkExpressionValueIsNotNull(playerView, "player_view");
        playerView.setPlayer(this.player);
        RelativeLayout seekbarLayout = (RelativeLayout)this.findCachedView(R.id.layout_seekbar);
        Intrinsics.checkExpressionValueIsNotNull(seekbarLayout, "layout_seekbar");
        // 4 is View.INVISIBLE: the seekbar stays hidden until the ready state decides whether the
        // stream can be seeked.
        seekbarLayout.setVisibility(4);
        SimpleExoPlayer listenerPlayer = this.player;
        if (listenerPlayer != null) {
            listenerPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    ProgressBar progressBar = (ProgressBar)StreamVideoFragment.this.findCachedView(R.id.progress_bar);
                    Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar");
                    // 8 is View.GONE; the bar is hidden on every state change and shown again with
                    // 0, View.VISIBLE, only for state 2, STATE_BUFFERING.
                    progressBar.setVisibility(8);
                    switch(playbackState) {
                        case 2:
                            ProgressBar bufferingProgressBar = (ProgressBar)StreamVideoFragment.this.findCachedView(R.id.progress_bar);
                            Intrinsics.checkExpressionValueIsNotNull(bufferingProgressBar, "progress_bar");
                            bufferingProgressBar.setVisibility(0);
                            break;
                        // STATE_READY: duration and seekability are known now, so the seekbar is
                        // shown or hidden.
                        case 3:
                            StreamVideoFragment.refreshSeekbarVisibility(StreamVideoFragment.this);
                            break;
                        // STATE_ENDED closes the host activity when playback finishes.
                        case 4:
                            Activity activity = StreamVideoFragment.this.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                    }
                }

                @Override
                public void onPlayerError(@NotNull PlaybackException error) {
                    Logger2.d("Listener-onPlayerError");
                    BasePlayer currentPlayer = StreamVideoFragment.this.player;
                    if (currentPlayer != null) {
                        // stop leaves the player in STATE_IDLE, so a later onResume with the same
                        // player prepares the URL again.
                        currentPlayer.stop();
                    }

                    // Fallback log text for an error without a localized message.
                    String errorMessage = "Error starting playback";
                    if (error != null) {
                        String localizedMessage = error.getLocalizedMessage();
                        if (localizedMessage != null) {
                            errorMessage = localizedMessage;
                        }
                    }

                    Logger2.error(errorMessage);
                    StreamVideoFragment fragment = StreamVideoFragment.this;
                    // The dialog shows the generic retry text rather than the exception message.
                    String message = fragment.requireContext().getResources().getString(R.string.error_try_again);
                    Intrinsics.checkExpressionValueIsNotNull(message, "requireContext().resourc…R.string.error_try_again)");
                    fragment.showErrorDialog(message);
                }
            });
        }

    }

    public final void releasePlayer() {
        if (this.player != null) {
            // The position is read before release because the released player is discarded;
            // startPlayback seeks to it later.
            this.playbackPosition = this.player != null ? this.player.getCurrentPosition() : null;
            SimpleExoPlayer releasedPlayer = this.player;
            if (releasedPlayer != null) {
                releasedPlayer.release();
            }

            // Cleared so the next initializePlayer builds a new player.
            this.player = null;
        }

    }

    /**
     * Static bridge the anonymous state listener calls to update the seekbar.
     */
    public static final void refreshSeekbarVisibility(StreamVideoFragment fragment) {
        fragment.updateSeekbarVisibility();
    }

    public final void updateSeekbarVisibility() {
        RelativeLayout seekbarLayout;
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // Shown only when the duration is known, the window is not dynamic, as with a live
            // stream, and it can be seeked; otherwise hidden with 4, View.INVISIBLE.
            if (currentPlayer.getDuration() != C.TIME_UNSET && !currentPlayer.isCurrentWindowDynamic() && currentPlayer.isCurrentWindowSeekable()) {
                seekbarLayout = (RelativeLayout)this.findCachedView(R.id.layout_seekbar);
                Intrinsics.checkExpressionValueIsNotNull(seekbarLayout, "layout_seekbar");
                seekbarLayout.setVisibility(0);
            } else {
                seekbarLayout = (RelativeLayout)this.findCachedView(R.id.layout_seekbar);
                Intrinsics.checkExpressionValueIsNotNull(seekbarLayout, "layout_seekbar");
                seekbarLayout.setVisibility(4);
            }
        }
    }

    public final void startPlayback(@Nullable String url) {
        // Both a URL and a live player are needed; if either is missing the error dialog opens
        // instead of playback.
        if (url != null && this.player != null) {
            Uri uri = Uri.parse(url);
            SimpleExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
                // Mask 2 tells the static helper to default the extension to null, so the content
                // type is inferred from the URI alone.
                currentPlayer.prepare(buildMediaSource(this, uri, (String)null, 2, (Object)null));
            }

            // Restores the position saved by releasePlayer; on first playback it is null and
            // playback starts at the beginning.
            if (this.playbackPosition != null) {
                long position = this.playbackPosition;
                BasePlayer seekPlayer = this.player;
                if (seekPlayer != null) {
                    seekPlayer.seekTo(position);
                }
            }
        } else {
            String errorMessage = this.requireContext().getResources().getString(R.string.error_try_again);
            Intrinsics.checkExpressionValueIsNotNull(errorMessage, "requireContext().resourc…R.string.error_try_again)");
            this.showErrorDialog(errorMessage);
        }

    }

    /**
     * Util.inferContentType returns C.TYPE_DASH, TYPE_SS, TYPE_HLS, TYPE_RTSP or TYPE_OTHER;
     * RTSP and any other value throw IllegalStateException. A new HTTP data source factory is built on
     * every call, with the app's name in the user agent.
     */
    public final MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int contentType = Util.inferContentType(uri, overrideExtension);
        Context applicationContext = this.requireContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "requireContext()");
        applicationContext = applicationContext.getApplicationContext();
        // DefaultDataSourceFactory wraps the HTTP factory, so local file and content URIs are read
        // as well as HTTP ones.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(applicationContext, new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this.requireContext(), this.requireContext().getApplicationInfo().name)));
        MediaSource mediaSource;
        // For example a URI ending in .mpd maps to TYPE_DASH, .m3u8 to TYPE_HLS, and a plain .mp4
        // to TYPE_OTHER, which uses a progressive source.
        switch(contentType) {
            case C.TYPE_DASH:
                mediaSource = this.createDashMediaSource(dataSourceFactory, uri);
                break;
            case C.TYPE_SS:
                mediaSource = this.createSsMediaSource(dataSourceFactory, uri);
                break;
            case C.TYPE_HLS:
                mediaSource = this.createHlsMediaSource(dataSourceFactory, uri);
                break;
            case C.TYPE_OTHER:
                mediaSource = this.createExtractorMediaSource(dataSourceFactory, uri);
                break;
            default:
                String message = "Unsupported type: " + contentType;
                throw new IllegalStateException(message);
        }

        return mediaSource;
    }

    public final BaseMediaSource createDashMediaSource(DataSource.Factory dataSourceFactory, Uri uri) {
        // The manifest parser is wrapped with a null stream key list, so the DASH manifest is used
        // unfiltered.
        BaseMediaSource mediaSource = new DashMediaSource.Factory(dataSourceFactory)
                .setManifestParser(new FilteringManifestParser<>(new DashManifestParser(), null)).createMediaSource(MediaItem.fromUri(uri));
        Intrinsics.checkExpressionValueIsNotNull(mediaSource, "DashMediaSource.Factory(…  .createMediaSource(uri)");
        return mediaSource;
    }

    public final BaseMediaSource createSsMediaSource(DataSource.Factory dataSourceFactory, Uri uri) {
        // As with DASH, the SmoothStreaming manifest is used unfiltered.
        BaseMediaSource mediaSource = new SsMediaSource.Factory(dataSourceFactory)
                .setManifestParser(new FilteringManifestParser<>(new SsManifestParser(), null)).createMediaSource(MediaItem.fromUri(uri));
        Intrinsics.checkExpressionValueIsNotNull(mediaSource, "SsMediaSource.Factory(da…  .createMediaSource(uri)");
        return mediaSource;
    }

    public final MediaSource createHlsMediaSource(DataSource.Factory dataSourceFactory, Uri uri) {
        // Uses the default HLS playlist parser factory for master and media playlists.
        MediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                .setPlaylistParserFactory(new DefaultHlsPlaylistParserFactory()).createMediaSource(MediaItem.fromUri(uri));
        Intrinsics.checkExpressionValueIsNotNull(mediaSource, "HlsMediaSource.Factory(d…  .createMediaSource(uri)");
        return mediaSource;
    }

    public final MediaSource createExtractorMediaSource(DataSource.Factory dataSourceFactory, Uri uri) {
        // Progressive source for single files such as MP4, whose container the default extractors
        // detect.
        ProgressiveMediaSource mediaSource = (new ProgressiveMediaSource.Factory(dataSourceFactory)).createMediaSource(MediaItem.fromUri(uri));
        Intrinsics.checkExpressionValueIsNotNull(mediaSource, "ExtractorMediaSource.Fac…  .createMediaSource(uri)");
        return mediaSource;
    }

    public final void showErrorDialog(@NotNull String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // Every caller in this class passes error_try_again as the message, the same text as the
        // title.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
        String title = this.requireContext().getResources().getString(R.string.error_try_again);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                ProgressBar progressBar = (ProgressBar)StreamVideoFragment.this.findCachedView(R.id.progress_bar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress_bar");
                progressBar.setVisibility(8);
                // Pressing OK hides the progress bar and finishes the host activity;
                // requireActivity throws if the fragment has been detached by then.
                StreamVideoFragment.this.requireActivity().finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Static form with default arguments: bit 2 of defaultMask replaces overrideExtension with
     * null, and a non-null superMarker is refused with an exception.
     */
    public static MediaSource buildMediaSource(StreamVideoFragment fragment, Uri uri, String overrideExtension, int defaultMask, Object superMarker) {
        if (superMarker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buildMediaSource");

        if ((defaultMask & 2) != 0) {
            overrideExtension = null;
        }

        return fragment.buildMediaSource(uri, overrideExtension);
    }

    /**
     * The fragment implements Player.Listener but is never registered with addListener in this
     * class, so the player here does not call these empty callbacks.
     */
    public void onLoadingChanged(boolean isLoading) {
    }

    public void onPlaybackParametersChanged(@NotNull PlaybackParameters playbackParameters) {
    }

    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onPositionDiscontinuity(int reason) {
    }

    public void onSeekProcessed() {
    }

    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    public void onTimelineChanged(@NotNull Timeline timeline, @Nullable Object manifest, int reason) {
    }

    public void onTracksChanged(@NotNull TrackGroupArray trackGroups, @NotNull TrackSelectionArray trackSelections) {
    }

    /**
     * Only builds the player; playback starts from onResume or startPlayback.
     */
    public void preparePlayback() {
        this.initializePlayer();
    }

    /**
     * Factory class for this fragment.
     */
    public static final class Companion {
     @NotNull
        public final StreamVideoFragment newInstance(@Nullable String videoUrl)
        {

            // The URL is stored under the key onResume reads; a null URL is allowed, and onResume
            // then starts nothing.
            Bundle args = new Bundle();
            args.putString("VIDEO_URL_EXTRA", videoUrl);
            StreamVideoFragment frag = new StreamVideoFragment();
            frag.setArguments(args);
            return frag;
        }
    }

    static {
        String className = StreamVideoFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(className, "StreamVideoFragment::class.java.name");
    }
}
