/*
 * Callback that receives separate notifications for a list of string entries added and a list
 * removed.
 */
package unnamed;

import java.util.List;

public interface ChannelListCallback {
    void onAdded(List<String> list);

    void onRemoved(List<String> list);
}
