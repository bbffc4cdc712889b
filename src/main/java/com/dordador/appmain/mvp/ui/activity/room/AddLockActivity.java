/*
 * Finds smart locks over Bluetooth, lists them, and registers the one the user taps. initData
 * starts BlueTooService, registers a receiver for "BLUETOOTH_STATE_OFF", builds the list, then
 * calls initBlueToo, which either asks the system to turn Bluetooth on or starts the scan. The
 * enable result and the location permission result both lead back to the scan. A tapped lock is
 * initialised through the lock SDK with a 10-second timeout, and on success its lockData and MAC
 * are posted as JSON through the presenter. Any message the presenter sends back is treated as
 * success.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.InitLockCallback;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.service.BlueTooService;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerLockCompoent;
import com.dordador.appmain.di.module.LockModule;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.presenter.LockPresenter;
import com.dordador.appmain.mvp.ui.adapter.LockListAdapter;
import com.dordador.appmain.mvp.weight.BlueLoad;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class AddLockActivity extends BaseSupportActivity<LockPresenter> implements LockContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    //检索请求码
    public final static int REQUEST_PERMISSION_REQ_CODE = 11;
    /**
     * Request code matched in onActivityResult to tell the Bluetooth enable prompt apart from
     * other results.
     */
    private final int REQUEST_ENABLE_BT = 2;
    /**
     * Every scan hit is appended here, repeats included; the adapter is given the list returned by
     * Tools.blueRemoveRepeat.
     */
    private LinkedList<ExtendedBluetoothDevice> mDataList = new LinkedList<>();
    private LockListAdapter lockListAdapter;
    private HashSet bluetoothDeviceArrayList = new HashSet<>();
    /**
     * Kept so onDestroy stops the same service that initData started.
     */
    private Intent blueIntent;

    @BindView(R.id.blue_load)
    BlueLoad blue_load;

    /**
     * Created with the activity, so it posts to the main thread; initLock uses it for the
     * connection timeout.
     */
    Handler handler = new Handler();
    private Dialog dialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLockCompoent
                .builder()
                .appComponent(appComponent)
                .lockModule(new LockModule(this))
                .build()
        .inject(this);
    }


    @Override

    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lock_add;
    }



    @Override

    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("添加锁");
