/*
 * Lets a listener react to a view changing state, with seven empty ViewState subclasses naming the
 * kinds of change and a base applyState that does nothing for all of them.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface ViewStateListener {
    boolean onViewStateChanged(View view, ViewState state);

    abstract class ViewState {
        public void applyState(Bundle bundle) {
        }
    }

    final class Reset extends ViewState {
    }

    final class Update extends ViewState {
    }

    final class Show extends ViewState {
    }

    final class Hide extends ViewState {
    }

    final class Clear extends ViewState {
    }

    final class Save extends ViewState {
    }

    final class Restore extends ViewState {
    }
}
