/*
 * copyTo asks made() for the built database and copies it into the given folder. made() builds the
 * file once and caches it in a static field: inside one transaction it creates each table from
 * TABLES, adds the default rows, numbers any ID column, and then runs fill. The transaction is
 * committed and the database closed before the file is cached, so every copy sees the finished
 * data.
 */
package com.fensanix.ble;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Makes a channel file with every table and column that the loaders select, made once and copied
 * for each test. Every cell is 0 unless set below; numeric affinity lets text keys match numbers; a table with an ID column numbers its rows.
 */
final class ChannelFile {

    // "table rows columns"
    private static final String[] TABLES = {
            "alert_Information 1 AnaKind,ToneType,Tone_ID,Time,Tx_Time,Rx_Time,AnaChan,Set1,Cycle,DigiKind,DigiChan,Digi_Time,Digi_Tx_Time,Digi_Rx_Time,Digi_Set,Digi_Cycle,AloneTime,AloneProTime,AloneAck,DigiAlarmRevEn,SMS_Str,D_Stun_Str,D_Kill_Str,D_Awake_Str",
            "alert_Information_contact 1 ID,Valid,Call_Type,Name,Reserved_Name,City,Reserved_City,Code,Ring,CallSign,Reserved_CallSign,Prov,Reserved_Prov,Country,Reserved_Country,Remarks,Reserved_Remarks,MyFriend",
            "APRS_Information 1 AprsUpDate,AprsTxFreq,AprsTxDelay,AprsTxCdt,AprsCtc,AprsDcs,AprsTxSpace,AprsFixTime,AprsBeep,FixPoinsion,LatiDegree,LatiMinint,LatiMinMark,LatiKind,LongtiDegree,LongtiMinint,LongtiMinMark,LongtiKind,DestAdd,DestId,SourceAdd,SourceId,GateAdd,GpsTable,GpsIcon,AprsTxText,AprsTxPower,AprsPrewave,AprsUpKind,DigiAprsUpDate,DigiUpNum,DigiUpId,DigiUpAttr,AprsRoamSet,AprsBsEnWait",
            "APRS_Information_DigiAprsSlot 8 DigiAprsSlot",
            "APRS_Information_DigiUpChan 8 DigiUpChan",
            "APRS_Information_DigiUpId1 8 DigiUpId1",
            "APRS_Information_DigiUpAttr1 8 DigiUpAttr1",
            "channeldata 3 ID,Valid,RX_Fre,Dup,Offset_Fre,Type,Power,WN,Invert,OVIE,OacsuSet,TalkAround,Dec_Type,Dec_CTCSS,Dec_DCS,Enc_Type,Enc_CTCSS,Enc_DCS,Define_CTCSS,Call_ID,Own_ID,Ptt_ID,RepLock,SQLCON,ScanList,GroupID,RPGA,RPGRCODE_2T,RPGRCODE_5T,DTMFCode,CC,Slot,TDMA,TRUNK,BS_Mode,EMG_Key,Alone,Reserved_EMG_Code,EMG_Kind,Name,Call_ID_Index,GroupID_Index,R2ToneDecGroup,link_measure,simplex,AprsUpKind,AprsUpDate,DigiAprsUpDate,DigiAprsUpNum,Offset_Fre_Ex,CurRoamZone,Response,DisturE,DisturFreq,dup_call,closure,tx_int,roam_forbid,NormalEmgCode,mul_emg,random_emg,set_tdma_item_en,msg_rec",
            "CommunicationUnit 1 ID,Valid,CallID,Num,CBName,Reserved_Name",
            "Contacts 10000 ID,Valid,Call_Type,Name,Reserved_Name,City,Reserved_City,Code,Ring,CallSign,Reserved_CallSign,Prov,Reserved_Prov,Country,Reserved_Country,Remarks,Reserved_Remarks,MyFriend",
            "DTMFData 1 InterCode,GroupCode,UncodeAck,DTMF_TM,EncodeDelay,DTMF_DECTM,DTMFID,DTMF_Beep,DTMF_ENDTM,DTMF_LOCKOUTTM,DTMFSpeed,PTTID,D_Code",
            "DTMFEncInfo 16 Code,Length",
            "DTMFEncStart 1 Code,Length",
            "DTMFKill 1 Code,Length",
            "DTMFStun 1 Code,Length",
            "EMG_Codes 1 code_e,code_n",
            "EMG_Code32s 1 key_id,EMG_Key,aes_key_num",
            "Fmdata 1 ID,Valid,Scan,RxFre",
            "GCall_List 250 ID,Valid,G_Name,G_Count",
            "GCall_List_G_Call 1 id,G_Call",
            "GroupCallS_64 1 ID,Valid,G_Name,G_Count",
            "GroupCallS_64_list 1 id,G_Call",
            "QiuckCall 1 Kind,Call_ID",
            "StatusInformation 1 Valid,id,Content",
            "OneKeys 1 Kind,MenuType,CallAttr,CallList,CallKind,Content_ID,Call_ID_Index,Content_Index",
            "machine 1 id,type",
            "option 1 Beep,DSP,KeyLock,AutoPowerOff,TOT,Language,StartDspSet,Password,Step,SQL1,SQL2,ScanType,MicLevel,RMV1,RMV2,STE_Type,STE_Freq,GroupTalkHold,PersonTalkHold,PreWave,Preamble,Work_FMCH,FM_VFO,Work_Zone1,Work_Zone2,FM_En,Record_En,MonType,Lightness,AutoBKLightTime,Gps,MsgRing,FreqDis,FmMon,MainState,SubMode,TBST,CallRing,TmZone,TalkTips,OverVoice,SqOnVoice,IdleWait,MissCallFilter,Boot_Sound,TalkOverPoint,MaxVol,DigiStunKillEn,RemoteMoniEn,GpsReplyEn,PfLongTime,VolNoteEn,AutoRepeater,DigiMoni,DigiMoniCc,DigiMoniId,DigiMoniSlot,LastCallDis,AnaHoldTime,DateDisKind,GpsTextUsed,EnSoundEffect,VfoScanFreq0,VfoScanFreq1,VfoScanFreq2,VfoScanFreq3,UhfAutoRep,VhfAutoRep,CurTalkPathHold,PriZoneA,PriZoneB,RecordDelay,CallModeDisKind,BlueToothOn,MicInBlueTooth,SpkInBlueTooth,WtRecordNote,MeasurePeriod,BhtMicGain,BhtSpkGain,ChanNumDisKind,MenuDisWorkContact,WanderPerod,Ext_Opt1,WanderEffectWait,Ext_Opt2,Start_Char,Start_Char2,Password_Char,Scan_Pri_Current,GroupCallS_Ext,Contact_Compression,RX_Contact_Compression,File_Optimization,GpsExampleText",
            "option_key 1 pf",
            "Optional_Ex 1 AutoRepFreq0,AutoRepFreq1,AutoRepFreq2,AutoRepFreq3,AutoRepeaterB,BookOwnId,StartChUse,StartZone1,StartZone2,StartCurChan1,StartCurChan2,CurRoamZone,BsModeCheck,TimeBsCheck,BsCheckTimes,FixRomanStartOp,TxDimWait,DiviDisEn,LastHeardChanSet,ChanNameColour,OutRepNote,RxDimWait,TimeRoamOn,OutNoteTimes,TimeTotForbid,VOX,VoxDelay,BhtHoldTime,HandSpkPath,CallSignRedDis,DisUnitSet,BhtPttHold,PttSleepTime,FanCtrl,CurWxChan,GpsMode,DialGroupHold,DialPrivateHold,KeyPushS,KeyPushL,ChanNameColourB,WorkCharDisColour,DigiEmgKind,comVersion,bkpic,TotPreEn,BhtHoldDelay,SteTime",
            "Order_Code 1 Order_Code,Order_Code_Index",
            "Cur_RomaZones 1 ID,Valid,Name,RomaCH_Count",
            "Cur_RomaZonesList 1 ID,RomaCH_Index",
            "ScanList 250 ID,Valid,Name,Reserved_Name",
            "ScanList_ScanSetting 1 ScanList_id,Scn_Mode,Scn_PriorityCh,Scn_PriorityCH1,Scn_PriorityCH2,Scn_RevertCh,Scn_LookBackTimeA,Scn_LookBackTimeB,Scn_DropoutDelay,Scn_DwellTime",
            "ScanList_ChannelList2 1 ScanList_id,CH_Count",
            "ScanList_ChannelList2_Zone_Index 1 ScanList_id,Zone_Index",
            "ScanList_ChannelList2_CH_Index 1 ScanList_id,CH_Index",
            "SelfCodeData 1 ID,Valid,Code,CC,Name,Reserved_Name",
            "SMSData 1 ID,Valid,Type,Readed,NextIndex,NoteAdd,Seq,SectorNum,Duration,Size,Attr,Code,Context",
            "Talk_Alias 1 SctTxTalkAliasEn,SctTxTalkAliasKind,ExTxTalkAliasName,SctRxTalkAliasDis,SctTalkAliasForm,WxAlarm,RepMode,KeyVoice,SpkMode,GpsAntMode",
            "Tone2Data 1 Decode_FirstTone,Decode_SecondTone,Decode_ACK,Tone1,Tone2,LongTone,Interval,ResetTime,Beep,DecodeType",
            "tone2inf 24 ID,Valid,FirstTone,SecondTone,ToneShow",
            "Tone2_Decode 1 ID,Valid,FirstTone,SecondTone,Decode_ACK,ToneShow",
            "Tone5Data 1 Ptt_ID,UncodeAck,UncodeToneSet,UncodeToneCount,UncodeToneLong,UncodeTones_Reserved,EncodeDelay,EndTM,LockOutTM,UncodeResetTime,FirstDelay,Beep,ANI_InterChar,StopTimeCode,StopTime,DecodeTime,FirstDelayAfterStop,UncodeTones2",
            "Tone5Infomation2 1 CodeType,UncodeAck,ToneCount,Tones,ToneShow",
            "Tone5InfoStart 1 ID,Valid,CodeType,ToneSet,ToneCount,ToneLong,Tones,ToneShow",
            "Tone5InfoEnd 1 ID,Valid,CodeType,ToneSet,ToneCount,ToneLong,Tones,ToneShow",
            "Tone5Info 100 ID,Valid,CodeType,ToneSet,ToneCount,ToneLong,Tones,ToneShow",
            "CurTone5DefineTS 16 code",
            "ToneTip_E 1 Freq,Time",
            "ToneTip_O 1 Freq,Time",
            "ToneTip_S 1 Freq,Time",
            "Wander_Channel 1 Valid,RX_Freq,TX_Freq,CC,Slot,WCName",
            "zones 2 ID,Valid,CurWorkCH,CurWorkCH_Sub,ZoneName,CH_Count",
            "zoness 3 zoneId,CH_Index",
    };
    /**
     * Stays null until a build finishes; if building throws, it stays null and the next call
     * builds again.
     */
    private static File made;

