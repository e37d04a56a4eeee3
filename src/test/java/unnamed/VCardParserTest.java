package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The reading rules of a received contact card (the contact bubble's name and the contact
 * screen's numbers): cards in file order, folded lines joined, parameters dropped from names, and
 * text without a whole card refused.
 */
public class VCardParserTest {

    @Test
    public void cardsAreReadWithFoldedLinesAndWithoutParameters() {
        VCardCollection cards = new VCardCollection();
        String text = "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann\r\n  Lee\r\nTEL;TYPE=CELL:+1 555 0100\r\nEND:VCARD\r\n"
                + "BEGIN:VCARD\nFN:Bo\nEND:VCARD\n";

        assertTrue(new VCardParser().parse(text, "UTF-8", cards));

        assertEquals(2, cards.entries.size());
        VCardEntry first = cards.entries.get(0);
        assertEquals("FN", first.properties.get(1).name);
        assertEquals("Ann Lee", first.properties.get(1).value);
        assertEquals("TEL", first.properties.get(2).name);
        assertEquals("+1 555 0100", first.properties.get(2).value);
        assertEquals("Bo", cards.entries.get(1).properties.get(0).value);
    }

    @Test
    public void textWithoutAWholeCardIsRefused() {
        VCardCollection cards = new VCardCollection();
        assertFalse(new VCardParser().parse("BEGIN:VCARD\nFN:Ann\n", "UTF-8", cards));
        assertFalse(new VCardParser().parse("just text", "UTF-8", cards));
        assertEquals(0, cards.entries.size());
    }
}
