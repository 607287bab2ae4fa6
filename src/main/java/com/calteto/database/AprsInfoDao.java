/*
 * Builds one AprsConfig from the shared TrackerDatabase.database handle. Scalar settings come from
 * APRS_Information. Four single-column tables then each fill a List<Integer>: DigiAprsSlot,
 * DigiUpChan, DigiUpId1 and DigiUpAttr1. One cursor variable is reused for each query, and each
 * cursor is closed before the next query opens. When the database field is null, a Toast is shown
 * and the method returns null rather than throwing.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.AprsConfig;

import java.util.ArrayList;
import java.util.List;

public class AprsInfoDao {
	private Context context;
	/**
	 * Storing the context lets later loads show Toasts. A missing database only warns here, so the
	 * object is always created.
	 */
	public AprsInfoDao(Context context) {
		this.context = context;
		if(TrackerDatabase.database == null)
		{
			Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * load APRS information from database .
	 * @return Aprs Information configuration instance, or null if the database is not available
	 */
	public AprsConfig loadAprsInfo() {
		// Null here means the database was unavailable. A present but empty database still returns
		// an AprsConfig.
		AprsConfig result = null;
		AprsConfig aprsInfo = null; 
		
			aprsInfo = new AprsConfig();
			if(TrackerDatabase.database == null)
			{
				Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
			}else{
				SQLiteDatabase database = TrackerDatabase.database;
				// The 35 selected columns are read by index 0 to 34, so the setter calls below
				// must follow the select order. Only AprsTxFreq is read as a double; DestAdd,
				// SourceAdd, GateAdd, GpsTable, GpsIcon and AprsTxText are read as strings.
				Cursor cursor = database.rawQuery(
						"select AprsUpDate ,AprsTxFreq ,AprsTxDelay  ,AprsTxCdt ,AprsCtc  ,AprsDcs  ,AprsTxSpace  ,AprsFixTime ,AprsBeep ,FixPoinsion ,LatiDegree ,"+
						"LatiMinint ,LatiMinMark ,LatiKind ,LongtiDegree ,LongtiMinint ,LongtiMinMark ,LongtiKind ,DestAdd ,DestId ,  SourceAdd, "+
						"SourceId  ,GateAdd, GpsTable, GpsIcon,AprsTxText,AprsTxPower ,AprsPrewave ,AprsUpKind ,DigiAprsUpDate "+
						",DigiUpNum  ,DigiUpId, DigiUpAttr  , AprsRoamSet ,AprsBsEnWait "+
						"from APRS_Information",null);
						// set result
						while (cursor.moveToNext()) {
							// If APRS_Information holds several rows, each row overwrites the same
							// AprsConfig and the last row's values win. With no rows, the config
							// keeps its defaults.
							aprsInfo.setAprsUpDate(cursor.getInt(0));
							// Reading with getDouble keeps any fractional part of this column,
							// which getInt would drop.
							aprsInfo.setAprsTxFreq(cursor.getDouble(1));
							aprsInfo.setAprsTxDelay(cursor.getInt(2));
							aprsInfo.setAprsTxCdt(cursor.getInt(3));
							aprsInfo.setAprsCtc(cursor.getInt(4));
							aprsInfo.setAprsDcs(cursor.getInt(5));
							aprsInfo.setAprsTxSpace(cursor.getInt(6));
							aprsInfo.setAprsFixTime(cursor.getInt(7));
							aprsInfo.setAprsBeep(cursor.getInt(8));
							aprsInfo.setFixPoinsion(cursor.getInt(9));
							aprsInfo.setLatiDegree(cursor.getInt(10));
							aprsInfo.setLatiMinInt(cursor.getInt(11));
							aprsInfo.setLatiMinMark(cursor.getInt(12));
							aprsInfo.setLatiKind(cursor.getInt(13));
							aprsInfo.setLongtiDegree(cursor.getInt(14));
							aprsInfo.setLongtiMinInt(cursor.getInt(15));
							aprsInfo.setLongtiMinMark(cursor.getInt(16));
							aprsInfo.setLongtiKind(cursor.getInt(17));
							aprsInfo.setDestAdd(cursor.getString(18));
							aprsInfo.setDestId(cursor.getInt(19));
							aprsInfo.setSourceAdd(cursor.getString(20));
							aprsInfo.setSourceId(cursor.getInt(21));
							aprsInfo.setGateAdd(cursor.getString(22));
							aprsInfo.setGpsTable(cursor.getString(23));
							aprsInfo.setGpsIcon(cursor.getString(24));
							aprsInfo.setAprsTxText(cursor.getString(25));
							aprsInfo.setAprsTxPower(cursor.getInt(26));
							aprsInfo.setAprsPrewave(cursor.getInt(27));
							aprsInfo.setAprsUpKind(cursor.getInt(28));
							aprsInfo.setDigiAprsUpDate(cursor.getInt(29));
							aprsInfo.setDigiUpNum(cursor.getInt(30));
							aprsInfo.setDigiUpId(cursor.getInt(31));
							aprsInfo.setDigiUpAttr(cursor.getInt(32));
							aprsInfo.setAprsRoamSet(cursor.getInt(33));
							aprsInfo.setAprsBsEnWait(cursor.getInt(34));
						}
						cursor.close();
						
						// No ORDER BY is given, so the list order is the order in which SQLite
						// returns the rows.
						cursor = database.rawQuery(
								"select DigiAprsSlot from APRS_Information_DigiAprsSlot",null);
								// set result
								List<Integer> digiAprsSlotList  = new ArrayList<Integer>();
								// Each row adds one element, so an empty table gives an empty
								// list, not null.
								while (cursor.moveToNext()) {
									digiAprsSlotList.add(cursor.getInt(0));
								}
								cursor.close();
						// Each load builds a new local list, so the AprsConfig never shares a list
						// with an earlier load.
						aprsInfo.setDigiAprsSlot(digiAprsSlotList);
						
						cursor = database.rawQuery(
								"select DigiUpChan from APRS_Information_DigiUpChan",null);
								// set result
								List<Integer> digiUpChanList  = new ArrayList<Integer>();
								// Same pattern as the slot list: one Integer per row, in the order
								// the rows come back.
								while (cursor.moveToNext()) {
									digiUpChanList.add(cursor.getInt(0));
								}
								cursor.close();
						aprsInfo.setDigiUpChan(digiUpChanList);
						
						cursor = database.rawQuery(
								"select DigiUpId1 from APRS_Information_DigiUpId1",null);
								// set result
								List<Integer> digiUpId1List  = new ArrayList<Integer>();
								// Same pattern again, filled from the DigiUpId1 table.
								while (cursor.moveToNext()) {
									digiUpId1List.add(cursor.getInt(0));
								}
								cursor.close();
						aprsInfo.setDigiUpId1(digiUpId1List);
						
						cursor = database.rawQuery(
								"select DigiUpAttr1 from APRS_Information_DigiUpAttr1",null);
								// set result
								List<Integer> digiUpAttr1List  = new ArrayList<Integer>();
								// Same pattern, filled from the DigiUpAttr1 table, and it is the
								// last of the four lists.
								while (cursor.moveToNext()) {
									digiUpAttr1List.add(cursor.getInt(0));
								}
								cursor.close();
						aprsInfo.setDigiUpAttr1(digiUpAttr1List);
						
						 
						cursor.close();
						// The result is assigned last, so an exception from any query means
						// nothing is returned.
						result = aprsInfo;
			}
		
		return result;
	}
}
