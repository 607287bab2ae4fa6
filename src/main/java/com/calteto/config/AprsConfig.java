/*
 * Holds one group of settings as plain mutable fields, each reached through a getter and setter
 * pair that stores and returns the value with no checks, conversion or copying. Most values are
 * ints that start at 0. AprsTxFreq is a boxed Double, and the string and list fields are
 * references, so all of these start as null until set. Because the class is Serializable, an
 * instance and the lists it points to can be written with Java object serialization.
 */
package com.calteto.config;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to read back with InvalidClassException.
 */
public class AprsConfig implements Serializable {

	private int AprsUpDate;
	/**
	 * This field is boxed, so unlike the int fields it starts as null. A caller that unboxes
	 * getAprsTxFreq() before any set gets a NullPointerException.
	 */
	private Double AprsTxFreq;
	/**
	 * Serialization succeeds only if the list implementation and its elements are serializable; an
	 * ArrayList of Integer meets that.
	 */
	private List<Integer> DigiAprsSlot;
	private int AprsTxDelay;
	private int AprsTxCdt;
	private int AprsCtc;
	private int AprsDcs;
	private int AprsTxSpace;
	private int AprsFixTime;
	private int AprsBeep;

	private int FixPoinsion;
	/**
	 * These four Lati fields and the four Longti fields below share the same suffixes, but each is
	 * stored on its own. Nothing here keeps the two groups consistent or their values within any
	 * range.
	 */
	private int LatiDegree;
	private int LatiMinInt;
	private int LatiMinMark;
	private int LatiKind;

	private int LongtiDegree;
	private int LongtiMinInt;
	private int LongtiMinMark;
	private int LongtiKind;

	/**
	 * The three address strings and the two ids are independent fields; none is derived from
	 * another.
	 */
	private String DestAdd;
	private int DestId;
	private String SourceAdd;
	private int SourceId;
	private String GateAdd;

	private String GpsTable;
	private String GpsIcon;

	private String AprsTxText;
	private int AprsTxPower;
	private int AprsPrewave;
	private int AprsUpKind;

	private int AprsRoamSet;
	private int AprsBsEnWait;

	private int DigiUpId;
	private int DigiUpAttr;
	private int DigiAprsUpDate;
	/**
	 * Nothing in this class ties DigiUpNum to the sizes of DigiUpChan, DigiUpId1 or DigiUpAttr1.
	 * Code that fills them must keep any count and the lists in step itself.
	 */
	private int DigiUpNum;
	private List<Integer> DigiUpChan;
	private List<Integer> DigiUpId1;
	private List<Integer> DigiUpAttr1;

	public List<Integer> getDigiAprsSlot() {
		return DigiAprsSlot;
	}

	/**
	 * Stores the caller's list itself, so a later change made through either reference is seen by
	 * both the caller and getDigiAprsSlot. Null is accepted.
	 */
	public void setDigiAprsSlot(List<Integer> digiAprsSlot) {
		DigiAprsSlot = digiAprsSlot;
	}

	public List<Integer> getDigiUpChan() {
		return DigiUpChan;
	}

	public void setDigiUpChan(List<Integer> digiUpChan) {
		DigiUpChan = digiUpChan;
	}

	public List<Integer> getDigiUpId1() {
		return DigiUpId1;
	}

	public void setDigiUpId1(List<Integer> digiUpId1) {
		DigiUpId1 = digiUpId1;
	}

	public List<Integer> getDigiUpAttr1() {
		return DigiUpAttr1;
	}

	public void setDigiUpAttr1(List<Integer> digiUpAttr1) {
		DigiUpAttr1 = digiUpAttr1;
	}

	public int getAprsUpDate() {
		return AprsUpDate;
	}

	public void setAprsUpDate(int aprsUpDate) {
		AprsUpDate = aprsUpDate;
	}

	/**
	 * Returns the stored Double reference, which stays null until setAprsTxFreq is called with a
	 * value.
	 */
	public Double getAprsTxFreq() {
		return AprsTxFreq;
	}

	public void setAprsTxFreq(Double aprsTxFreq) {
		AprsTxFreq = aprsTxFreq;
	}

	public int getAprsTxDelay() {
		return AprsTxDelay;
	}

	public void setAprsTxDelay(int aprsTxDelay) {
		AprsTxDelay = aprsTxDelay;
	}

	public int getAprsTxCdt() {
		return AprsTxCdt;
	}

	public void setAprsTxCdt(int aprsTxCdt) {
		AprsTxCdt = aprsTxCdt;
	}

	public int getAprsCtc() {
		return AprsCtc;
	}

	public void setAprsCtc(int aprsCtc) {
		AprsCtc = aprsCtc;
	}

	public int getAprsDcs() {
		return AprsDcs;
	}

	public void setAprsDcs(int aprsDcs) {
		AprsDcs = aprsDcs;
	}

	public int getAprsTxSpace() {
		return AprsTxSpace;
	}

