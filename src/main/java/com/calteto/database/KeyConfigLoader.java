/*
 * Fills one KeyConfig from three tables read in sequence through the static
 * TrackerDatabase.database connection. QiuckCall rows become IntTuple channels, StatusInformation
 * rows become StatusInfo groups, and OneKeys rows become ScanParams entries. Each cursor is closed
 * before the next query starts. When the connection is null, a toast is shown and null is
 * returned.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.KeyConfig;
import com.calteto.config.IntTuple;
import com.calteto.config.ScanParams;
import com.calteto.config.StatusInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers three tables into one KeyConfig: quick calls, status messages and one-key settings.
 */
public class KeyConfigLoader {
    private Context context;//应用程序环境

    public KeyConfigLoader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    public KeyConfig loadKeyConfig() {
        KeyConfig result =null;
        // The config is built before the null check and returned only through result once all
        // three lists are set.
        KeyConfig channelLists = new KeyConfig();
        SQLiteDatabase database = null;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            database = TrackerDatabase.database;
            List<IntTuple> channels = new ArrayList<>();
            // Kind goes to low and Call_ID to high. The table name is spelled QiuckCall and must
            // match the schema exactly.
            Cursor cursor = database.rawQuery("select Kind ,Call_ID from QiuckCall", null);
            while (cursor.moveToNext()) {
                IntTuple channel = new IntTuple();
                channel.setLow(cursor.getInt(0));
                channel.setHigh(cursor.getInt(1));
                channels.add(channel);
            }
            cursor.close();
            channelLists.setChannels(channels);

            List<StatusInfo> groups = new ArrayList<>();
            // Valid, id and Content fill valid, id and content. The select order must match the
            // getter indexes.
            Cursor cursor1 = database.rawQuery("select Valid , id,Content from StatusInformation", null);
            while (cursor1.moveToNext()) {
                StatusInfo group = new StatusInfo();
                group.setValid(cursor1.getInt(0));
                group.setId(cursor1.getInt(1));
                group.setContent(cursor1.getString(2));

                groups.add(group);
            }
            cursor1.close();
            channelLists.setGroups(groups);

            List<ScanParams> scanLists = new ArrayList<>();
            // Kind, MenuType, CallAttr, CallList, CallKind, Content_ID, Call_ID_Index and
            // Content_Index map by index to priority, delay, hold, resume, limit, mode, sample and
            // threshold.
            Cursor cursor2 = database.rawQuery("select Kind , MenuType ,CallAttr ,CallList ,CallKind , Content_ID ,Call_ID_Index ,Content_Index from OneKeys", null);
            while (cursor2.moveToNext()) {
                ScanParams scanParams = new ScanParams();
                scanParams.setPriority(cursor2.getInt(0));
                scanParams.setDelay(cursor2.getInt(1));
                scanParams.setHold(cursor2.getInt(2));
                scanParams.setResume(cursor2.getInt(3));
                scanParams.setLimit(cursor2.getInt(4));
                scanParams.setMode(cursor2.getInt(5));
                scanParams.setSample(cursor2.getInt(6));
                scanParams.setThreshold(cursor2.getInt(7));
                scanLists.add(scanParams);
            }
            cursor2.close();
            // An empty OneKeys table still sets an empty list here, never null.
            channelLists.setScanLists(scanLists);
            result = channelLists;
        }
        return result;
    }
}
