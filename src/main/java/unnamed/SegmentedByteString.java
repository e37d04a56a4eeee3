/*
 * Represents one byte string spread across several arrays without joining them, using directory to
 * map each logical offset to an array and a start position inside it. Lookups, comparisons and
 * writes find the segment that holds a starting offset with segmentIndexOf, then walk forward one
 * segment at a time until the range is covered. base64, hex, toAsciiLowercase and toString first
 * join the segments into a new Base64Codec and delegate to it. The super constructor receives
 * empty data, so the content methods here read the segments instead.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SegmentedByteString extends Base64Codec {
    /**
     * Both arrays are transient, so default Java serialization skips them.
     */
    @NotNull public final transient byte[][] segments;

    /**
     * The first half holds the cumulative end offset of each segment in this byte string; the
     * second half holds the start position of each segment within its array in {@code segments}.
     */
    @NotNull public final transient int[] directory;

    /**
     * Stores both arrays as given, without copying. directory must hold two entries per segment,
     * laid out as its comment states, or the index arithmetic below reads the wrong bytes.
     */
    public SegmentedByteString( @NotNull byte[][] segments,  @NotNull int[] directory) {
        super(Base64Codec.Companion.getEmptyData());
        nb2.c(segments, "segments");
        nb2.c(directory, "directory");
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    @NotNull
    public  String base64() {
        return toByteStringCopy().base64();
    }

    @Override
    @NotNull
    public  Base64Codec digest( @NotNull String algorithm) throws NoSuchAlgorithmException {
        nb2.c(algorithm, "algorithm");
        MessageDigest digest = MessageDigest.getInstance(algorithm);

        // start holds where the previous segment ended, so directory[s] - start is the length of
        // segment s. With directory [3, 7, 0, 2], the digest reads 3 bytes of segment 0 from
        // position 0, then 4 bytes of segment 1 from position 2.
        int start = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int segmentLimit = directory[s];
            digest.update(segments[s], segmentPos, segmentLimit - start);
            start = segmentLimit;
        }
        byte[] array = digest.digest();
        nb2.b(array, "digest.digest()");
        return new Base64Codec(array);
    }

    @Override
    public void write( @NotNull un2 buffer, int offset, int cnt) {
        nb2.c(buffer, "buffer");
        int inputOffset = offset;
        int inputCnt = cnt;
        int pos = inputOffset;
        int limit = inputOffset + inputCnt;
        int s = SegmentBinarySearchKt.segmentIndexOf(this, pos);
        // Each pass covers the rest of the current segment, or stops early at limit, whichever
        // comes first.
        while (pos < limit) {
            int sCopy = s;
            int byteOffset = sCopy == 0 ? 0 : directory[sCopy - 1];
            int byteCnt = directory[sCopy] - byteOffset;
            int segmentOffset = directory[segments.length + sCopy];
            int segmentLimit = Math.min(limit, byteOffset + byteCnt);
            int segmentPos = segmentOffset + (pos - byteOffset);
            lo2 segment = new lo2(
                segments[sCopy],
                segmentPos,
                segmentPos + segmentLimit - pos,
                true,
                false
            );
            // An empty buffer gets the node as its head, with fields g and f set to the node
            // itself. Otherwise the node is passed to a() on the head's g.
            if (buffer.e == null) {
                segment.g = segment;
                segment.f = segment.g;
                buffer.e = segment.f;
            } else {
                lo2 head = buffer.e;
                nb2.a(head);
                lo2 tail = head.g;
                nb2.a(tail);
                tail.a(segment);
            }
            // Same as pos = segmentLimit, so the next pass starts at the first byte of the
            // following segment.
            pos += segmentLimit - pos;
            s++;
        }
        // The buffer size grows once by cnt, after all nodes are linked.
        buffer.i(buffer.o() + cnt);
    }

    @Override
    public boolean rangeEquals(
          int offset,
          @NotNull Base64Codec other,
            int otherOffset,
            int byteCount
    ) {
        nb2.c(other, "other");
        int inputOffset = offset;
        int inputOtherOffset = otherOffset;
        int inputByteCount = byteCount;
        // Rejects a negative offset or a range that runs past the end of this string. Bounds in
        // other are left to other.rangeEquals.
        if (inputOffset < 0 || inputOffset > getSize() - inputByteCount) {
            return false;
        }
        int limit = inputOffset + inputByteCount;
        int s = SegmentBinarySearchKt.segmentIndexOf(this, inputOffset);
        while (inputOffset < limit) {
            int sCopy = s;
            int byteOffset = sCopy == 0 ? 0 : directory[sCopy - 1];
            int byteCount2 = directory[sCopy] - byteOffset;
            int segmentOffset = directory[segments.length + sCopy];
            int segmentLimit = Math.min(limit, byteOffset + byteCount2);
            int segmentOffset2 = segmentOffset + (inputOffset - byteOffset);
            // Asks other to match its own range against this segment's bytes, then advances both
            // offsets by the compared length.
            if (!other.rangeEquals(inputOtherOffset, segments[sCopy], segmentOffset2, segmentLimit - inputOffset)) {
                return false;
            }
            inputOtherOffset += segmentLimit - inputOffset;
            inputOffset += segmentLimit - inputOffset;
            s++;
        }
        return true;
    }

    @Override
    public boolean rangeEquals(
          int offset,
          @NotNull byte[] other,
            int otherOffset,
            int byteCount
    ) {
        nb2.c(other, "other");
        int inputOffset = offset;
        int inputOtherOffset = otherOffset;
        int inputByteCount = byteCount;
        // Unlike the overload above, this also checks that the range fits inside other before
        // reading from it.
        if (inputOffset < 0 || inputOffset > getSize() - inputByteCount || inputOtherOffset < 0 || inputOtherOffset > other.length - inputByteCount) {
            return false;
        }
        int limit = inputOffset + inputByteCount;
        int s = SegmentBinarySearchKt.segmentIndexOf(this, inputOffset);
        while (inputOffset < limit) {
            int sCopy = s;
            int byteOffset = sCopy == 0 ? 0 : directory[sCopy - 1];
            int byteCount2 = directory[sCopy] - byteOffset;
            int segmentOffset = directory[segments.length + sCopy];
            int segmentLimit = Math.min(limit, byteOffset + byteCount2);
            int segmentOffset2 = segmentOffset + (inputOffset - byteOffset);
            if (!ByteUtilsKt.rangeEquals(segments[sCopy], segmentOffset2, other, inputOtherOffset, segmentLimit - inputOffset)) {
                return false;
            }
            inputOtherOffset += segmentLimit - inputOffset;
            inputOffset += segmentLimit - inputOffset;
            s++;
        }
        return true;
    }

    @Override
    public byte getByte( int pos) {
        // Size, pos and a count of 1 go to checkOffsetAndCount before any lookup. With segments A
        // and B and directory [3, 7, 0, 2], pos 4 falls in segment 1, which starts at logical
        // offset 3 and at B[2], so the byte is B[4 - 3 + 2] = B[3].
        ByteUtilsKt.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1L);
        int segment = SegmentBinarySearchKt.segmentIndexOf(this, pos);
        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        int segmentPos = this.directory[this.segments.length + segment];
        byte[] segmentByteArray = this.segments[segment];
        return segmentByteArray[pos - segmentOffset + segmentPos];
    }

    /**
     * The last cumulative end offset is the total length; with directory [3, 7, 0, 2] that is 7.
     */
    @Override
    public int size() {
        return directory[segments.length - 1];
    }

    /**
     * Any Base64Codec of equal size with matching bytes compares equal, however its bytes are
     * split into segments; other types give false.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof Base64Codec) {
            if (((Base64Codec) other).getSize() == getSize() && rangeEquals(0, (Base64Codec) other, 0, getSize())) {
                return true;
            }
        } else {
            return false;
        }
        return false;

    }

    @Override
    @NotNull
    public  String hex() {
        return toByteStringCopy().hex();
    }

    @Override
    @NotNull public  byte[] toByteArray() {
        return joinSegments();
    }

    /**
     * A stored value of 0 counts as not yet computed, so a content hash of 0 is rebuilt on every
     * call. The loop folds 31 * result + byte over all bytes in logical order, so the split into
     * segments does not change the value.
     */
    @Override
    public int hashCode() {
        int result = cachedHashCode();
        if (result != 0) return result;
        int offset = 0;
        result = 1;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int segmentOffset = directory[segmentCount + s];
            int segmentSize = directory[s] - offset;
            int i = segmentOffset;
            for (int limit = segmentOffset + segmentSize; i < limit; i++) {
                result = 31 * result + segment[i];
            }
            offset += segmentSize;
        }
        setCachedHashCode(result);
        return result;
    }

    @Override
    @NotNull
    public  Base64Codec toAsciiLowercase() {
        return toByteStringCopy().toAsciiLowercase();
    }

    @NotNull
    public final int[] getDirectory() {
        return directory;
    }

    @NotNull
    public final byte[][] getSegments() {
        return segments;
    }

    /**
     * Copies each segment's span, in order, into a fresh array of getSize bytes; resultPos and
     * segmentStart both advance by each segment's length.
     */
    @NotNull public byte[] joinSegments() {
        byte[] result = new byte[getSize()];
        int resultPos = 0;
        int segmentStart = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            byte[] segment = segments[s];
            int cnt = nextSegmentOffset - segmentStart;
            ByteUtil.copy(
                segment,
                result,
                 resultPos,
                segmentPos,
                segmentPos + cnt
            );
            resultPos += cnt;
            segmentStart = nextSegmentOffset;
        }
        return result;
    }

    /**
     * Every call joins the segments again into a new array; the result is not kept.
     */
    public final Base64Codec toByteStringCopy() {
        return new Base64Codec(joinSegments());
    }

    @Override
    @NotNull
    public String toString() {
        return toByteStringCopy().toString();
    }
}
