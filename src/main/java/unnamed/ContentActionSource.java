/*
 * A PagedCollectionSource of ContentActionWithUser in which getTitle, refresh and fetchMore each
 * throw NullPointerException (throw null) when called.
 */
package unnamed;

import com.l4b.app.repository.models.view.ContentActionWithUser;

import org.jetbrains.annotations.NotNull;

public final class ContentActionSource implements PagedCollectionSource<ContentActionWithUser>{

    @NotNull
    public final String getTitle() {
        throw null;
    }

    @Override
    public void refresh (){
        throw null;
    }

    @Override
    public void fetchMore(){
        throw null;
    }
}
