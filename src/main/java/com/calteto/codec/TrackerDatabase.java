/*
 * Holds a loaded radio configuration in static fields and fills them from an SQLite file. loadAll
 * opens the file at the given path, then runs one loader per section in a set sequence. Each
 * loader is built with the same Context, and each result goes into its matching static field.
 * dataLoaded turns true after the last loader. Every reader of these fields shares this one static
 * state, so a load replaces it for all of them. As an SQLiteOpenHelper, the class also names a
 * file tracker.db and lays out channel and zone tables when the platform creates that file.
 */
package com.calteto.codec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import com.calteto.config.AprsConfig;
import com.calteto.config.SelfCode;
import com.calteto.config.Contact;
import com.calteto.config.KeyConfig;
import com.calteto.config.ChannelProfile;
import com.calteto.config.SmsMessage;
import com.calteto.config.WanderChannel;
import com.calteto.config.GroupCallS64;
import com.calteto.config.EmergencyCode;
import com.calteto.config.OrderCode;
import com.calteto.config.EmergencyKey;
import com.calteto.config.MachineInfo;
import com.calteto.config.TalkAlias;
import com.calteto.config.AlertInfo;
import com.calteto.config.Tone5Config;
import com.calteto.config.FmChannel;
import com.calteto.config.RadioSettings;
import com.calteto.config.RadioSettingsEx;
import com.calteto.config.DtmfConfig;
import com.calteto.config.ToneTip;
import com.calteto.config.RoamZone;
import com.calteto.config.CommunicationUnit;
import com.calteto.config.Tone2Config;
import com.calteto.config.ScanListEntry;
import com.calteto.config.GroupCallList;
import com.calteto.config.ZoneInfo;

import com.calteto.database.AlertInfoDao;
import com.calteto.database.AprsInfoDao;
import com.calteto.database.ChannelDao;
import com.calteto.database.CommunicationUnitLoader;
import com.calteto.database.ContactLoader;
import com.calteto.database.DtmfSettingsLoader;
import com.calteto.database.EmergencyCodeLoader;
import com.calteto.database.EmergencyKeyLoader;
import com.calteto.database.FmDataLoader;
import com.calteto.database.GroupCallListLoader;
import com.calteto.database.GroupCallS64Loader;
import com.calteto.database.KeyConfigLoader;
import com.calteto.database.MachineLoader;
import com.calteto.database.OptionReader;
import com.calteto.database.OptionalExReader;
import com.calteto.database.OrderCodeReader;
import com.calteto.database.RomaZoneReader;
import com.calteto.database.ScanListReader;
import com.calteto.database.SelfCodeReader;
import com.calteto.database.SmsReader;
import com.calteto.database.TalkAliasReader;
import com.calteto.database.Tone2Loader;
import com.calteto.database.Tone5Loader;
import com.calteto.database.ToneTipELoader;
import com.calteto.database.ToneTipOLoader;
import com.calteto.database.ToneTipSLoader;
import com.calteto.database.WanderChannelDao;
import com.calteto.database.ZoneDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The helper side and the static side are separate: loadAll calls
 * SQLiteDatabase.openOrCreateDatabase on a path directly, so onCreate here does not run for the
 * file it loads.
 */
public class TrackerDatabase extends SQLiteOpenHelper {
	/**
	 * loadAll opens this on the file it reads, and it stays open for ChannelDao's saves. It is
	 * closed and set to null when loading fails.
	 */
	public static SQLiteDatabase database;
	/**
	 * Fields start as empty lists and default objects, so code that reads them before any load
	 * sees empty data rather than null. loadAll replaces each field with the object its loader
	 * returns, so a list reference kept from before a reload still points at the old data.
	 */
	public static List<ChannelProfile> channelItems = new ArrayList<>();
	public static List<ZoneInfo> zoneItems = new ArrayList<>();
	/**
	 * Filled by OptionReader.loadOption, while radioSettings below takes the RadioSettingsEx from
	 * OptionalExReader.
	 */
	public static RadioSettings basicSettings = new RadioSettings();
	public static RadioSettingsEx radioSettings = new RadioSettingsEx();
	public static List<ToneTip> toneTipOItems=new ArrayList<>();
	public static List<ToneTip> toneTipEItems=new ArrayList<>();
	public static List<ToneTip> toneTipSItems=new ArrayList<>();
	public static TalkAlias talkAliasSettings=new TalkAlias();
	/**
	 * loadAll sets this to true only after every loader has finished. A failed load clears it.
	 */
	public  static boolean dataLoaded=false;
	public static boolean importDone = false;
	public static List<ScanListEntry> scanListItems=new ArrayList<>();

