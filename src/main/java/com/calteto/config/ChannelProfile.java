/*
 * Carries one full parameter set as a mutable, serializable bean of sixty-three fields:
 * fifty-eight ints, two Doubles, two Longs and one String. Every setter assigns its argument
 * unchanged and every getter returns it, with no validation, no conversion and no logic linking
 * one field to another, so any rule between fields is the caller's to keep. Int fields start at 0,
 * and the boxed and String fields start at null, until set.
 */
package com.calteto.config;

import java.io.Serializable;

/**
 * Java serialization writes all sixty-three fields, because none is static or transient, and a
 * null Double, Long or String survives the round trip as null. The class declares no
 * serialVersionUID, so the runtime computes one from its members. Adding, removing or retyping a
 * field or non-private method therefore makes streams written before the change fail to read back,
 * with InvalidClassException.
 */
public  class ChannelProfile implements Serializable
{
    /**
     * equals and hashCode are inherited from Object, so two profiles with the same ID and the same
     * values are still unequal and count as separate keys in a HashMap or HashSet.
     */
    private int ID;
    /**
     * Every int field here accepts the full int range, negatives included. No setter narrows or
     * bounds its input, so setValid(300) stores 300 and getValid returns 300.
     */
    private int Valid;
    /**
     * RX_Fre and Offset_Fre are boxed Doubles: null until set, and assigning an unset one to a
     * double throws NullPointerException. As binary floating point they hold a decimal such as 0.1
     * only approximately, and == on two Double objects compares references, so compare values with
     * a tolerance.
     */
    private Double RX_Fre;
    /**
     * Dup, Offset_Fre and Offset_Fre_Ex are set separately, and changing one never recomputes
     * another, so each keeps its last value when the others change.
     */
    private int Dup;
    private Double Offset_Fre;
    private int  Type ;
    private int Power;
    private int WN;
    private int Invert;
    private int OVIE;
    private int OacsuSet;
    private int TalkAround;
    /**
     * Dec_Type, Dec_CTCSS and Dec_DCS, the three Enc_ fields, and Define_CTCSS are all independent
     * ints. Setting a type leaves the matching CTCSS and DCS values as they were, so an old code
     * stays stored until it is written again.
     */
    private int Dec_Type;
    private int Dec_CTCSS;
    private int Dec_DCS;
    private int Enc_Type;
    private int Enc_CTCSS;
    private int Enc_DCS;
    private int Define_CTCSS;
    /**
     * Call_ID and Call_ID_Index are boxed Longs, null until set. Compare them with equals rather
     * than ==, because == compares references and only matches by chance for values the Long cache
     * shares (-128 to 127); two profiles holding 1000 can differ under ==. Unboxing a null one
     * into a long throws NullPointerException.
     */
    private Long Call_ID;
    private int Own_ID;
    private int Ptt_ID;
    private int RepLock;
    private int SQLCON;
    private int ScanList;
    /**
     * GroupID and GroupID_Index are separate ints, as are Call_ID and Call_ID_Index, and no setter
     * updates one when the other changes.
     */
    private int GroupID;
    private int RPGA;
    private int RPGRCODE_2T;
    private int RPGRCODE_5T;
    private int DTMFCode;
    private int CC;
    /**
     * Slot, TDMA, TRUNK and set_tdma_item_en are stored independently, and none of their setters
     * reads or changes the others.
     */
    private int Slot;
    private int TDMA;
    private int TRUNK;
    private int BS_Mode;
    private int EMG_Key;
    private int Alone;
    private int Reserved_EMG_Code;
    private int EMG_Kind;
    /**
     * Name may be null, empty or of any length. setName keeps the reference without trimming or
     * truncating, so any length limit is not enforced here.
     */
    private String Name;
    private Long Call_ID_Index;
    private int GroupID_Index;
    private int R2ToneDecGroup;
    private int link_measure;
    private int simplex;
    private int AprsUpKind;
    private int AprsUpDate;
    private int DigiAprsUpDate;
    private int DigiAprsUpNum;
    private int Offset_Fre_Ex;
    private int CurRoamZone;
    private int Response;
    private int DisturE;
    private int DisturFreq;
    private int dup_call;
    private int closure;
    private int tx_int;
    private int roam_forbid;
    private int NormalEmgCode;
    private int mul_emg;
    private int random_emg;
    private int set_tdma_item_en;
    private int msg_rec;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }



    public int getValid() {
        return Valid;
    }

    public void setValid(int valid) {
        this.Valid = valid;
    }



    /**
     * Returns the stored Double object itself, or null if setRX_Fre was never called or was given
     * null.
     */
    public Double getRX_Fre() {
        return RX_Fre;
    }

    public void setRX_Fre(Double RX_Fre) {
        this.RX_Fre = RX_Fre;
    }


    public int getDup() {
        return Dup;
    }

    public void setDup(int UpDown) {
        this.Dup = UpDown;
    }


    public Double getOffset_Fre() {
        return Offset_Fre;
    }

    public void setOffset_Fre(Double offset_Fre) {
        this.Offset_Fre = offset_Fre;
    }



    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getPower() {
        return Power;
    }

    public void setPower(int power) {
        this.Power = power;
    }

    public int getWN() {
        return WN;
    }

    public void setWN(int WN) {
        this.WN = WN;
    }

    public int getInvert() {
        return Invert;
    }

    public void setInvert(int invert) {
        this.Invert = invert;
    }

    public int getOVIE() {
        return OVIE;
    }

    public void setOVIE(int OVIE) {
        this.OVIE = OVIE;
    }

    public int getOacsuSet() {
        return OacsuSet;
    }

    public void setOacsuSet(int oacsuSet) {
        this.OacsuSet = oacsuSet;
    }

    public int getTalkAround() {
        return TalkAround;
    }

    public void setTalkAround(int talkAround) {
        this.TalkAround = talkAround;
    }

    public int getDec_Type() {
        return Dec_Type;
    }

    public void setDec_Type(int dec_Type) {
        this.Dec_Type = dec_Type;
    }

    public int getDec_CTCSS() {
        return Dec_CTCSS;
    }

    public void setDec_CTCSS(int dec_CTCSS) {
        this.Dec_CTCSS = dec_CTCSS;
    }

    public int getDec_DCS() {
        return Dec_DCS;
    }

    public void setDec_DCS(int dec_DCS) {
        this.Dec_DCS = dec_DCS;
    }

    public int getEnc_Type() {
        return Enc_Type;
    }

    public void setEnc_Type(int enc_Type) {
        this.Enc_Type = enc_Type;
    }

    public int getEnc_CTCSS() {
        return Enc_CTCSS;
    }

    public void setEnc_CTCSS(int enc_CTCSS) {
        this.Enc_CTCSS = enc_CTCSS;
    }

    public int getEnc_DCS() {
        return Enc_DCS;
    }

    public void setEnc_DCS(int enc_DCS) {
        this.Enc_DCS = enc_DCS;
    }

    public int getDefine_CTCSS() {
        return Define_CTCSS;
    }

    public void setDefine_CTCSS(int define_CTCSS) {
        this.Define_CTCSS = define_CTCSS;
    }

    public Long getCall_ID() {
        return Call_ID;
    }

    /**
     * Accepts null, after which getCall_ID returns null again.
     */
    public void setCall_ID(Long Call_ID) {
        this.Call_ID = Call_ID;
    }

    public int getOwn_ID() {
        return Own_ID;
    }

    public void setOwn_ID(int own_ID) {
        this.Own_ID = own_ID;
    }

    public int getPtt_ID() {
        return Ptt_ID;
    }


    public void setPtt_ID(int ptt_ID) {
        this.Ptt_ID = ptt_ID;
    }

    public int getRepLock() {
        return RepLock;
    }

    public void setRepLock(int RepLock) {
        this.RepLock = RepLock;
    }

    public int getSQLCON() {
        return SQLCON;
    }

    public void setSQLCON(int SQLCON) {
        this.SQLCON = SQLCON;
    }

    public int getScanList() {
        return ScanList;
    }

    public void setScanList(int scanList) {
        this.ScanList = scanList;
    }

    public int getGroupID() {
        return GroupID;
    }

    public void setGroupID(int groupID) {
        this.GroupID = groupID;
    }

    public int getRPGA() {
        return RPGA;
    }

    public void setRPGA(int rpga) {
        this.RPGA = rpga;
    }

    public int getRPGRCODE_2T() {
        return RPGRCODE_2T;
    }

    public void setRPGRCODE_2T(int RPGRCODE_2T) {
        this.RPGRCODE_2T = RPGRCODE_2T;
    }

    public int getRPGRCODE_5T() {
        return RPGRCODE_5T;
    }

    public void setRPGRCODE_5T(int RPGRCODE_5T) {
        this.RPGRCODE_5T = RPGRCODE_5T;
    }

    public int getDTMFCode() {
        return DTMFCode;
    }

    public void setDTMFCode(int DTMFCode) {
        this.DTMFCode = DTMFCode;
    }

    public int getCC() {
        return CC;
    }

    public void setCC(int CC) {
        this.CC = CC;
    }

    public int getSlot() {
        return Slot;
    }


    public void setSlot(int slot) {
        this.Slot = slot;
    }


    public int getTDMA() {
        return TDMA;
    }


    public void setTDMA(int TDMA) {
        this.TDMA = TDMA;
    }

    public int getTRUNK() {
        return TRUNK;
    }


    public void setTRUNK(int TRUNK) {
        this.TRUNK = TRUNK;
    }

    public int getBS_Mode() {
        return BS_Mode;
    }

    public void setBS_Mode(int bs_Mode) {
        this.BS_Mode = bs_Mode;
    }

    public int getEMG_Key() {
        return EMG_Key;
    }


    public void setEMG_Key(int EMG_Key) {
        this.EMG_Key = EMG_Key;
    }


    public int getAlone() {
        return Alone;
    }


    public void setAlone(int alone) {
        this.Alone = alone;
    }


    public int getReserved_EMG_Code() {
        return Reserved_EMG_Code;
    }


    public void setReserved_EMG_Code(int reserved_EMG_Code) {
        this.Reserved_EMG_Code = reserved_EMG_Code;
    }


    public int getEMG_Kind() {
        return EMG_Kind;
    }


    public void setEMG_Kind(int EMG_Kind) {
        this.EMG_Kind = EMG_Kind;
    }


    public String getName() {
        return Name;
    }


    public void setName(String name) {
        this.Name = name;
    }

    public Long getCall_ID_Index() {
        return Call_ID_Index;
    }


    public void setCall_ID_Index(Long call_ID_Index) {
        this.Call_ID_Index = call_ID_Index;
    }

    public int getGroupID_Index() {
        return GroupID_Index;
    }


    public void setGroupID_Index(int groupID_Index) {
        this.GroupID_Index = groupID_Index;
    }

    public int getR2ToneDecGroup() {
        return R2ToneDecGroup;
    }


    public void setR2ToneDecGroup(int r2ToneDecGroup) {
        this.R2ToneDecGroup = r2ToneDecGroup;
    }

    public int getLink_measure() {
        return link_measure;
    }

    public void setLink_measure(int link_measure) {
        this.link_measure = link_measure;
    }

    public int getSimplex() {
        return simplex;
    }

    public void setSimplex(int simplex) {
        this.simplex = simplex;
    }

    public int getAprsUpKind() {
        return AprsUpKind;
    }

    public void setAprsUpKind(int aprsUpKind) {
        AprsUpKind = aprsUpKind;
    }

    public int getAprsUpDate() {
        return AprsUpDate;
    }

    public void setAprsUpDate(int aprsUpDate) {
        AprsUpDate = aprsUpDate;
    }

    public int getDigiAprsUpDate() {
        return DigiAprsUpDate;
    }

    public void setDigiAprsUpDate(int digiAprsUpDate) {
        DigiAprsUpDate = digiAprsUpDate;
    }

    public int getDigiAprsUpNum() {
        return DigiAprsUpNum;
    }

    public void setDigiAprsUpNum(int digiAprsUpNum) {
        DigiAprsUpNum = digiAprsUpNum;
    }

    public int getOffset_Fre_Ex() {
        return Offset_Fre_Ex;
    }

    public void setOffset_Fre_Ex(int offset_Fre_Ex) {
        Offset_Fre_Ex = offset_Fre_Ex;
    }

    public int getCurRoamZone() {
        return CurRoamZone;
    }

    public void setCurRoamZone(int curRoamZone) {
        CurRoamZone = curRoamZone;
    }

    public int getResponse() {
        return Response;
    }

    public void setResponse(int response) {
        Response = response;
    }

    public int getDisturE() {
        return DisturE;
    }

    public void setDisturE(int disturE) {
        DisturE = disturE;
    }

    public int getDisturFreq() {
        return DisturFreq;
    }

    public void setDisturFreq(int disturFreq) {
        DisturFreq = disturFreq;
    }

    /**
     * Each accessor pair from here on sits on two lines but works like those above: the getter
     * returns the field, and the setter overwrites it without checks.
     */
    public int getDup_call() {return dup_call; }
    public void setDup_call(int dup_call) {this.dup_call = dup_call;}

    public int getClosure() {return closure; }
    public void setClosure(int closure) {this.closure = closure;}

    public int getTx_int() {return tx_int; }
    public void setTx_int(int tx_int) {this.tx_int = tx_int;}

    public int getRoam_forbid() {return roam_forbid; }
    public void setRoam_forbid(int roam_forbid) {this.roam_forbid = roam_forbid;}

    /**
     * NormalEmgCode, mul_emg and random_emg are separate from EMG_Kind, EMG_Key and
     * Reserved_EMG_Code above, and setting one does not alter the others.
     */
    public int getNormalEmgCode() {return NormalEmgCode; }
    public void setNormalEmgCode(int NormalEmgCode) {this.NormalEmgCode = NormalEmgCode;}

    public int getMul_emg() {return mul_emg; }
    public void setMul_emg(int mul_emg) {this.mul_emg = mul_emg;}

    public int getRandom_emg() {return random_emg; }
    public void setRandom_emg(int random_emg) {this.random_emg = random_emg;}

    public int getSet_tdma_item_en() {return set_tdma_item_en; }
    public void setSet_tdma_item_en(int set_tdma_item_en) {this.set_tdma_item_en = set_tdma_item_en;}

    public int getMsg_rec() {return msg_rec; }
    public void setMsg_rec(int msg_rec) {this.msg_rec = msg_rec;}


}
