package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.RemoteSetting;
import com.l4b.app.repository.models.RemoteSettingsHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every query returns LiveData of Resource3, so callers observe results over time. The category
 * variants narrow each query by a category string.
 */
public interface RemoteSettingsRepository {
    @NotNull
    LiveData<Resource3<List<RemoteSetting>>> getSettings();

    @NotNull
    LiveData<Resource3<RemoteSettingsHolder>> getSettingHolder(@NotNull RemoteSetting remoteSetting);

    @NotNull
    LiveData<Resource3<List<RemoteSetting>>> getSettingsByCategory(@NotNull String category);

    @NotNull
    LiveData<Resource3<RemoteSettingsHolder>> getSettingHolderByCategory(@NotNull String category, @NotNull RemoteSetting remoteSetting);
}
