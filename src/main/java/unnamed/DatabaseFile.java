/*
 * Lists the app's databases, each constant carrying the file name stored in fileName. Constant
 * names and their strings differ; for example, CHANNEL_DB_FILE maps to apps-db.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum DatabaseFile {
    CORE_DB_FILE("core-db"),
    NOTIFICATION_RECEIPT_DB_FILE("notification-receipt-db"),
    CHANNEL_DB_FILE("apps-db"),
    PANIC_DB_FILE("panic-db"),
    BUSINESS_DB_FILE("business-db"),
    GOOGLEAPI_DB_FILE("google-api-db");

    @NotNull
    public final String fileName;

    private DatabaseFile(String fileName) {
        this.fileName = fileName;
    }

    @NotNull
    public final String getFileName() {
        return this.fileName;
    }
}
