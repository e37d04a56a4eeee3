/*
 * Collects pairs of a Uri and a boolean flag in a hash set. Adding the same pair twice keeps one
 * entry, while the same Uri with the other flag is a separate entry. Two record sets are equal
 * when their entry sets are equal, whatever the insertion order.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UriRecordSet {
    @NotNull
    public final Set<UriEntry> uris;

    /**
     * Value pair that is the element type of the set, so its equals and hashCode decide which
     * entries are duplicates.
     */
    public static final class UriEntry {
        @NotNull
        public final Uri uri;

        public final boolean flag;

        public UriEntry(@NotNull Uri uri, boolean flag) {
            this.uri = uri;
            this.flag = flag;
        }

        @NotNull
        public Uri getUri() {
            return this.uri;
        }

        public boolean getFlag() {
            return this.flag;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            // Null or any object of another class is unequal.
            if (obj == null || UriEntry.class != obj.getClass()) {
                return false;
            }
            UriEntry uriEntry = (UriEntry) obj;
            if (this.flag != uriEntry.flag || !this.uri.equals(uriEntry.uri)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: a Uri whose hash is 10 gives 311 with flag true and 310 with flag false, so
            // the two entries for one Uri differ by exactly one.
            return (this.uri.hashCode() * 31) + (this.flag ? 1 : 0);
        }
    }

    public UriRecordSet() {
        uris = new HashSet<>();
    }

    @NotNull
    public Set<UriEntry> getUris() {
        return this.uris;
    }

    public void add(@NotNull Uri uri, boolean flag) {
        this.uris.add(new UriEntry(uri, flag));
    }

    /**
     * Counts distinct pairs, not calls to add.
     */
    public int size() {
        return this.uris.size();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UriRecordSet.class != obj.getClass()) {
            return false;
        }
        // Equality and hash both come from the set alone, so they stay consistent when a record
        // set is used as a map key.
        return this.uris.equals(((UriRecordSet) obj).uris);
    }

    @Override
    public int hashCode() {
        return this.uris.hashCode();
    }
}
