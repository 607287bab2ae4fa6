/*
 * Shows a settings screen whose spinners and checkbox start from the shared
 * OperationActivity.config object and write each change straight back to it. onCreateView inflates
 * the layout, looks up the views and then binds them, so every binding step needs the views to be
 * found first. The decoder and encoder type spinners each drive a dependent spinner: they rebind
 * it with either the tone list or the OctalCodes list and send later picks to the matching config
 * field. The SQLCON spinner's options are filtered by the stored encoder type and RPGA value, and
 * they are rebuilt when either of these changes.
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
import android.widget.EditText;
import android.widget.Spinner;

import com.fensanix.ble.R;
import com.calteto.codec.AdapterBinder;
import com.calteto.codec.OctalCodes;
import com.calteto.config.ChannelProfile;
import com.calteto.config.IdNamePair;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class OperationSettingsFragment extends Fragment {

	private ChannelProfile settings;

	private Spinner decTypeSpinner;
	private Spinner decCtcssSpinner;
	private Spinner encTypeSpinner;
	private Spinner encCtcssSpinner;
	private Spinner sqlconSpinner;
	private Spinner rpgaSpinner;
	private Spinner dtmfCodeSpinner;
	private Spinner rpgrCode2tSpinner;
	private Spinner rpgrCode5tSpinner;

	private Spinner pttIdSpinner;
	private Spinner r2ToneDecGroupSpinner;


	private CheckBox invertCheckBox;
	private EditText ctcssEditText;

	public static OperationSettingsFragment newInstance() {

		OperationSettingsFragment f = new OperationSettingsFragment();
		f.settings = OperationActivity.config;
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.fragment_operation3, null);
		// initViews must run before bindSpinners, because every binding step uses the view fields
		// it assigns.
		initViews(view);
		bindSpinners();
		return view;
	}

	private void initViews(View view){
		decTypeSpinner = (Spinner) view.findViewById(R.id.spin_dec_Type);
		decCtcssSpinner = (Spinner) view.findViewById(R.id.spin_dec_CTCSS);
		encTypeSpinner = (Spinner) view.findViewById(R.id.spin_enc_Type);
		encCtcssSpinner = (Spinner) view.findViewById(R.id.spin_enc_CTCSS);
		sqlconSpinner = (Spinner) view.findViewById(R.id.spin_sqlcon);
		rpgaSpinner = (Spinner) view.findViewById(R.id.spin_rpga);
		dtmfCodeSpinner = (Spinner) view.findViewById(R.id.spin_dtmfcode);
		rpgrCode2tSpinner = (Spinner) view.findViewById(R.id.spin_rpgrcode_2t);
		rpgrCode5tSpinner = (Spinner) view.findViewById(R.id.spin_rpgrcode_5t);
		pttIdSpinner = (Spinner) view.findViewById(R.id.spin_pttid);
		r2ToneDecGroupSpinner = (Spinner) view.findViewById(R.id.spin_r2tonedecgroup);
		invertCheckBox = (CheckBox)view.findViewById(R.id.chk_invert);
		ctcssEditText = (EditText)view.findViewById(R.id.tv_define_ctcss);
	}

	/**
	 * Needs initViews to have run, because it uses each view field without a null check. For every
	 * list except SQLCON, the ids equal the positions in the array, so a spinner position is
	 * stored directly as the config value.
	 */
	public void bindSpinners() {
		// decType
		final List<IdNamePair> decTypeList = new ArrayList<IdNamePair>();
		String[] decTypeValues = this.getResources().getStringArray(R.array.list_decType);
		for (int i = 0; i < decTypeValues.length; i++) {
			decTypeList.add(new IdNamePair(i, decTypeValues[i]));
		}

		final List<IdNamePair> dcsList = new ArrayList<IdNamePair>();
		List<String> dcs = OctalCodes.buildCodeList();
		for (int i = 0; i < dcs.size(); i++) {
			dcsList.add(new IdNamePair(i, dcs.get(i)));
		}

		final List<IdNamePair> ctcssList = new ArrayList<IdNamePair>();
		String[] ctcssValues = this.getResources().getStringArray(R.array.list_decctcss);
		for (int i = 0; i < ctcssValues.length; i++) {
			ctcssList.add(new IdNamePair(i, ctcssValues[i]));
		}
		AdapterBinder.bindList(getActivity(), decTypeSpinner, decTypeList);
		// The stored type is used as a position in decTypeList, so it must lie within the length
		// of list_decType.
		decTypeSpinner.setSelection(OperationActivity.config.getDec_Type(), false);
		decTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				// The type is stored before the dependent spinner is rebound, so that its
				// listener, which checks the stored type, sends the next pick to the CTCSS or DCS
				// field as intended.
				OperationActivity.config.setDec_Type(arg2);
				// Type 0 only disables the dependent spinner and keeps its old list. Types other
				// than 0, 1 and 2 leave it unchanged.
				if (arg2 == 0){
					decCtcssSpinner.setEnabled(false);
				}
				if (arg2 == 1){
					decCtcssSpinner.setEnabled(true);
					// decCtcssSpinner is given a list only here, so it stays empty until a type of
					// 1 or 2 is reported.
					AdapterBinder.bindList(getActivity(), decCtcssSpinner, ctcssList);
					decCtcssSpinner.setSelection(OperationActivity.config.getDec_CTCSS(), false);
				}
				if (arg2 == 2){
					decCtcssSpinner.setEnabled(true);
					AdapterBinder.bindList(getActivity(), decCtcssSpinner, dcsList);
					decCtcssSpinner.setSelection(OperationActivity.config.getDec_DCS(), false);
				}

				// Rebuilds and reselects SQLCON from the current encoder type and RPGA. A fresh
				// list is passed because loadSqlconOptions appends to it.
				List<IdNamePair> sqlconList = new ArrayList<IdNamePair>();
				String[] sqlconValues = getResources().getStringArray(R.array.list_sqlcon);
				loadSqlconOptions(sqlconValues, sqlconList);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		//dec ctcss select
		decCtcssSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				// Routing depends on the stored decoder type. For example, with Dec_Type 2,
				// picking position 5 sets Dec_DCS to 5 and leaves Dec_CTCSS as it was.
				if(OperationActivity.config.getDec_Type()==1){
					OperationActivity.config.setDec_CTCSS(arg2);
				}else if(OperationActivity.config.getDec_Type()==2){
					OperationActivity.config.setDec_DCS(arg2);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The encoder reuses the decoder's type list, so both spinners share the same type indices
		// 0, 1 and 2.
		AdapterBinder.bindList(getActivity(), encTypeSpinner, decTypeList);
		encTypeSpinner.setSelection(OperationActivity.config.getEnc_Type(),false);
		encTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				OperationActivity.config.setEnc_Type(arg2);
				if (arg2 == 0){
					encCtcssSpinner.setEnabled(false);
				}
				if (arg2 == 1){
					encCtcssSpinner.setEnabled(true);
					AdapterBinder.bindList(getActivity(), encCtcssSpinner, ctcssList);
					encCtcssSpinner.setSelection(OperationActivity.config.getEnc_CTCSS(), false);
				}
				if (arg2 == 2){
					encCtcssSpinner.setEnabled(true);
					AdapterBinder.bindList(getActivity(), encCtcssSpinner, dcsList);
					encCtcssSpinner.setSelection(OperationActivity.config.getEnc_DCS(), false);

				}

				// Rebinds the SQLCON spinner, whose options depend on the encoder type.
				List<IdNamePair> sqlconList = new ArrayList<IdNamePair>();
				String[] sqlconValues = getResources().getStringArray(R.array.list_sqlcon);
				loadSqlconOptions(sqlconValues, sqlconList);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		encCtcssSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

				// Works like the decoder listener, but it reads Enc_Type, which the encoder type
				// listener sets before it rebinds this spinner.
				if(OperationActivity.config.getEnc_Type()==1){
					OperationActivity.config.setEnc_CTCSS(arg2);
				}else if(OperationActivity.config.getEnc_Type()==2){
					OperationActivity.config.setEnc_DCS(arg2);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// SQLCON
		final List<IdNamePair> sqlconList = new ArrayList<IdNamePair>();
		String[] sqlconValues = this.getResources().getStringArray(R.array.list_sqlcon);
		// The first SQLCON binding. loadSqlconOptions also selects the stored value, so no
		// separate setSelection is needed here.
		loadSqlconOptions(sqlconValues, sqlconList);
		sqlconSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				// Maps the position back to the original array index, because loadSqlconOptions
				// may skip entries. With only entries 0 and 2 offered, position 1 stores 2. The
				// entry comes from the options bound last, which RPGA or the encoder type rebuild.
				OperationActivity.config.setSQLCON(((IdNamePair) arg0.getItemAtPosition(arg2)).getId());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// RPGA
		final List<IdNamePair> rpgaList = new ArrayList<IdNamePair>();
		String[] rpgaValues = this.getResources().getStringArray(R.array.list_rpga);
		for (int i = 0; i < rpgaValues.length; i++) {
			rpgaList.add(new IdNamePair(i, rpgaValues[i]));
		}
		AdapterBinder.bindList(getActivity(), rpgaSpinner, rpgaList);
		rpgaSpinner.setSelection(OperationActivity.config.getRPGA(),false);
		rpgaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
				// The position is stored as the RPGA value. The SQLCON options are then
				// recomputed, because their filter reads RPGA.
				OperationActivity.config.setRPGA( arg2);
				// bind SQLCON spinner again
				List<IdNamePair> sqlconList = new ArrayList<IdNamePair>();
				String[] sqlconValues = getResources().getStringArray(R.array.list_sqlcon);
				loadSqlconOptions(sqlconValues, sqlconList);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// PTT_ID
		final List<IdNamePair> pttIdList = new ArrayList<IdNamePair>();
		String[] pttIdValues = this.getResources().getStringArray(R.array.list_pttid);
		for (int i = 0; i < pttIdValues.length; i++) {
			pttIdList.add(new IdNamePair(i, pttIdValues[i]));
		}
		AdapterBinder.bindList(getActivity(), pttIdSpinner, pttIdList);
		pttIdSpinner.setSelection(OperationActivity.config.getPtt_ID(), false);
		pttIdSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1,int arg2, long arg3) {

				OperationActivity.config.setPtt_ID(arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Invert
		if (OperationActivity.config.getInvert() == 1)
			invertCheckBox.setChecked(true);
		else
			invertCheckBox.setChecked(false);

		invertCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if (isChecked) {
					OperationActivity.config.setInvert(1);
				} else {
					OperationActivity.config.setInvert(0);
				}
			}
		});

		// Shows the stored Dec_CTCSS index as text. No listener reads this field back.
		ctcssEditText.setText(OperationActivity.config.getDec_CTCSS()+"");

	}

	/**
	 * Appends the SQLCON entries allowed by the stored encoder type and RPGA, keeping each one's
	 * original array index as its id. It then binds them to sqlconSpinner and selects the entry
	 * whose id matches the stored SQLCON. Callers pass an empty list, because entries are
	 * appended.
	 */
	private void loadSqlconOptions(String[] values, List<IdNamePair> output) {
		for (int i = 0; i < values.length; i++) {
			// With encoder type 0 and RPGA 0, only entry 0 is offered.
			if (OperationActivity.config.getEnc_Type() == 0 && OperationActivity.config.getRPGA() == 0) {
				if (i == 0)
					output.add(new IdNamePair(i, values[i]));
			}
			if (OperationActivity.config.getEnc_Type() == 1 && OperationActivity.config.getRPGA() == 0) {
				if (i == 0 || i == 0)
					output.add(new IdNamePair(i, values[i]));
			}
			// With encoder type 0 and RPGA 1, entries 0 and 2 are offered, so the spinner shows
			// two items.
			if (OperationActivity.config.getEnc_Type() == 0 && OperationActivity.config.getRPGA() == 1) {
				if (i == 0 || i == 2)
					output.add(new IdNamePair(i, values[i]));
			}
			// When both values are above zero, every entry is offered and the positions equal the
			// ids.
			if (OperationActivity.config.getEnc_Type() > 0 && OperationActivity.config.getRPGA() > 0) {
				output.add(new IdNamePair(i, values[i]));
			}
		}
		AdapterBinder.bindList(getActivity(), sqlconSpinner, output);
		// Selects the position of the stored index, which differs when entries are skipped.
		for (int i = 0; i < output.size(); i++) {
			// For example, with stored SQLCON 2 and options with ids 0 and 2, position 1 is
			// selected. If no id matches, setSelection is not called.
			if (output.get(i).getId() == OperationActivity.config.getSQLCON())
				sqlconSpinner.setSelection(i,false);
		}
	}

}
