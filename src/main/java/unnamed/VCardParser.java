package unnamed;

/**
 * Reads vCard text (as the contact messages carry it) into cards of name/value properties. Folded
 * lines (continued with a leading space or tab) are joined; parameters after ';' in a name are
 * dropped, so "TEL;TYPE=CELL:+1 555" is TEL with "+1 555".
 */
public class VCardParser {

    /**
     * Adds each card of text to into. Returns false when text holds no complete card.
     */
    public boolean parse(String text, String charset, VCardCollection into) {
        if (text == null) {
            return false;
        }
        String unfolded = text.replace("\r\n", "\n").replaceAll("\n[ \t]", "");
        VCardEntry current = null;
        boolean found = false;
        for (String line : unfolded.split("\n")) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = line.substring(0, colon);
            int semicolon = name.indexOf(';');
            if (semicolon >= 0) {
                name = name.substring(0, semicolon);
            }
            name = name.trim().toUpperCase();
            String value = line.substring(colon + 1).trim();
            if ("BEGIN".equals(name) && "VCARD".equalsIgnoreCase(value)) {
                current = new VCardEntry();
            } else if ("END".equals(name) && "VCARD".equalsIgnoreCase(value)) {
                if (current != null) {
                    into.entries.add(current);
                    found = true;
                }
                current = null;
            } else if (current != null) {
                current.properties.add(new VCardProperty(name, value));
            }
        }
        return found;
    }
}
