package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.IntPair;

import java.util.ArrayList;
import java.util.List;

public class EmergencyCodeLoader {
    private Context context;//应用程序环境

    public EmergencyCodeLoader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns null when no database is open. Otherwise it returns one IntPair per EMG_Codes row.
     */
    public List<IntPair> loadEmergencyCodes() {
        List<IntPair> intPairList=null;

        List<IntPair> intPairs = new ArrayList<>();
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {

            Cursor cursor = TrackerDatabase.database.rawQuery("select code_e,code_n from EMG_Codes", null);
            while (cursor.moveToNext()) {
                IntPair intPair = new IntPair();
                // The columns cross over: code_e, selected first, is stored as second, and code_n
                // is stored as first.
                intPair.setSecond(cursor.getInt(0));
                intPair.setFirst(cursor.getInt(1));
                intPairs.add(intPair);
            }
            cursor.close();
            intPairList=intPairs;
        }
        return  intPairList;
    }
}
