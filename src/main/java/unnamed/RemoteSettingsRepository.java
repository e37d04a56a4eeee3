package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.RemoteSetting;
import com.l4b.app.repository.models.RemoteSettingsHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every query returns LiveData of Resource, so callers observe results over time. The category
 * variants narrow each query by a category string.
 */
public interface RemoteSettingsRepository {
    @NotNull
    LiveData<Resource<List<RemoteSetting>>> getSettings();

    @NotNull
    LiveData<Resource<RemoteSettingsHolder>> getSettingHolder(@NotNull RemoteSetting remoteSetting);

    @NotNull
    LiveData<Resource<List<RemoteSetting>>> getSettingsByCategory(@NotNull String category);

    @NotNull
    LiveData<Resource<RemoteSettingsHolder>> getSettingHolderByCategory(@NotNull String category, @NotNull RemoteSetting remoteSetting);
}
