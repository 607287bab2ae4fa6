/*
 * Backs a list view of scanned Bluetooth devices, with one row per distinct device address.
 * Devices come in through addDevice, which wraps each new one in a BluetoothEntry that holds a
 * state number. getView binds each entry into a recycled row. It routes the row's connect,
 * disconnect and detail buttons to the single OnDeviceActionListener set by the host, passing
 * along that row's device.
 */
package com.fensanix.ble.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calteto.config.BluetoothEntry;
import com.fensanix.ble.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceAdapter extends BaseAdapter {

    private Context context;
    private List<BluetoothEntry> entries;
    private OnDeviceActionListener listener;
    /**
     * Last state passed to addDevice; it is overwritten on every call, including calls for devices
     * already listed.
     */
    private int state;

    @Override
    public Object getItem(int i) {
        return getEntry(i);
    }

    public DeviceAdapter(Context context) {
        this.context = context;
        entries = new ArrayList<BluetoothEntry>();
    }

    /**
     * Adds the device only if no entry has the same address, so a repeated scan result keeps its
     * first entry and that entry's state. For example, with two entries listed, a call for the
     * second device's address leaves getCount at 2.
     */
    public void addDevice(BluetoothDevice device, int state) {
        this.state = state;
        if (!containsDevice(device)) {
            BluetoothEntry entry = new BluetoothEntry();//自定义实体来管理一些状态
            entry.setState(state);
            entry.setDevice(device);
            entries.add(entry);

        }
    }

    /**
     * Compares addresses as strings, so two BluetoothDevice objects for the same hardware count as
     * one. It checks every entry and returns true if any matched. The argument must not be null.
     */
    public boolean containsDevice(BluetoothDevice device) {
        boolean contain = false;
        for (int i = 0; i < entries.size(); i++) {
            BluetoothEntry entry = entries.get(i);
            BluetoothDevice dev = entry.getDevice();
            if (device.getAddress().equals(dev.getAddress())) {
                contain = true;
            }
        }
        return contain;
    }

    public void clear() {

    }

    @Override
    public int getCount() {
        return entries.size();
    }

    public BluetoothEntry getEntry(int index) {
        return index > entries.size() ? null : entries.get(index);
    }

    /**
     * Every row reports id 0, so row ids cannot tell entries apart.
     */
    @Override
    public long getItemId(int id) {
        return 0;
    }


    /**
     * Reuses the ViewHolder of a recycled row when one is passed; otherwise it inflates the row
     * layout and caches the child views in a new holder stored as the view tag.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewgroup) {

        final ViewHolder vh;

        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.adapter_device, null);
            vh = new ViewHolder();
            convertView.setTag(vh);
            vh.icon = (ImageView) convertView.findViewById(R.id.img_blue);
            vh.nameText = (TextView) convertView.findViewById(R.id.txt_name);
            vh.macText = (TextView) convertView.findViewById(R.id.txt_mac);
            vh.rssiText = (TextView) convertView.findViewById(R.id.txt_rssi);
            vh.idleLayout = (LinearLayout) convertView.findViewById(R.id.layout_idle);
            vh.connectedLayout = (LinearLayout) convertView.findViewById(R.id.layout_connected);
            vh.disconnectButton = (Button) convertView.findViewById(R.id.btn_disconnect);
            vh.connectButton = (Button) convertView.findViewById(R.id.btn_connect);
            vh.detailButton = (Button) convertView.findViewById(R.id.btn_detail);
        }
        // The third text field shows the entry's state number. Each bound row shows the idle
        // button group and hides the connected one.
        final BluetoothDevice device = getEntry(i).getDevice();
        if (device != null) {
            final String deviceName = device.getName();
            final String deviceMac = device.getAddress();
            vh.nameText.setText(deviceName);
            vh.macText.setText(deviceMac);
            vh.rssiText.setText(String.valueOf(getEntry(i).getState()));
            vh.icon.setImageResource(R.mipmap.ic_blue_remote);
            vh.nameText.setTextColor(Color.BLACK);
            vh.macText.setTextColor(Color.BLACK);
            vh.idleLayout.setVisibility(View.VISIBLE);
            vh.connectedLayout.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so that a recycled row reports the device of its
        // current position. Each click does nothing while no listener is set.
        vh.connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {// activity回调
                    listener.onConnect(device);
                }
            }
        });
        vh.disconnectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDisconnect(device);
                }
            }
        });

        vh.detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetail(device);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView nameText;
        TextView macText;
        TextView rssiText;
        LinearLayout idleLayout;
        LinearLayout connectedLayout;
        Button connectButton;
        Button disconnectButton;
        Button detailButton;
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and null turns the buttons
     * into no-ops.
     */
    public void setOnDeviceActionListener(OnDeviceActionListener listener) {
        this.listener = listener;
    }

    public interface OnDeviceActionListener {
        void onConnect(BluetoothDevice device);

        void onDisconnect(BluetoothDevice device);

        void onDetail(BluetoothDevice device);
    }
}
