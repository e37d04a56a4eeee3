package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

/**
 * The web image picker's search: asks the image search (ImageSearchApi) for the query's first
 * page of images. Loading first, then success with the images found, or the search's error (the
 * search's engine id and key are placeholders in ImageSearchApi and below; with them the search
 * service refuses, and the picker shows its error dialog).
 */
class AbService(private val imageSearchApi: ImageSearchApi) : ViewModel() {

    fun searchImages(query: String): LiveData<Resource<List<ImageItem>>> {
        val result = MediatorLiveData<Resource<List<ImageItem>>>()
        result.value = Resource.loading(null)
        val source = imageSearchApi.searchImages(query, 1, API_KEY)
        result.addSource(source) { response ->
            result.removeSource(source)
            result.value = if (response.isSuccessful) {
                Resource.success(response.data?.images.orEmpty().mapNotNull { image -> image.imageUrl?.let { ImageItem(it) } })
            } else {
                Resource.error(response.message, null)
            }
        }
        return result
    }

    companion object {
        const val API_KEY = "YOUR_API_KEY"
    }
}
