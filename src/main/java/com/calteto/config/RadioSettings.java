/*
 * Serializable holder for radio-wide settings: mostly int values, four Strings, four boxed Doubles
 * and a list of OptionKey entries. Every field has a getter and a setter that store or return it
 * unchanged, with no range checks and no link between fields, so whoever fills this object sets
 * each value it needs and whoever reads it gets exactly what was set. Unset ints read 0, while the
 * Strings, Doubles and list read null. Java serialization of an instance also writes the list and
 * each OptionKey in it.
 */
package com.calteto.config;

import java.io.Serializable;
import java.util.List;

public class RadioSettings implements Serializable {
	/**
	 * Fields are capitalized, so under JavaBeans naming getBeep and setBeep describe a property
	 * called beep while the field is Beep; tools that bind by field name and tools that bind by
	 * accessor see different names, so renaming either side needs care.
	 */
	private int Beep;
	/**
	 * JavaBeans keeps a name unchanged when its first two letters are capitals, so getDSP
	 * describes a property named DSP that matches the field, unlike Beep above.
	 */
	private int DSP;
	private int KeyLock;
	private int AutoPowerOff;
	private int TBST;
	/**
	 * Stored as given with no bounds: setTOT(-1) followed by getTOT() returns -1.
	 */
	private int TOT;
	private int Language;
	private int StartDspSet;
	/**
	 * Kept apart from the Password_Char String further down; setting one leaves the other
	 * untouched, so callers keep the two consistent themselves.
	 */
	private int Password;
	private int Step;
	/**
	 * SQL1 and SQL2 have separate accessors, and nothing here copies one into the other;
	 * setSQL1(3) leaves SQL2 at 0 if it was never set.
	 */
	private int SQL1;
	private int SQL2;
	private int ScanType;
	private int MicLevel;
	private int RMV1;
	private int RMV2;
	/**
	 * With underscored names the accessors are getSTE_Type and setSTE_Type, and the setter
	 * parameter sTE_Type differs from the field only in case, so the bare assignment targets the
	 * field.
	 */
	private int STE_Type;
	private int STE_Freq;
	private int GroupTalkHold;
	private int PersonTalkHold;
	private int PreWave;
	private int Preamble;
	/**
	 * Work_FMCH and FM_VFO are independent ints; neither setter looks at the other.
	 */
	private int Work_FMCH;
	private int FM_VFO;
	/**
	 * Work_Zone1 and Work_Zone2 are two separate stored values, and PriZoneA and PriZoneB below
	 * are not tied to either of them.
	 */
	private int Work_Zone1;
	private int Work_Zone2;
	/**
	 * Names ending in En are still plain ints here, so the class holds any number it is given, not
	 * only 0 and 1.
	 */
	private int FM_En;
	private int Record_En;
	private int MonType;
	private int Lightness;
	private int AutoBKLightTime;
	private int Gps;
	private int MsgRing;
	private int FreqDis;
	private int FmMon;
	private int MainState;
	private int SubMode;
	private int CallRing;
	private int TmZone;
	private int TalkTips;
	private int OverVoice;
	private int SqOnVoice;
	private int IdleWait;
	private int MissCallFilter;
	private int Boot_Sound;
	private int TalkOverPoint;
	private int MaxVol;
	private int DigiStunKillEn;
	private int RemoteMoniEn;
	private int GpsReplyEn;
	private int PfLongTime;
	private int VolNoteEn;
	private int AutoRepeater;
	/**
	 * DigiMoni and the three DigiMoni fields after it are set one by one; setting DigiMoni neither
	 * clears nor checks DigiMoniId, DigiMoniCc or DigiMoniSlot.
	 */
	private int DigiMoni;
	private int DigiMoniId;
	private int DigiMoniCc;
	private int DigiMoniSlot;
	private int LastCallDis;
	private int AnaHoldTime;
	private int DateDisKind;
	private int GpsTextUsed;
	/**
	 * Reads null until set, and GpsTextUsed is stored apart from it with no check between them.
	 */
	private String GpsExampleText;
	private int EnSoundEffect;
	/**
	 * Boxed Double rather than double, so the four VfoScanFreq fields read null until set;
	 * unboxing an unset one, as in double f = getVfoScanFreq0(), throws NullPointerException.
	 */
	private Double VfoScanFreq0;
	private Double VfoScanFreq1;
	private Double VfoScanFreq2;
	private Double VfoScanFreq3;
	/**
	 * UhfAutoRep and VhfAutoRep are stored separately from AutoRepeater above; no setter updates
	 * the others.
	 */
	private int UhfAutoRep;
	private int VhfAutoRep;
	private int CurTalkPathHold;
	private int PriZoneA;
	private int PriZoneB;
	/**
	 * 录音延迟
	 */
	private int RecordDelay;
	/**
	 * 通话显示模式
	 */
	private int CallModeDisKind;
	/**
	 * 蓝牙开启
	 */
	private int BlueToothOn;
	/**
	 * 软件发射时，麦克风来自蓝牙耳机
	 */
	private int MicInBlueTooth;
	/**
	 * 软件接收时，扬声器来自蓝牙耳机
	 */
	private int SpkInBlueTooth;
	/**
	 * 发射回放录音
	 */
	private int WtRecordNote;
	/**
	 * 测量周期
	 */
	private int MeasurePeriod;
	/**
	 *  BHT麦克风增益
	 */
	private int BhtMicGain;
	/**
	 * BHT扬声器增益
	 */
	private int BhtSpkGain;
	/**
	 * 频道号显示方式
	 */
	private int ChanNumDisKind;
	/**
	 * 菜单显示工作联系人
	 */
	private int MenuDisWorkContact;
	/**
	 * 游走周期
	 */
	private int WanderPerod;
	/**
	 * 扩展选项1
	 */
	private int Ext_Opt1;
	/**
	 * 游走效应等待时间
	 */
	private int WanderEffectWait;
	/**
	 * 扩展选项 2
	 */
	private int Ext_Opt2;
	/**
	 * 开机显示字符1
	 */
	private String Start_Char;
	/**
	 * 开机显示字符2
	 */
	private String Start_Char2;
	/**
	 * 开机密码
	 */
	private String Password_Char;
	/**
	 * 扫描优先当前通道
	 */
	private int Scan_Pri_Current;
	/**
	 * 组呼扩展
	 */
	private int GroupCallS_Ext;
	/**
	 * 联系人压缩
	 */
	private int Contact_Compression;
	/**
	 * 接收联系人压缩
	 */
	private int RX_Contact_Compression;
	/**
	 * 数据区优化功能
	 */
	private int File_Optimization;
	/**
	 * Held by reference; Java serialization of this object needs the list implementation to be
	 * serializable as well, and its OptionKey elements already are.
	 */
	private List<OptionKey> option_keyList;

