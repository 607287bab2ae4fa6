/*
 * Loads the whole CommunicationUnit table from the static TrackerDatabase.database connection,
 * ordered so rows with a higher Valid come first and ties fall back to ascending ID. Both the
 * constructor and the load method check that connection and show a long toast when it is null. In
 * that case the load method returns null rather than an empty list.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.CommunicationUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the CommunicationUnit table from the shared TrackerDatabase.database into CommunicationUnit
 * objects, one per row.
 */
public class CommunicationUnitLoader {
    private Context context;//应用程序环境

    /**
     * The context is kept for the toast that load shows when no database is open.
     */
    public CommunicationUnitLoader(Context context) {
        this.context = context;
        // This check only warns. The object is still built, and the load method checks again on
        // every call.
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    public List<CommunicationUnit> loadCommunicationUnits() {
        List<CommunicationUnit> units = null;

        List<CommunicationUnit> unitList = new ArrayList<>();
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            // Columns are copied by position: ID to version, Valid to revision, CallID to model,
            // Num to serial, CBName to vendor and Reserved_Name to firmware. Reordering this
            // select list shifts every setter below.
            Cursor cursor = TrackerDatabase.database.rawQuery("select ID,Valid,CallID,Num,CBName,Reserved_Name from CommunicationUnit order by Valid desc,id", null);
            while (cursor.moveToNext()) {
                CommunicationUnit unit = new CommunicationUnit();
                unit.setVersion(cursor.getInt(0));
                unit.setRevision(cursor.getInt(1));
                unit.setModel(cursor.getString(2));
                unit.setSerial(cursor.getInt(3));
                unit.setVendor(cursor.getString(4));
                unit.setFirmware(cursor.getString(5));
                unitList.add(unit);
            }
            cursor.close();
            units=unitList;
        }
        // The result is null without a database, and an empty list when the table has no rows.
        return  units;
    }
}
