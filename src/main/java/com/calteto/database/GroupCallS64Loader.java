/*
 * Loads GroupCallS_64 groups and their members from the static TrackerDatabase.database
 * connection. For each group row, a nested query reads GroupCallS_64_list rows whose id equals the
 * group's ID. Each of those rows becomes a GroupCallS64Item attached to the group. A null
 * connection shows a toast, and the loader returns null.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.GroupCallS64Item;
import com.calteto.config.GroupCallS64;

import java.util.ArrayList;
import java.util.List;

public class GroupCallS64Loader {
    private Context context;//应用程序环境

    public GroupCallS64Loader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    public List<GroupCallS64> loadGroupCallS64s() {
        List<GroupCallS64> groupDataList=null;
        List<GroupCallS64> dataList = new ArrayList<>();
        SQLiteDatabase database = null;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            database = TrackerDatabase.database;
            Cursor cursor = database.rawQuery("select ID,Valid,G_Name,G_Count from GroupCallS_64", null);
            while (cursor.moveToNext()) {
                GroupCallS64 group = new GroupCallS64();
                // ID goes to groupId, Valid to slot, G_Name to label and G_Count to size. Size is
                // the stored count, not the number of member rows found below.
                group.setGroupId(cursor.getInt(0));
                group.setSlot(cursor.getInt(1));
                group.setLabel(cursor.getString(2));
                group.setSize(cursor.getInt(3));
                // The lookup key is read back from getGroupId, so it must be set first. For
                // example, group ID 12 queries with the string "12".
                Cursor cursor1 = database.rawQuery("select id,G_Call from GroupCallS_64_list where id=?", new String[]{group.getGroupId() + ""});

                List<GroupCallS64Item> groupCall = new ArrayList<>();
                while (cursor1.moveToNext()) {
                    GroupCallS64Item groupCallS64 = new GroupCallS64Item();
                    // Each member keeps its id, which equals the group ID, along with its G_Call
                    // value.
                    groupCallS64.setId(cursor1.getInt(0));
                    groupCallS64.setGroupCall(cursor1.getInt(1));
                    groupCall.add(groupCallS64);

                }
                cursor1.close();
                // Groups without member rows receive an empty list.
                group.setMembers(groupCall);

                dataList.add(group);
            }
            cursor.close();
            groupDataList=dataList;
        }
        return groupDataList;
    }
}
