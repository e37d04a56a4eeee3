/*
 * Serves a Glide decode from the disk cache of transformed resources. startNext walks each pair of
 * source key and registered resource class. For each pair it builds a ResourceCacheKey from the
 * request's size, signature, transformation and options and looks that key up in the disk cache.
 * When a file exists, it asks the model loaders for that file, in order, for one whose fetcher's
 * data class has a load path, and starts that fetch with this object as the callback. The index
 * fields persist between calls, so a later startNext resumes after the last attempt.
 */
package unnamed;

import java.io.File;
import java.util.List;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.data.DataFetcher.DataCallback;
import com.bumptech.glide.load.engine.DataFetcherGenerator;
import com.bumptech.glide.load.engine.DecodeHelper;
import com.bumptech.glide.load.engine.ResourceCacheKey;
import com.bumptech.glide.load.model.ModelLoader;

public class FileCacheLoader implements DataFetcherGenerator, DataCallback.Callback<Object> {

    public final DecodeHelper<?> helper;
    public final DataFetcherGenerator.Callback callback;
    public int sourceIndex;
    public Key currentKey;
    public List<ModelLoader<File, ?>> modelLoaders;
    public int loaderIndex;
    public volatile ModelLoader.LoadData<?> currentLoadData;
    public File cacheFile;
    /**
     * Starts at -1 so the first increment in startNext selects resource class 0 of source 0.
     */
    public int modelIndex = -1;
    public ResourceCacheKey cacheKey;

    public FileCacheLoader(DecodeHelper<?> helper, DataFetcherGenerator.Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }


    @Override
    public void onDataReady(Object data) {
        // Reports the result as coming from the resource disk cache. currentKey is the source key,
        // and cacheKey is the full key under which the file was found.
        callback.onDataFetcherReady(currentKey, data, currentLoadData.fetcher, DataSource.RESOURCE_DISK_CACHE, cacheKey);
    }

    @Override
    public void onLoadFailed(Exception e) {
        callback.onDataFetcherFailed(cacheKey, e, currentLoadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }


    @Override
    public void cancel() {
        // Reads the volatile field once, so a concurrent reset to null between the check and the
        // call cannot throw.
        ModelLoader.LoadData<?> local = currentLoadData;
        if (local != null) {
            local.fetcher.cancel();
        }
    }

    @Override
    public boolean startNext() {
        List<Key> sourceIds = helper.getCacheKeys();
        if (sourceIds.isEmpty()) {
            return false;
        }

        List<Class<?>> resourceClasses = helper.getRegisteredResourceClasses();
        if (resourceClasses.isEmpty()) {
            // With no resource classes, a File transcode target is simply not served here. Any
            // other target has no load path at all, which is raised as an error.
            if (File.class.equals(helper.getTranscodeClass())) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + helper.getModelClass() + " to " + helper.getTranscodeClass());
        }

        // Example with 2 source keys and 3 resource classes: the pairs visited are (0,0), (0,1),
        // (0,2), (1,0), (1,1), (1,2), and then it returns false. modelLoaders is tested for null
        // first because hasNextModelLoader reads its size.
        while (modelLoaders == null || !hasNextModelLoader()) {
            modelIndex++;
            if (modelIndex >= resourceClasses.size()) {
                sourceIndex++;
                if (sourceIndex >= sourceIds.size()) {
                    return false;
                }
                modelIndex = 0;
            }

            Key sourceId = sourceIds.get(sourceIndex);
            Class<?> resourceClass = resourceClasses.get(modelIndex);
            Transformation<?> transformation = helper.getTransformation(resourceClass);

            cacheKey = new ResourceCacheKey(helper.getArrayPool(), sourceId, helper.getSignature(), helper.getWidth(), helper.getHeight(), transformation, resourceClass, helper.getOptions());
            cacheFile = helper.getDiskCache().get(cacheKey);
            // A cache miss keeps the previous loader list, which is already used up, so the loop
            // moves on to the next pair.
            if (cacheFile != null) {
                this.currentKey = sourceId;
                modelLoaders = helper.getModelLoaders(cacheFile);
                loaderIndex = 0;
            }
        }

        // We might not have a cache file at this filename and that's ok, maybe we don't have
        // a cache entry yet.
        // 我们可能在这个文件名上没有缓存文件，这是可以的，也许我们还没有缓存条目。
        // Or we might have a cache file with another signature, in which case modelLoader will
        // return null and we'll
        // 或者我们可能有一个带有另一个签名的缓存文件，在这种情况下，modelLoader会返回null，然后我们就会的。

        // continue loop and try the next available cache file
        // 继续循环并尝试下一个可用的缓存文件。
        currentLoadData = null;
        boolean started = false;
        // Skips loaders that return null or whose data class cannot be decoded. loaderIndex
        // advances either way, so a later call resumes with the next loader.
        while (!started && hasNextModelLoader()) {
            currentLoadData = modelLoaders.get(loaderIndex++)
                    .buildLoadData(cacheFile, helper.getWidth(), helper.getHeight(), helper.getOptions());
            if (currentLoadData != null && helper.hasLoadPath(currentLoadData.fetcher.getDataClass())) {
                started = true;
                currentLoadData.fetcher.loadData(helper.getPriority(), this);
            }
        }
        return started;
    }

    public final boolean hasNextModelLoader() {
        return loaderIndex < modelLoaders.size();
    }
}
