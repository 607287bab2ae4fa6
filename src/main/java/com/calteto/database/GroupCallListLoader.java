/*
 * Builds each group call list from two tables using the static TrackerDatabase.database
 * connection. Every GCall_List row becomes a GroupCallList. For each one, a second query fetches
 * its members from GCall_List_G_Call by matching ID. That second cursor is opened and closed while
 * the outer cursor is still positioned on the current row. A null connection produces a toast and
 * a null result.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ChannelData;
import com.calteto.config.GroupCallList;

import java.util.ArrayList;
import java.util.List;

public class GroupCallListLoader {
    private Context context;//应用程序环境

    public GroupCallListLoader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns null when no database is open. Each GCall_List row becomes a GroupCallList, with ID held
     * in startIndex and Valid in endIndex.
     */
    public List<GroupCallList> loadGroupCallLists() {
       List<GroupCallList> zoneDataList=null;
        // Each finished group is added here, and the list is returned only when the database
        // exists.
        List<GroupCallList> zoneData = new ArrayList<>();
        SQLiteDatabase database = null;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            database = TrackerDatabase.database;
            Cursor cursor = database.rawQuery("select ID, Valid, G_Name,G_Count  from GCall_List", null);
            while (cursor.moveToNext()) {
                GroupCallList data = new GroupCallList();
                data.setStartIndex(cursor.getInt(0));
                data.setEndIndex(cursor.getInt(1));
                data.setName(cursor.getString(2));
                data.setCount(cursor.getInt(3));

                // The parameter is startIndex, which holds the row's ID, turned into a string by
                // concatenation. For example, ID 3 runs "where id=?" with "3". One extra query
                // runs per group row.
                Cursor cursor1 = database.rawQuery("select id,G_Call  from GCall_List_G_Call where id=?", new String[]{data.getStartIndex() + ""});
                List<ChannelData> channelData = new ArrayList<>();

                while (cursor1.moveToNext()) {
                    ChannelData channelData1 = new ChannelData();
                    // A member's id goes into offset and G_Call into frequency.
                    channelData1.setOffset(cursor1.getInt(0));
                    channelData1.setFrequency(cursor1.getInt(1));
                    channelData.add(channelData1);
                }
                cursor1.close();
                // A group with no matching member rows gets an empty channel list, not null.
                data.setChannels(channelData);
                zoneData.add(data);
            }
            cursor.close();
           zoneDataList=zoneData;
        }
        return zoneDataList;
    }
}
