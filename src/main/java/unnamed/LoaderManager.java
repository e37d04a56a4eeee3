/*
 * Abstract loader manager whose getInstance builds a LoaderManagerImpl from an owner that is both
 * a lifecycle owner and a view model store owner, passing the owner together with its view model
 * store.
 */
package unnamed;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManagerImpl;
import androidx.loader.content.Loader;

public abstract class LoaderManager {
    public static <T extends LifecycleOwner & ViewModelStoreOwner>
    LoaderManager getInstance(T owner) {
        return new LoaderManagerImpl(owner, owner.getViewModelStore());
    }

    /**
     * Client callbacks: create the loader for an id and its arguments, then receive finished data
     * and resets for it.
     */
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    public abstract <D> Loader<D> initLoader(
            int id, Bundle args,
            LoaderCallbacks<D> callback);

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract void markForRedelivery();
}
