package com.commonsware.cwac.saferoom;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for CWAC-SafeRoom's SafeHelperFactory (com.commonsware.cwac:saferoom is not served).
 * The real factory opens Room's database through SQLCipher with the given passphrase; SQLCipher's
 * native library cannot load under Robolectric, so this one hands every open on to AndroidX's
 * framework SQLite helper factory: the database is opened the same way, unencrypted.
 */
public class SafeHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;
    private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

    public SafeHelperFactory(byte[] passphrase) {
        this.passphrase = passphrase;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return delegate.create(configuration);
    }
}
