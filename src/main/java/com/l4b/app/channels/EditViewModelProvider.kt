/*
 * Fetches a TaskWorkspaceUserViewModel from the Koin container on every invoke, forwarding the
 * qualifier and parameters; it uses a plain container get rather than a ViewModelStoreOwner
 * lookup.
 */
package com.l4b.app.channels

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import unnamed.TaskWorkspaceUserViewModel

class EditViewModelProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<TaskWorkspaceUserViewModel?> {
    override fun invoke(): TaskWorkspaceUserViewModel {
        return componentCallbacks.getKoin().get(TaskWorkspaceUserViewModel::class, qualifier, parameters)
    }
}
