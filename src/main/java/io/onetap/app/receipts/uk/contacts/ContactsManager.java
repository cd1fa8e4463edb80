/*
 * Contract for adding a contact through the system editor and for reading a picked contact's email
 * addresses and phone numbers.
 */
package io.onetap.app.receipts.uk.contacts;

import android.net.Uri;

import java.util.List;

public interface ContactsManager {

    void saveToContacts(String name, String email, int requestCode);

    List<String> getContactEmails(Uri data);

    List<String> getContactPhoneNumbers(Uri data);
}
