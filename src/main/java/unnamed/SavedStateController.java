/*
 * Links a saved-state owner to a SavedStateRegistry that it creates. It restores the registry from
 * a Bundle while the owner is initializing and writes the registry back into a Bundle on save.
 * performRestore must run while the owner's lifecycle is still INITIALIZED, and it attaches a
 * Recreator observer to the lifecycle before restoring.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry;
import androidx.lifecycle.Lifecycle;

public final class SavedStateController {
    public final SavedStateOwner owner;
    public final SavedStateRegistry savedStateRegistry;

    public SavedStateController(SavedStateOwner savedStateOwner) {
        this.owner = savedStateOwner;
        this.savedStateRegistry = new SavedStateRegistry();
    }

    public static SavedStateController create(SavedStateOwner savedStateOwner) {
        return new SavedStateController(savedStateOwner);
    }

    public SavedStateRegistry getSavedStateRegistry() {
        return this.savedStateRegistry;
    }

    public void performRestore(Bundle bundle) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // Any later lifecycle state throws, so the restore step is held to the time before the
        // lifecycle starts moving.
        if (lifecycle.getState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(this.owner));
        this.savedStateRegistry.performRestore(lifecycle, bundle);

    }

    public void performSave(Bundle bundle) {
        this.savedStateRegistry.performSave(bundle);
    }
}
