/*
 * Passes channel search, paging, lookup, follow and type requests to ChannelRepository and hands
 * back the LiveData it returns. searchChannels and getChannelTypes replace their fields with a new
 * LiveData on each call, so observers must attach to the returned value. channelId is the channel
 * that getChannel and followChannel act on.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.ChannelFollowerHolder
import com.l4b.app.repository.models.ChannelType
import kotlinx.coroutines.launch

class ChannelSearchViewModel constructor(
    val repository: ChannelRepository,
    var channelId: String
) : ViewModel() {

    /**
     * Starts as an empty MutableLiveData with no value until searchChannels replaces it.
     */
    var channelsLiveData: LiveData<Resource<List<Channel>>> = MutableLiveData()
    var channelTypesLiveData: LiveData<Resource<List<ChannelType>>> = MutableLiveData()

    fun searchChannels(name: String?, channelTypeId: String?): LiveData<Resource<List<Channel>>> {
        channelsLiveData = repository.getChannelList(name, channelTypeId)

        return channelsLiveData
    }

    /** The next page of the current search. */
    fun loadNextPage() {
        repository.fetchMoreChannels()
    }

    fun resetSearch() {
        repository.refreshChannels()
    }

    fun stopSearch() {
        repository.clearAll()
    }

    fun followChannel(): LiveData<Resource<ChannelFollowerHolder>> {
        val result = MediatorLiveData<Resource<ChannelFollowerHolder>>()
        viewModelScope.launch {
            val source = repository.followChannel(channelId)
            // The MediatorLiveData is returned before this coroutine attaches the repository
            // source, so callers get values only as they are posted through it.
            result.addSource(source) {
                result.postValue(it)
            }
        }
        return result
    }

    fun getChannel(): LiveData<Resource<Channel>> {
        return repository.getChannelById(channelId)
    }

    fun getChannelTypes(): LiveData<Resource<List<ChannelType>>> {
        channelTypesLiveData = repository.getChannelTypes()

        return channelTypesLiveData
    }

    /**
     * Calls repository.flush, which is separate from the clearAll call made by stopSearch.
     */
    fun dispose() {
        repository.flush()
    }
}