	public String getGpsExampleText() {
		return GpsExampleText;
	}

	/**
	 * The parameter starts lower case and the field upper case, so the bare assignment reaches the
	 * field without this; the same holds for every setter except setOption_keyList.
	 */
	public void setGpsExampleText(String gpsExampleText) {
		GpsExampleText = gpsExampleText;
	}

	public int getBeep() {
		return Beep;
	}

	public void setBeep(int beep) {
		Beep = beep;
	}

	public int getDSP() {
		return DSP;
	}

	public void setDSP(int dSP) {
		DSP = dSP;
	}

	public int getKeyLock() {
		return KeyLock;
	}

	public void setKeyLock(int keyLock) {
		KeyLock = keyLock;
	}

	public int getAutoPowerOff() {
		return AutoPowerOff;
	}

	public void setAutoPowerOff(int autoPowerOff) {
		AutoPowerOff = autoPowerOff;
	}

	public int getTOT() {
		return TOT;
	}

	public void setTOT(int tOT) {
		TOT = tOT;
	}

	public int getLanguage() {
		return Language;
	}

	public void setLanguage(int language) {
		Language = language;
	}

	public int getStartDspSet() {
		return StartDspSet;
	}

	public void setStartDspSet(int startDspSet) {
		StartDspSet = startDspSet;
	}

	public int getPassword() {
		return Password;
	}

	public void setPassword(int password) {
		Password = password;
	}

	public int getStep() {
		return Step;
	}

