/*
 * Reads the stored alert configuration from the shared TrackerDatabase.database handle into one
 * AlertInfo. It first copies the alert_Information columns, then builds one Contact from
 * alert_Information_contact and attaches it as the details. The static database field is checked
 * when the DAO is built and again on each load; if it is null, a long Toast is shown and the load
 * returns null instead of throwing. Columns are read by position, so each cursor index must match
 * the order of the select list.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.Contact;
import com.calteto.config.AlertInfo;

public class AlertInfoDao {
	private Context context;
	/**
	 * Construction never fails on a missing database: the Toast is only a warning, so callers must
	 * still handle a null result from loadAlertInfo.
	 */
	public AlertInfoDao(Context context) {
		this.context = context;
		if(TrackerDatabase.database == null)
		{
			Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
		}
	}
	
	
	/**
	 * load Alert Information from database
	 * @return Alert Information, or null if the database is not available
	 */
	public AlertInfo loadAlertInfo() {
		// Stays null unless the database branch runs to its end, which lets callers tell an
		// unavailable database from an empty table.
		AlertInfo result = null;
		AlertInfo alertInfo = null; 
		
			alertInfo = new AlertInfo();
			if(TrackerDatabase.database == null)
			{
				Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
			}else{
				SQLiteDatabase database = TrackerDatabase.database;
				// If alert_Information has no rows, the loop body never runs and the returned
				// AlertInfo keeps its constructor defaults.
				Cursor cursor = database.rawQuery(
						"select AnaKind ,ToneType ,Tone_ID ,Time ,Tx_Time "+
						",Rx_Time ,AnaChan ,Set1,Cycle ,DigiKind,"+
						" DigiChan,Digi_Time,Digi_Tx_Time,Digi_Rx_Time,Digi_Set,Digi_Cycle"+
						",AloneTime,AloneProTime,AloneAck,DigiAlarmRevEn,SMS_Str"+
						",D_Stun_Str,D_Kill_Str,D_Awake_Str "+
						"from alert_Information",null);
						// set result
						while (cursor.moveToNext()) {
							 
							
							// Every row writes into the same AlertInfo, so only the last row's
							// values remain.
							alertInfo.setMode(cursor.getInt(0));
							// Index 1 is the ToneType column of the select list, because values
							// are taken by position and not by column name.
							alertInfo.setBand(cursor.getInt(1));
							alertInfo.setZone(cursor.getInt(2));
							alertInfo.setIndex(cursor.getInt(3));
							alertInfo.setSquelch(cursor.getInt(4));
							alertInfo.setVolume(cursor.getInt(5));
							alertInfo.setBandwidth(cursor.getInt(6));
							alertInfo.setPower(cursor.getInt(7));
							alertInfo.setToneType(cursor.getInt(8));
							alertInfo.setToneCode(cursor.getInt(9));
							alertInfo.setDcsCode(cursor.getInt(10));
							alertInfo.setScan(cursor.getInt(11));
							alertInfo.setPriority(cursor.getInt(12));
							alertInfo.setLock(cursor.getInt(13));
							alertInfo.setBusy(cursor.getInt(14));
							alertInfo.setReverse(cursor.getInt(15));
							alertInfo.setEncryption(cursor.getInt(16));
							alertInfo.setKeyCode(cursor.getInt(17));
							alertInfo.setSequence(cursor.getInt(18));
							alertInfo.setTimer(cursor.getInt(19));
							// Indices 20 to 23 are the text columns SMS_Str, D_Stun_Str,
							// D_Kill_Str and D_Awake_Str, hence getString.
							alertInfo.setName(cursor.getString(20));
							alertInfo.setComment(cursor.getString(21));
							alertInfo.setTag(cursor.getString(22));
							alertInfo.setOwner(cursor.getString(23));
						}
						cursor.close();
				
				// One Contact is shared by all contact rows, so only the last row read
				// survives.
				Contact details = new Contact(); 				
				// Rows are sorted by valid descending, then id ascending. The last row read, whose
				// values stay in details, therefore has the lowest valid value and, among those
				// rows, the highest id.
				cursor = database.rawQuery(
				"select ID ,Valid ,Call_Type ,Name ,Reserved_Name "+
					",City ,Reserved_City ,Code ,Ring ,CallSign "+
					",Reserved_CallSign ,Prov ,Reserved_Prov ,Country"+
					",Reserved_Country ,Remarks ,Reserved_Remarks ,MyFriend "+
					" from alert_Information_contact order by valid desc,id asc",null);
				while (cursor.moveToNext()) {
					details.setSlot(cursor.getInt(0));
					details.setBank(cursor.getInt(1));
					details.setZone(cursor.getInt(2));
					details.setChannelName(cursor.getString(3));
					details.setChannelAlias(cursor.getString(4));
					details.setTxName(cursor.getString(5));
					details.setLabel(cursor.getString(6));
					details.setPriority(cursor.getInt(7));
					details.setMode(cursor.getInt(8));
					details.setTone(cursor.getString(9));
					details.setDcs(cursor.getString(10));
					details.setDescription(cursor.getString(11));
					details.setNote(cursor.getString(12));
					details.setOwner(cursor.getString(13));
					details.setStatus(cursor.getString(14));
					details.setComment(cursor.getString(15));
					details.setTag(cursor.getString(16));
					details.setLevel(cursor.getInt(17));
				}
				cursor.close();
				// The details are attached even when the contact table is empty; in that case they
				// are a default Contact.
				alertInfo.setDetails(details);
				result = alertInfo;
						 
		}
		
		return result;
	}
}
