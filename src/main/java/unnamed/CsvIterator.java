/*
 * Walks a CSVReader row by row through the Iterator interface. It reads one row ahead, so hasNext
 * answers without touching the reader.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

import org.apache.commons.lang3.ObjectUtils;
import com.opencsv.CSVReader;

public class CsvIterator implements Iterator<String[]> {
    public String[] nextLine;
    public final CSVReader reader;
    public Locale locale = Locale.getDefault();

    public CsvIterator(final CSVReader csvReader) {
        this.reader = csvReader;
        // Reads the first row at once; for empty input it is null and hasNext is false from the
        // start.
        this.nextLine = csvReader.readNext();
    }

    public void setLocale(final Locale locale) {
        this.locale = ((Locale) ObjectUtils.defaultIfNull(locale, Locale.getDefault()));
    }

    @Override
    public boolean hasNext() {
        return this.nextLine != null;
    }

    @Override
    public String[] next() {
        // Returns the row read ahead and replaces it with the following one, so each call reads
        // exactly one row from the reader.
        final String[] nextLine = this.nextLine;
        try {
            // Never runs; keeps the IOException handler valid since readNext() declares no exception.
            if (false) {
                throw (IOException) null;
            }
            this.nextLine = this.reader.readNext();
            return nextLine;
        } catch (IOException e) {
            final NoSuchElementException ex = new NoSuchElementException(e.getLocalizedMessage());
            ex.initCause(e);
            throw ex;
        }
    }

    @Override
    public void remove() {
        // The message comes from the opencsv resource bundle in the locale chosen through
        // setLocale.
        throw new UnsupportedOperationException(ResourceBundle.getBundle("opencsv", this.locale).getString("read.only.iterator"));
    }
}
