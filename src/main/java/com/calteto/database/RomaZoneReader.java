/*
 * Loads roaming zones in two levels. An outer query runs over Cur_RomaZones, and for each zone row
 * a bound query runs over Cur_RomaZonesList. The zone's ID, stored as startIndex, links the two
 * levels. Each zone gets its own Bounds list, which is empty when no child rows match. A null
 * handle produces a Toast and a null result.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.Bounds;
import com.calteto.config.RoamZone;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one RoamZone per Cur_RomaZones row, each with its channel entries from
 * Cur_RomaZonesList.
 */
public class RomaZoneReader {

    private Context context;

    public RomaZoneReader(Context context) {
        this.context = context;
        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null)
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
    }

    public List<RoamZone> loadRomaZones() {
        List<RoamZone> datas = new ArrayList<>();

        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
            datas = null;
        } else {
            String sql = "select ID,Valid,Name,RomaCH_Count from Cur_RomaZones";
            Cursor cursor = database.rawQuery(sql, null);
            RoamZone data;
            Bounds item;
            while (cursor.moveToNext()) {
                data = new RoamZone();
                // ID goes into startIndex and Valid into endIndex. The child query reads
                // startIndex back as its key, so this setter must run first.
                data.setStartIndex(cursor.getInt(0));
                data.setEndIndex(cursor.getInt(1));
                data.setLabel(cursor.getString(2));
                data.setTotal(cursor.getInt(3));

                List<Bounds> items = new ArrayList<>();
                sql = "select ID,RomaCH_Index from Cur_RomaZonesList where id=?";
                // The ID is bound as a string. For example, a zone with ID 3 runs where id=? with
                // "3". Each matching row becomes a Bounds with that ID as begin and RomaCH_Index
                // as finish.
                Cursor cursor2 = database.rawQuery(sql, new String[]{data.getStartIndex() + ""});
                while (cursor2.moveToNext()) {
                    item = new Bounds();
                    item.setBegin(cursor2.getInt(0));
                    item.setFinish(cursor2.getInt(1));
                    items.add(item);
                }
                cursor2.close();

                data.setItems(items);

                datas.add(data);
            }
            cursor.close();
        }
        return datas;
    }
}
