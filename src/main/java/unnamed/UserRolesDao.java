/*
 * Declares storage for user roles: single and list inserts plus an observable list of all stored
 * roles.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.UserRolesData;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public interface UserRolesDao {

    void insertRole(@NotNull UserRolesData userRole);

    @NotNull
    LiveData<List<UserRolesData>> getUserRoles();

    void insertRoles(@NotNull List<UserRolesData> list);

    final class DefaultImpls {
        /**
         * Inserts the roles one at a time through insertRole, in list order; an empty list makes
         * no calls, and an insert that throws stops the loop before the remaining roles are
         * inserted.
         */
        public static void insertAllRoles(UserRolesDao dao, @NotNull List<UserRolesData> roles) {
            Intrinsics.checkParameterIsNotNull(roles, "roles");

            Iterator<UserRolesData> iterator = roles.iterator();

            while(iterator.hasNext()) {
                UserRolesData role = iterator.next();
                dao.insertRole(role);
            }

        }
    }
}
