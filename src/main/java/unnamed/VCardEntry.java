package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One card of a vCard file (BEGIN:VCARD to END:VCARD), its properties in file order.
 */
public class VCardEntry {
    public final List<VCardProperty> properties = new ArrayList<>();
}
