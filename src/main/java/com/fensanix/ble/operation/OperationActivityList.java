/*
 * Lists the channels of a chosen channel file and writes them to a connected radio over Bluetooth
 * LE. The read button opens a file dialog; the chosen file is loaded into TrackerDatabase and
 * listed, and tapping a row opens OperationActivity on that channel. A broadcast receiver follows
 * the link: on connection it creates the TransferTask the write button needs, and on incoming data
 * it checks replies and sets static TransferTask flags. Progress and failure arrive as messages on
 * messageHandler, and the static importDone flag blocks reading and writing while a write runs.
 */
package com.fensanix.ble.operation;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ble.tech.com.elet_ble.bleshare.BleServiceManager;
import ble.tech.com.elet_ble.bleshare.BluetoothLeService;
import ble.tech.com.elet_ble.bleshare.LogUtil;

import com.calteto.codec.AdapterBinder;
import com.calteto.codec.BundleCallback;
import com.app.util.BleConnector;
import com.app.util.FileDialogBuilder;
import com.calteto.codec.HexDump;
import com.calteto.codec.RadioImageWriter;
import com.calteto.codec.TrackerDatabase;
import com.calteto.codec.TransferTask;
import com.calteto.config.ChannelProfile;
import com.calteto.config.IdNamePair;
import com.fensanix.ble.R;
import com.fensanix.ble.observer.BleObserver;
import com.fensanix.ble.observer.BleObserverManager;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationActivityList extends AppCompatActivity implements View.OnClickListener, BleObserver {

    //文件对话框id
    private static int fileDialogId = 0;
    public static int state = 0;
    //设备地址
    private String macAddress = "";
    //蓝牙服务管理实例
    private BleServiceManager bleService = BleServiceManager.getInstance();
    //获取bletask传输实例
    private TransferTask transferTask;
    private Button readButton;
    private Button writeButton;
    private TextView progressText;
    private TextView deviceStatusText;
    private ListView taskListView;
    private LinearLayout channelLayout;
    private LinearLayout zoneLayout;
    private ProgressBar progressBar;
    // Path of the channel file read last
    String filePath;

    // Called after an edit is saved: reads the file again and refreshes the list.
    public void reloadChannels() {
        // Reloads from filePath, the path last chosen in the file dialog. OperationActivity
        // reaches this method through its static listActivity reference.
        TrackerDatabase.loadAll(filePath, this);
        showChannels();
    }

    // Lists the loaded channels by name and receive frequency.
    private void showChannels() {
        // Each label's id is the channel's index in channelItems, which is also the position the
        // row click uses. The label text is the name, two spaces, then the receive frequency.
        List<IdNamePair> names = new ArrayList<IdNamePair>();
        for (int i = 0; i < TrackerDatabase.channelItems.size(); i++) {
            ChannelProfile channel = TrackerDatabase.channelItems.get(i);
            names.add(new IdNamePair(i, channel.getName() + "  " + channel.getRX_Fre()));
        }
        AdapterBinder.bindList(this, taskListView, names);
    }

    //当活动开始时会创建
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //开始初始化蓝牙实例
        BleConnector.initBluetooth(this);

        initViews();
        initExtras();
        // The address is used only in the connection status text.
        macAddress = this.getIntent().getStringExtra("macAddress");

        //监听蓝牙设备的状态和传输的数据内容
        registerReceiver(bleReceiver, bleService.getIntentFilter());
        //开启service用来解析和传输数据
        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        bindService(gattServiceIntent, bleService.serviceConnection, BIND_AUTO_CREATE);
        //区域隐藏
        zoneLayout.setVisibility(View.INVISIBLE);
        channelLayout.setVisibility(View.VISIBLE);
        BleObserverManager.getInstance().register(this);//注册观察者
        //列表的点击事件
        taskListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Sets the editor's static channel index and back reference before starting it,
                // because OperationActivity reads both from those fields rather than from extras.
                // The profile itself travels as the serializable key_data extra.
                OperationActivity.channel = i;
                OperationActivity.listActivity = OperationActivityList.this;
                Intent intent = new Intent(OperationActivityList.this, OperationActivity.class);
                intent.putExtra("key_data", TrackerDatabase.channelItems.get(i));
                startActivity(intent);
            }
        });
    }

    //当获取按钮被点击时执行
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        if (id == fileDialogId) {
            // Icons for the file dialog, keyed by path entries and the db3 extension, which also
            // appears in the filter string passed below.
            Map<String, Integer> imageMap = new HashMap<String, Integer>();
            //设置文件选择框的标签样式
            imageMap.put("/", R.drawable.filedialog_root);//根目录
            imageMap.put("..", R.drawable.filedialog_folder_up);//返回上层
            imageMap.put(".", R.drawable.filedialog_folder);//当前文件下展示的内容
            imageMap.put("db3", R.drawable.filedialog_wavfile);//展示文件
            imageMap.put("", R.drawable.filedialog_root);//默认展示位置
            //设置容器类型
            dialog = FileDialogBuilder.create(id, this, "打开文件", new BundleCallback() {
                @Override
                public void deliver(Bundle data) {//用户选择文件并且点击后传送到这里
                    // The chosen path is loaded, shown as the title and kept in filePath so that
                    // reloadChannels can read the same file again.
                    String path = data.getString("path");//取出文件的路径
                    TrackerDatabase.loadAll(path, OperationActivityList.this);//读取文件数据
                    OperationActivityList.this.setTitle(path);
                    filePath = path;
                    showChannels();
                }
            }, ".db3;", imageMap);
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bleReceiver);
        unbindService(this.bleService.serviceConnection);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.read_btn://读取按钮的监听事件

                //此处读取信号走读取流程
                if (TrackerDatabase.importDone) {
                    Toast.makeText(this, getApplication().getString(R.string.error_9), Toast.LENGTH_LONG).show();
                } else {
                    TrackerDatabase.dataLoaded = false;
                    BleConnector.initBluetooth(this);
                    showDialog(fileDialogId);
                }
                break;
            case R.id.write_btn://读取成功后点击写入按钮会触发事件

                //此处读取信号走写入流程
                if (TrackerDatabase.importDone) {
                    Toast.makeText(this, getApplication().getString(R.string.error_7), Toast.LENGTH_LONG).show();
                } else {
                    progressBar.setProgress(0);//进度条归0
                    // transferTask exists only after the receiver has seen an ACL connection, so a
                    // null task means no link, and the screen closes.
                    if (transferTask == null) {
                        String text = getApplication().getString(R.string.error_1);//连接被断开了
                        Toast.makeText(getApplication(), text, Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    } else if (!TrackerDatabase.dataLoaded) {
                        //若半天还没数据
                        String text = getApplication().getString(R.string.error_4);
                        Toast.makeText(getApplication(), text, Toast.LENGTH_LONG).show();
                    } else {
                        // These flags are set before generateImage starts the write. importDone
                        // locks both buttons until the handler clears it on completion or failure;
                        // dataReady stays false until the receiver sees a reply; modelMatched
                        // starts true.
                        TransferTask.dataReady = false;
                        TrackerDatabase.importDone = true;
                        TransferTask.modelMatched = true;
                        RadioImageWriter.generateImage(transferTask);
                    }
                }
                break;
        }
    }

    //自定义的handler方法
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //通讯错误
                case 10000:
                    String commentResult = getResources().getString(R.string.commerror);
                    Toast.makeText(OperationActivityList.this, commentResult, Toast.LENGTH_LONG).show();

                    break;
                //更新传输进度
                case 20000:
                    // The percentage uses integer math on the task's static counters: 3 of 8 steps
                    // gives 300 / 8 = 37, shown as 37%. totalSteps must be nonzero here.
                    progressBar.setProgress(TransferTask.doneSteps * 100 / TransferTask.totalSteps);
                    progressText.setText(TransferTask.doneSteps * 100 / TransferTask.totalSteps + "%");
                    //全部传输完成
                    if (TransferTask.doneSteps == TransferTask.totalSteps) {
                        TrackerDatabase.importDone = false;
                        progressBar.setProgress(0);
                        progressText.setText("0%");
                        Toast.makeText(OperationActivityList.this, getString(R.string.error_5),
                            Toast.LENGTH_LONG).show();
                        TrackerDatabase.importDone = false;
                        finish();
                    }
                    break;

                //传输失败
                case 50000:
                    //标志位复位，关闭视图
                    Toast.makeText(OperationActivityList.this, getString(R.string.error_6),
                        Toast.LENGTH_LONG).show();
                    // importDone is cleared before closing so that a failed write does not lock
                    // the buttons of a later instance of this screen.
                    TrackerDatabase.importDone = false;
                    finish();
                    break;

            }
            super.handleMessage(msg);
        }
    };

    //定义组件
    private void initViews() {
        setContentView(R.layout.activity_operation_list);
        readButton = (Button) findViewById(R.id.read_btn);
        writeButton = (Button) findViewById(R.id.write_btn);
        taskListView = (ListView) findViewById(R.id.task_lv);
        readButton.setOnClickListener(this);
        writeButton.setOnClickListener(this);

        deviceStatusText = (TextView) findViewById(R.id.deviceStatu_tv);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        //初始化进度条
        progressText = (TextView) findViewById(R.id.tvProgress);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        //以下是树形控件，需要自己去调节
        TreeNode root = TreeNode.root();
        TreeNode parent = new TreeNode("MyParentNode");
        parent.addChildren(new TreeNode("ChildNode0"), new TreeNode("ChildNode1"));
        root.addChild(parent);
        new AndroidTreeView(this, root);


        channelLayout = (LinearLayout) findViewById(R.id.ll_channel);
        zoneLayout = (LinearLayout) findViewById(R.id.ll_zone);
    }

    private void initExtras() {
    }

    private BroadcastReceiver bleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.log("comm蓝牙回调", String.valueOf(intent));
            final String action = intent.getAction();

            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                deviceStatusText.setText(context.getString(R.string.error_2) + macAddress);
                // The task gets messageHandler, so its progress and error messages come back to
                // this screen.
                transferTask = new TransferTask(bleService, messageHandler, OperationActivityList.this);

                // Blocks the thread running onReceive for 1.5 seconds after the task is created.
                // For a receiver registered without a handler, that is the main thread.
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                deviceStatusText.setText(context.getString(R.string.error_3) + macAddress);
                finish();
                LogUtil.log("蓝牙", "关闭");
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {//监听状态
                // -1 is the fallback when the intent lacks the state extra; only the off state is
                // logged.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (state == BluetoothAdapter.STATE_OFF)
                    LogUtil.log("蓝牙", "关闭");
            } else if (BluetoothLeService.ACTION_DATA_AVAILABLE.equals(action)) {

                final byte[] commBuffer = intent.getByteArrayExtra(BluetoothLeService.EXTRA_DATA);
                Log.e("------", HexDump.toHexString(commBuffer, commBuffer.length));

                //判断通讯是否有效
                if (TransferTask.pendingReply != null && TransferTask.pendingReply.length > 7 && commBuffer.length > 2) {
                    if (RadioImageWriter.isValidHeader(commBuffer)) {
                        if (TransferTask.pendingReply.length == 8 && TransferTask.pendingReply[1] == 0x50 && TransferTask.pendingReply[2] == 0x52 && TransferTask.pendingReply[7] == 0x4D) {
                            TransferTask.protocolValid = true;
                        }
                    }
                }
                //校验设备型号应答
                if (TransferTask.pendingReply != null && TransferTask.pendingReply.length == 2 && commBuffer[0] == 0x49 && commBuffer.length == 16) {
                    byte[] c = new byte[]{commBuffer[1], commBuffer[2], commBuffer[3], commBuffer[4], commBuffer[5], commBuffer[6], commBuffer[7],};//截取7个字节
                    if (c[0] == 0x44 && c[1] == 0x35 && c[2] == 0x37 && c[3] == 0x38 && c[4] == 0x55 && c[5] == 0x56 && commBuffer[8] == TrackerDatabase.machineSettings.getValue()) {
                        TransferTask.modelMatched = true;
                    } else {
                        TransferTask.modelMatched = false;
                    }
                }
                // These steps run after both checks because the checks read pendingReply. Clearing
                // it, setting dataReady and zeroing idleCount mark that a reply has arrived.
                TransferTask.pendingReply = null;
                TransferTask.dataReady = true;
                TransferTask.idleCount = 0;
                //协议有效时写入应答数据
                if (RadioImageWriter.isValidReply(commBuffer) && TransferTask.protocolValid) {
                    RadioImageWriter.writeReplyData(commBuffer);
                }
                Log.e("-----", "得到通知,收到数据");

            } else if ("com.example.bluetooth.le.ACTION_DATA_BLEVERSION".equals(action)) {
                intent.getByteArrayExtra(BluetoothLeService.EXTRA_DATA);
            }
        }
    };
}
