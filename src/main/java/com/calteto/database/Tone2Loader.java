/*
 * Reads Tone2 settings from the shared SQLite database in TrackerDatabase.database into one
 * Tone2Config. load runs three queries in turn and closes each cursor before starting the next. It
 * reads the scalar settings from Tone2Data, then turns tone2inf rows into ChannelFrequency objects
 * and Tone2_Decode rows into DecodeToneEntry objects. If the database is null at construction or
 * at load time, a toast is shown instead.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ChannelFrequency;
import com.calteto.config.DecodeToneEntry;
import com.calteto.config.Tone2Config;

import java.util.ArrayList;
import java.util.List;

public class Tone2Loader {

	/**
	 * Used only to show toasts. load reads TrackerDatabase.database again on each call, so a
	 * database that is set after construction is still used.
	 */
	private Context context;

	/**
	 * When the database is missing, only a toast is shown.
	 */
	public Tone2Loader(Context context) {
		this.context = context;
		if (TrackerDatabase.database == null) {
			Toast.makeText(context, "data file is error,system is exit",
					Toast.LENGTH_LONG).show();
		}
	}

	public Tone2Config load() {
		Tone2Config tone2 = new Tone2Config();
		// When the database is missing, load returns null rather than the empty Tone2Config built
		// above, so callers must check the result for null.
		if (TrackerDatabase.database == null) {
			Toast.makeText(context, "data file is error,system is exit",
					Toast.LENGTH_LONG).show();
		} else {
			SQLiteDatabase database = TrackerDatabase.database;
			Cursor cursor = database
					.rawQuery(
							"select Decode_FirstTone,Decode_SecondTone,Decode_ACK,Tone1,Tone2,LongTone,Interval,ResetTime,Beep,DecodeType from Tone2Data",
							null);
			// Tone2Data is treated as one record. Each row overwrites the previous one, so the
			// last row wins, and an empty table leaves every field at its default.
			while (cursor.moveToNext()) {
				tone2.setFirstTone(cursor.getDouble(0));
				tone2.setSecondTone(cursor.getDouble(1));
				tone2.setAck(cursor.getInt(2));
				tone2.setTone1(cursor.getInt(3));
				tone2.setTone2(cursor.getInt(4));
				tone2.setLongTone(cursor.getInt(5));
				tone2.setInterval(cursor.getInt(6));
				tone2.setResetTime(cursor.getInt(7));
				tone2.setBeep(cursor.getInt(8));
				tone2.setDecodeType(cursor.getInt(9));
			}
			cursor.close();
			List<ChannelFrequency> toneL = new ArrayList<ChannelFrequency>();
			// Each tone2inf row maps ID to id, Valid to number, FirstTone to rxFreq, SecondTone to
			// txFreq and ToneShow to label. Rows are added in cursor order.
			cursor = database
					.rawQuery(
							"select ID,Valid, FirstTone,SecondTone,ToneShow from tone2inf",
							null);
			while (cursor.moveToNext()) {
				ChannelFrequency toneF = new ChannelFrequency();
				toneF.setId(cursor.getInt(0));
				toneF.setNumber(cursor.getInt(1));
				toneF.setRxFreq(cursor.getDouble(2));
				toneF.setTxFreq(cursor.getDouble(3));
				toneF.setLabel(cursor.getString(4));
				toneL.add(toneF);
			}
			cursor.close();
			tone2.setToneList(toneL);
			List<DecodeToneEntry> dc = new ArrayList<DecodeToneEntry>();
			cursor = database
					.rawQuery(
							"select ID,Valid,FirstTone,SecondTone,Decode_ACK,ToneShow from Tone2_Decode",
							null);
			// Tone2_Decode rows map column by column onto a new DecodeToneEntry, with Decode_ACK
			// going to ack. Every row is kept.
			while (cursor.moveToNext()) {
				DecodeToneEntry decode = new DecodeToneEntry();
				decode.setEntryId(cursor.getInt(0));
				decode.setValid(cursor.getInt(1));
				decode.setFirstTone(cursor.getDouble(2));
				decode.setSecondTone(cursor.getDouble(3));
				decode.setAck(cursor.getInt(4));
				decode.setToneShow(cursor.getString(5));
				dc.add(decode);
			}
			cursor.close();
			tone2.setDecodeToneList(dc);
			return tone2;
		}
		return null;
	}

}