	public static List<FmChannel> fmItems=new ArrayList<>();
	public static List<GroupCallList> groupCallListItems=new ArrayList<>();
	public static List<OrderCode> orderCodeItems=new ArrayList<>();
	public static  List<Contact> contactItems=new ArrayList<>();
	public static AprsConfig aprsSettings=new AprsConfig();
	public static List<WanderChannel> wanderChannelItems=new ArrayList<>();
	public static List<RoamZone> roamItems=new ArrayList<>();
	public static List<EmergencyCode> emergencyCodeItems=new ArrayList<>();
	public static List<EmergencyKey> emergencyKeyItems=new ArrayList<>();
	public static KeyConfig keyMap=new KeyConfig();
	public static List<SelfCode> selfCodeItems=new ArrayList<>();
	public static List<SmsMessage> smsItems=new ArrayList<>();
	public static List<GroupCallS64> groupCallS64Items=new ArrayList<>();
	public static List<CommunicationUnit> communicationUnitItems=new ArrayList<>();

	public static Tone2Config tone2Settings=new Tone2Config();
	public static Tone5Config tone5Settings=new Tone5Config();
	public static MachineInfo machineSettings=new MachineInfo();


	public static DtmfConfig dtmfSettings=new DtmfConfig();
	public static  AlertInfo alertSettings=new AlertInfo();


	/**
	 * Uses tracker.db in the app's database directory with the default cursor factory at schema
	 * version 1.
	 */
	public TrackerDatabase(Context context) {
		super(context, "tracker.db", null, 1);

	}


