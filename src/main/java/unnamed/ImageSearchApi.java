/*
 * Declares a Retrofit GET for image search: fixed options sit in the path, while the search text,
 * start offset and key become query parameters, and results arrive as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ImageSearchApi {

    @NotNull
    @GET(
            "customsearch/v1?imgSize=medium&num=10&cx=YOUR_SEARCH_ENGINE_ID&safe=high&searchType=image&fileType=jpg"
    )
    LiveData<ApiResult<WebImageResult>> searchImages(
            @Query("q") @NotNull String query,
            @Query("start") int startIndex,
            @Query("key") @NotNull String apiKey
    );
}
