package unnamed

import org.koin.java.KoinJavaComponent

/**
 * Clears what a session leaves on the device once its messaging account is gone (MainActivity, after
 * the account's logout): the current workspace and the app's cached data, as LogoutHelper does.
 */
class SessionCleanup {
    companion object {
        fun clearAll() {
            val workspaceRepository = KoinJavaComponent.get<WorkspaceRepository>(WorkspaceRepository::class.java)
            workspaceRepository.clearCurrentWorkspace()
            workspaceRepository.clearDatabase()
        }
    }
}
