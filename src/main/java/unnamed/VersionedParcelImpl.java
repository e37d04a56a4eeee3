/*
 * Writes and reads fields on an Android Parcel grouped into keyed blocks. startBlock writes a
 * header holding a length placeholder and the field key, and closeBlock later goes back to fill in
 * the length. On reading, skipToKey hops from header to header using those lengths until it finds
 * the wanted key. createChild opens a nested view of the same parcel that shares the method and
 * class caches.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class VersionedParcelImpl extends ParcelBase {
    /**
     * Maps each block key to the parcel offset of its length slot, which closeBlock rewrites.
     */
    public final SparseIntArray blockOffsets = new SparseIntArray();
    public final int dataEnd;
    public final int dataStart;
    public final String indent;
    public int currentKey = -1;
    public final Parcel parcel;
    /**
     * Key of the block open for writing, or -1 before any startBlock; currentKey is the key of the
     * header last read, also -1 at first.
     */
    public int pendingKey = -1;
    public int readPosition = 0;

    public VersionedParcelImpl(Parcel parcel) {
        this(
            parcel,
            parcel.dataPosition(),
            parcel.dataSize(),
            "",
            new ArrayMap(),
            new ArrayMap(),
            new ArrayMap()
        );
    }

    public VersionedParcelImpl(
        Parcel parcel,
        int position,
        int size,
        String indent,
        ArrayMap<String, Method> readCache,
        ArrayMap<String, Method> writeCache,
        ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.dataStart = position;
        this.dataEnd = size;
        this.readPosition = this.dataStart;
        this.indent = indent;
    }

    @Override
    public void closeBlock() {
        int i = this.pendingKey;
        if (i >= 0) {
            // go back and write the length of the block that was just finished
            int offset = this.blockOffsets.get(i);
            // The length counts from the length slot, header included: a block opened at offset
            // 100 with one int of data ends at 112, so 12 is written at 100 and writing resumes at
            // 112.
            int position = this.parcel.dataPosition();
            this.parcel.setDataPosition(offset);
            this.parcel.writeInt(position - offset);
            this.parcel.setDataPosition(position);
        }
    }

    @Override
    public void writeParcelable(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, this.parcel, 0);
    }

    @Override
    public void writeBoolean(boolean val) {
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
            return;
        }
        // A null array is written as length -1, which readByteArray turns back into null.
        this.parcel.writeInt(-1);
    }

    @Override
    public boolean skipToKey(int fieldId) {
        while (this.readPosition < this.dataEnd) {
            int i = this.currentKey;
            if (i == fieldId) {
                return true;
            }
            // Keys are compared as decimal strings; the initial -1 sorts before any digit, so the
            // first header is read before any early stop.
            if (String.valueOf(i).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Reading a header leaves the parcel at the block's data, which is where a later match
            // returns; readPosition then moves by the block's size, so 100 plus 12 gives the next
            // header at 112.
            this.parcel.setDataPosition(this.readPosition);
            int size = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.readPosition += size;
        }
        return this.currentKey == fieldId;
    }

    @Override
    public ParcelBase createChild() {
        Parcel parcel2 = this.parcel;
        // The child starts at the parcel's current position and ends at readPosition, or at this
        // parcel's end if nothing has been skipped yet; its indent grows by two spaces.
        return new VersionedParcelImpl(
            parcel2,
            parcel2.dataPosition(),
            this.readPosition == this.dataStart ? this.dataEnd : this.readPosition,
            this.indent + "  ",
            this.readCache,
            this.writeCache,
            this.parcelizerCache
        );
    }

    @Override
    public void startBlock(int fieldKey) {
        // Opening a block first closes the pending one, so at this level blocks are written one
        // after another.
        closeBlock();
        this.pendingKey = fieldKey;
        this.blockOffsets.put(this.pendingKey, this.parcel.dataPosition());
        writeInt(0);
        writeInt(this.pendingKey);
    }

    @Override
    public void writeString(String val) {
        this.parcel.writeString(val);
    }

    @Override
    public void writeInt(int val) {
        this.parcel.writeInt(val);
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int size = this.parcel.readInt();
        if (size < 0) {
            return null;
        }
        byte[] b = new byte[size];
        this.parcel.readByteArray(b);
        return b;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(VersionedParcelImpl.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }
}
