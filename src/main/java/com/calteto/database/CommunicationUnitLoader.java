package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.SystemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the CommunicationUnit table from the shared TrackerDatabase.database into SystemInfo
 * objects, one per row.
 */
public class CommunicationUnitLoader {
    private Context context;//应用程序环境

    /**
     * The context is kept for the toast that load shows when no database is open.
     */
    public CommunicationUnitLoader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns null, not an empty list, when no database is open. Otherwise it returns a list,
     * which may be empty.
     */
    public List<SystemInfo> loadCommunicationUnits() {
        List<SystemInfo> systemInfos = null;

        List<SystemInfo> systemInfoList = new ArrayList<>();
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            // Rows come valid first (Valid desc), then by ID. Columns are read by position: ID
            // goes to version, Valid to revision, CallID to model, Num to serial, CBName to vendor
            // and Reserved_Name to firmware.
            Cursor cursor = TrackerDatabase.database.rawQuery("select ID,Valid,CallID,Num,CBName,Reserved_Name from CommunicationUnit order by Valid desc,id", null);
            while (cursor.moveToNext()) {
                SystemInfo systemInfo = new SystemInfo();
                systemInfo.setVersion(cursor.getInt(0));
                systemInfo.setRevision(cursor.getInt(1));
                systemInfo.setModel(cursor.getString(2));
                systemInfo.setSerial(cursor.getInt(3));
                systemInfo.setVendor(cursor.getString(4));
                systemInfo.setFirmware(cursor.getString(5));
                systemInfoList.add(systemInfo);
            }
            cursor.close();
            systemInfos=systemInfoList;
        }
        return  systemInfos;
    }
}
