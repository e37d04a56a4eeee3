/*
 * Tries a list of DecodePath objects until one yields a resource. load takes an exception list
 * from exceptionsPool, runs loadWithExceptionList with it and gives it back in a finally block.
 * Each GlideException a path throws is collected, so if no path succeeds, one GlideException
 * carries them all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.util.Preconditions;

// Runs a set of decode steps in order and returns the first result.
public class LoadPath<Data, ResourceType, Transcode> {
    public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
    /**
     * Names the three types: InputStream, Bitmap and Drawable give "Failed
     * LoadPath{InputStream->Bitmap->Drawable}".
     */
    public final String failureMessage;

    public LoadPath(
            Class<Data> dataClass,
            Class<ResourceType> resourceClass,
            Class<Transcode> transcodeClass,
            List<DecodePath<Data, ResourceType, Transcode>> decodePaths,
            Selectable<List<Throwable>> exceptionsPool) {
        this.exceptionsPool = exceptionsPool;
        // Only decodePaths is checked; a null class argument fails below at getSimpleName.
        Preconditions.checkNotNull(decodePaths);
        this.decodePaths = decodePaths;
        failureMessage =
                "Failed LoadPath{"
                        + dataClass.getSimpleName()
                        + "->"
                        + resourceClass.getSimpleName()
                        + "->"
                        + transcodeClass.getSimpleName()
                        + "}";
    }

    public final Selectable<List<Throwable>> exceptionsPool;

    // Borrows an exception list from the pool for the duration of the load.
    public com.bumptech.glide.load.engine.Resource<Transcode> load(
            DataFetcher<Data> fetcher,
            Options options,
            int width,
            int height,
            DecodePath.Callback<ResourceType> decodeCallback) throws GlideException {
        List<Throwable> exceptions = exceptionsPool.getItem();
        // A null list from the pool fails here, before any decoding.
        Preconditions.checkNotNull(exceptions);
        try {
            return loadWithExceptionList(fetcher, options, width, height, decodeCallback, exceptions);
        } finally {
            // Runs on success and on exceptions alike, so the list goes back even when the load
            // throws.
            exceptionsPool.accepts(exceptions);
        }
    }

    public final com.bumptech.glide.load.engine.Resource<Transcode> loadWithExceptionList(
            DataFetcher<Data> fetcher,
            Options options,
            int width,
            int height,
            DecodePath.Callback<ResourceType> decodeCallback,
            List<Throwable> exceptions) throws GlideException {
        com.bumptech.glide.load.engine.Resource<Transcode> result = null;
        for (int i = 0, size = decodePaths.size(); i < size; i++) {
            DecodePath<Data, ResourceType, Transcode> path = decodePaths.get(i);
            try {
                // A null result and a GlideException both move on to the next path, while any
                // other exception leaves the loop at once.
                result = path.decode(fetcher, width, height, options, decodeCallback);
            } catch (GlideException e) {
                exceptions.add(e);
            }
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            // The list is copied because the same list object is handed back to exceptionsPool in
            // load. With no paths the copy is empty, and three paths that each throw give three
            // causes.
            throw new GlideException(failureMessage, new ArrayList<Throwable>(exceptions));
        }

        return result;
    }

    @Override
    public String toString() {
        return "LoadPath{"
                + "decodePaths=" + Arrays.toString(decodePaths.toArray())
                + '}';
    }
}
