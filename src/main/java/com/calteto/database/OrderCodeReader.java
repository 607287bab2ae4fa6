/*
 * Reads every Order_Code row into an OrderCode, putting Order_Code into first and Order_Code_Index
 * into second. An empty table yields an empty list. A null database handle yields a Toast and a
 * null list.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.OrderCode;

import java.util.ArrayList;
import java.util.List;

public class OrderCodeReader {
    private Context context;

    public OrderCodeReader(Context context) {
        this.context = context;
        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null)
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
    }

    public List<OrderCode> loadOrderCodes() {
        List<OrderCode> datas = new ArrayList<>();

        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
            datas = null;
        } else {
            // There is no ORDER BY, so the list follows the query's row order rather than being
            // sorted by Order_Code_Index.
            String sql = "select Order_Code ,Order_Code_Index   from Order_Code";
            Cursor cursor = database.rawQuery(sql, null);
            OrderCode data;
            while (cursor.moveToNext()) {
                data = new OrderCode();
                data.setFirst(cursor.getInt(0));
                data.setSecond(cursor.getInt(1));
                datas.add(data);
            }
            cursor.close();
        }
        return datas;
    }
}
