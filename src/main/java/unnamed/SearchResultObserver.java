/*
 * Passes every Resource the user search collection emits into the parent SearchObserver's results.
 * It uses postValue, so values arrive on the main thread and rapid posts may collapse to the
 * latest one.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.l4b.app.repository.models.view.UserView;

import java.util.List;

public final class SearchResultObserver implements Observer<Resource<List<UserView>>> {
    public final UserRepositoryImpl repository;
    public final SearchObserver parent;

    public SearchResultObserver(UserRepositoryImpl repository, SearchObserver parent, String workspaceUuid) {
        this.repository = repository;
        this.parent = parent;
    }

    @Override
    public final void onChanged(Resource<List<UserView>> resource) {
        this.parent.results.postValue(resource);
    }
}
