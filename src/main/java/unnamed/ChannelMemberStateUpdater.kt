package unnamed

import androidx.lifecycle.LiveData
import com.l4b.app.repository.constant.CacheNameChannel
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.ChannelFollower
import com.l4b.app.repository.models.ChannelFollowerHolder

/**
 * Sets the current user's membership state in a channel (PUT v5.0/channel_followers, e.g. APPROVED
 * to accept an invitation). Once the server accepts, the stored channel takes the new state and
 * the follower is stored; an approved channel also joins the workspace's own channel list.
 */
class ChannelMemberStateUpdater(
    appExecutors: DiskNetworkMainExecutors,
    val db: ChannelDatabase,
    val channelService: ContentApi,
    val channelUuid: String,
    val state: ChannelMemberState,
    val workspaceUuid: String?
) {
    private val resource = object : NetworkOnlyResource<ChannelFollowerHolder>(appExecutors) {
        override fun createCall(): LiveData<ApiResult<ChannelFollowerHolder>> {
            val follower = ChannelFollower()
            follower.channelUuid = channelUuid
            follower.channelFollowerState = state
            return channelService.updateChannelFollower(ChannelFollowerHolder(follower))
        }

        override fun saveCallResult(item: ChannelFollowerHolder?) {
            db.channelDao().updateMemberState(channelUuid, state)
            item?.channelFollower?.let { db.channelFollowerDao().saveChannelFollower(it, channelUuid) }
            val channel = db.channelDao().getChannel(channelUuid)
            if (state == ChannelMemberState.APPROVED && workspaceUuid != null && channel != null) {
                db.channelDao().saveChannelToCache(workspaceUuid, CacheNameChannel.MY, channel)
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ChannelFollowerHolder>> = resource.asLiveData()
}
