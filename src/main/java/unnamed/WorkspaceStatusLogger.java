/*
 * Observer of workspace detail resources that reads each resource's status and changes no state;
 * registering it as a source keeps that LiveData observed while the mediator is active.
 */
package unnamed;

import com.l4b.app.repository.models.view.WorkspaceDetailView;
import androidx.lifecycle.Observer;

public final class WorkspaceStatusLogger implements Observer<Resource<WorkspaceDetailView>> {
    public static final WorkspaceStatusLogger INSTANCE = new WorkspaceStatusLogger();

    @Override
    public final void onChanged(Resource<WorkspaceDetailView> response) {
        // Switches on the status without handling any case
        switch (response.status) {
            default:
                break;
        }

    }
}