	public void setAprsTxSpace(int aprsTxSpace) {
		AprsTxSpace = aprsTxSpace;
	}

	public int getAprsFixTime() {
		return AprsFixTime;
	}

	public void setAprsFixTime(int aprsFixTime) {
		AprsFixTime = aprsFixTime;
	}

	public int getAprsBeep() {
		return AprsBeep;
	}

	public void setAprsBeep(int aprsBeep) {
		AprsBeep = aprsBeep;
	}

	public int getFixPoinsion() {
		return FixPoinsion;
	}

	public void setFixPoinsion(int fixPoinsion) {
		FixPoinsion = fixPoinsion;
	}

	public int getLatiDegree() {
		return LatiDegree;
	}

	public void setLatiDegree(int latiDegree) {
		LatiDegree = latiDegree;
	}

	public int getLatiMinInt() {
		return LatiMinInt;
	}

	public void setLatiMinInt(int latiMinInt) {
		LatiMinInt = latiMinInt;
	}

	public int getLatiMinMark() {
		return LatiMinMark;
	}

	public void setLatiMinMark(int latiMinMark) {
		LatiMinMark = latiMinMark;
	}

	public int getLatiKind() {
		return LatiKind;
	}

	public void setLatiKind(int latiKind) {
		LatiKind = latiKind;
	}

	public int getLongtiDegree() {
		return LongtiDegree;
	}

	public void setLongtiDegree(int longtiDegree) {
		LongtiDegree = longtiDegree;
	}

	public int getLongtiMinInt() {
		return LongtiMinInt;
	}

	public void setLongtiMinInt(int longtiMinInt) {
		LongtiMinInt = longtiMinInt;
	}

	public int getLongtiMinMark() {
		return LongtiMinMark;
	}

	public void setLongtiMinMark(int longtiMinMark) {
		LongtiMinMark = longtiMinMark;
	}

	public int getLongtiKind() {
		return LongtiKind;
	}

	public void setLongtiKind(int longtiKind) {
		LongtiKind = longtiKind;
	}

	public String getDestAdd() {
		return DestAdd;
	}

	public void setDestAdd(String destAdd) {
		DestAdd = destAdd;
	}

	public int getDestId() {
		return DestId;
	}

	public void setDestId(int destId) {
		DestId = destId;
	}

	public String getSourceAdd() {
		return SourceAdd;
	}

	public void setSourceAdd(String sourceAdd) {
		SourceAdd = sourceAdd;
	}

	public int getSourceId() {
		return SourceId;
	}

	public void setSourceId(int sourceId) {
		SourceId = sourceId;
	}

	public String getGateAdd() {
		return GateAdd;
	}

	public void setGateAdd(String gateAdd) {
		GateAdd = gateAdd;
	}

	public String getGpsTable() {
		return GpsTable;
	}

	public void setGpsTable(String gpsTable) {
		GpsTable = gpsTable;
	}

	public String getGpsIcon() {
		return GpsIcon;
	}

	public void setGpsIcon(String gpsIcon) {
		GpsIcon = gpsIcon;
	}

	public String getAprsTxText() {
		return AprsTxText;
	}

	public void setAprsTxText(String aprsTxText) {
		AprsTxText = aprsTxText;
	}

	public int getAprsTxPower() {
		return AprsTxPower;
	}

	public void setAprsTxPower(int aprsTxPower) {
		AprsTxPower = aprsTxPower;
	}

	public int getAprsPrewave() {
		return AprsPrewave;
	}

	public void setAprsPrewave(int aprsPrewave) {
		AprsPrewave = aprsPrewave;
	}

	public int getAprsUpKind() {
		return AprsUpKind;
	}

	public void setAprsUpKind(int aprsUpKind) {
		AprsUpKind = aprsUpKind;
	}

	public int getDigiAprsUpDate() {
		return DigiAprsUpDate;
	}

	public void setDigiAprsUpDate(int digiAprsUpDate) {
		DigiAprsUpDate = digiAprsUpDate;
	}

	public int getDigiUpNum() {
		return DigiUpNum;
	}

	public void setDigiUpNum(int digiUpNum) {
		DigiUpNum = digiUpNum;
	}

	/**
	 * This is a single int, separate from the DigiUpId1 list; setting one leaves the other
	 * unchanged.
	 */
	public int getDigiUpId() {
		return DigiUpId;
	}

	public void setDigiUpId(int digiUpId) {
		DigiUpId = digiUpId;
	}

	public int getDigiUpAttr() {
		return DigiUpAttr;
	}

	public void setDigiUpAttr(int digiUpAttr) {
		DigiUpAttr = digiUpAttr;
	}

	public int getAprsRoamSet() {
		return AprsRoamSet;
	}

	public void setAprsRoamSet(int aprsRoamSet) {
		AprsRoamSet = aprsRoamSet;
	}

	public int getAprsBsEnWait() {
		return AprsBsEnWait;
	}

	public void setAprsBsEnWait(int aprsBsEnWait) {
		AprsBsEnWait = aprsBsEnWait;
	}
}
