/*
 * Declares workspace storage operations. The nested static helpers implement saving one workspace
 * and replacing the whole set on top of the primitive insert, save and delete methods, storing
 * each workspace's colour palette tagged with its workspace uuid.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.ColorPalette;
import com.l4b.app.repository.models.ColorTheme;
import com.l4b.app.repository.models.entity.Workspace;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WorkspaceDao {
    @NotNull
    LiveData<List<Workspace>> getWorkspaces();

    @NotNull
    LiveData<Workspace> getWorkspace(@NotNull String workspaceUuid);

    void saveWorkspace(@NotNull Workspace workspace);

    void replaceWorkspaces(@NotNull List<Workspace> workspaces, boolean indicateNew);

    void updateWorkspaceState(@NotNull String workspaceUuid, int state);

    void saveWorkspaces(@NotNull List<Workspace> workspaces);

    void saveColorPalette(@NotNull ColorPalette colorPalette);

    @NotNull
    List<Workspace> getWorkspaceList();

    void insertWorkspace(@NotNull Workspace workspace);

    void deleteAllWorkspaces();

    final class WorkspaceDaoDefaults {
        public static void saveWorkspace(WorkspaceDao repository, @NotNull Workspace workspace) {
            // The workspace row is inserted before its palette is saved.
            repository.insertWorkspace(workspace);
            ColorTheme colorTheme = workspace.getColorTheme();
            // The palette is saved only when both theme and palette are present; a workspace
            // without them stores just its own row.
            if ((colorTheme != null ? colorTheme.getColorPalette() : null) != null) {
                ColorTheme colorTheme1 = workspace.getColorTheme();
                if (colorTheme1 != null) {
                    ColorPalette colorPalette = colorTheme1.getColorPalette();
                    if (colorPalette != null) {
                        // This tags the palette with its workspace uuid before it is stored.
                        colorPalette.setWorkspaceUuid(workspace.getUuid());
                    }
                }

                ColorTheme colorTheme2 = workspace.getColorTheme();
                ColorPalette colorPalette2 = (colorTheme2 != null) ? colorTheme2.getColorPalette() : null;
                if (colorPalette2 == null) {
                    throw new NullPointerException();
                }
                repository.saveColorPalette(colorPalette2);
            }
        }

        public static void replaceWorkspaces(WorkspaceDao repository, @NotNull List<Workspace> workspaces, boolean indicateNew) {
            List<String> oldIds = new ArrayList<>();
            // The uuids are captured before any delete, so with indicateNew true the cleared rows
            // still count as previously stored.
            List<Workspace> workspaceList = repository.getWorkspaceList();
            // With an empty or null store, oldIds stays empty and no incoming item is flagged as
            // new, as on a first load.
            if (!(workspaceList == null || workspaceList.isEmpty())) {
                for (Workspace item: workspaceList) {
                    oldIds.add(item.getUuid());
                }
            }

            if (indicateNew) {
                // indicateNew only decides whether stored rows are cleared first; the new-item
                // flagging below runs either way.
                repository.deleteAllWorkspaces();
            }
            // Example: stored {a,b} and incoming {b,c} flags only c.
            for (Workspace it: workspaces) {
                ColorTheme colorTheme = it.getColorTheme();
                if ((colorTheme != null ? colorTheme.getColorPalette() : null) != null) {
                    ColorTheme colorTheme1 = it.getColorTheme();
                    if (colorTheme1 != null) {
                        ColorPalette colorPalette = colorTheme1.getColorPalette();
                        if (colorPalette != null) {
                            colorPalette.setWorkspaceUuid(it.getUuid());
                        }
                    }

                    ColorTheme colorTheme2 = it.getColorTheme();
                    ColorPalette colorPalette2 = (colorTheme2 != null) ? colorTheme2.getColorPalette() : null;
                    if (colorPalette2 == null) {
                        throw new NullPointerException();
                    }
                    repository.saveColorPalette(colorPalette2);
                }
                // Flags items whose uuid was not stored before this call. The flag is set before
                // saveWorkspaces, so it is saved with them.
                if (!oldIds.isEmpty() && !oldIds.contains(it.getUuid())) {
                    it.setNewIndication(true);
                }
            }
            // All workspaces are saved in one call after their palettes.
            repository.saveWorkspaces(workspaces);
        }
    }
}
