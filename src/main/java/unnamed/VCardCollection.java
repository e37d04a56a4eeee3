package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards VCardParser read from one vCard text, in file order.
 */
public class VCardCollection {
    public final List<VCardEntry> entries = new ArrayList<>();
}
