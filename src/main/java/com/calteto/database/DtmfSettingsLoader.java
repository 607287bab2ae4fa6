/*
 * Assembles one DtmfConfig from several DTMF tables through the static TrackerDatabase.database
 * connection. DTMFData supplies the scalar settings, and DTMFEncInfo supplies a list of code
 * items. Each of the remaining single-record tables then fills one ContactItem, which is stored as
 * primary, secondary, tertiary or fallback. Each query runs on its own cursor, which is closed
 * before the next one opens.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ContactItem;
import com.calteto.config.DtmfConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one DtmfConfig from the DTMF tables.
 */
public class DtmfSettingsLoader {
    private Context context;//应用程序环境

    public DtmfSettingsLoader(Context context) {
        this.context = context;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns null when no database is open. DTMFData is read as a single record: with several
     * rows the last one wins, and with none the setters never run and DtmfConfig keeps its
     * defaults.
     */
    public DtmfConfig loadDtmfSettings() {
        DtmfConfig result = null;
        // The config is built before the database check. When no database is open it is discarded
        // and null is returned.
        DtmfConfig config = new DtmfConfig();
        SQLiteDatabase database = null;
        if (TrackerDatabase.database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
        } else {
            database = TrackerDatabase.database;
            // Columns map by index. InterCode, GroupCode, UncodeAck, DTMF_TM, EncodeDelay and
            // DTMF_DECTM go to volume, squelch, channel, power, mode and zone. DTMFID is read as a
            // string into label. DTMF_Beep, DTMF_ENDTM, DTMF_LOCKOUTTM, DTMFSpeed, PTTID and
            // D_Code go to step, bandwidth, timeout, offset, gain and depth.
            Cursor cursor = database.rawQuery("select InterCode,GroupCode,UncodeAck,DTMF_TM,EncodeDelay," +
                    "DTMF_DECTM,DTMFID,DTMF_Beep,DTMF_ENDTM,DTMF_LOCKOUTTM,DTMFSpeed,PTTID,D_Code" +
                    " from DTMFData", null);
            while (cursor.moveToNext()) {
                config.setVolume(cursor.getInt(0));
                config.setSquelch(cursor.getInt(1));
                config.setChannel(cursor.getInt(2));
                config.setPower(cursor.getInt(3));
                config.setMode(cursor.getInt(4));
                config.setZone(cursor.getInt(5));
                config.setLabel(cursor.getString(6));

                config.setStep(cursor.getInt(7));
                config.setBandwidth(cursor.getInt(8));
                config.setTimeout(cursor.getInt(9));
                config.setOffset(cursor.getInt(10));
                config.setGain(cursor.getInt(11));
                config.setDepth(cursor.getInt(12));
            }
            cursor.close();
            // DTMFEncInfo is the only DTMF table kept as a list, with one ContactItem per row. An
            // empty table gives an empty list, not null.
            List<ContactItem> contactItemList = new ArrayList<>();
            Cursor cursor1 = database.rawQuery("select Code,Length from DTMFEncInfo", null);
            while (cursor1.moveToNext()) {
                ContactItem contactItem = new ContactItem();
                contactItem.setName(cursor1.getString(0));   //设置code
                contactItem.setId(cursor1.getInt(1));      //设置length
                contactItemList.add(contactItem);
            }
            cursor1.close();
            config.setContacts(contactItemList);

            // A single item is reused across every row, so only the last row's Code and Length
            // survive. The item is passed to setPrimary even when the table is empty, so it then
            // keeps the defaults ContactItem starts with.
            ContactItem contactItem = new ContactItem();
            Cursor cursor2 = database.rawQuery("select Code,Length from DTMFEncStart", null);
            while (cursor2.moveToNext()) {
                contactItem.setName(cursor2.getString(0));   //设置code
                contactItem.setId(cursor2.getInt(1));      //设置length
            }
            cursor2.close();
            config.setPrimary(contactItem);

            ContactItem contactItem1 = new ContactItem();
            Cursor cursor3 = database.rawQuery("select Code,Length from DTMFEncStart", null);
            while (cursor3.moveToNext()) {
                contactItem1.setName(cursor3.getString(0));   //设置code
                contactItem1.setId(cursor3.getInt(1));      //设置length
            }
            cursor3.close();
            config.setSecondary(contactItem1);

            ContactItem contactItem2 = new ContactItem();
            // DTMFKill follows the same last-row-wins pattern, and its item becomes the tertiary
            // entry.
            Cursor cursor4 = database.rawQuery("select Code,Length from DTMFKill", null);
            while (cursor4.moveToNext()) {
                contactItem2.setName(cursor4.getString(0));   //设置code
                contactItem2.setId(cursor4.getInt(1));      //设置length
            }
            cursor4.close();

            config.setTertiary(contactItem2);

            ContactItem contactItem3 = new ContactItem();
            // DTMFStun is read the same way, and its item is stored as the fallback.
            Cursor cursor5 = database.rawQuery("select Code,Length from DTMFStun", null);
            while (cursor5.moveToNext()) {
                contactItem3.setName(cursor5.getString(0));   //设置code
                contactItem3.setId(cursor5.getInt(1));      //设置length
            }
            cursor5.close();
            config.setFallback(contactItem3);
            // The config is published only after every cursor has been read and closed.
            result = config;
        }
        return result;
    }
}
