package unnamed;

import androidx.savedstate.SavedStateRegistry;
import androidx.lifecycle.LifecycleOwner;

/**
 * An owner of a {@link SavedStateRegistry}.
 *
 * @see SavedStateRegistry
 */
public interface SavedStateOwner extends LifecycleOwner {
    /**
     * Exposes the {@link SavedStateRegistry} owned by this owner.
     *
     * @return The {@link SavedStateRegistry} instance owned by this owner.
     */
    SavedStateRegistry getSavedStateRegistry();
}