	public void setStep(int step) {
		Step = step;
	}

	public int getSQL1() {
		return SQL1;
	}

	public void setSQL1(int sQL1) {
		SQL1 = sQL1;
	}

	public int getSQL2() {
		return SQL2;
	}

	public void setSQL2(int sQL2) {
		SQL2 = sQL2;
	}

	public int getScanType() {
		return ScanType;
	}

	public void setScanType(int scanType) {
		ScanType = scanType;
	}

	public int getMicLevel() {
		return MicLevel;
	}

	public void setMicLevel(int micLevel) {
		MicLevel = micLevel;
	}

	public int getRMV1() {
		return RMV1;
	}

	public void setRMV1(int rMV1) {
		RMV1 = rMV1;
	}

	public int getRMV2() {
		return RMV2;
	}

	public void setRMV2(int rMV2) {
		RMV2 = rMV2;
	}

	public int getSTE_Type() {
		return STE_Type;
	}

	public void setSTE_Type(int sTE_Type) {
		STE_Type = sTE_Type;
	}

	public int getSTE_Freq() {
		return STE_Freq;
	}

	public void setSTE_Freq(int sTE_Freq) {
		STE_Freq = sTE_Freq;
	}

	public int getGroupTalkHold() {
		return GroupTalkHold;
	}

	public void setGroupTalkHold(int groupTalkHold) {
		GroupTalkHold = groupTalkHold;
	}

	public int getPersonTalkHold() {
		return PersonTalkHold;
	}

	public void setPersonTalkHold(int personTalkHold) {
		PersonTalkHold = personTalkHold;
	}

	public int getPreWave() {
		return PreWave;
	}

	public void setPreWave(int preWave) {
		PreWave = preWave;
	}

	public int getPreamble() {
		return Preamble;
	}

	public void setPreamble(int preamble) {
		Preamble = preamble;
	}

	public int getWork_FMCH() {
		return Work_FMCH;
	}

	public void setWork_FMCH(int work_FMCH) {
		Work_FMCH = work_FMCH;
	}

	public int getFM_VFO() {
		return FM_VFO;
	}

	public void setFM_VFO(int fM_VFO) {
		FM_VFO = fM_VFO;
	}

	public int getWork_Zone1() {
		return Work_Zone1;
	}

	public void setWork_Zone1(int work_Zone1) {
		Work_Zone1 = work_Zone1;
	}

	public int getWork_Zone2() {
		return Work_Zone2;
	}

	public void setWork_Zone2(int work_Zone2) {
		Work_Zone2 = work_Zone2;
	}

	public int getFM_En() {
		return FM_En;
	}

	public void setFM_En(int fM_En) {
		FM_En = fM_En;
	}

	public int getRecord_En() {
		return Record_En;
	}

	public void setRecord_En(int record_En) {
		Record_En = record_En;
	}

	public int getMonType() {
		return MonType;
	}

	public void setMonType(int monType) {
		MonType = monType;
	}

	public int getLightness() {
		return Lightness;
	}

	public void setLightness(int lightness) {
		Lightness = lightness;
	}

	public int getAutoBKLightTime() {
		return AutoBKLightTime;
	}

	public void setAutoBKLightTime(int autoBKLightTime) {
		AutoBKLightTime = autoBKLightTime;
	}

	public int getGps() {
		return Gps;
	}

	public void setGps(int gps) {
		Gps = gps;
	}

	public int getMsgRing() {
		return MsgRing;
	}

	public void setMsgRing(int msgRing) {
		MsgRing = msgRing;
	}

	public int getFreqDis() {
		return FreqDis;
	}

	public void setFreqDis(int freqDis) {
		FreqDis = freqDis;
	}

	public int getFmMon() {
		return FmMon;
	}

	public void setFmMon(int fmMon) {
		FmMon = fmMon;
	}

	public int getMainState() {
		return MainState;
	}

	public void setMainState(int mainState) {
		MainState = mainState;
	}

	public int getSubMode() {
		return SubMode;
	}

	public void setSubMode(int subMode) {
		SubMode = subMode;
	}

	public int getTBST() {
		return TBST;
	}

