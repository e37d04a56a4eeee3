/*
 * Exposes a paged, network-bound list of personas for one account. Cached rows are read from
 * personaDao using accountUuid, pages are requested through personaService, and each saved page is
 * written back under the same account. observePersonas and refresh both act on the single resource
 * built in the constructor.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Collection;
import com.l4b.app.repository.models.Persona;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PersonaRepository {
  @NotNull
  public final String accountUuid;
  public NetworkBoundResourceWithPaging<Persona, Persona> personaResource;

  @NotNull
  public final String getAccountUuid() {
    return this.accountUuid;
  }

  @NotNull
  public final LiveData<Resource<List<Persona>>> observePersonas() {
    LiveData<Resource<List<Persona>>> liveData = personaResource.asLiveData();
    return liveData;
  }

  public final void refresh() {
    personaResource.refresh();
  }

  public PersonaRepository(@NotNull final DiskNetworkMainExecutors appExecutors,
      @NotNull final ChannelDatabase db, @NotNull String accountUuid,
      @NotNull final PersonaApi personaService) {
    super();
    this.accountUuid = accountUuid;
    this.personaResource = new NetworkBoundResourceWithPaging<Persona, Persona>(appExecutors, true) {
      @Override
      @NotNull
      public LiveData<List<Persona>> loadFromDb() {
        // The account is read on each load, so cached rows from other accounts are not returned.
        return db.personaDao().loadPersonas(PersonaRepository.this.getAccountUuid());
      }

      @Override
      public boolean shouldFetch(@Nullable List<Persona> data) {
        // Always true, so a network fetch is started whatever the cached data holds, including
        // when it is null or empty.
        return true;
      }

      @Override
      @NotNull
      public LiveData<ApiResult<Collection<Persona>>> createCall(int page, int perPage) {
        // Page and page size come from the paging base class unchanged.
        return personaService.getPersonasPage(page, perPage);
      }

      @Override
      public void saveCallResult(@NotNull Collection<Persona> collection) {
        // The flag is true only when the response meta reports page 1; for example, a page-1
        // response passes true and a page-2 response passes false.
        db.personaDao().insertPersonas(PersonaRepository.this.getAccountUuid(), collection.getData(), collection.getMeta().getPage() == 1);
      }
    };
  }
}
