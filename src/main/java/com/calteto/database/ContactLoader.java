/*
 * Reads every Contacts row into a Contact, using the static TrackerDatabase.database connection.
 * Rows are ordered by Valid descending and then by ID ascending. The constructor and loadContacts
 * both show a toast when that connection is null. In that case loadContacts returns null, so
 * callers must handle null apart from an empty list.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Contacts table into Contact, one object per row.
 */
public class ContactLoader {
    private Context context;//应用程序环境

    public ContactLoader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    public List<Contact> loadContacts() {
        // This stays null unless the query branch runs. A missing database therefore yields null,
        // not an empty list.
        List<Contact> channelDetailsList=null;

        List<Contact> details = new ArrayList<>();
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            // SQLite identifiers ignore case, so "valid" in the ORDER BY names the Valid column.
            // The eighteen columns are read back by index, so their order here must match the
            // getters below.
            Cursor cursor = TrackerDatabase.database.rawQuery("select ID ,Valid ,Call_Type ,Name ,Reserved_Name ," +
                    "City ,Reserved_City ,Code ,Ring ,CallSign ,Reserved_CallSign ,Prov ,Reserved_Prov ," +
                    "Country,Reserved_Country ,Remarks ,Reserved_Remarks ,MyFriend " +
                    " from Contacts order by valid desc,id asc", null);
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                // ID goes to slot, Valid to bank, Call_Type to zone, Name to channelName,
                // Reserved_Name to channelAlias, City to txName and Reserved_City to label.
                contact.setSlot(cursor.getInt(0));
                contact.setBank(cursor.getInt(1));
                contact.setZone(cursor.getInt(2));
                contact.setChannelName(cursor.getString(3));
                contact.setChannelAlias(cursor.getString(4));
                contact.setTxName(cursor.getString(5));
                contact.setLabel(cursor.getString(6));
                // Code is read as an int into priority and Ring into mode. CallSign,
                // Reserved_CallSign, Prov, Reserved_Prov, Country, Reserved_Country, Remarks and
                // Reserved_Remarks fill tone, dcs, description, note, owner, status, comment and
                // tag in that order.
                contact.setPriority(cursor.getInt(7));
                contact.setMode(cursor.getInt(8));
                contact.setTone(cursor.getString(9));
                contact.setDcs(cursor.getString(10));
                contact.setDescription(cursor.getString(11));
                contact.setNote(cursor.getString(12));
                contact.setOwner(cursor.getString(13));
                contact.setStatus(cursor.getString(14));
                contact.setComment(cursor.getString(15));
                contact.setTag(cursor.getString(16));
                // MyFriend is read as an int into level.
                contact.setLevel(cursor.getInt(17));
                details.add(contact);
            }
            cursor.close();
            channelDetailsList=details;
        }
        return  channelDetailsList;
    }
}