	/**
	 * Runs when the helper first creates tracker.db. The parameter shadows the static database
	 * field, so every execSQL here goes to the new file and leaves the loaded handle alone.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		// One row per channel, with one column per channel setting and the name as text. No table
		// here declares a key or constraint, so SQLite accepts duplicate ids.
		String sql="create table  channeldata ( id integer,  valid integer,  RX_Fre real,  dup integer,  Offset_Fre real,  type integer,  power integer,  wn integer,  invert integer,  ovie integer,  oacsuSet integer,  talkAround integer,  dec_Type integer,  dec_CTCSS integer,  dec_DCS integer,  enc_Type integer,  enc_CTCSS integer,  enc_DCS integer,  define_CTCSS integer,  call_ID integer,  own_ID integer,  ptt_ID integer,  repLock integer,  sqlCon integer,  groupID integer,  rPGA integer,  prgrcode_2t integer,  prgrcde_5t integer,  dtmfCode integer,  cc integer,  slot integer,  idma integer,  trunk integer,  emg_Key integer,  bs_Mode integer,  alone integer,  reserved_EMG_Code integer,  emg_Kind integer,  name text,  call_ID_Index integer,  groupID_Index integer,  r2toneDecGroup integer,  gps_Report integer,  aprsUpDateKind integer,  anaAprsUpDate integer,  digiAprsUpDate integer,  digiAprsUpNum integer,  emgonoff integer,  roam_forbid integer,  normalEmgCode integer,  auto_scan integer);";
		database.execSQL (sql);
		sql = "create table  channeldetail ( mastid integer,  ScanList integer);";
		   database.execSQL (sql);

		// SQLite does not enforce the 16 in varchar(16), so longer zone names are stored whole.
		sql = "create table  zoneData ( id integer,  valid integer, curWorkCH integer,  curWorkCH_Sub integer,  zoneName varchar(16));";
		database.execSQL (sql);

		sql = "create table  channel ( zonedataid integer,  cH_Count integer);";
		database.execSQL (sql);

		// channelDetial is a separate table from channeldetail above only because its spelling
		// differs; SQLite names ignore case, so identical spellings would make this create fail.
		sql = "create table  channelDetial ( zonedataid integer,  ch_Index integer);";
		database.execSQL (sql);


	}
	/**
	 * Empty, so opening tracker.db under a higher version number would leave its old tables
	 * unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

	}

	/**
	 * The loaders run in order, so an exception in one leaves earlier fields holding the new
	 * file's data and later ones holding what they held before. dataLoaded is not cleared when a
	 * load begins, so it keeps its old value until this call succeeds or fails. Errors never reach
	 * the caller; the catch turns them into a Toast, which needs a thread with a Looper, such as
	 * the main thread.
	 */
	public static void  loadAll(String path,Context context)
	{
		try
		{
			// Every loader reads through this one handle. The file read before is closed first.
			if (database != null) database.close();
			// openOrCreateDatabase creates an empty file when none exists at path, so a missing
			// file does not fail at this step.
			database = SQLiteDatabase.openOrCreateDatabase(path, null);

			final ChannelDao dao=new ChannelDao(context);
			channelItems=dao.loadChannels();

			final ZoneDao zoneDao=new ZoneDao(context);
			zoneItems=zoneDao.loadZones();

			final OptionReader optionReader=new OptionReader(context);
			basicSettings=	optionReader.loadOption();

			final OptionalExReader optionalExReader=new OptionalExReader(context);
			radioSettings =optionalExReader.loadOptionalEx();

			// The three tone-tip lists load in E, S, O order, unlike their field order; this only
			// matters for which of them are already set when one loader throws.
			final ToneTipELoader   toneTipELoader=new ToneTipELoader(context);
			toneTipEItems=toneTipELoader.load();

			final ToneTipSLoader   toneTipSLoader=new ToneTipSLoader(context);
			toneTipSItems=toneTipSLoader.load();

			final ToneTipOLoader   toneTipOLoader=new ToneTipOLoader(context);
			toneTipOItems=toneTipOLoader.load();

			final TalkAliasReader talkAliasReader=new TalkAliasReader(context);
			talkAliasSettings=talkAliasReader.loadTalkAlias();

			final AprsInfoDao aprsInfoDao=new AprsInfoDao(context);
			aprsSettings=aprsInfoDao.loadAprsInfo();

			final ScanListReader scanListReader=new ScanListReader(context);
			scanListItems=scanListReader.loadScanLists();

			final FmDataLoader fmDataLoader=new FmDataLoader(context);
			fmItems=fmDataLoader.loadFmData();

			final ContactLoader contactLoader=new ContactLoader(context);
			contactItems=contactLoader.loadContacts();

			 final GroupCallListLoader groupCallListLoader=new GroupCallListLoader(context);
			 groupCallListItems=groupCallListLoader.loadGroupCallLists();

			final OrderCodeReader orderCodeReader=new OrderCodeReader(context);
			orderCodeItems=orderCodeReader.loadOrderCodes();

			final WanderChannelDao wanderChannelDao=new WanderChannelDao(context);
			wanderChannelItems=wanderChannelDao.loadWanderChannels();

			final RomaZoneReader romaZoneReader=new RomaZoneReader(context);
			roamItems=romaZoneReader.loadRomaZones();

			final EmergencyKeyLoader  emergencyKeyLoader=new EmergencyKeyLoader(context);
			emergencyKeyItems=emergencyKeyLoader.loadEmergencyKeys();

			final EmergencyCodeLoader emergencyCodeLoader=new EmergencyCodeLoader(context);
			emergencyCodeItems=emergencyCodeLoader.loadEmergencyCodes();

			final KeyConfigLoader keyConfigLoader=new KeyConfigLoader(context);
			keyMap=keyConfigLoader.loadKeyConfig();

			final  SelfCodeReader selfCodeReader=new SelfCodeReader(context);
			 selfCodeItems=selfCodeReader.loadSelfCodes();

			final SmsReader smsReader=new SmsReader(context);
			smsItems=smsReader.loadSms();

			final GroupCallS64Loader groupCallS64Loader=new GroupCallS64Loader(context);
			groupCallS64Items=groupCallS64Loader.loadGroupCallS64s();

			final CommunicationUnitLoader communicationUnitLoader=new CommunicationUnitLoader(context);
			communicationUnitItems=communicationUnitLoader.loadCommunicationUnits();

			final Tone2Loader tone2Loader=new Tone2Loader(context);
			tone2Settings=tone2Loader.load();

			final Tone5Loader tone5Loader=new Tone5Loader(context);
			tone5Settings=tone5Loader.load();
			final DtmfSettingsLoader dtmfSettingsLoader=new DtmfSettingsLoader(context);
			dtmfSettings=dtmfSettingsLoader.loadDtmfSettings();
			final AlertInfoDao alertInfoDao=new AlertInfoDao(context);
			alertSettings=alertInfoDao.loadAlertInfo();

			final MachineLoader machineLoader=new MachineLoader(context);
         machineSettings=      machineLoader.loadMachine();

			// Reached only if no loader above threw, so true means every field holds this file's
			// data.
			dataLoaded=true;

		}catch (Exception ex){
			// The fields filled so far are not a whole file, so it does not count as loaded.
			if (database != null) database.close();
			// After a failed load, later code finds null here rather than a closed handle.
			database = null;
			dataLoaded = false;
			Toast.makeText(context, "data file is error,system is exit", Toast.LENGTH_LONG).show();
		}
	}

}
