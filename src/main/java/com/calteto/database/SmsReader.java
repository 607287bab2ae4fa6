/*
 * Turns each SMSData row into a SmsMessage by column position and returns the list in query order.
 * An empty table gives an empty list; a null database handle gives a Toast and null.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.SmsMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads every SMSData row into a SmsMessage.
 */
public class SmsReader {
    private Context context;

    public SmsReader(Context context) {
        this.context = context;
        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null)
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
    }

    public List<SmsMessage> loadSms() {
        List<SmsMessage> datas = new ArrayList<>();

        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
            datas = null;
        } else {
            // There are thirteen columns, 0 to 12. The setter names differ from the column names,
            // so position is the only link. For example, column 9, Size, goes to setFrequency, and
            // column 12, Context, goes to setLabel.
            String sql = "select ID,Valid,Type,Readed,NextIndex,NoteAdd,Seq,SectorNum,Duration ,Size  ,Attr ,Code,Context from SMSData";
            Cursor cursor = database.rawQuery(sql, null);
            SmsMessage data;
            while (cursor.moveToNext()) {
                data = new SmsMessage();
                data.setMode(cursor.getInt(0));
                data.setChannel(cursor.getInt(1));
                data.setZone(cursor.getInt(2));
                data.setStep(cursor.getInt(3));
                data.setPower(cursor.getInt(4));
                data.setOffset(cursor.getInt(5));
                data.setGain(cursor.getInt(6));
                data.setTone(cursor.getInt(7));
                data.setSquelch(cursor.getInt(8));
                // Size is the only column read as a double. The message text at column 12 uses
                // getString, and every other column uses getInt.
                data.setFrequency(cursor.getDouble(9));
                data.setTimeout(cursor.getInt(10));
                data.setDelay(cursor.getInt(11));
                data.setLabel(cursor.getString(12));
                datas.add(data);
            }
            cursor.close();
        }
        return datas;
    }
}
