/*
 * Builds the channel page: receive and transmit frequency fields, nine drop-down lists and four
 * check boxes, backed by the profile in OperationActivity.config. onCreateView takes that profile
 * into config, binds the controls, then setupControls loads values from the profile and attaches
 * listeners that write most changes back. The frequency fields commit only on focus loss and
 * accept 136–174 or 400–480. The transmit field shows RX plus or minus the stored offset, and
 * committing it turns the value back into a direction (dup) and an offset size. In each
 * preselected list, the position is the stored value.
 */
package com.fensanix.ble.operation;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.fensanix.ble.R;
import com.calteto.codec.AdapterBinder;
import com.calteto.config.ChannelProfile;
import com.calteto.config.IdNamePair;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class ChannelSettingsFragment extends Fragment
	{
		// 接收频率
		private EditText rxFreqEdit;
		// 发射频率
		private EditText txFreqEdit;

		// 波段 wn
		private Spinner wnSpinner;
		// 重复锁 repLock
		private Spinner repLockSpinner;

		// APRS 更新种类 aprsUpKind
		private Spinner aprsUpdateKindSpinner;

		// 模拟 APRS 更新 anaAprsUpDate
		private Spinner anaAprsUpdateSpinner;

		// 数字 APRS 更新 digiAprsUpDate
		private Spinner digiAprsUpdateSpinner;

		// 数字 APRS 更新次数 digiAprsUpNum
		private Spinner digiAprsUpdateNumSpinner;

		// 漫游禁止
		private Spinner roamForbidSpinner;

		// 通信种类
		private Spinner typeSpinner;

		// 发射功率
		private Spinner powerSpinner;

		// OVIE
		private CheckBox ovieCheckBox;

		// talkAround
		private CheckBox talkAroundCheckBox;

		// alone
		private CheckBox aloneCheckBox;

		// GPS 记录

		private CheckBox gpsReportCheckBox;
		/**
		 * After onCreateView this is the same object as OperationActivity.config. repLock setup
		 * and the OVIE, talkAround and alone boxes go through it, and the rest go through the
		 * static.
		 */
		private ChannelProfile config;

		public static ChannelSettingsFragment newInstance()
		{
			return new ChannelSettingsFragment();
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState)
		{
			View rootView = inflater.inflate(R.layout.fragment_operation1, null);
			// setupControls reads this field for repLock and the check boxes. It is set here, so
			// an instance that the system recreates without newInstance has it too.
			config = OperationActivity.config;
			bindViews(rootView);
			// setupControls dereferences every control field, so bindViews must run first.
			setupControls();
			return rootView;
		}

		private void bindViews(View rootView)
		{
			rxFreqEdit = (EditText) rootView.findViewById(R.id.et_RX_Fre);
			txFreqEdit = (EditText) rootView.findViewById(R.id.et_Offset_Fre);
			wnSpinner =(Spinner) rootView.findViewById(R.id.spin_wn);
			repLockSpinner = (Spinner) rootView.findViewById(R.id.spin_repLock);
			aprsUpdateKindSpinner = (Spinner) rootView.findViewById(R.id.spin_aprsUpDateKind);
			anaAprsUpdateSpinner = (Spinner) rootView.findViewById(R.id.spin_anaAprsUpDate);
			digiAprsUpdateSpinner = (Spinner) rootView.findViewById(R.id.spin_digiAprsUpDate);
			digiAprsUpdateNumSpinner = (Spinner) rootView.findViewById(R.id.spin_digiAprsUpNum);
			roamForbidSpinner = (Spinner) rootView.findViewById(R.id.spin_roam_forbid);
			typeSpinner = (Spinner) rootView.findViewById(R.id.spin_type);
			powerSpinner = (Spinner) rootView.findViewById(R.id.spin_power);
			ovieCheckBox = (CheckBox) rootView.findViewById(R.id.chk_ovie);
			talkAroundCheckBox = (CheckBox) rootView.findViewById(R.id.chk_talkAround);
			aloneCheckBox = (CheckBox) rootView.findViewById(R.id.chk_alone);
			gpsReportCheckBox = (CheckBox) rootView.findViewById(R.id.chk_gPS_Report);


		}

		/**
		 * Each check box gets its initial state before its listener is attached, so loading the
		 * profile does not pass through those listeners.
		 */
		public void setupControls()
		{
			// Shows the RX value stored in config. The next field shows the TX frequency: RX plus
			// the stored offset for dup 1, else RX minus it, so RX 145.0 and offset 0.6 show 145.6
			// for dup 1 and 144.4 for dup 2.
			rxFreqEdit.setText(OperationActivity.config.getRX_Fre()+"");

			//rxAndTxSpace
			txFreqEdit.setText((OperationActivity.config.getDup() == 1
					? OperationActivity.config.getRX_Fre()+OperationActivity.config.getOffset_Fre()
					: OperationActivity.config.getRX_Fre()-OperationActivity.config.getOffset_Fre()) + "");
			
			// Committing on focus loss means partial text typed into the field never reaches the
			// profile.
			rxFreqEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						// Empty or non-numeric text leaves config unchanged.
						Double setFre;
						try {
							// Double.valueOf accepts surrounding whitespace. A comma decimal
							// separator such as 145,5 throws, and the edit is ignored.
							setFre = Double.valueOf(rxFreqEdit.getText().toString());
						} catch (NumberFormatException e) {
							return;
						}
						// Both bands are inclusive: 136 and 480 are accepted, 135.9 and 480.1 are
						// not.
						if((setFre>=400&&setFre<=480)||(setFre>=136&&setFre<=174)) {
							OperationActivity.config.setRX_Fre(setFre);
						}else{
							// An out-of-band value only rewrites the text to a bound and leaves
							// the stored RX as it was: 500 shows 480, 100 shows 136, and 300 shows
							// 174. The bound is saved only when the field next loses focus.
							if(setFre>480){rxFreqEdit.setText("480");}
							if(setFre<136){rxFreqEdit.setText("136");}
							if(setFre>174&&setFre<400){rxFreqEdit.setText("174");}
						}
					}
				}
			});

			txFreqEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (!hasFocus) {
						// The entered value is read as an absolute frequency and compared with RX
						// to derive the direction (dup) and the offset size. Empty or non-numeric
						// text leaves config unchanged.
						Double setFre;
						try {
							setFre = Double.valueOf(txFreqEdit.getText().toString());
						} catch (NumberFormatException e) {
							return;
						}
						// Uses the same inclusive bands as the RX field.
						boolean inBand = (setFre>=400&&setFre<=480)||(setFre>=136&&setFre<=174);
						// Above RX: dup 1 with offset = value − RX. For example, RX 145.0 and
						// 145.6 give dup 1 and an offset of about 0.6, up to double rounding.
						if(inBand&&OperationActivity.config.getRX_Fre()<setFre){
							OperationActivity.config.setDup(1);
							OperationActivity.config.setOffset_Fre(setFre-OperationActivity.config.getRX_Fre());
						}
						// The value must be in band and below RX: dup 2, offset = RX − value. For
						// example, RX 145.0 and 144.4 give 0.6.
						if(inBand&&OperationActivity.config.getRX_Fre()>setFre){
							OperationActivity.config.setDup(2);
							OperationActivity.config.setOffset_Fre(OperationActivity.config.getRX_Fre()-setFre);
						}
						// Exact double equality with RX clears the direction and offset. The else
						// branch runs for every other value. An in-band value matches none of the
						// clamps and keeps its text, while an out-of-band one is rewritten to a
						// bound and leaves dup and offset unchanged.
						if(OperationActivity.config.getRX_Fre().doubleValue()==setFre){
							OperationActivity.config.setDup(0);
							OperationActivity.config.setOffset_Fre(0.0);
						}else{
							if(setFre>480){txFreqEdit.setText("480");}
							if(setFre<136){txFreqEdit.setText("136");}
							if(setFre>174&&setFre<400){txFreqEdit.setText("174");}
						}

					}
				}
			});
		
			
			// wn
			List<IdNamePair> list1 = new ArrayList<IdNamePair>();
			Resources res = getResources();
			String[] list_wm = res.getStringArray(R.array.list_wm);
			// Entry i sits at position i, so the stored WN is used directly as the position.
			for(int i = 0 ; i< list_wm.length;i++){
				list1.add(new IdNamePair(i,list_wm[i]));}

			AdapterBinder.bindList(getActivity(), wnSpinner, list1);
			wnSpinner.setSelection(OperationActivity.config.getWN(),false);
			wnSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int which, long arg3) {
					OperationActivity.config.setWN(which);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			// repLock
			List<IdNamePair> list2 = new ArrayList<IdNamePair>();
			// The label array depends on the type stored when the view is built: types 0 and 2
			// take the analog array, any other type the digit one. The stored repLock is a
			// position in whichever array was chosen.
			if(config.getType() ==0 ||config.getType() ==2){
				String[] list_repLock = res.getStringArray(R.array.list_repLock_analog);
				for(int i = 0 ; i< list_repLock.length;i++){
					list2.add(new IdNamePair(i,list_repLock[i]));}
			}else{
				String[] list_repLock = res.getStringArray(R.array.list_repLock_digit);
				for(int i = 0 ; i< list_repLock.length;i++){
					list2.add(new IdNamePair(i,list_repLock[i]));}
			}

			AdapterBinder.bindList(getActivity(), repLockSpinner, list2);
			repLockSpinner.setSelection(OperationActivity.config.getRepLock(),false);
			repLockSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int which, long arg3) {
					OperationActivity.config.setRepLock(which);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});
			// aprsUpKind
			List<IdNamePair> list3 = new ArrayList<IdNamePair>();
			String[] list_aprsUpDateKind = res.getStringArray(R.array.list_aprsUpDateKind);
			for(int i = 0 ; i< list_aprsUpDateKind.length;i++){
				list3.add(new IdNamePair(i,list_aprsUpDateKind[i]));}
			
			AdapterBinder.bindList(getActivity(), aprsUpdateKindSpinner,list3);
			aprsUpdateKindSpinner.setSelection(OperationActivity.config.getAprsUpKind(),false);// default setting
			aprsUpdateKindSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int which, long arg3) {
					OperationActivity.config.setAprsUpKind(which);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			// anaAprsUpdate
			List<IdNamePair> list4 = new ArrayList<IdNamePair>();
			String[] list_anaAprsUpDate = res.getStringArray(R.array.list_anaAprsUpDate);
			for(int i = 0 ; i< list_anaAprsUpDate.length;i++){
				list4.add(new IdNamePair(i,list_anaAprsUpDate[i]));}

			AdapterBinder.bindList(getActivity(), anaAprsUpdateSpinner, list4);
			anaAprsUpdateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
										   int which, long arg3) {

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			// digiAprsUpdate
			List<IdNamePair> list5 = new ArrayList<IdNamePair>();
			// Uses the same on/off label array as roam_forbid below, so both store an index into
			// list_commOnOFF.
			String[] list_digiAprsUpDate = res.getStringArray(R.array.list_commOnOFF);
			for(int i = 0 ; i< list_digiAprsUpDate.length;i++){
				list5.add(new IdNamePair(i, list_digiAprsUpDate[i]));}

			AdapterBinder.bindList(getActivity(), digiAprsUpdateSpinner, list5);
			digiAprsUpdateSpinner.setSelection(OperationActivity.config.getDigiAprsUpDate(),false);// default setting
			digiAprsUpdateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
										   int which, long arg3) {
					OperationActivity.config.setDigiAprsUpDate(which);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			//digiAprsUpdateNum
			List<IdNamePair> list6 = new ArrayList<IdNamePair>();
			// The stored value is the position in list_digiAprsUpNum, not the text of its label.
			String[] list_digiAprsUpNum = res.getStringArray(R.array.list_digiAprsUpNum);
			for(int i = 0 ; i< list_digiAprsUpNum.length;i++){
				list6.add(new IdNamePair(i, list_digiAprsUpNum[i]));}

			AdapterBinder.bindList(getActivity(), digiAprsUpdateNumSpinner,list6);
			digiAprsUpdateNumSpinner.setSelection(OperationActivity.config.getDigiAprsUpNum(),false);// default setting
			digiAprsUpdateNumSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
										   int which, long arg3) {
					OperationActivity.config.setDigiAprsUpNum(which);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			// roam_forbid
			List<IdNamePair> list7 = new ArrayList<IdNamePair>();
			String[] list_roam_forbid = res.getStringArray(R.array.list_commOnOFF);
			for(int i = 0 ; i< list_roam_forbid.length;i++){
				list7.add(new IdNamePair(i, list_roam_forbid[i]));}

			AdapterBinder.bindList(getActivity(), roamForbidSpinner, list7);
			roamForbidSpinner.setSelection(OperationActivity.config.getRoam_forbid(),false);// default setting
			roamForbidSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
										   int which, long arg3) {
					OperationActivity.config.setRoam_forbid(which);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			// type
			List<IdNamePair> list8 = new ArrayList<IdNamePair>();
			String[] list_type = res.getStringArray(R.array.list_type);
			for(int i = 0 ; i< list_type.length;i++){
				list8.add(new IdNamePair(i, list_type[i]));}

			AdapterBinder.bindList(getActivity(), typeSpinner, list8);
			typeSpinner.setSelection(OperationActivity.config.getType(),false);// default setting
			typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
										   int which, long arg3) {
					// Only the stored type changes. The repLock labels chosen at setup stay until
					// the view is built again.
					OperationActivity.config.setType(which);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});


			// power
			List<IdNamePair> list9 = new ArrayList<IdNamePair>();
			String[] list_power = res.getStringArray(R.array.list_power);
			for(int i = 0 ; i< list_power.length;i++){
				list9.add(new IdNamePair(i, list_power[i]));}

			AdapterBinder.bindList(getActivity(), powerSpinner, list9);
			powerSpinner.setSelection(OperationActivity.config.getPower(),false);// default setting
			powerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
										   int which, long arg3) {
					OperationActivity.config.setPower(which);

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			//OVIE 按钮动作
			if(config.getOVIE() ==0 )ovieCheckBox.setChecked(false); else ovieCheckBox.setChecked(true);
			// A stored 0 shows unchecked and any other value checked. A toggle stores 1 or 0
			// through config.
			ovieCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton button, boolean arg1) {
					if(arg1)
						config.setOVIE(1);
					else config.setOVIE(0);
					
				}
			});
			//talkAround 按钮动作
			if(config.getTalkAround() ==0 )talkAroundCheckBox.setChecked(false); else talkAroundCheckBox.setChecked(true);
			// Same mapping as OVIE: stored 0 shows unchecked, anything else checked, and a toggle
			// stores 1 or 0.
			talkAroundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton button, boolean arg1) {
					if(arg1)
						config.setTalkAround(1);
					else config.setTalkAround(0);

				}
			});
			//alone 按钮动作
			if(config.getAlone() ==0 )aloneCheckBox.setChecked(false); else aloneCheckBox.setChecked(true);
			// Same mapping as OVIE: stored 0 shows unchecked, anything else checked, and a toggle
			// stores 1 or 0.
			aloneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton button, boolean arg1) {
					if(arg1)
						config.setAlone(1);
					else config.setAlone(0);

				}
			});



			gpsReportCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton button, boolean arg1) {

				}
			});
		}
	}
