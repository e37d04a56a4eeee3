package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Persona;

import java.util.List;

/**
 * Room access to an account's personas (PersonaDaoImpl implements it).
 */
public interface PersonaDao {
    LiveData<List<Persona>> loadPersonas(String accountUuid);

    void insert(Persona persona);

    void update(Persona persona);

    void deletePersona(String personaUuid);

    void deleteByAccount(String accountUuid);

    /** Stores a page of an account's personas; the first page replaces the ones stored before. */
    default void insertPersonas(String accountUuid, List<Persona> personas, boolean firstPage) {
        if (firstPage) {
            deleteByAccount(accountUuid);
        }
        for (Persona persona : personas) {
            persona.setAccountUuid(accountUuid);
            insert(persona);
        }
    }
}
