/*
 * Loads every row of Wander_Channel from TrackerDatabase.database into a new WanderChannel per row
 * and returns them as a list. When the database handle is null, it shows a Toast and returns null.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.WanderChannel;

import java.util.ArrayList;
import java.util.List;

public class WanderChannelDao {
	private Context context;
	public WanderChannelDao(Context context) {
		this.context = context;
		if(TrackerDatabase.database == null)
		{
			Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Load list of Wandering channels from database.
	 * @return list of Wandering channel configurations, or null if the database is not available
	 */
	public List<WanderChannel> loadWanderChannels() {
		List<WanderChannel> result = null;
		List<WanderChannel> wanderChannelList = new ArrayList<WanderChannel>();
		if(TrackerDatabase.database == null)
		{
			Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
		}else{
				// The six columns are read by index 0 to 5, so the setter calls must follow the
				// select order. Without an ORDER BY, list order is SQLite's row order.
				Cursor cursor = TrackerDatabase.database.rawQuery(
				"select Valid,RX_Freq,TX_Freq,CC,Slot,WCName from Wander_Channel",null);
				WanderChannel wanderChannel = null; 
				// set result
				while (cursor.moveToNext()) {
					// A new object for each row keeps the entries separate in the list.
					wanderChannel = new WanderChannel();
					wanderChannel.setChannel(cursor.getInt(0));
					wanderChannel.setRxFreq(cursor.getDouble(1));
					wanderChannel.setTxFreq(cursor.getDouble(2));
					wanderChannel.setPower(cursor.getInt(3));
					wanderChannel.setBandwidth(cursor.getInt(4));
					wanderChannel.setLabel(cursor.getString(5));
					wanderChannelList.add(wanderChannel);
				}
				cursor.close();
				// An empty table gives an empty list; null is returned only when the database is
				// missing.
				result = wanderChannelList;
		}		
		return result;
	}
}
