/*
 * Works with the Android contacts provider through the given activity. saveToContacts opens the
 * system insert-contact screen pre-filled with a name and email. The two getters resolve a picked
 * contact URI to its emails or phone numbers through queryContactValues, which looks up the
 * contact's _ID and then reads one column from the matching data table.
 */
package io.onetap.app.receipts.uk.contacts;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class DefaultContactsManager implements ContactsManager {

    public Activity activity;

    public DefaultContactsManager(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void saveToContacts(String name, String email, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);

        // This extra asks the contacts editor to close after saving, so control returns to the
        // caller's onActivityResult with requestCode.
        intent.putExtra("finishActivityOnSaveCompleted", true);
        // If no app handles the insert intent, nothing is started and no result ever arrives.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public List<String> getContactEmails(Uri data) {
        return queryContactValues(ContactsContract.CommonDataKinds.Email.CONTENT_URI, ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                ContactsContract.CommonDataKinds.Email.DATA, data);
    }

    @Override
    public List<String> getContactPhoneNumbers(Uri data) {
        return queryContactValues(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DATA, data);
    }

    /**
     * Returns an empty list when either query yields no cursor or the contact URI matches no row.
     * Otherwise it returns one entry per data row, so a contact with two emails gives two values.
     */
    public final List<String> queryContactValues(Uri contentUri, String contentIdColumn, String valueColumn, Uri data) {
        List<String> values = new ArrayList<>();
        ContentResolver cr = activity.getContentResolver();
        Cursor contact = cr.query(data, null, null, null, null);
        if (contact == null) {
            return values;
        }
        if (!contact.moveToFirst()) {
            contact.close();
            return values;
        }
        String contactId = contact.getString(contact.getColumnIndex(ContactsContract.Contacts._ID));

        // The contact ID is bound as a selection argument for the "= ?" placeholder rather than
        // concatenated into the selection text.
        Cursor cursor = cr.query(contentUri, null, contentIdColumn + " = ?", new String[]{contactId}, null);
        if (cursor == null) {
            contact.close();
            return values;
        }
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndex(valueColumn)));
        }

        cursor.close();
        contact.close();
        return values;
    }
}
