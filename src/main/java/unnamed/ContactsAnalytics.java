package unnamed;

/**
 * Analytics of the contacts: the contact list and a contact's detail being opened
 * (ContactAnalytics logs them).
 */
public interface ContactsAnalytics {

    void logContactsOpened();

    void logContactDetailOpened();
}
