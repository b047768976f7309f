package dalmelio.netsurf_direct_us.utilies;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;

/**
 * Reads the device's contacts through the contacts provider. Callers run it off the main thread.
 */
public class ContactExtractor {

    /**
     * One unmanaged model per phone number, with its contact's display name, so a contact with two
     * numbers gives two models. The list is empty without the READ_CONTACTS permission.
     */
    public static ArrayList<UnCategorizedContactModel> fetchAllContactDetails(Context context) {
        ArrayList<UnCategorizedContactModel> contacts = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return contacts;
        }
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        if (cursor == null) {
            return contacts;
        }
        try {
            int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            while (cursor.moveToNext()) {
                UnCategorizedContactModel contact = new UnCategorizedContactModel();
                contact.setName(cursor.getString(nameColumn));
                contact.setPhoneNumber(cursor.getString(numberColumn));
                contacts.add(contact);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
