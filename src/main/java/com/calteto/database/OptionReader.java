/*
 * Reads the radio's general settings from the option table into a single RadioSettings and
 * attaches the pf value of each option_key row as a list of OptionKey. Both queries go through the
 * static TrackerDatabase.database handle, which must already be set when loadOption is called. The
 * constructor only checks the handle and shows a long Toast when it is null, so building the
 * reader never fails. Callers must handle a null result, which loadOption returns when the handle
 * is missing.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.OptionKey;
import com.calteto.config.RadioSettings;

import java.util.ArrayList;
import java.util.List;

public class OptionReader {

    /**
     * Used only to show the Toast when the database handle is null.
     */
    private Context context;

    /**
     * Warns early about a missing handle but does not stop construction; loadOption reads the
     * static field again rather than relying on this check.
     */
    public OptionReader(Context context) {
        this.context = context;
        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null)
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
    }

    /**
     * Runs one select over option, copies each column into its setter by position, then reads
     * option_key into a fresh list. An empty option table returns a RadioSettings with default
     * values and no key list set. If the table holds several rows, each pass overwrites the same
     * object, so the last row's values and the last key list read remain.
     */
    public RadioSettings loadOption() {
        RadioSettings data = new RadioSettings();

        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
            // Drops the fresh object so the caller gets null instead of defaults that would look
            // like real settings.
            data = null;
        } else {
            // The column order here is the contract for every getter below: each getter's index is
            // the column's position in this list, counted from 0. Inserting or moving a column
            // shifts every later index. For example, Beep is 0, VfoScanFreq0 is 62 and
            // GpsExampleText is 94, the 95th and last column.
            String sql = "select Beep ,DSP ,KeyLock ,AutoPowerOff ,TOT ,Language ,StartDspSet ,Password ," +
                    "Step ,SQL1 ,SQL2 ,ScanType ,MicLevel ,RMV1 ,RMV2 ,STE_Type ,STE_Freq ,GroupTalkHold ," +
                    "PersonTalkHold ,PreWave ,Preamble,Work_FMCH ,FM_VFO ,Work_Zone1 ,Work_Zone2 , FM_En ,Record_En ," +
                    "MonType ,Lightness ,AutoBKLightTime ,Gps ,MsgRing ,FreqDis ,FmMon ,MainState ,SubMode , TBST ,CallRing ," +
                    "TmZone ,TalkTips ,OverVoice ,SqOnVoice ,IdleWait , MissCallFilter ,Boot_Sound ,TalkOverPoint ,MaxVol ," +
                    "DigiStunKillEn ,RemoteMoniEn ,GpsReplyEn ,PfLongTime ,VolNoteEn ,AutoRepeater ,DigiMoni ,DigiMoniCc ," +
                    "DigiMoniId ,DigiMoniSlot ,LastCallDis ,AnaHoldTime ," +
                    "DateDisKind ,GpsTextUsed , EnSoundEffect ," +
                    "VfoScanFreq0 ,VfoScanFreq1 ,VfoScanFreq2 ,VfoScanFreq3 ," +
                    "UhfAutoRep ,VhfAutoRep ,CurTalkPathHold ," +
                    "PriZoneA ,PriZoneB ,RecordDelay ,CallModeDisKind ," +
                    "BlueToothOn ,MicInBlueTooth ,SpkInBlueTooth ," +
                    "WtRecordNote ,MeasurePeriod ," +
                    "BhtMicGain ,BhtSpkGain ,ChanNumDisKind ,MenuDisWorkContact ," +
                    "WanderPerod ,Ext_Opt1 ," +
                    "WanderEffectWait ,Ext_Opt2 ," +
                    "Start_Char ,Start_Char2 ,Password_Char ," +
                    "Scan_Pri_Current ,GroupCallS_Ext ," +
                    "Contact_Compression ," +
                    "RX_Contact_Compression ,File_Optimization," +
                    "GpsExampleText from option";
            Cursor cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                data.setBeep(cursor.getInt(0));
                data.setDSP(cursor.getInt(1));
                data.setKeyLock(cursor.getInt(2));
                data.setAutoPowerOff(cursor.getInt(3));
                data.setTOT(cursor.getInt(4));
                data.setLanguage(cursor.getInt(5));
                data.setStartDspSet(cursor.getInt(6));
                data.setPassword(cursor.getInt(7));
                data.setStep(cursor.getInt(8));
                data.setSQL1(cursor.getInt(9));
                data.setSQL2(cursor.getInt(10));
                data.setScanType(cursor.getInt(11));
                data.setMicLevel(cursor.getInt(12));
                data.setRMV1(cursor.getInt(13));
                data.setRMV2(cursor.getInt(14));
                data.setSTE_Type(cursor.getInt(15));
                data.setSTE_Freq(cursor.getInt(16));
                data.setGroupTalkHold(cursor.getInt(17));
                data.setPersonTalkHold(cursor.getInt(18));
                data.setPreWave(cursor.getInt(19));
                data.setPreamble(cursor.getInt(20));
                data.setWork_FMCH(cursor.getInt(21));
                data.setFM_VFO(cursor.getInt(22));
                data.setWork_Zone1(cursor.getInt(23));
                data.setWork_Zone2(cursor.getInt(24));
                data.setFM_En(cursor.getInt(25));
                data.setRecord_En(cursor.getInt(26));
                data.setMonType(cursor.getInt(27));
                data.setLightness(cursor.getInt(28));
                data.setAutoBKLightTime(cursor.getInt(29));
                data.setGps(cursor.getInt(30));
                data.setMsgRing(cursor.getInt(31));
                data.setFreqDis(cursor.getInt(32));
                data.setFmMon(cursor.getInt(33));
                data.setMainState(cursor.getInt(34));
                data.setSubMode(cursor.getInt(35));
                data.setTBST(cursor.getInt(36));
                data.setCallRing(cursor.getInt(37));
                data.setTmZone(cursor.getInt(38));
                data.setTalkTips(cursor.getInt(39));
                data.setOverVoice(cursor.getInt(40));
                data.setSqOnVoice(cursor.getInt(41));
                data.setIdleWait(cursor.getInt(42));
                data.setMissCallFilter(cursor.getInt(43));
                data.setBoot_Sound(cursor.getInt(44));
                data.setTalkOverPoint(cursor.getInt(45));
                data.setMaxVol(cursor.getInt(46));
                data.setDigiStunKillEn(cursor.getInt(47));
                data.setRemoteMoniEn(cursor.getInt(48));
                data.setGpsReplyEn(cursor.getInt(49));
                data.setPfLongTime(cursor.getInt(50));
                data.setVolNoteEn(cursor.getInt(51));
                data.setAutoRepeater(cursor.getInt(52));
                data.setDigiMoni(cursor.getInt(53));
                data.setDigiMoniCc(cursor.getInt(54));
                data.setDigiMoniId(cursor.getInt(55));
                data.setDigiMoniSlot(cursor.getInt(56));
                data.setLastCallDis(cursor.getInt(57));
                data.setAnaHoldTime(cursor.getInt(58));
                data.setDateDisKind(cursor.getInt(59));
                data.setGpsTextUsed(cursor.getInt(60));
                data.setEnSoundEffect(cursor.getInt(61));
                // The four VFO scan frequencies are read with getDouble, so any fraction stored in
                // those columns is kept where getInt would drop it.
                data.setVfoScanFreq0(cursor.getDouble(62));
                data.setVfoScanFreq1(cursor.getDouble(63));
                data.setVfoScanFreq2(cursor.getDouble(64));
                data.setVfoScanFreq3(cursor.getDouble(65));
                data.setUhfAutoRep(cursor.getInt(66));
                data.setVhfAutoRep(cursor.getInt(67));
                data.setCurTalkPathHold(cursor.getInt(68));
                data.setPriZoneA(cursor.getInt(69));
                data.setPriZoneB(cursor.getInt(70));
                data.setRecordDelay(cursor.getInt(71));
                data.setCallModeDisKind(cursor.getInt(72));
                data.setBlueToothOn(cursor.getInt(73));
                data.setMicInBlueTooth(cursor.getInt(74));
                data.setSpkInBlueTooth(cursor.getInt(75));
                data.setWtRecordNote(cursor.getInt(76));
                data.setMeasurePeriod(cursor.getInt(77));
                data.setBhtMicGain(cursor.getInt(78));
                data.setBhtSpkGain(cursor.getInt(79));
                data.setChanNumDisKind(cursor.getInt(80));
                data.setMenuDisWorkContact(cursor.getInt(81));
                data.setWanderPerod(cursor.getInt(82));
                data.setExt_Opt1(cursor.getInt(83));
                data.setWanderEffectWait(cursor.getInt(84));
                data.setExt_Opt2(cursor.getInt(85));
                // Start_Char, Start_Char2, Password_Char and GpsExampleText at column 94 are the
                // text columns. getString returns null for a NULL value, so these fields may be
                // null.
                data.setStart_Char(cursor.getString(86));
                data.setStart_Char2(cursor.getString(87));
                data.setPassword_Char(cursor.getString(88));
                data.setScan_Pri_Current(cursor.getInt(89));
                data.setGroupCallS_Ext(cursor.getInt(90));
                data.setContact_Compression(cursor.getInt(91));
                data.setRX_Contact_Compression(cursor.getInt(92));
                data.setFile_Optimization(cursor.getInt(93));
                data.setGpsExampleText(cursor.getString(94));

                // This nested query runs once for each option row and uses its own cursor, so the
                // outer cursor's position is untouched. The list holds one OptionKey per
                // option_key row, in whatever order SQLite returns them, since there is no ORDER
                // BY.
                Cursor cursor2 = database.rawQuery("select pf from option_key", null);
                List<OptionKey> list = new ArrayList<>();
                while (cursor2.moveToNext()) {
                    OptionKey key = new OptionKey();
                    key.setOption_key(cursor2.getInt(0));
                    list.add(key);
                }
                // Closed before the outer loop moves on, so each pass leaves no inner cursor open.
                cursor2.close();
                data.setOption_keyList(list);
            }
            // Closed after the loop, whether it ran zero times or many.
            cursor.close();
        }
        return data;
    }
}
