/*
 * Edits one channel profile across three tabbed fragments and saves it back to the channel store.
 * Before starting this screen, the list screen sets the static channel index and listActivity and
 * passes the profile as the key_data extra. onCreate copies that profile into the static config,
 * which the save handler stores. Saving replaces the stored channel and asks the list screen to
 * reload, then this screen closes.
 */
package com.fensanix.ble.operation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.calteto.codec.TrackerDatabase;
import com.calteto.config.ChannelProfile;
import com.calteto.database.ChannelDao;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.fensanix.ble.R;
import com.fensanix.ble.observer.BleObserver;
import com.fensanix.ble.observer.BleObserverManager;

import java.util.ArrayList;
import java.util.List;

public class OperationActivity extends AppCompatActivity implements View.OnClickListener, BleObserver {

    //定义一些全局变量
    public static OperationActivityList listActivity;
    /**
     * Zero-based list position of the channel being edited. The store is keyed one higher, so
     * position 0 maps to channel 1 on save.
     */
    public static int channel;
    /**
     * Static, so it can be reached without a reference to this instance; readIntentData replaces
     * it with the profile from the intent.
     */
    public static ChannelProfile config = new ChannelProfile();
    public static ChannelProfile defaultConfig = new ChannelProfile();
    private ChannelDao channelDao;
    private TrackerDatabase fileHelper;
    private BleDevice device;
    private Toolbar toolbar;
    private Button saveButton, cancelButton;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private int currentIndex = 0;//用来定位fragment的位置
    private ImageView[] menuIcons = new ImageView[3];
    /**
     * These arrays line up by index: index i is tab i, its icon id, its two images and the
     * fragment at position i.
     */
    private int[] menuIconIds = new int[]{
        R.id.iv_menu_0,
        R.id.iv_menu_1,
        R.id.iv_menu_2
    };
    private int[] selectedIcons = {R.drawable.set01, R.drawable.set01, R.drawable.set01};
    private int[] normalIcons = {R.drawable.set02, R.drawable.set02, R.drawable.set02};

    @Override
    //创建活动时会被调用，可以完成活动的初始化操作，如页面布局
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileHelper = new TrackerDatabase(this);
        channelDao = new ChannelDao(this);
        // The profile is read before the views and fragments are built. The observer registration
        // below is undone in onDestroy.
        readIntentData();
        initViews();
        initFragments();
        BleObserverManager.getInstance().register(this);
    }

    //活动销毁前会被调用
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleManager.getInstance().disconnect(device);
        BleObserverManager.getInstance().unregister(this);//停止监听
    }

    //点击事件的代码
    @Override
    public void onClick(View v) {
        // Each menu icon shows its fragment and asks it to refresh its controls. The casts rely on
        // attachFragments adding the three fragment types in exactly this order.
        int itemId = v.getId();
        switch (itemId) {
            case R.id.iv_menu_0:
                showFragment(0);
                ((ChannelSettingsFragment) fragments.get(0)).setupControls();
                break;
            case R.id.iv_menu_1:
                //高级设置
                showFragment(1);
                ((AdvancedSettingsFragment) fragments.get(1)).setupControls();
                break;
            case R.id.iv_menu_2:
                //操作界面
                showFragment(2);
                ((OperationSettingsFragment) fragments.get(2)).bindSpinners();
                break;
            default:
                break;
        }
        // All icons are reset to the normal image first; then only the clicked icon is switched to
        // the selected image.
        for (int i = 0; i < menuIcons.length; i++) {
            menuIcons[i].setImageResource(normalIcons[i]);
            if (v.getId() == menuIconIds[i]) {
                menuIcons[i].setImageResource(selectedIcons[i]);
            }
        }

    }

    //初始化ui界面
    private void initViews() {
        setContentView(R.layout.activity_operation);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.console));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        for (int i = 0; i < menuIcons.length; i++) {
            menuIcons[i] = (ImageView) findViewById(menuIconIds[i]);
            menuIcons[i].setOnClickListener(this);
        }
        //获取底下两个按钮的实例
        saveButton = (Button) this.findViewById(R.id.btn_Save);
        cancelButton = (Button) this.findViewById(R.id.btn_Cancel);//用户点击后直接关闭界面

        //保存按钮的监听事件
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored row is deleted before the edited profile is inserted, so saving
                // replaces the channel rather than duplicating it; for list position 2, the row
                // for channel 3 is deleted.
                channelDao.deleteChannel(channel + 1);
                // A receive frequency of 0 marks the channel invalid (valid flag 0); any other
                // value marks it valid (1).
                if(OperationActivity.config.getRX_Fre()==0)
                {
                    OperationActivity.config.setValid(0);
                }
                else
                {
                    OperationActivity.config.setValid(1);
                }
                channelDao.insertChannel(OperationActivity.config);
                // Refreshes the list screen through the static reference it set before starting
                // this one, so the list shows the saved values once this screen closes.
                listActivity.reloadChannels();
                OperationActivity.this.finish();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperationActivity.this.finish();
            }
        });
    }

    //获取传送过来的信息
    private void readIntentData() {
        // The intent must carry a ChannelProfile under "key_data". Without it finish is called, but
        // onCreate still goes on to build the views and fragments.
        config = (ChannelProfile) getIntent().getSerializableExtra("key_data");
        if (config == null) {
            this.finish();//没点哪个频道就直接退出了
        }
    }

    private void initFragments() {
        attachFragments();
        selectTab(0);
    }

    //添加当前频道
    private void attachFragments() {
        // Fragments that the system restored after a recreation give way to the new ones.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(f).commit();
        }
        fragments.add(ChannelSettingsFragment.newInstance());//默认添加频道设置
        fragments.add(AdvancedSettingsFragment.newInstance());//高级设置添加
        fragments.add(OperationSettingsFragment.newInstance());//操作界面添加
        // Each fragment is added hidden in its own transaction, and showFragment later reveals
        // one. The list order fixes the tab index each fragment answers to.
        for (Fragment f : fragments) {
            getSupportFragmentManager().beginTransaction().add(R.id.pager, f)
                .hide(f).commit(); //先添加所有fragment并隐藏，后面再逐个显示
        }
    }

    /**
     * Shows the fragment at the given position and highlights its icon. Positions 0 and 1 update
     * only the first two icons; position 2 updates all three.
     */
    public void selectTab(int position) {
        currentIndex = position;
        showFragment(position);//显示当前点击的条目

        //顶部三个按钮的动效
        if (currentIndex == 0) {
            menuIcons[0].setImageResource(selectedIcons[0]);
            menuIcons[1].setImageResource(normalIcons[1]);
        } else if (currentIndex == 1) {
            menuIcons[0].setImageResource(normalIcons[0]);
            menuIcons[1].setImageResource(selectedIcons[1]);
        } else if (currentIndex == 2) {
            menuIcons[0].setImageResource(normalIcons[0]);
            menuIcons[1].setImageResource(normalIcons[1]);
            menuIcons[2].setImageResource(selectedIcons[2]);
        }
    }

    //显示当前的fragment，把其他fragment设置成隐藏
    private void showFragment(int position) {
        // Positions past the last fragment are ignored.
        if (position > fragments.size() - 1) {
            return;
        }
        // Each fragment gets its own committed transaction: the one at the given position is shown
        // and all others are hidden, leaving one visible.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }

            transaction.commit();
        }
    }
}
