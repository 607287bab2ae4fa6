/*
 * Reads, inserts and deletes rows of the channeldata table through the shared
 * TrackerDatabase.database handle, mapping each row to a ChannelProfile. loadChannels returns
 * every row as its own profile, ordered by id. deleteChannel removes rows matching an id.
 * insertChannel writes 63 columns and throws SQLException when SQLite rejects the row. Each method
 * checks the static database field and shows a Toast instead of running SQL when it is null. The
 * column list in the select and the keys in insertChannel must stay in step with ChannelProfile's
 * getters and setters.
 */
package com.calteto.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ChannelProfile;

import java.util.ArrayList;
import java.util.List;

public class ChannelDao {
	private Context context;

	/**
	 * Construction never fails on a missing database: the Toast is only a warning, and every
	 * method checks the database field again before using it.
	 */
	public ChannelDao(Context context) {
		// The context is kept whether or not the database is available.
		this.context = context;
		if (TrackerDatabase.database == null) {
			Toast.makeText(context, "data file is error,system is exit",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * load list of channels from database.
	 * 
	 * @return list of channels, or null if the database is not available
	 */
	public List<ChannelProfile> loadChannels() {
		// Stays null when the database is missing, while an empty channeldata table yields an
		// empty list, so callers can tell the two cases apart.
		List<ChannelProfile> result = null;
		List<ChannelProfile> list = new ArrayList<ChannelProfile>();
		// The database field is read again here rather than cached in the constructor, so a handle
		// opened after construction is still picked up.
		if (TrackerDatabase.database == null) {
			Toast.makeText(context, "data file is error,system is exit",
					Toast.LENGTH_LONG).show();
		} else {
			SQLiteDatabase database = TrackerDatabase.database;
			// Selects 63 columns, read below by index 0 to 62, so the getter calls must follow
			// this order exactly. Ordering by id makes list position follow ascending id.
			Cursor cursor = database
					.rawQuery(
							"select ID , Valid ,RX_Fre  ,Dup  ,Offset_Fre  "
									+ ",Type  ,Power  ,WN  ,Invert  ,OVIE  "
									+ ",OacsuSet   ,TalkAround ,Dec_Type ,Dec_CTCSS  "
									+ ",Dec_DCS ,Enc_Type  ,Enc_CTCSS ,Enc_DCS  "
									+ ",Define_CTCSS  ,Call_ID,Own_ID  ,Ptt_ID  "
									+ ",RepLock  ,SQLCON  ,ScanList ,GroupID "
									+ " ,RPGA  ,RPGRCODE_2T  ,RPGRCODE_5T  ,DTMFCode "
									+ ",CC   ,Slot  ,TDMA  ,TRUNK  "
									+ ", BS_Mode  ,EMG_Key   , Alone  ,Reserved_EMG_Code "
									+ " ,EMG_Kind  ,Name,Call_ID_Index,GroupID_Index  "
									+ ",R2ToneDecGroup  ,link_measure  ,simplex   ,AprsUpKind "
									+ " ,AprsUpDate ,DigiAprsUpDate  ,DigiAprsUpNum, Offset_Fre_Ex "
									+ ",CurRoamZone  ,Response  ,DisturE  ,DisturFreq "
									+ " ,dup_call   ,closure  ,tx_int  ,roam_forbid "
									+ " ,NormalEmgCode ,mul_emg  ,random_emg   ,set_tdma_item_en "
									+ " ,msg_rec from channeldata order by id",
									null);
			// set result
			while (cursor.moveToNext()) {
				// A new profile is made for each row, so every row keeps its own values in the
				// list.
				ChannelProfile channel = new ChannelProfile();
				channel.setID(cursor.getInt(0));
				channel.setValid(cursor.getInt(1));
				// RX_Fre and Offset_Fre at index 4 are read with getDouble, so their fractional
				// parts are kept.
				channel.setRX_Fre(cursor.getDouble(2));
				channel.setDup(cursor.getInt(3));
				channel.setOffset_Fre(cursor.getDouble(4));
				channel.setType(cursor.getInt(5));
				channel.setPower(cursor.getInt(6));
				channel.setWN(cursor.getInt(7));
				channel.setInvert(cursor.getInt(8));
				channel.setOVIE(cursor.getInt(9));
				channel.setOacsuSet(cursor.getInt(10));
				channel.setTalkAround(cursor.getInt(11));
				channel.setDec_Type(cursor.getInt(12));
				channel.setDec_CTCSS(cursor.getInt(13));
				channel.setDec_DCS(cursor.getInt(14));
				channel.setEnc_Type(cursor.getInt(15));
				channel.setEnc_CTCSS(cursor.getInt(16));
				channel.setEnc_DCS(cursor.getInt(17));
				channel.setDefine_CTCSS(cursor.getInt(18));
				// Call_ID is read with getLong, as is Call_ID_Index at index 40, so values above
				// Integer.MAX_VALUE come through. The other numeric columns here use getInt.
				channel.setCall_ID(cursor.getLong(19));
				channel.setOwn_ID(cursor.getInt(20));
				channel.setPtt_ID(cursor.getInt(21));
				channel.setRepLock(cursor.getInt(22));
				channel.setSQLCON(cursor.getInt(23));
				channel.setScanList(cursor.getInt(24));
				channel.setGroupID(cursor.getInt(25));
				channel.setRPGA(cursor.getInt(26));
				channel.setRPGRCODE_2T(cursor.getInt(27));
				channel.setRPGRCODE_5T(cursor.getInt(28));
				channel.setDTMFCode(cursor.getInt(29));
				channel.setCC(cursor.getInt(30));
				channel.setSlot(cursor.getInt(31));
				channel.setTDMA(cursor.getInt(32));
				channel.setTRUNK(cursor.getInt(33));
				channel.setBS_Mode(cursor.getInt(34));
				channel.setEMG_Key(cursor.getInt(35));
				channel.setAlone(cursor.getInt(36));
				channel.setReserved_EMG_Code(cursor.getInt(37));
				channel.setEMG_Kind(cursor.getInt(38));
				// Name, at index 39, is the only column this select reads as a string.
				channel.setName(cursor.getString(39));
				channel.setCall_ID_Index(cursor.getLong(40));
				channel.setGroupID_Index(cursor.getInt(41));
				channel.setR2ToneDecGroup(cursor.getInt(42));
				channel.setLink_measure(cursor.getInt(43));
				channel.setSimplex(cursor.getInt(44));
				channel.setAprsUpKind(cursor.getInt(45));
				channel.setAprsUpDate(cursor.getInt(46));
				channel.setDigiAprsUpDate(cursor.getInt(47));
				channel.setDigiAprsUpNum(cursor.getInt(48));
				// Offset_Fre_Ex is read as an int, while Offset_Fre at index 4 is read as a
				// double.
				channel.setOffset_Fre_Ex(cursor.getInt(49));
				channel.setCurRoamZone(cursor.getInt(50));
				channel.setResponse(cursor.getInt(51));
				channel.setDisturE(cursor.getInt(52));
				channel.setDisturFreq(cursor.getInt(53));
				channel.setDup_call(cursor.getInt(54));
				channel.setClosure(cursor.getInt(55));
				channel.setTx_int(cursor.getInt(56));
				channel.setRoam_forbid(cursor.getInt(57));
				channel.setNormalEmgCode(cursor.getInt(58));
				channel.setMul_emg(cursor.getInt(59));
				channel.setRandom_emg(cursor.getInt(60));
				channel.setSet_tdma_item_en(cursor.getInt(61));
				channel.setMsg_rec(cursor.getInt(62));
				// Profiles are appended in cursor order, so with the ORDER BY above the first
				// element has the smallest id.
				list.add(channel);
			}
			cursor.close();
			result = list;
		}

		return result;
	}

	/**
	 * delete channel by id from database.
	 * 
	 * @param id
	 *            channel id
	 */
	public void deleteChannel(int id) {
		// The row count returned by delete is not used, so deleting an id with no matching row
		// changes nothing and reports nothing.
		if (TrackerDatabase.database == null) {
			Toast.makeText(context, "data file is error,system is exit",
					Toast.LENGTH_LONG).show();
		} else {
			// The id is passed as a bound selection argument in string form rather than
			// concatenated into the where clause.
			SQLiteDatabase database = TrackerDatabase.database;
			// delete by id
			database.delete("channeldata", "id=?",
					new String[] { String.valueOf(id) });
		}
	}

	/**
	 * save a channel in database.
	 * 
	 * @param channel
	 *            channel to save
	 */
	public void insertChannel(ChannelProfile channel) {
		// A null channel is ignored: nothing is written and no Toast is shown.
		if (channel != null) {
			// construct a ContentValues
			ContentValues values = new ContentValues();
			// Keys are column names, and SQLite matches column names without regard to case. So
			// lower-case keys such as "rx_fre", "dup" and "tdma" reach the same columns that
			// loadChannels reads as RX_Fre, Dup and TDMA.
			values.put("id", channel.getID());
			values.put("Valid", channel.getValid());
			values.put("rx_fre", channel.getRX_Fre());
			values.put("dup", channel.getDup());
			values.put("Offset_Fre", channel.getOffset_Fre());
			values.put("type", channel.getType());
			values.put("power", channel.getPower());
			values.put("wn", channel.getWN());
			values.put("invert", channel.getInvert());
			values.put("ovie", channel.getOVIE());
			values.put("OacsuSet", channel.getOacsuSet());
			values.put("TalkAround", channel.getTalkAround());
			values.put("Dec_Type", channel.getDec_Type());
			values.put("Dec_CTCSS", channel.getDec_CTCSS());
			values.put("Dec_DCS", channel.getDec_DCS());
			values.put("Enc_Type", channel.getEnc_Type());
			values.put("Enc_CTCSS", channel.getEnc_CTCSS());
			values.put("Enc_DCS", channel.getEnc_DCS());
			values.put("Define_CTCSS", channel.getDefine_CTCSS());
			// Java chooses the ContentValues.put overload from each getter's declared type, so
			// each value is stored with the type the getter returns.
			values.put("Call_ID", channel.getCall_ID());
			values.put("Own_ID", channel.getOwn_ID());
			values.put("Ptt_ID", channel.getPtt_ID());
			values.put("RepLock", channel.getRepLock());
			values.put("SQLCON", channel.getSQLCON());
			values.put("ScanList", channel.getScanList());
			values.put("GroupID", channel.getGroupID());
			values.put("RPGA", channel.getRPGA());
			values.put("RPGRCODE_2T", channel.getRPGRCODE_2T());
			values.put("RPGRCODE_5T", channel.getRPGRCODE_5T());
			values.put("DTMFCode", channel.getDTMFCode());
			values.put("CC", channel.getCC());
			values.put("Slot", channel.getSlot());
			values.put("tdma", channel.getTDMA());
			values.put("TRUNK", channel.getTRUNK());
			values.put("BS_Mode", channel.getBS_Mode());
			values.put("EMG_Key", channel.getEMG_Key());
			values.put("Alone", channel.getAlone());
			values.put("Reserved_EMG_Code", channel.getReserved_EMG_Code());
			values.put("EMG_Kind", channel.getEMG_Kind());
			// Name is the one text value written, matching the single string column read in
			// loadChannels.
			values.put("Name", channel.getName());
			values.put("Call_ID_Index", channel.getCall_ID_Index());
			values.put("GroupID_Index", channel.getGroupID_Index());
			values.put("R2ToneDecGroup", channel.getR2ToneDecGroup());
			values.put("link_measure", channel.getLink_measure());
			values.put("simplex", channel.getSimplex());
			values.put("AprsUpKind", channel.getAprsUpKind());
			values.put("AprsUpDate", channel.getAprsUpDate());
			values.put("DigiAprsUpDate", channel.getDigiAprsUpDate());
			values.put("DigiAprsUpNum", channel.getDigiAprsUpNum());
			values.put("Offset_Fre_Ex", channel.getOffset_Fre_Ex());
			values.put("CurRoamZone", channel.getCurRoamZone());
			values.put("Response", channel.getResponse());
			values.put("DisturE", channel.getDisturE());
			values.put("DisturFreq", channel.getDisturFreq());
			values.put("dup_call", channel.getDup_call());
			values.put("closure", channel.getClosure());
			values.put("tx_int", channel.getTx_int());
			values.put("roam_forbid", channel.getRoam_forbid());
			values.put("NormalEmgCode", channel.getNormalEmgCode());
			values.put("mul_emg", channel.getMul_emg());
			values.put("random_emg", channel.getRandom_emg());
			values.put("set_tdma_item_en", channel.getSet_tdma_item_en());
			values.put("msg_rec", channel.getMsg_rec());

			// The values are built before this check, so with no database they are simply dropped
			// after the Toast and no exception is thrown.
			if (TrackerDatabase.database == null) {
				Toast.makeText(context, "data file is error,system is exit",
						Toast.LENGTH_LONG).show();
			} else {
				SQLiteDatabase database = TrackerDatabase.database;

				// insert into database
				long result = database.insert("channeldata", null, values);
				if (result == -1) {
					// insert unsuccessfully ,throw a SQLException
					throw new SQLException("Cannot insert [" + channel
							+ "]");
				}
			}
		}
	}
}
