/*
 * Maps each SelfCodeData row to a SelfCode by column position: ID, Valid, Code and CC fill first
 * through fourth, Name fills the name and Reserved_Name the description. Rows keep the query's
 * order. An empty table yields an empty list, and a null database handle yields a Toast and null.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.SelfCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every SelfCodeData row into a SelfCode.
 */
public class SelfCodeReader {

    private Context context;

    public SelfCodeReader(Context context) {
        this.context = context;
        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null)
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
    }

    public List<SelfCode> loadSelfCodes() {
        List<SelfCode> datas = new ArrayList<>();

        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
            datas = null;
        } else {
            String sql = "select ID,Valid,Code,CC,Name, Reserved_Name from SelfCodeData";
            Cursor cursor = database.rawQuery(sql, null);
            SelfCode data;
            while (cursor.moveToNext()) {
                data = new SelfCode();
                data.setFirst(cursor.getInt(0));
                data.setSecond(cursor.getInt(1));
                data.setThird(cursor.getInt(2));
                data.setFourth(cursor.getInt(3));
                data.setName(cursor.getString(4));
                // getString returns null for a NULL column, so name and description may be null.
                data.setDescription(cursor.getString(5));
                datas.add(data);
            }
            cursor.close();
        }
        return datas;
    }
}