/**打开蓝牙服务*/
        blueIntent = new Intent(this, BlueTooService.class);
        startService(blueIntent);
        // The action string is defined by the app, not a system action; onDestroy unregisters this
        // receiver.
        IntentFilter intentFilter = new IntentFilter("BLUETOOTH_STATE_OFF");
        registerReceiver(receiver, intentFilter);
        initRecycler();//初始化列表

       initBlueToo();//搜索蓝牙设备

    }

    public void initBlueToo() {
        // Both branches end in startScan, either at once or after the user accepts the enable
        // prompt in onActivityResult.
        if (!TTLockClient.getDefault().isBLEEnabled(mContext))  //判断手机蓝牙开关是否打开
        {
            //弹出对话框提示用户是后打开手机蓝牙
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);   //弹出系统的开启蓝牙对话框
            startActivityForResult(intent, REQUEST_ENABLE_BT);
        } else {
            startScan();
            blue_load.start();
        }
    }

    public void initRecycler() {
        lockListAdapter = new LockListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(lockListAdapter);
        // The "connecting" toast shows before any check, and only a device in setting mode goes on
        // to initLock; any other device only gets a prompt to put the lock into setting mode.
        lockListAdapter.setOnItemClickListener((adapter, view, position)->{
            showToast("正在连接请稍等...");
            // The position indexes the adapter's current list, which is the de-duplicated list set
            // by the scan callback.
            List<ExtendedBluetoothDevice> data =adapter.getData();
            if (data != null && data.size() > 0) {
                ExtendedBluetoothDevice extendedBluetoothDevice = data.get(position);
                if (!extendedBluetoothDevice.isSettingMode()) {
                    showToast("请让锁进入设置模式");
                    return;
                }
                initLock(extendedBluetoothDevice);
            }
        });
}

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When Bluetooth goes off, the scan and the loading view stop and the enable prompt is
            // shown again; its result restarts the scan.
            if (action.equals("BLUETOOTH_STATE_OFF")){
                TTLockClient.getDefault().stopScanLock();
                blue_load.stop();
                Intent intent1 = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);   //弹出系统的开启蓝牙对话框
                startActivityForResult(intent1, REQUEST_ENABLE_BT);
            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                // Accepting restarts the loading view and the scan; declining closes the screen,
                // since there is nothing to scan with.
                if (resultCode == Activity.RESULT_OK) {
                    blue_load.start();
                    startScan();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 开启扫描
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void startScan() {
        // BLE scanning needs location permission on Android 6 and later; when it is missing, the
        // scan waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(AddLockActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_REQ_CODE);
        } else {
            getScanLockCallback();    //搜索锁
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The scan that startScan held back starts once the user grants location access.
        if (requestCode == REQUEST_PERMISSION_REQ_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If the user denies, no scan starts and nothing else changes.
            getScanLockCallback();
        }
    }
//    连接锁
    private boolean isSdkReturn = false;



    @OnClick({R.id.btn_delete})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_delete:


                break;
            default:
                break;
        }
    }




    /**
     * Each found device is added to mDataList and the whole de-duplicated list replaces the
     * adapter data, so the list grows as locks are found. Scan failures are only logged.
     */
    private void getScanLockCallback() {
        TTLockClient.getDefault().startScanLock(new ScanLockCallback() {
            @Override
            public void onFail(LockError error) {
                Log.e("LockError", "" + error);
            }

            @Override
            public void onScanLockSuccess(final ExtendedBluetoothDevice device) {
                Log.e("", "" + device);
                mDataList.add(device);
                List<ExtendedBluetoothDevice> blueTooDeviceArrayList = Tools.blueRemoveRepeat(mDataList);//蓝牙去重
                /*初始化扫描到的锁列表*/
                lockListAdapter.setNewData(blueTooDeviceArrayList);

            }
        });
    }
    private void initLock(ExtendedBluetoothDevice device) {
        isSdkReturn = false;
        Tools.showProgress(mContext);
        //每次连接重新等待sdk回调
        handler.removeCallbacksAndMessages(null);

        //超时
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReturn) {
                    isSdkReturn = true;
                    Tools.closeProgress();
                    Toast.makeText(mContext, "连接异常，请稍后再尝试", Toast.LENGTH_SHORT).show();
                }
            }
        }, 10000);
        TTLockClient.getDefault().initLock(device, new InitLockCallback() {
            @Override
            public void onInitLockSuccess(String lockData, int specialValue) {
                // Sets the flag first so a pending timeout will not show its message, then sends
                // lockData and the device MAC to the server.
                isSdkReturn = true;
                Tools.closeProgress();
                addLock(lockData, device.getAddress());
            }

            @Override
            public void onFail(LockError error) {
                // Always closes the progress dialog, but shows the error toast only if the timeout
                // has not already reported.
                Tools.closeProgress();
                if (!isSdkReturn) {
                    Toast.makeText(mContext, "服务异常，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                isSdkReturn = true;
            }
        });
    }


    private void deleteLock(String lockData, String mac) {
        // Resets the lock through the SDK using its lockData and MAC; the result is shown as a
        // toast.
        TTLockClient.getDefault().resetLock(lockData, mac, new ResetLockCallback() {
            @Override
            public void onResetLockSuccess() {
                showToast("删除成功");
            }

            @Override
            public void onFail(LockError error) {
                showToast(error.getErrorMsg());
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Undoes the service start, receiver registration and scan from initData, and drops a
        // pending init timeout, before the base class tears down.
        stopService(blueIntent);
        unregisterReceiver(receiver);
        TTLockClient.getDefault().stopScanLock();
        handler.removeCallbacksAndMessages(null);
        blue_load.stop();
        super.onDestroy();
    }

    private void addLock(String lockData,String lockMac) {
        // Starts from the base request map and adds the lock fields; a TreeMap keeps the keys
        // sorted, so the JSON keys come out in alphabetical order.
        TreeMap<String, String> treeMap = requstPostMap();
        treeMap.put("lockMac",lockMac);
        treeMap.put("lockData",lockData);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(treeMap));
        // With no injected presenter, no request is sent.
        if (mPresenter != null) {
            mPresenter.addLock(mContext,body);
        }
    }

    @Override
    public void showLoading() {
// Uses the same Tools progress dialog that initLock opens while it waits for the SDK.
Tools.showProgress(mContext);
    }


    @Override
    public void hideLoading() {
Tools.closeProgress();
    }


    @Override
    public void showMessage(@NonNull String message) {
// Any presenter message closes the screen as a successful add: it is shown as a toast, the String
// "ADDLOCK_SUCCESS" is posted on the EventBus, and the activity finishes.
showToast(message);
        EventBus.getDefault().post("ADDLOCK_SUCCESS");
        finish();
    }



}
