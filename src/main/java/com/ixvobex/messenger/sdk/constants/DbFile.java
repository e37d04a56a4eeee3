/*
 * Defines one constant, CHAT_SERVICE_DB_FILE, paired with a fixed file-name string returned by
 * getFileName.
 */
package com.ixvobex.messenger.sdk.constants;

import org.jetbrains.annotations.NotNull;

public enum DbFile {
    CHAT_SERVICE_DB_FILE("IxvobexMessenger");

    @NotNull
    public final String fileName;

    @NotNull
    public final String getFileName() {
        return fileName;
    }

    private DbFile(String fileName) {
        this.fileName = fileName;
    }
}
