/*
 * Builds a network-only resource whose call deletes the persona by uuid on the server and whose
 * save step removes that uuid from the Persona table; delete() returns the resource's LiveData of
 * progress.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Deletes one of the account's personas on the server and, once the server has removed it, from
 * the local cache the persona lists read.
 */
public final class PersonaDeleter {
    public final DiskNetworkMainExecutors appExecutors;
    public final ChannelDatabase db;
    public final PersonaApi personaService;
    public final String personaUuid;

    public PersonaDeleter(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull PersonaApi personaService, @NotNull String personaUuid) {
        this.appExecutors = appExecutors;
        this.db = db;
        this.personaService = personaService;
        this.personaUuid = personaUuid;
    }

    @NotNull
    public LiveData<Resource<Void>> delete() {
        // Each delete() call builds a new resource, so repeated calls give separate LiveData
        // objects.
        return new NetworkOnlyResource<Void>(this.appExecutors) {
            @Override
            public void saveCallResult(@Nullable Void data) {
                // Deleting the row changes the Persona table, so LiveData from loadPersonas is
                // recomputed without the removed persona.
                PersonaDeleter.this.db.personaDao().deletePersona(PersonaDeleter.this.personaUuid);
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Void>> createCall() {
                return PersonaDeleter.this.personaService.deletePersona(PersonaDeleter.this.personaUuid);
            }
        }.asLiveData();
    }
}
