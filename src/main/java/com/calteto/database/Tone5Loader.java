/*
 * Reads settings from the Tone5 tables of the SQLite database shared through
 * TrackerDatabase.database. load issues six queries in a fixed order and closes each cursor before
 * the next one. The results are the scalar settings, a contact list, one start TalkGroup, one end
 * TalkGroup, a list of TalkGroups and a list of ChannelIndex codes. Each result is passed to its
 * Tone5Config setter as soon as its query finishes.
 */
package com.calteto.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ChannelIndex;
import com.calteto.config.ContactEntry;
import com.calteto.config.Tone5Config;
import com.calteto.config.TalkGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one Tone5Config from the five-tone tables in TrackerDatabase.database. Returns null when
 * that database is missing.
 */
public class Tone5Loader {
	/**
	 * Used only for the toast messages shown when the database is null.
	 */
	private Context context;

	public Tone5Loader(Context context) {
		this.context = context;
		if (TrackerDatabase.database == null) {
			Toast.makeText(context, "data file is error,system is exit",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The Tone5Config is created before the null check and is dropped on the missing-database
	 * path. A toast is shown from here as well as from the constructor.
	 */
	public Tone5Config load() {
		Tone5Config config = new Tone5Config();
		if (TrackerDatabase.database == null) {
			Toast.makeText(context, "data file is error,system is exit",
					Toast.LENGTH_LONG).show();
		} else {
			SQLiteDatabase database = TrackerDatabase.database;
			Cursor cursor = database
					.rawQuery(
							"select Ptt_ID,UncodeAck,UncodeToneSet,UncodeToneCount,UncodeToneLong,UncodeTones_Reserved,"
									+ "EncodeDelay ,EndTM,LockOutTM ,UncodeResetTime,FirstDelay,"
									+ "Beep,ANI_InterChar,StopTimeCode,StopTime,DecodeTime ,"
									+ "FirstDelayAfterStop,UncodeTones2 from Tone5Data",
							null);
			// Tone5Data is read as a single record. Later rows overwrite earlier ones, and an
			// empty table leaves the Tone5Config defaults.
			while (cursor.moveToNext()) {
				// Columns are read by position, so these indexes must match the order of the
				// select list. Reordering the query without updating them sends values to the
				// wrong setters.
				config.setSlot(cursor.getInt(0));
				config.setKind(cursor.getInt(1));
				config.setLevel(cursor.getInt(2));
				config.setFlags(cursor.getInt(3));
				config.setTimeout(cursor.getInt(4));
				config.setLabel(cursor.getString(5));
				config.setPriority(cursor.getInt(6));
				config.setStatus(cursor.getInt(7));
				config.setCount(cursor.getInt(8));
				config.setOffset(cursor.getInt(9));
				config.setLimit(cursor.getInt(10));
				config.setStep(cursor.getInt(11));
				config.setMask(cursor.getInt(12));
				config.setDelay(cursor.getInt(13));
				config.setGain(cursor.getInt(14));
				config.setWeight(cursor.getInt(15));
				config.setRank(cursor.getInt(16));
				config.setNote(cursor.getString(17));
			}
			cursor.close();
			List<ContactEntry> contacts = new ArrayList<ContactEntry>();
			cursor = database
					.rawQuery(
							"select CodeType,UncodeAck,ToneCount,Tones,ToneShow "
									+ "from Tone5Infomation2", null);
			// Each Tone5Infomation2 row becomes one ContactEntry: CodeType goes to number,
			// UncodeAck to type, ToneCount to group, Tones to name and ToneShow to callSign.
			while (cursor.moveToNext()) {
				ContactEntry contact = new ContactEntry();
				contact.setNumber(cursor.getInt(0));
				contact.setType(cursor.getInt(1));
				contact.setGroup(cursor.getInt(2));
				contact.setName(cursor.getString(3));
				contact.setCallSign(cursor.getString(4));
				contacts.add(contact);
			}
			cursor.close();
			config.setContacts(contacts);
			TalkGroup txChannel = new TalkGroup();
			cursor = database
					.rawQuery(
							"select ID,Valid,CodeType,ToneSet,ToneCount,ToneLong,Tones,ToneShow from Tone5InfoStart",
							null);
			// One TalkGroup is reused across rows, so the last Tone5InfoStart row wins. An empty
			// table still yields a non-null TalkGroup with default fields.
			while (cursor.moveToNext()) {
				txChannel.setSeq(cursor.getInt(0));
				txChannel.setMin(cursor.getInt(1));
				txChannel.setMax(cursor.getInt(2));
				txChannel.setStep(cursor.getInt(3));
				txChannel.setGain(cursor.getInt(4));
				txChannel.setOffset(cursor.getInt(5));
				txChannel.setTitle(cursor.getString(6));
				txChannel.setAlias(cursor.getString(7));
			}
			cursor.close();
			config.setTxChannel(txChannel);
			TalkGroup rxChannel = new TalkGroup();
			cursor = database
					.rawQuery(
							"select ID,Valid,CodeType,ToneSet,ToneCount,ToneLong,Tones,ToneShow from Tone5InfoEnd",
							null);
			// Tone5InfoEnd uses the same single-object pattern, so only the last row is kept.
			while (cursor.moveToNext()) {
				rxChannel.setSeq(cursor.getInt(0));
				rxChannel.setMin(cursor.getInt(1));
				rxChannel.setMax(cursor.getInt(2));
				rxChannel.setStep(cursor.getInt(3));
				rxChannel.setGain(cursor.getInt(4));
				rxChannel.setOffset(cursor.getInt(5));
				rxChannel.setTitle(cursor.getString(6));
				rxChannel.setAlias(cursor.getString(7));
			}
			cursor.close();
			config.setRxChannel(rxChannel);
			List<TalkGroup> channels = new ArrayList<TalkGroup>();
			cursor = database
					.rawQuery(
							"select ID,Valid,CodeType,ToneSet,ToneCount,ToneLong,Tones,ToneShow from Tone5Info",
							null);
			while (cursor.moveToNext()) {
				// Unlike the start and end groups, a fresh TalkGroup is created for each Tone5Info
				// row. Every row is therefore kept in cursor order, using the same column mapping.
				TalkGroup channel = new TalkGroup();
				channel.setSeq(cursor.getInt(0));
				channel.setMin(cursor.getInt(1));
				channel.setMax(cursor.getInt(2));
				channel.setStep(cursor.getInt(3));
				channel.setGain(cursor.getInt(4));
				channel.setOffset(cursor.getInt(5));
				channel.setTitle(cursor.getString(6));
				channel.setAlias(cursor.getString(7));
				channels.add(channel);
			}
			cursor.close();
			config.setSubChannels(channels);
			List<ChannelIndex> indexes = new ArrayList<ChannelIndex>();
			cursor = database.rawQuery("select code from CurTone5DefineTS",
					null);
			// Each code value from CurTone5DefineTS becomes one ChannelIndex. An empty table gives
			// an empty list, not null.
			while (cursor.moveToNext()) {
				ChannelIndex index = new ChannelIndex();
				index.setIndex(cursor.getInt(0));
				indexes.add(index);
			}
			cursor.close();
			config.setZoneIndexes(indexes);
			return config;
		}
		return null;
	}
}