	public void setTBST(int tBST) {
		TBST = tBST;
	}

	public int getCallRing() {
		return CallRing;
	}

	public void setCallRing(int callRing) {
		CallRing = callRing;
	}

	public int getTmZone() {
		return TmZone;
	}

	public void setTmZone(int tmZone) {
		TmZone = tmZone;
	}

	public int getTalkTips() {
		return TalkTips;
	}

	public void setTalkTips(int talkTips) {
		TalkTips = talkTips;
	}

	public int getOverVoice() {
		return OverVoice;
	}

	public void setOverVoice(int overVoice) {
		OverVoice = overVoice;
	}

	public int getSqOnVoice() {
		return SqOnVoice;
	}

	public void setSqOnVoice(int sqOnVoice) {
		SqOnVoice = sqOnVoice;
	}

	public int getIdleWait() {
		return IdleWait;
	}

	public void setIdleWait(int idleWait) {
		IdleWait = idleWait;
	}

	public int getMissCallFilter() {
		return MissCallFilter;
	}

	public void setMissCallFilter(int missCallFilter) {
		MissCallFilter = missCallFilter;
	}

	public int getBoot_Sound() {
		return Boot_Sound;
	}

	public void setBoot_Sound(int boot_Sound) {
		Boot_Sound = boot_Sound;
	}

	public int getTalkOverPoint() {
		return TalkOverPoint;
	}

	public void setTalkOverPoint(int talkOverPoint) {
		TalkOverPoint = talkOverPoint;
	}

	/**
	 * Not used to cap any other value here; MicLevel and the Bht gains are stored without
	 * reference to it.
	 */
	public int getMaxVol() {
		return MaxVol;
	}

	public void setMaxVol(int maxVol) {
		MaxVol = maxVol;
	}

	public int getDigiStunKillEn() {
		return DigiStunKillEn;
	}

	public void setDigiStunKillEn(int digiStunKillEn) {
		DigiStunKillEn = digiStunKillEn;
	}

	public int getRemoteMoniEn() {
		return RemoteMoniEn;
	}

	public void setRemoteMoniEn(int remoteMoniEn) {
		RemoteMoniEn = remoteMoniEn;
	}

	public int getGpsReplyEn() {
		return GpsReplyEn;
	}

	public void setGpsReplyEn(int gpsReplyEn) {
		GpsReplyEn = gpsReplyEn;
	}

	public int getPfLongTime() {
		return PfLongTime;
	}

	public void setPfLongTime(int pfLongTime) {
		PfLongTime = pfLongTime;
	}

	public int getVolNoteEn() {
		return VolNoteEn;
	}

	public void setVolNoteEn(int volNoteEn) {
		VolNoteEn = volNoteEn;
	}

	public int getAutoRepeater() {
		return AutoRepeater;
	}

	public void setAutoRepeater(int autoRepeater) {
		AutoRepeater = autoRepeater;
	}

	public int getDigiMoni() {
		return DigiMoni;
	}

	public void setDigiMoni(int digiMoni) {
		DigiMoni = digiMoni;
	}

	public int getDigiMoniCc() {
		return DigiMoniCc;
	}

	public void setDigiMoniCc(int digiMoniCc) {
		DigiMoniCc = digiMoniCc;
	}

	public int getDigiMoniId() {
		return DigiMoniId;
	}

	public void setDigiMoniId(int digiMoniId) {
		DigiMoniId = digiMoniId;
	}

	public int getDigiMoniSlot() {
		return DigiMoniSlot;
	}

	public void setDigiMoniSlot(int digiMoniSlot) {
		DigiMoniSlot = digiMoniSlot;
	}

	public int getLastCallDis() {
		return LastCallDis;
	}

	public void setLastCallDis(int lastCallDis) {
		LastCallDis = lastCallDis;
	}

	public int getAnaHoldTime() {
		return AnaHoldTime;
	}

	public void setAnaHoldTime(int anaHoldTime) {
		AnaHoldTime = anaHoldTime;
	}

	public int getDateDisKind() {
		return DateDisKind;
	}

	public void setDateDisKind(int dateDisKind) {
		DateDisKind = dateDisKind;
	}

