package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Takes a thumbnail frame of a video at an address (a post's video attachment), reading the video
 * on the calling thread: callers run it off the main thread. The frame is null when the video
 * gives none.
 */
public final class ThumbnailLoader {
    @NotNull
    public static final ThumbnailLoader instance = new ThumbnailLoader();

    public Bitmap load(@NotNull String url) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } finally {
            retriever.release();
        }
    }
}
