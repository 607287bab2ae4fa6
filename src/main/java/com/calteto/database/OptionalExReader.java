/*
 * Reads the extended radio settings into one RadioSettingsEx by mapping each selected column to
 * its setter by position. As in OptionReader, the constructor only warns when the static handle is
 * null. loadOptionalEx reads the field again and returns null after a Toast in that case, so
 * callers must check the result.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.RadioSettingsEx;

/**
 * Loads the Optional_Ex row into RadioSettingsEx from the shared TrackerDatabase.database handle.
 */
public class OptionalExReader {

    /**
     * Kept only for the Toast shown when the database handle is null.
     */
    private Context context;

    /**
     * Construction always succeeds; a null handle only produces a long Toast here.
     */
    public OptionalExReader(Context context) {
        this.context = context;
        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null)
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
    }

    /**
     * An empty Optional_Ex table returns a RadioSettingsEx with default values. With several rows,
     * each pass overwrites the same object, so the last row's values remain.
     */
    public RadioSettingsEx loadOptionalEx() {
        RadioSettingsEx data = new RadioSettingsEx();

        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
            data = null;
        } else {
            // There are forty-eight columns, indexed 0 to 47 in this order: AutoRepFreq0 to
            // AutoRepFreq3 are 0 to 3, comVersion is 43 and SteTime is 47. Each getter below uses
            // the column's position, so adding or moving a column here means renumbering every
            // later getter.
            String sql = "select AutoRepFreq0 ,AutoRepFreq1 ,AutoRepFreq2 ,AutoRepFreq3 ,AutoRepeaterB ,BookOwnId ," +
                    "StartChUse ,StartZone1 ,StartZone2 ,StartCurChan1 ,StartCurChan2 , CurRoamZone  ," +
                    "BsModeCheck ,TimeBsCheck ,BsCheckTimes ,FixRomanStartOp ,TxDimWait ,DiviDisEn ," +
                    "LastHeardChanSet ,ChanNameColour ,OutRepNote ,RxDimWait ,TimeRoamOn ,OutNoteTimes ,TimeTotForbid ," +
                    "VOX ,VoxDelay ,BhtHoldTime ,HandSpkPath ,CallSignRedDis ,DisUnitSet ,BhtPttHold ,PttSleepTime ," +
                    "FanCtrl ,CurWxChan ,GpsMode ,DialGroupHold ,DialPrivateHold ,KeyPushS ,KeyPushL ," +
                    " ChanNameColourB ,WorkCharDisColour ,DigiEmgKind ,comVersion, bkpic , TotPreEn ,BhtHoldDelay,SteTime from Optional_Ex";
            Cursor cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                // The four auto-repeater frequencies are the only columns read with getDouble,
                // which keeps their fractional part; every other column goes through getInt.
                data.setAutoRepFreq0(cursor.getDouble(0));
                data.setAutoRepFreq1(cursor.getDouble(1));
                data.setAutoRepFreq2(cursor.getDouble(2));
                data.setAutoRepFreq3(cursor.getDouble(3));
                data.setAutoRepeaterB(cursor.getInt(4));
                data.setBookOwnId(cursor.getInt(5));
                data.setStartChUse(cursor.getInt(6));
                data.setStartZone1(cursor.getInt(7));
                data.setStartZone2(cursor.getInt(8));
                data.setStartCurChan1(cursor.getInt(9));
                data.setStartCurChan2(cursor.getInt(10));
                data.setCurRoamZone(cursor.getInt(11));
                data.setBsModeCheck(cursor.getInt(12));
                data.setTimeBsCheck(cursor.getInt(13));
                data.setBsCheckTimes(cursor.getInt(14));
                data.setFixRomanStartOp(cursor.getInt(15));
                data.setTxDimWait(cursor.getInt(16));
                data.setDiviDisEn(cursor.getInt(17));
                data.setLastHeardChanSet(cursor.getInt(18));
                data.setChanNameColour(cursor.getInt(19));
                data.setOutRepNote(cursor.getInt(20));
                data.setRxDimWait(cursor.getInt(21));
                data.setTimeRoamOn(cursor.getInt(22));
                data.setOutNoteTimes(cursor.getInt(23));
                data.setTimeTotForbid(cursor.getInt(24));
                data.setVOX(cursor.getInt(25));
                data.setVoxDelay(cursor.getInt(26));
                data.setBhtHoldTime(cursor.getInt(27));
                data.setHandSpkPath(cursor.getInt(28));
                data.setCallSignRedDis(cursor.getInt(29));
                data.setDisUnitSet(cursor.getInt(30));
                data.setBhtPttHold(cursor.getInt(31));
                data.setPttSleepTime(cursor.getInt(32));
                data.setFanCtrl(cursor.getInt(33));
                data.setCurWxChan(cursor.getInt(34));
                data.setGpsMode(cursor.getInt(35));
                data.setDialGroupHold(cursor.getInt(36));
                data.setDialPrivateHold(cursor.getInt(37));
                data.setKeyPushS(cursor.getInt(38));
                data.setKeyPushL(cursor.getInt(39));
                data.setChanNameColourB(cursor.getInt(40));
                data.setWorkCharDisColour(cursor.getInt(41));
                data.setDigiEmgKind(cursor.getInt(42));
                data.setComVersion(cursor.getInt(43));
                data.setBkpic(cursor.getInt(44));
                data.setTotPreEn(cursor.getInt(45));
                data.setBhtHoldDelay(cursor.getInt(46));
                data.setSteTime(cursor.getInt(47));
            }
            // Closed after the loop even when no row came back, leaving data at its defaults.
            cursor.close();
        }
        return data;
    }
}
