/*
 * Computes a CRC32 over the bytes of a zip file's central directory. findEndOfCentralDirectory
 * scans back from the end of the file for the End Of Central Directory record and reads the
 * directory's size and offset from it. computeEntryCrc then hashes exactly that byte range, and
 * the file is closed whatever happens.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipCrc {
    public static long computeZipCrc(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");
        try {
            CentralDirectoryInfo cdi = findEndOfCentralDirectory(raf);
            return computeEntryCrc(raf, cdi);
        } finally {
            raf.close();
        }
    }

    public static long computeEntryCrc(RandomAccessFile raf, CentralDirectoryInfo cdi)
            throws IOException {
        byte[] buffer = new byte[16384];
        CRC32 crc = new CRC32();
        long offset = cdi.offset;
        long size = cdi.size;

        raf.seek(offset);
        // Reads at most 16 KiB per pass and never reads past the end of the directory.
        int bytesToRead = (int) Math.min(buffer.length, size);
        int read = 0;
        while ((read = raf.read(buffer, 0, bytesToRead)) != -1) {
            crc.update(buffer, 0, read);
            size -= read;
            if (size == 0) {
                break;
            }
            bytesToRead = (int) Math.min(buffer.length, size);
        }
        return crc.getValue();
    }

    public static class CentralDirectoryInfo {
        public long size;
        public long offset;
    }

    public static CentralDirectoryInfo findEndOfCentralDirectory(RandomAccessFile raf)
            throws IOException {
        // The end record is at least 22 bytes, so it can start no later than length minus 22; a
        // 100-byte file, for example, starts the scan at 78.
        long end = raf.length() - 22;
        if (end < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }

        // A comment of up to 65535 bytes may follow the record, so the scan goes back at most
        // 65536 bytes or stops at the start of the file.
        long stop = Math.max(0, end - 65536);
        // readInt is big-endian while zip fields are little-endian, so the signature is
        // byte-reversed once instead of reversing each read.
        Integer centralDirSignature = Integer.reverseBytes(0x06054b50);

        do {
            raf.seek(end);
            if (raf.readInt() == centralDirSignature) {
                break;
            }
        } while (--end >= stop);

        if (end < stop) {
            throw new ZipException("End Of Central Directory signature not found");
        }

        // Skip the four 2-byte fields that precede the central directory size and offset.
        raf.skipBytes(2);
        raf.skipBytes(2);
        raf.skipBytes(2);
        raf.skipBytes(2);
        CentralDirectoryInfo cdi = new CentralDirectoryInfo();
        // Reversed to little-endian and masked, so values at or above 2^31 stay positive as
        // unsigned 32-bit numbers.
        cdi.size = ((long) Integer.reverseBytes(raf.readInt())) & 0xffffffffL;
        cdi.offset = ((long) Integer.reverseBytes(raf.readInt())) & 0xffffffffL;

        return cdi;

    }
}
