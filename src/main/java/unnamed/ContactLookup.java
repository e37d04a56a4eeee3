/*
 * Holds vCard text and the account that new contacts go into. addToContacts parses the text, takes
 * the name and numbers of the first card, and writes them through the ContentResolver. It first
 * creates a raw contact row, then adds name, phone and group rows that point at that row's id.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * A contact read from vCard text, to be added to the phone's contacts: its full name (FN, else N)
 * and its phone numbers (TEL), each once.
 */
public class ContactLookup {
    /**
     * Raw vCard text, parsed again on each addToContacts call.
     */
    public final String vCard;
    public final String accountType;
    public final String accountName;
    public final String dataSet;

    public ContactLookup(String vCard, String accountType, String accountName, String dataSet) {
        this.vCard = vCard;
        this.accountType = accountType;
        this.accountName = accountName;
        this.dataSet = dataSet;
    }

    /**
     * Inserts the first card as a raw contact with its name and numbers, in the given group when
     * groupId is above 0, starred if asked. Returns the raw contact's id, or -1 when the text holds
     * no card or the provider refuses it.
     */
    public long addToContacts(Context context, long groupId, boolean starred) {
        VCardCollection cards = new VCardCollection();
        // The text is parsed as UTF-8; a failed parse ends here before anything is written.
        if (!new VCardParser().parse(vCard, "UTF-8", cards)) {
            return -1;
        }
        String name = null;
        java.util.List<String> numbers = new java.util.ArrayList<>();
        // Only the first card counts; any later cards are ignored.
        for (VCardProperty property : cards.entries.get(0).properties) {
            // FN overwrites any name taken from N, whatever order the two come in.
            if ("FN".equals(property.name)) {
                name = property.value;
            } else if ("N".equals(property.name) && name == null) {
                // N's fields are joined with spaces and trimmed, so "Doe;Jane;;;" becomes "Doe
                // Jane", family name first.
                name = property.value.replace(';', ' ').trim();
            } else if ("TEL".equals(property.name) && !numbers.contains(property.value)) {
                numbers.add(property.value);
            }
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues raw = new ContentValues();
        raw.put(ContactsContract.RawContacts.ACCOUNT_TYPE, accountType);
        raw.put(ContactsContract.RawContacts.ACCOUNT_NAME, accountName);
        raw.put(ContactsContract.RawContacts.DATA_SET, dataSet);
        raw.put(ContactsContract.RawContacts.STARRED, starred ? 1 : 0);
        // The raw contact is created first, because every data row below needs its id.
        Uri rawUri = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, raw);
        if (rawUri == null) {
            return -1;
        }
        long rawId = ContentUris.parseId(rawUri);
        // With no FN or N, no name row is written, and the contact still gets its numbers.
        if (name != null) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
            // The result of each data insert is not checked, so rawId is returned even if some of
            // these rows were refused.
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
        for (String number : numbers) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
        // Any groupId of 0 or below adds no group membership.
        if (groupId > 0) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId);
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
        return rawId;
    }
}
