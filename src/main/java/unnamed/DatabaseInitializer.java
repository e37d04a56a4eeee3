/*
 * Calls db.f() once while being constructed and keeps no state.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class DatabaseInitializer implements tm {
    public DatabaseInitializer(WorkDatabase db,wo configuration, jq t){
      db.f();
    }
}
