/*
 * Builds the SafeRoom helper factory for an encrypted Room database, keyed with bytes taken from
 * the user UUID char array in AppPreferences. The companion object does the work: getPassPhrase
 * fetches the chars and toBytes turns them into UTF-8 bytes before the factory receives them.
 */
package com.l4b.app.repository.db;

import com.commonsware.cwac.saferoom.SafeHelperFactory;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppPreferences;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DBHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Nullable
        public final SafeHelperFactory getPassPhrase() {
            // Each call creates a new factory. toBytes rejects a null char array with an
            // exception, so the UUID must be present before this runs.
            return new SafeHelperFactory(toBytes(AppPreferences.instance.getUserUuid()));
        }

        @NotNull
        public final byte[] toBytes(@NotNull char[] chars) {
            Intrinsics.checkParameterIsNotNull(chars, "chars");
            CharBuffer wrap = CharBuffer.wrap(chars);
            ByteBuffer encode = Charset.forName("UTF-8").encode(wrap);
            // Only the range from position to limit holds encoded bytes, and the backing array can
            // be longer, so copying that range gives an exact-length result. The length can exceed
            // the char count: 'é' becomes 2 bytes.
            byte[] copyOfRange = Arrays.copyOfRange(encode.array(), encode.position(), encode.limit());
            // Wipe the intermediate buffer so the encoded passphrase does not linger in memory.
            Arrays.fill(encode.array(), (byte) 0);
            Intrinsics.checkExpressionValueIsNotNull(copyOfRange, "bytes");
            return copyOfRange;
        }
    }
}
