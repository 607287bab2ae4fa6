/*
 * Loads every zone from the zones table in id order. For each zone, a second query on zoness
 * collects that zone's channel entries into ZoneChannel objects attached to the ZoneInfo. The
 * outer cursor stays open while each inner cursor is opened and closed, so N zones cost N+1
 * queries. When the database handle is null, a Toast is shown and null is returned.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ZoneChannel;
import com.calteto.config.ZoneInfo;

import java.util.ArrayList;
import java.util.List;

public class ZoneDao {
	private Context context;
	public ZoneDao(Context context) {
		this.context = context;
		if(TrackerDatabase.database == null)
		{
			Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * load list of zones from database.
	 * @return list of zones, or null if the database is not available
	 */
	public List<ZoneInfo> loadZones() {
		List<ZoneInfo> result = null;
		List<ZoneInfo> zoneList = new ArrayList<ZoneInfo>();
		
		if(TrackerDatabase.database == null)
		{
			Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
		}else{
		
				SQLiteDatabase database = TrackerDatabase.database;		
				//load zone header data
				Cursor cursor = database.rawQuery(
				"select ID,Valid,CurWorkCH,CurWorkCH_Sub, ZoneName,CH_Count from zones order by id" ,null);
				ZoneInfo zoneInfo = null;
				while (cursor.moveToNext()) {
					zoneInfo = new ZoneInfo();
					zoneInfo.setID(cursor.getInt(0));
					zoneInfo.setValid(cursor.getInt(1));
					zoneInfo.setCurWorkCH(cursor.getInt(2));
					zoneInfo.setCurWorkCH_Sub(cursor.getInt(3));
					zoneInfo.setZoneName(cursor.getString(4));
					// CH_Count is stored exactly as read. It is not compared with, or derived
					// from, the size of the channel list built below.
					zoneInfo.setCH_Count(cursor.getInt(5));
					
					//load zone ChannelList according to zone id
					Cursor zoneInfoCursor = database.rawQuery("select zoneId,CH_Index from zoness where zoneId=?", new String[]{""+zoneInfo.getID()});
					
					// The list holds the zoness rows whose zoneId equals this zone's ID, bound as
					// a string argument, in SQLite's row order since there is no ORDER BY. A zone
					// with no matching rows gets an empty list.
					List<ZoneChannel> zoneChannelList = new ArrayList<ZoneChannel>();
					ZoneChannel zoneChannel = null;
					while (zoneInfoCursor.moveToNext()) {
						zoneChannel = new ZoneChannel();
						zoneChannel.setZoneId(zoneInfoCursor.getInt(0));
						zoneChannel.setCH_Index(zoneInfoCursor.getInt(1));
						zoneChannelList.add(zoneChannel);
					}
					// Closing the inner cursor before the next header row means at most one inner
					// cursor is open at a time.
					zoneInfoCursor.close();
					zoneInfo.setZoneDatassList(zoneChannelList);
					zoneList.add(zoneInfo);
				}
				cursor.close();
			 
				// Null is returned only when the database is missing. An empty zones table yields
				// an empty list.
				result = zoneList;
		}
		
		return result;
	}
	
	
	
}
