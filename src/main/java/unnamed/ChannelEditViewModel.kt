/*
 * Backs a channel edit screen. On construction it starts loading the channel from the repository
 * and posts the current workspace detail into its own LiveData. The caller sets bannerFile,
 * iconFile and accessType, then calls saveChannel. saveChannel edits the loaded channel with the
 * form values, rebuilds its attachment list and derives its visibility, then hands it to
 * updateChannel. Follower operations are delegated to a ChannelFollowerRepoImpl built from the
 * same repository and channel UUID.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelPostSetting
import com.l4b.app.repository.constant.ChannelVisibilityType
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.ChannelHolder
import com.l4b.app.repository.models.view.WorkspaceDetailView
import kotlinx.coroutines.launch
import java.io.File

import androidx.lifecycle.MutableLiveData
class ChannelEditViewModel(
    private var repositoryImpl: ChannelRepository,
    val workspaceRepo: WorkspaceRepository,
    private var channelUuid: String
) : ViewModel(), ChannelFollowerRepo by ChannelFollowerRepoImpl(repositoryImpl, channelUuid) {

    /**
     * The empty LiveData assigned here is replaced in init by the repository's LiveData, so
     * observers must subscribe after construction.
     */
    var channelLiveData: LiveData<Resource<Channel>> = MutableLiveData<Resource<Channel>>()
    var workspaceDetailLiveData: MutableLiveData<WorkspaceDetailView> = MutableLiveData()

    var bannerFile: File? = null
    var iconFile: File? = null

    var accessType: ChannelAccessType? = null

    fun getChannel(): LiveData<Resource<Channel>> {
        return channelLiveData
    }

    fun getWorkspace(): MutableLiveData<WorkspaceDetailView> {
        return workspaceDetailLiveData
    }


    fun getChannelUuid(): String {
        return channelUuid
    }

    fun deleteChannel(): LiveData<Resource<Void>> {
        return repositoryImpl.deleteItem(channelUuid)
    }


    /**
     * postValue is used because the callback may run off the main thread.
     */
    init {
        channelLiveData = repositoryImpl.getChannelById(channelUuid)
        viewModelScope.launch {
            workspaceRepo.getCurrentWorkspaceDetail(object : Callback<WorkspaceDetailView?> {
                override fun onResponse(view: WorkspaceDetailView?) {
                    workspaceDetailLiveData.postValue(view)
                }
            })
        }
    }

    /**
     * Precondition: the channel must have loaded with data, or the double !! throws a
     * NullPointerException. The edits are made on the object the LiveData holds, not on a copy.
     */
    fun saveChannel(title: String, description: String, adminOnly: Boolean): LiveData<Resource<ChannelHolder>> {
        val mutableChannel = channelLiveData.value!!.data!!

        // If channelSetting is null, the safe call skips this and the publisher setting is left
        // unchanged.
        if(adminOnly) {
            mutableChannel.channelSetting?.publisherBrackets = ChannelPostSetting.ADMIN
        } else {
            mutableChannel.channelSetting?.publisherBrackets = ChannelPostSetting.ALL
        }

        mutableChannel.title = title
        mutableChannel.description = description
        mutableChannel.channelAccessType = accessType

        var oldBanner = mutableChannel.attachments?.firstOrNull { a -> a.category == AttachmentCategory.BANNER }
        val oldIcon = mutableChannel.attachments?.firstOrNull { a -> a.category == AttachmentCategory.ICON }

        // Only one banner and one icon are carried over, so attachments of any other category are
        // dropped. For example, [BANNER a, ICON b, other c] with no new files becomes [a, b].
        val newList = ArrayList<Attachment>()

        // A banner file that is set but missing on disk falls back to the existing banner.
        if (bannerFile != null && bannerFile!!.exists()) {
            oldBanner = Attachment()
            oldBanner.category = AttachmentCategory.BANNER
            oldBanner.attachmentType = AttachmentType.IMAGE
            oldBanner.needToUpload = true
            oldBanner.file = bannerFile
            newList.add(oldBanner)
        } else if(oldBanner != null)
            newList.add(oldBanner)

        if (iconFile != null && iconFile!!.exists()) {
            val icon = Attachment()
            icon.category = AttachmentCategory.ICON
            icon.attachmentType = AttachmentType.IMAGE
            icon.needToUpload = true
            icon.file = iconFile
            newList.add(icon)
        } else if(oldIcon != null)
            newList.add(oldIcon)

        mutableChannel.attachments = newList

        // PRIVATE gives INVISIBLE; any other access type, including null, gives VISIBLE.
        mutableChannel.visibilityType =
            if (mutableChannel.channelAccessType == ChannelAccessType.PRIVATE)
                ChannelVisibilityType.INVISIBLE
            else ChannelVisibilityType.VISIBLE

        return repositoryImpl.updateChannel(mutableChannel)
    }
}
