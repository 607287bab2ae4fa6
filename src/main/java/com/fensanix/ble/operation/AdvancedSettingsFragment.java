/*
 * Builds a settings page with four drop-down lists and five check boxes that edit the channel
 * profile held in OperationActivity.config. onCreateView inflates the layout, bindViews looks up
 * each control, and only then does setupControls fill the controls. For each list, setupControls
 * preselects the stored value and attaches a listener that writes the user's choice back to that
 * shared profile; the TDMA, trunk and oACSU_Set boxes are handled the same way. Each list puts
 * entry i at position i, so a list position is the stored value itself.
 */
package com.fensanix.ble.operation;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.fensanix.ble.R;
import com.calteto.codec.AdapterBinder;
import com.calteto.config.ChannelProfile;
import com.calteto.config.IdNamePair;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AdvancedSettingsFragment extends Fragment
{

	/**
	 * newInstance sets this to the profile OperationActivity.config referred to at that moment;
	 * setupControls reads OperationActivity.config itself.
	 */
	private ChannelProfile config;

	// cc
	private Spinner ccSpinner;
	// 通话槽
	private Spinner slotSpinner;



	// 通常遇紧定义码值
	private 	Spinner normalEmgCodeSpinner;

	// 遇紧种类
	private 	Spinner emgKindSpinner;

	// emgOnOff
	private CheckBox emgOnOffCheckBox;

	// 自动扫描
	private CheckBox autoScanCheckBox;

	// TDMA
	private CheckBox tdmaCheckBox;
	// trunk
	private CheckBox trunkCheckBox;
	// oACSU_Set
	private CheckBox oacsuSetCheckBox;

	/**
	 * Copies the activity's static profile reference, not the profile, so edits through either
	 * name reach the same object while the static still refers to it.
	 */
	public static AdvancedSettingsFragment newInstance()
	{
		AdvancedSettingsFragment fragment = new AdvancedSettingsFragment();
		fragment.config = OperationActivity.config;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_operation2, null);
		// setupControls dereferences every control field, so the lookups must run first.
		bindViews(rootView);
		setupControls();
		return rootView;
	}



	private void bindViews(View rootView)
	{

		ccSpinner    = (Spinner) rootView.findViewById(R.id.spin_cc);
		slotSpinner    = (Spinner) rootView.findViewById(R.id.spin_slot);
		normalEmgCodeSpinner = (Spinner) rootView.findViewById(R.id.spin_normalEmgCode);
		emgKindSpinner   = (Spinner) rootView.findViewById(R.id.spin_eMG_Kind);
		emgOnOffCheckBox = (CheckBox) rootView.findViewById(R.id.chk_emgonoff);
		autoScanCheckBox = (CheckBox) rootView.findViewById(R.id.chk_auto_scan);
		tdmaCheckBox     = (CheckBox) rootView.findViewById(R.id.chk_tdma);
		trunkCheckBox    = (CheckBox) rootView.findViewById(R.id.chk_trunk);
		oacsuSetCheckBox = (CheckBox) rootView.findViewById(R.id.chk_oacsuset);

	}

	public void setupControls()
	{
		// cc
		List<IdNamePair> cclist = new ArrayList<IdNamePair>();
		// Fifteen entries with ids 0 to 14, each labelled with its own number, so a stored CC of 7
		// selects the entry labelled 7.
		for(int i = 0 ; i< 15;i++){
			cclist.add(new IdNamePair(i, i+""));}


		AdapterBinder.bindList(getActivity(), ccSpinner, cclist);
		// False selects without animation. The listener is attached afterwards, and position
		// equals value, so a selection callback for the preset entry writes the same CC back.
		ccSpinner.setSelection(OperationActivity.config.getCC(),false);
		ccSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int which, long arg3) {
				OperationActivity.config.setCC(which);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// slot
		List<IdNamePair> slotlist = new ArrayList<IdNamePair>();
		// The stored slot is an index into this resource array, so reordering the array changes
		// what each stored value means.
		String[] list_slot = getResources().getStringArray(R.array.list_slot);
		for(int i = 0 ; i<list_slot.length;i++){
			slotlist.add(new IdNamePair(i, list_slot[i]));}


		AdapterBinder.bindList(getActivity(), slotSpinner, slotlist);
		slotSpinner.setSelection(OperationActivity.config.getSlot(),false);
		slotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int which, long arg3) {
				OperationActivity.config.setSlot(which);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// normalEmgCode
		List<IdNamePair> normalEmgCode = new ArrayList<IdNamePair>();
		// Position 0 carries the comm_off label and positions 1 to 32 their own numbers, 33
		// entries in all: stored 0 means off and stored 5 selects the entry labelled 5.
		normalEmgCode.add(new IdNamePair(0, ""+getResources().getString(R.string.comm_off)));
		for(int i = 1 ; i< 33 ;i++){
			normalEmgCode.add(new IdNamePair(i, i+""));}

		AdapterBinder.bindList(getActivity(), normalEmgCodeSpinner, normalEmgCode);
		normalEmgCodeSpinner.setSelection(OperationActivity.config.getNormalEmgCode(),false);
		normalEmgCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int which, long arg3) {
				OperationActivity.config.setNormalEmgCode(which);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// emg_Kind

		List<IdNamePair> emgList = new ArrayList<IdNamePair>();
		// The stored EMG_Kind is the index into list_engkind.
		String[] emgKinds = getResources().getStringArray(R.array.list_engkind);
		for(int i = 0 ; i< emgKinds.length;i++){
			emgList.add(new IdNamePair(i, emgKinds[i]));}

		AdapterBinder.bindList(getActivity(), emgKindSpinner, emgList);
		emgKindSpinner.setSelection(OperationActivity.config.getEMG_Kind(),false);
		emgKindSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
									   int which, long arg3) {
				OperationActivity.config.setEMG_Kind(which);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// emgOnOff
		emgOnOffCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean arg1) {

			}
		});

		//自动扫描
		autoScanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean arg1) {

			}
		});

		//TDMA
		if(OperationActivity.config.getTDMA() == 1)
			tdmaCheckBox.setChecked(true);
		else tdmaCheckBox.setChecked(false);
		// The box is set before this listener exists, so loading does not call the setter. Only a
		// stored 1 shows checked, and another stored value stays as it is until the box is
		// toggled. A toggle then stores 1 or 0.
		tdmaCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean arg1) {
				if(arg1)
					OperationActivity.config.setTDMA(1);
				else OperationActivity.config.setTDMA(0);

			}
		});

		//trunk
		if(OperationActivity.config.getTRUNK() == 1)
			trunkCheckBox.setChecked(true);
		else trunkCheckBox.setChecked(false);
		// Same load-then-listen order and 1/0 mapping as the TDMA box.
		trunkCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean arg1) {
				if(arg1)
					OperationActivity.config.setTRUNK(1);
				else OperationActivity.config.setTRUNK(0);

			}
		});

		//oacsu_Set
		if(OperationActivity.config.getOacsuSet() == 1)
			oacsuSetCheckBox.setChecked(true);
		else oacsuSetCheckBox.setChecked(false);
		// Same load-then-listen order and 1/0 mapping as the TDMA box.
		oacsuSetCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton button, boolean arg1) {
				if(arg1)
					OperationActivity.config.setOacsuSet(1);
				else OperationActivity.config.setOacsuSet(0);

			}
		});
	}

}