	public int getGpsTextUsed() {
		return GpsTextUsed;
	}

	public void setGpsTextUsed(int gpsTextUsed) {
		GpsTextUsed = gpsTextUsed;
	}

	public int getEnSoundEffect() {
		return EnSoundEffect;
	}

	public void setEnSoundEffect(int enSoundEffect) {
		EnSoundEffect = enSoundEffect;
	}

	/**
	 * May return null, since the field is boxed and starts unset.
	 */
	public Double getVfoScanFreq0() {
		return VfoScanFreq0;
	}

	/**
	 * Accepts null, which returns the value to its unset state; a later read that unboxes it then
	 * fails.
	 */
	public void setVfoScanFreq0(Double vfoScanFreq0) {
		VfoScanFreq0 = vfoScanFreq0;
	}

	public Double getVfoScanFreq1() {
		return VfoScanFreq1;
	}

	public void setVfoScanFreq1(Double vfoScanFreq1) {
		VfoScanFreq1 = vfoScanFreq1;
	}

	public Double getVfoScanFreq2() {
		return VfoScanFreq2;
	}

	public void setVfoScanFreq2(Double vfoScanFreq2) {
		VfoScanFreq2 = vfoScanFreq2;
	}

	public Double getVfoScanFreq3() {
		return VfoScanFreq3;
	}

	public void setVfoScanFreq3(Double vfoScanFreq3) {
		VfoScanFreq3 = vfoScanFreq3;
	}

	public int getUhfAutoRep() {
		return UhfAutoRep;
	}

	public void setUhfAutoRep(int uhfAutoRep) {
		UhfAutoRep = uhfAutoRep;
	}

	public int getVhfAutoRep() {
		return VhfAutoRep;
	}

	public void setVhfAutoRep(int vhfAutoRep) {
		VhfAutoRep = vhfAutoRep;
	}

	public int getCurTalkPathHold() {
		return CurTalkPathHold;
	}

	public void setCurTalkPathHold(int curTalkPathHold) {
		CurTalkPathHold = curTalkPathHold;
	}

	public int getPriZoneA() {
		return PriZoneA;
	}

	public void setPriZoneA(int priZoneA) {
		PriZoneA = priZoneA;
	}

	public int getPriZoneB() {
		return PriZoneB;
	}

	public void setPriZoneB(int priZoneB) {
		PriZoneB = priZoneB;
	}

	/**
	 * Independent of Record_En; a nonzero delay is stored even when Record_En is 0.
	 */
	public int getRecordDelay() {
		return RecordDelay;
	}

	public void setRecordDelay(int recordDelay) {
		RecordDelay = recordDelay;
	}

	public int getCallModeDisKind() {
		return CallModeDisKind;
	}

	public void setCallModeDisKind(int callModeDisKind) {
		CallModeDisKind = callModeDisKind;
	}

	public int getBlueToothOn() {
		return BlueToothOn;
	}

	public void setBlueToothOn(int blueToothOn) {
		BlueToothOn = blueToothOn;
	}

	/**
	 * Not gated by BlueToothOn here: MicInBlueTooth and SpkInBlueTooth hold whatever was set even
	 * while BlueToothOn is 0.
	 */
	public int getMicInBlueTooth() {
		return MicInBlueTooth;
	}

	public void setMicInBlueTooth(int micInBlueTooth) {
		MicInBlueTooth = micInBlueTooth;
	}

	public int getSpkInBlueTooth() {
		return SpkInBlueTooth;
	}

	public void setSpkInBlueTooth(int spkInBlueTooth) {
		SpkInBlueTooth = spkInBlueTooth;
	}

	public int getWtRecordNote() {
		return WtRecordNote;
	}

	public void setWtRecordNote(int wtRecordNote) {
		WtRecordNote = wtRecordNote;
	}

	/**
	 * Any int is kept, including 0 or a negative number; the class applies no unit or minimum.
	 */
	public int getMeasurePeriod() {
		return MeasurePeriod;
	}

	public void setMeasurePeriod(int measurePeriod) {
		MeasurePeriod = measurePeriod;
	}