    /**
     * Each call writes a fresh radio.db3 and replaces any file of that name, so a test that writes
     * to its copy never changes the cached file or another test's copy.
     */
    static File copyTo(File dir) throws IOException {
        File file = new File(dir, "radio.db3");
        Files.copy(made().toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /**
     * synchronized keeps tests running at the same time from building the file twice or reading
     * made before it is set.
     */
    private static synchronized File made() throws IOException {
        if (made == null) {
            File file = File.createTempFile("channels", ".db3");
            // createTempFile only reserves a unique name; the empty file is removed, and
            // openOrCreateDatabase creates the database at that path.
            file.delete();
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
            // Nothing is committed unless setTransactionSuccessful runs before endTransaction; if
            // anything throws first, endTransaction is never reached.
            db.beginTransaction();
            for (String table : TABLES) {
                // A spec splits on single spaces into name, row count and column list, so a column
                // list must contain no spaces.
                String[] parts = table.split(" ");
                // Each comma becomes a column type and default, so "DTMFKill 1 Code,Length" gives
                // "create table DTMFKill (Code numeric default 0,Length numeric default 0)".
                db.execSQL("create table " + parts[0] + " (" + parts[2].replace(",", " numeric default 0,") + " numeric default 0)");
                // The count is parsed again on each pass. Contacts gets 10000 rows, and a count of
                // 0 would leave the table empty.
                for (int i = 0; i < Integer.parseInt(parts[1]); i++) {
                    db.execSQL("insert into " + parts[0] + " default values");
                }
                // Wrapping the list in commas and lowercasing it matches only a whole column named
                // id in any case: "ID,Valid" becomes ",id,valid," and matches, while
                // "zoneId,CH_Index" and "ScanList_id,CH_Count" do not.
                if (("," + parts[2] + ",").toLowerCase().contains(",id,")) {
                    // On a fresh table the rowids run 1 to n in insert order, so the rows get IDs
                    // 1 to n, and the filters in fill can pick rows by ID.
                    db.execSQL("update " + parts[0] + " set id = rowid");
                }
            }
            // fill runs inside the same transaction, after every table and row exists.
            fill(db);
            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
            made = file;
        }
        return made;
    }

    // Model code of the radio this file is for.
    static final int MODEL = 7;

    private static void fill(SQLiteDatabase db) {
        // Each entry is name, receive frequency, one type used for both decode and encode, one
        // CTCSS value used for both, and one DCS value used for both.
        Object[][] channels = {{"Home", 145.5, 1, 8, 0}, {"Repeater", 438.025, 2, 0, 23}, {"Simplex", 146.52, 0, 0, 0}};
        for (int i = 0; i < channels.length; i++) {
            // Entry i updates the row with ID i + 1, so the three entries fill all three
            // channeldata rows. For example, the second entry gives ID 2 type 2 both ways, CTCSS 0
            // and DCS 23; every row gets Power 2.
            db.execSQL("update channeldata set Valid = 1, Name = ?, RX_Fre = ?, Dec_Type = ?, Enc_Type = ?,"
                    + " Dec_CTCSS = ?, Enc_CTCSS = ?, Dec_DCS = ?, Enc_DCS = ?, Power = 2 where ID = ?",
                    new Object[]{channels[i][0], channels[i][1], channels[i][2], channels[i][2], channels[i][3],
                            channels[i][3], channels[i][4], channels[i][4], i + 1});
        }
        // With two rows, ID 1 becomes "Zone 1" with CH_Count 2, and ID 2 becomes "Zone 2" with
        // CH_Count 1.
        db.execSQL("update zones set Valid = 1, ZoneName = 'Zone ' || ID, CH_Count = 3 - ID");
        // Rows 1 and 2 go to zone 1 and row 3 to zone 2, each with CH_Index equal to its rowid.
        // Zone 1 then lists channels 1 and 2 and zone 2 lists channel 3, which matches the counts
        // set on zones.
        db.execSQL("update zoness set zoneId = case when rowid < 3 then 1 else 2 end, CH_Index = rowid");
        // Only the first contact gets a name, a code and Valid 1; the other 9999 rows keep Valid
        // 0.
        db.execSQL("update Contacts set Valid = 1, Name = 'Alice', Code = 1234567 where ID = 1");
        // machine has an id column, so its single row was first numbered 1 and is overwritten here
        // with MODEL.
        db.execSQL("update machine set id = ?", new Object[]{MODEL});
    }
}
