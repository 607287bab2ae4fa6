/*
 * Reads the Talk_Alias table into one TalkAlias by column position. The ten columns map, in select
 * order, to the protocol, version, label, channel, slot, mode, level, gain, delay and limit
 * setters. A null database handle gives a Toast and null.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.TalkAlias;

/**
 * Loads the Talk_Alias row into one TalkAlias.
 */
public class TalkAliasReader {

    private Context context;

    public TalkAliasReader(Context context) {
        this.context = context;
        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null)
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
    }

    public TalkAlias loadTalkAlias() {
        TalkAlias data = new TalkAlias();

        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
            data = null;
        } else {
            String sql = "select SctTxTalkAliasEn,SctTxTalkAliasKind,ExTxTalkAliasName, SctRxTalkAliasDis, SctTalkAliasForm, " +
                    "WxAlarm ,RepMode,KeyVoice,SpkMode,GpsAntMode from Talk_Alias";
            Cursor cursor = database.rawQuery(sql, null);
            // An empty table returns the untouched new TalkAlias. If several rows exist, each one
            // overwrites the same object, so the last row remains.
            while (cursor.moveToNext()) {
                data.setProtocol(cursor.getInt(0));
                data.setVersion(cursor.getInt(1));
                // ExTxTalkAliasName is the only text column, so it alone uses getString and may
                // come back null.
                data.setLabel(cursor.getString(2));
                data.setChannel(cursor.getInt(3));
                data.setSlot(cursor.getInt(4));
                data.setMode(cursor.getInt(5));
                data.setLevel(cursor.getInt(6));
                data.setGain(cursor.getInt(7));
                data.setDelay(cursor.getInt(8));
                data.setLimit(cursor.getInt(9));
            }
            cursor.close();
        }
        return data;
    }
}
