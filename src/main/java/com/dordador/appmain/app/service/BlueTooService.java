package com.dordador.appmain.app.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while AddLockActivity scans. When the phone's Bluetooth turns off it sends the
 * "BLUETOOTH_STATE_OFF" broadcast, on which AddLockActivity stops scanning and asks to turn
 * Bluetooth on again.
 */
public class BlueTooService extends Service {

    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_OFF) {
                sendBroadcast(new Intent("BLUETOOTH_STATE_OFF"));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
