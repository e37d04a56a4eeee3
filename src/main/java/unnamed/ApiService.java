/*
 * Retrofit calls that read and replace remote settings, each delivered as LiveData wrapping an
 * ApiResult, so the Retrofit instance needs a call adapter that produces LiveData. The paths have
 * no leading slash and resolve against the base URL.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.RemoteSetting;
import com.l4b.app.repository.models.RemoteSettingsHolder;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** Settings kept on the server: the member's own, and those of each channel. */
public interface ApiService {

    @GET("v5.0/remote_settings.json")
    LiveData<ApiResult<Collection<RemoteSetting>>> getMemberSettings();

    @PUT("v5.0/remote_settings.json")
    LiveData<ApiResult<RemoteSettingsHolder>> updateRemoteSettings(@Body RemoteSettingsHolder settings);

    /**
     * The channel's UUID fills the {uuid} path segment.
     */
    @GET("v5.0/channels/{uuid}/remote_settings.json")
    LiveData<ApiResult<Collection<RemoteSetting>>> getChannelSettings(@Path("uuid") String channelUuid);

    @PUT("v5.0/channels/{uuid}/remote_settings.json")
    LiveData<ApiResult<RemoteSettingsHolder>> updateChannelSettings(@Path("uuid") String channelUuid, @Body RemoteSettingsHolder settings);
}
