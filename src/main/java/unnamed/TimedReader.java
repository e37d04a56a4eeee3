/*
 * BufferedReader that adds the wall-clock time spent in each readLine call to readTimeMillis;
 * other read methods are not timed.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class TimedReader extends BufferedReader {
    public long readTimeMillis;

    public TimedReader(Reader reader) {
        super(reader);
    }

    @Override // java.io.BufferedReader
    public String readLine() throws IOException {
        long currentTimeMillis = System.currentTimeMillis();
        String readLine = super.readLine();
        // The time is also counted when readLine returns null at end of stream. An exception skips
        // the addition.
        this.readTimeMillis += System.currentTimeMillis() - currentTimeMillis;
        return readLine;
    }
}
