package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * A server collection loaded page by page into the database (channel attachments, channels,
 * followers): the list so far with its loading state, the next page, a reload from the first page,
 * and stopping the fetches under way.
 */
public interface PagedCollectionSource<T> {
    LiveData<Resource<List<T>>> getCollection();

    void fetchMore();

    void refresh();

    void cancel();
}
