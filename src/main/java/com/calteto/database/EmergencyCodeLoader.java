/*
 * Copies each EMG_Codes row into an EmergencyCode through the static TrackerDatabase.database
 * connection. The constructor and the load method both warn with a toast when that connection is
 * null. The query has no ORDER BY, so the list follows whatever row order SQLite returns.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.EmergencyCode;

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
     * Returns null when no database is open. Otherwise it returns one EmergencyCode per EMG_Codes row.
     */
    public List<EmergencyCode> loadEmergencyCodes() {
        List<EmergencyCode> codes=null;

        // The list is created up front but is returned only when the query branch runs.
        List<EmergencyCode> codeList = new ArrayList<>();
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {

            // The first column, code_e, goes to second, and code_n goes to first. The select order
            // and the setter names run opposite ways, so keep them paired as written.
            Cursor cursor = TrackerDatabase.database.rawQuery("select code_e,code_n from EMG_Codes", null);
            while (cursor.moveToNext()) {
                EmergencyCode code = new EmergencyCode();
                code.setSecond(cursor.getInt(0));
                code.setFirst(cursor.getInt(1));
                codeList.add(code);
            }
            cursor.close();
            codes=codeList;
        }
        return  codes;
    }
}
