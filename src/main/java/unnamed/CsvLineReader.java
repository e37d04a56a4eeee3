package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

public class CsvLineReader {
    public final BufferedReader reader;
    /**
     * When true, lines are read one char at a time through readCharLine instead of
     * BufferedReader.readLine.
     */
    public final boolean charMode;

    public CsvLineReader(BufferedReader reader, boolean charMode) {
        this.reader = reader;
        this.charMode = charMode;
    }

    public String readLine() throws IOException {
        return charMode ? readCharLine() : reader.readLine();
    }

    // Reads single chars up to '\n' or end of stream; returns null when nothing was read.
    public final String readCharLine() throws IOException {
        StringBuilder sb = new StringBuilder(1024);
        int b;
        while ((b = reader.read()) > -1) {
            if (b == '\n') {
                break;
            }
            sb.append((char) b);
        }

        // So only end of stream with no chars reads as null, and a trailing '\r' stays in the text.
        return (b == -1 && sb.length() == 0) ? null : sb.toString();
    }
}
