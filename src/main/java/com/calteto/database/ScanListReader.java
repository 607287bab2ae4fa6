/*
 * Assembles scan lists by reading each ScanList row, storing its ID as the entry's mode and
 * binding that value as ScanList_id in every child query. Timing comes from ScanList_ScanSetting.
 * A ToneSubGroup combines the channel count from ScanList_ChannelList2 with the zone and channel
 * index lists. A null handle yields a Toast and null.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ToneCode;
import com.calteto.config.ScanListEntry;
import com.calteto.config.ToneSetItem;
import com.calteto.config.ToneSubGroup;
import com.calteto.config.ToneTiming;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one ScanListEntry per ScanList row and fills its timing, channel count, zone indices and
 * channel indices from four child tables keyed by the scan list ID.
 */
public class ScanListReader {
    private Context context;

    public ScanListReader(Context context) {
        this.context = context;
        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null)
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
    }

    public List<ScanListEntry> loadScanLists() {
        List<ScanListEntry> datas = new ArrayList<>();

        SQLiteDatabase database = TrackerDatabase.database;
        if (database == null) {
            Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
            datas = null;
        } else {

            String sql = "select ID, Valid ,  Name ,Reserved_Name  from ScanList";
            Cursor cursor = database.rawQuery(sql, null);
            ScanListEntry data;
            while (cursor.moveToNext()) {
                data = new ScanListEntry();

                // ID lands in mode and Valid in index. getMode() keys all four child queries
                // below, so it must be set first.
                data.setMode(cursor.getInt(0));
                data.setIndex(cursor.getInt(1));
                data.setName(cursor.getString(2));
                data.setText(cursor.getString(3));

                sql = "select Scn_Mode ,Scn_PriorityCh ,Scn_PriorityCH1 ,Scn_PriorityCH2 , Scn_RevertCh ,Scn_LookBackTimeA ,Scn_LookBackTimeB ,Scn_DropoutDelay , Scn_DwellTime from ScanList_ScanSetting where ScanList_id=?";
                Cursor cursor2 = database.rawQuery(sql, new String[]{data.getMode() + ""});
                // One ToneTiming is created per entry before the loop. With no
                // ScanList_ScanSetting row it keeps its defaults; with several rows, the last
                // row's values remain.
                ToneTiming dataItem = new ToneTiming();
                while (cursor2.moveToNext()) {
                    dataItem.setTiming1(cursor2.getInt(0));
                    dataItem.setTiming2(cursor2.getInt(1));
                    dataItem.setTiming3(cursor2.getInt(2));
                    dataItem.setTiming4(cursor2.getInt(3));
                    dataItem.setTiming5(cursor2.getInt(4));
                    dataItem.setTiming6(cursor2.getInt(5));
                    dataItem.setTiming7(cursor2.getInt(6));
                    dataItem.setTiming8(cursor2.getInt(7));
                    dataItem.setTiming9(cursor2.getInt(8));
                }
                data.setTiming(dataItem);
                // Closed before cursor2 is reassigned to the next query, so the timing cursor is
                // not left open.
                cursor2.close();

                sql = "select ScanList_id,CH_Count from ScanList_ChannelList2 where ScanList_id=?";
                cursor2 = database.rawQuery(sql, new String[]{data.getMode() + ""});
                // Like the timing, the sub-group holds the values of a single row: kind receives
                // ScanList_id and count receives CH_Count. This cursor stays open until both index
                // lists are read and the entry is added.
                ToneSubGroup dataItem2 = new ToneSubGroup();
                while (cursor2.moveToNext()) {
                    dataItem2.setKind(cursor2.getInt(0));
                    dataItem2.setCount(cursor2.getInt(1));
                }

                sql = "select ScanList_id,Zone_Index from ScanList_ChannelList2_Zone_Index where ScanList_id=?";
                // A separate cursor3 is needed because cursor2 is still open. Each matching row
                // adds one ToneSetItem, in query order.
                Cursor cursor3 = database.rawQuery(sql, new String[]{data.getMode() + ""});
                List<ToneSetItem> dataItems = new ArrayList<>();
                ToneSetItem dataItemc;
                while (cursor3.moveToNext()) {
                    dataItemc = new ToneSetItem();
                    dataItemc.setScanListId(cursor3.getInt(0));
                    dataItemc.setZoneIndex(cursor3.getInt(1));
                    dataItems.add(dataItemc);
                }
                cursor3.close();

                sql = "select ScanList_id,CH_Index from ScanList_ChannelList2_CH_Index where ScanList_id=?";
                // cursor3 is reused only after the zone cursor is closed. Each row becomes a
                // ToneCode with ScanList_id as first and CH_Index as second.
                cursor3 = database.rawQuery(sql, new String[]{data.getMode() + ""});
                List<ToneCode> dataItems2 = new ArrayList<>();
                ToneCode dataItemc2;
                while (cursor3.moveToNext()) {
                    dataItemc2 = new ToneCode();
                    dataItemc2.setFirst(cursor3.getInt(0));
                    dataItemc2.setSecond(cursor3.getInt(1));
                    dataItems2.add(dataItemc2);
                }
                cursor3.close();

                // Both lists are attached only after being fully read. Either list is empty when
                // the scan list has no rows in that table.
                dataItem2.setCodes(dataItems2);
                dataItem2.setItems(dataItems);

                data.setSubGroup(dataItem2);

                datas.add(data);
                cursor2.close();
            }
            cursor.close();
        }
        return datas;
    }
}
