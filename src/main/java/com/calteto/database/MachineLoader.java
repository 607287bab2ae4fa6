package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.MachineInfo;

public class MachineLoader {
    private Context context;//应用程序环境

    public MachineLoader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the single machine record. With several rows the last wins, and with none the
     * MachineInfo keeps its defaults. Returns null when no database is open.
     */
    public MachineInfo loadMachine() {
        MachineInfo result=null;
        MachineInfo  machine= new MachineInfo();
        SQLiteDatabase database = null;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            database = TrackerDatabase.database;
            Cursor cursor = database.rawQuery("select id,type from machine", null);
            while (cursor.moveToNext()) {
                machine.setValue(cursor.getInt(0));
                machine.setText(cursor.getString(1));
            }
            cursor.close();
            result=machine;
        }

        return result;
    }
}
