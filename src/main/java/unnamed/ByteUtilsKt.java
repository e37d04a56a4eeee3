/*
 * Helpers for byte-order swapping, hex formatting, and byte-range bounds checking and comparison.
 * The hex helpers index a shared digit table from HexDigits.chars() by 4-bit nibble values 0 to
 * 15.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ByteUtilsKt {
    /**
     * Swaps the four bytes end for end: 0x12345678 becomes 0x78563412. The top byte uses an
     * unsigned shift so the sign bit does not smear into it.
     */
    public static final int reverseInt(int i) {
        return ((i & 0xFF) << 24) | (((-16777216) & i) >>> 24) | ((16711680 & i) >>> 8) | ((65280 & i) << 8);
    }

    @NotNull
    public static final String toHex(byte b) {
        char[] hexDigits = HexDigits.chars();
        // The high nibble is masked after the shift, so negative bytes still give an index from 0
        // to 15.
        return new String(new char[]{hexDigits[(b >> 4) & 15], hexDigits[b & 15]});
    }

    public static final short reverseShort(short s) {
        // Masking first drops sign extension, so for example 0x1234 comes back as 0x3412.
        int i = s & 65535;
        return (short) (((i & 255) << 8) | ((65280 & i) >>> 8));
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // ORing the two values is negative if either one is negative. Comparing size - offset,
        // rather than offset + byteCount, keeps large values from overflowing.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final boolean rangeEquals(@NotNull byte[] a, int aOffset, @NotNull byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Nothing is bounds-checked here, so callers must make sure both ranges fit their arrays.
        // A zero byteCount returns true.
        for (int index = 0; index < byteCount; index++) {
            if (a[aOffset + index] != b[bOffset + index]) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public static final String toHexString(int i) {
        // Zero returns early because the leading-zero skip below would otherwise leave an empty
        // string.
        if (i == 0) {
            return "0";
        }
        // Eight nibbles, most significant first. For 26, the first six are zero and get skipped,
        // leaving two digits. Negative values keep all eight.
        char[] charArray = new char[]{HexDigits.chars()[(i >> 28) & 15], HexDigits.chars()[(i >> 24) & 15], HexDigits.chars()[(i >> 20) & 15], HexDigits.chars()[(i >> 16) & 15], HexDigits.chars()[(i >> 12) & 15], HexDigits.chars()[(i >> 8) & 15], HexDigits.chars()[(i >> 4) & 15], HexDigits.chars()[i & 15]};
        // Skip leading zero digits.
        int start = 0;
        while (start < charArray.length && charArray[start] == '0') {
            start++;
        }
        return new String(charArray, start, charArray.length - start);
    }
}
