package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps EMG_Code32s rows to MenuItem entries: key_id goes to index, EMG_Key to title and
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

    /**
     * Returns null when no database is open. The query has no order by, so rows come in the
     * table's natural order.
     */
    public List<MenuItem> loadEmergencyKeys() {
       List<MenuItem>  menuList = null;
        List<MenuItem> menuItemList = new ArrayList<>();
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            Cursor cursor = TrackerDatabase.database.rawQuery("select key_id ,EMG_Key ,aes_key_num from EMG_Code32s", null);
            while (cursor.moveToNext()) {
                MenuItem menu = new MenuItem();
                menu.setIndex(cursor.getInt(0));
                menu.setTitle(cursor.getString(1));
                menu.setFlags(cursor.getInt(2));
                menuItemList.add(menu);
            }
            cursor.close();
            menuList =menuItemList;
        }
        return  menuList;
    }
}
