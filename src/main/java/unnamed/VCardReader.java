/*
 * Turns a vCard file into display text. The whole file is read as UTF-8 and VCardParser splits it
 * into cards. The FN value of every card is then joined with newlines. A file with no complete
 * card raises FileAccessException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The text a shared contact card is sent with: the full name (FN) of each card in the file, one a
 * line.
 */
public final class VCardReader {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String read(File file) throws IOException, FileAccessException {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            VCardCollection cards = new VCardCollection();
            if (!new VCardParser().parse(text, "UTF-8", cards)) {
                throw new FileAccessException("Could not parse vCard file: " + file);
            }
            // Cards without FN add nothing, and a card with two FN lines adds both. Cards named
            // Ann and Bob give Ann and Bob on two lines; no FN at all gives an empty string.
            StringBuilder names = new StringBuilder();
            for (VCardEntry card : cards.entries) {
                for (VCardProperty property : card.properties) {
                    if ("FN".equals(property.name)) {
                        if (names.length() > 0) {
                            names.append('\n');
                        }
                        names.append(property.value);
                    }
                }
            }
            return names.toString();
        }
    }
}
