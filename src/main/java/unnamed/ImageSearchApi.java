package unnamed;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface ImageSearchApi {

    /**
     * Each call asks for ten medium-size JPEG images with high safe-search filtering.
     */
    @NotNull
    @yw2(
            "customsearch/v1?imgSize=medium&num=10&cx=YOUR_SEARCH_ENGINE_ID&safe=high&searchType=image&fileType=jpg"
    )
    LiveData<ApiResult2<WebImageResult>> searchImages(
            @kx2("q") @NotNull String query,
            @kx2("start") int startIndex,
            @kx2("key") @NotNull String apiKey
    );
}
