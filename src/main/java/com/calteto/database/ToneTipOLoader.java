/*
 * Loads every row of the ToneTip_O table from TrackerDatabase.database as ToneTip objects in
 * cursor order, writing Freq into low and Time into high. An empty table returns an empty list. A
 * null database shows a toast and returns null.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ToneTip;

import java.util.ArrayList;
import java.util.List;

public class ToneTipOLoader {
	/**
	 * Used only to show the error toast. The database is looked up again in each load call.
	 */
	private Context context;

	public ToneTipOLoader(Context context) {
		this.context = context;
		if (TrackerDatabase.database == null) {
			Toast.makeText(context, "data file is error,system is exit",
					Toast.LENGTH_LONG).show();
		}
	}

	public List<ToneTip> load() {
		List<ToneTip> list = new ArrayList<ToneTip>();
		if (TrackerDatabase.database == null) {
			Toast.makeText(context, "data file is error,system is exit",
					Toast.LENGTH_LONG).show();
		} else {
			SQLiteDatabase database = TrackerDatabase.database;
			Cursor cursor = database
					.rawQuery("select Freq,Time from ToneTip_O",
							null);
			while (cursor.moveToNext()) {
				ToneTip tones = new ToneTip();
				tones.setLow(cursor.getInt(0));
				tones.setHigh(cursor.getInt(1));
				list.add(tones);
			}
			cursor.close();
			return list;
		}
		return null;
	}
}
