/*
 * Declares storage for channel types. The nested helpers build bulk operations from the
 * single-item insert and from deleteAll and insertAll.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.ChannelType;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChannelTypeStore {
    void insertAll(@NotNull List<ChannelType> channelTypeList);

    void insertEach(@NotNull List<ChannelType> channelTypeList);

    void deleteAll();

    @NotNull
    LiveData<List<ChannelType>> getChannelTypes();

    long insert(@Nullable ChannelType channelType);

    final class ChannelTypeStoreDefaults {
        public static void insertEach(ChannelTypeStore repository, @NotNull List<ChannelType> channelTypeList) {
            // Each element goes through insert one by one, and the row id that insert returns is
            // ignored.
            for (ChannelType channelType: channelTypeList) {
                repository.insert(channelType);
            }
        }

        public static void replaceAll(ChannelTypeStore repository, @NotNull List<ChannelType> channelTypeList) {
            // Deleting comes first; the reverse order would remove the rows just inserted.
            repository.deleteAll();
            repository.insertAll(channelTypeList);
        }
    }
}
