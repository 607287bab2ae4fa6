/*
 * Fills any AdapterView with IdNamePair options through an ArrayAdapter and simple_list_item_1, so
 * each row shows the option's toString() text.
 */
package com.calteto.codec;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calteto.config.IdNamePair;

import java.util.List;

public class AdapterBinder
{
	public static <T extends AdapterView> void bindList(Context context, T listView, List<IdNamePair> options)
	{
		listView.setAdapter(new ArrayAdapter<>(context,android.R.layout.simple_list_item_1,options));
	}
}
