/*
 * Retrofit declarations for listing, creating, updating and deleting the account's personas; each
 * call returns LiveData of an ApiResult.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.PersonaHolder;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The account's personas (the profiles it shows in each workspace). */
public interface PersonaApi {

    /**
     * page and perPage are sent as the page and per_page query parameters.
     */
    @GET("v5.0/personas.json?")
    LiveData<ApiResult<Collection<Persona>>> getPersonasPage(@Query("page") int page, @Query("per_page") int perPage);

    @POST("v5.0/personas.json")
    LiveData<ApiResult<PersonaHolder>> createPersona(@Body PersonaHolder persona);

    /**
     * uuid fills the {uuid} path segment; the body carries the changed persona inside a
     * PersonaHolder.
     */
    @PUT("v5.0/personas/{uuid}.json")
    LiveData<ApiResult<PersonaHolder>> updatePersona(@Path("uuid") String uuid, @Body PersonaHolder persona);

    /**
     * Void means no response body is read.
     */
    @DELETE("v5.0/personas/{uuid}.json")
    LiveData<ApiResult<Void>> deletePersona(@Path("uuid") String uuid);
}
