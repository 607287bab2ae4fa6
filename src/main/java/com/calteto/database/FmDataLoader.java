/*
 * Reads the Fmdata table into a list of FmChannel through the static TrackerDatabase.database
 * connection. As with the other loaders, a null connection produces a toast at construction and at
 * load time. It also makes loadFmData return null rather than an empty list.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.FmChannel;

import java.util.ArrayList;
import java.util.List;

public class FmDataLoader {
    private Context context;//应用程序环境

    public FmDataLoader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    public List<FmChannel> loadFmData() {
        List<FmChannel> channels=null;
        List<FmChannel> channelList = new ArrayList<>();
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            // ID maps to txMode, Valid to rxMode and Scan to chanWidth. RxFre is read with
            // getDouble into freq, so fractional values pass through. There is no ORDER BY.
            Cursor cursor = TrackerDatabase.database.rawQuery("select ID,Valid,Scan,RxFre  from Fmdata", null);
            while (cursor.moveToNext()) {
                FmChannel channel = new FmChannel();
                channel.setTxMode(cursor.getInt(0));
                channel.setRxMode(cursor.getInt(1));
                channel.setChanWidth(cursor.getInt(2));
                channel.setFreq(cursor.getDouble(3));
                channelList.add(channel);
            }
            cursor.close();
            channels=channelList;
        }
        // The result is null when no database is open, and otherwise it holds one channel per row,
        // possibly none.
        return channels;
    }
}
