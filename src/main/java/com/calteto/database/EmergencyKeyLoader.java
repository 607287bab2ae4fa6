/*
 * Loads the EMG_Code32s table into a list of EmergencyKey through the static
 * TrackerDatabase.database connection. A toast appears whenever that connection is null, both when
 * the object is built and when the loader runs. The load method then returns null instead of a
 * list.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.EmergencyKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps EMG_Code32s rows to EmergencyKey entries: key_id goes to index, EMG_Key to title and
 * aes_key_num to flags.
 */
public class EmergencyKeyLoader {
    private Context context;//应用程序环境

    public EmergencyKeyLoader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    public List<EmergencyKey> loadEmergencyKeys() {
       // This stays null unless the query branch runs, which separates a missing database from an
       // empty table.
       List<EmergencyKey>  keys = null;
        List<EmergencyKey> keyList = new ArrayList<>();
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            // There is no ORDER BY, so the list follows SQLite's row order. Columns are read by
            // index, so the select order must match the setters.
            Cursor cursor = TrackerDatabase.database.rawQuery("select key_id ,EMG_Key ,aes_key_num from EMG_Code32s", null);
            while (cursor.moveToNext()) {
                EmergencyKey key = new EmergencyKey();
                key.setIndex(cursor.getInt(0));
                key.setTitle(cursor.getString(1));
                key.setFlags(cursor.getInt(2));
                keyList.add(key);
            }
            cursor.close();
            keys =keyList;
        }
        return  keys;
    }
}