	/**
	 * Separate from MicLevel; changing one gain value never adjusts the other.
	 */
	public int getBhtMicGain() {
		return BhtMicGain;
	}

	public void setBhtMicGain(int bhtMicGain) {
		BhtMicGain = bhtMicGain;
	}

	public int getBhtSpkGain() {
		return BhtSpkGain;
	}

	public void setBhtSpkGain(int bhtSpkGain) {
		BhtSpkGain = bhtSpkGain;
	}

	public int getChanNumDisKind() {
		return ChanNumDisKind;
	}

	public void setChanNumDisKind(int chanNumDisKind) {
		ChanNumDisKind = chanNumDisKind;
	}

	public int getMenuDisWorkContact() {
		return MenuDisWorkContact;
	}

	public void setMenuDisWorkContact(int menuDisWorkContact) {
		MenuDisWorkContact = menuDisWorkContact;
	}

	public int getWanderPerod() {
		return WanderPerod;
	}

	public void setWanderPerod(int wanderPerod) {
		WanderPerod = wanderPerod;
	}

	/**
	 * Ext_Opt1 and Ext_Opt2 are each stored whole as ints; no bit fields are split out here.
	 */
	public int getExt_Opt1() {
		return Ext_Opt1;
	}

	public void setExt_Opt1(int ext_Opt1) {
		Ext_Opt1 = ext_Opt1;
	}

	public int getWanderEffectWait() {
		return WanderEffectWait;
	}

	public void setWanderEffectWait(int wanderEffectWait) {
		WanderEffectWait = wanderEffectWait;
	}

	public int getExt_Opt2() {
		return Ext_Opt2;
	}

	public void setExt_Opt2(int ext_Opt2) {
		Ext_Opt2 = ext_Opt2;
	}

	/**
	 * Returns null until set; Start_Char and Start_Char2 are independent Strings with no length
	 * check.
	 */
	public String getStart_Char() {
		return Start_Char;
	}

	public void setStart_Char(String start_Char) {
		Start_Char = start_Char;
	}

	public String getStart_Char2() {
		return Start_Char2;
	}

	public void setStart_Char2(String start_Char2) {
		Start_Char2 = start_Char2;
	}

	/**
	 * Returns the String stored by setPassword_Char as is; it is neither compared with nor derived
	 * from the int Password.
	 */
	public String getPassword_Char() {
		return Password_Char;
	}

	public void setPassword_Char(String password_Char) {
		Password_Char = password_Char;
	}

	public int getScan_Pri_Current() {
		return Scan_Pri_Current;
	}

	public void setScan_Pri_Current(int scan_Pri_Current) {
		Scan_Pri_Current = scan_Pri_Current;
	}

	/**
	 * Stored as a single int like the other option values; the class does not look inside it.
	 */
	public int getGroupCallS_Ext() {
		return GroupCallS_Ext;
	}

	public void setGroupCallS_Ext(int groupCallS_Ext) {
		GroupCallS_Ext = groupCallS_Ext;
	}

	/**
	 * Contact_Compression and RX_Contact_Compression are separate values; setting one does not
	 * change the other.
	 */
	public int getContact_Compression() {
		return Contact_Compression;
	}

	public void setContact_Compression(int contact_Compression) {
		Contact_Compression = contact_Compression;
	}

	public int getRX_Contact_Compression() {
		return RX_Contact_Compression;
	}

	public void setRX_Contact_Compression(int rX_Contact_Compression) {
		RX_Contact_Compression = rX_Contact_Compression;
	}

	/**
	 * A plain stored int like the rest; reading it has no side effect.
	 */
	public int getFile_Optimization() {
		return File_Optimization;
	}

	public void setFile_Optimization(int file_Optimization) {
		File_Optimization = file_Optimization;
	}

	/**
	 * Returns the stored list itself, so adding or removing entries through it changes this
	 * object's settings too.
	 */
	public List<OptionKey> getOption_keyList() {
		return option_keyList;
	}

	/**
	 * The this qualifier is needed here because the parameter has exactly the field's name and
	 * would otherwise shadow it.
	 */
	public void setOption_keyList(List<OptionKey> option_keyList) {
		this.option_keyList = option_keyList;
	}

}
