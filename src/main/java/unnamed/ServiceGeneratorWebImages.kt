package unnamed

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the web image search (ImageSearchApi), which answer with
 * LiveData<ApiResult<T>> like the app's own services.
 */
class ServiceGeneratorWebImages(baseUrl: String = BASE_URL) {
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .build()

    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    companion object {
        /** The search's server: a setting, as StaticMapLoader.mapsUrl (runs and tests point it at this machine). */
        @JvmField
        var BASE_URL = "https://www.googleapis.com/"
    }
}
