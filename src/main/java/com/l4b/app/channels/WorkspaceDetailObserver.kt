/*
 * Observes WorkspaceDetailView values and calls Logger2.debug with a fixed message on every
 * change, null ones included.
 */
package com.l4b.app.channels

import androidx.lifecycle.Observer
import com.l4b.app.repository.models.view.WorkspaceDetailView
import unnamed.Logger2

object WorkspaceDetailObserver : Observer<WorkspaceDetailView> {
    override fun onChanged(t: WorkspaceDetailView?) {
        Logger2.debug("workspaceDetailView")
    }
}
