/* Stand-in for the TTLock Bluetooth lock SDK 3.x TTLockClient (com.ttlock.bl.sdk.api; not served by any registry):
 * written from this project's callers. No radio: it simulates the locks in reach.
 *
 * Locks in reach: system property "ttlock.locks", a comma-separated list of entries
 *     name/MAC/setting   a lock in setting mode: not initialised, initLock makes it one
 *     name/MAC           a lock already initialised, with lock key "standin"
 *     name/MAC/key       a lock already initialised, with the given lock key
 * Unset, it is "M201_a50001/C1:D2:E3:F4:A5:01/setting,M201_a50002/C1:D2:E3:F4:A5:02".
 * An initialised lock's lockData is {"lockMac":"<MAC>","lockKey":"<key>"}; initLock gives a new random key. Each
 * lock keeps its state (initialised or not, lockData, passcodes, IC cards) in memory for the life of the process;
 * the whole set is built afresh whenever the property's value differs from the one last read (so a test can start
 * from new locks by setting a new value).
 *
 * Every callback comes on the main thread, posted to the main looper: scan hits 300 ms after startScanLock and then
 * every second (each lock in reach each time, repeats included) until stopScanLock; other results at once. Calls on a
 * lock fail with a LockError when its MAC is not in reach, it is not initialised, or the lockData is not its own. */
package com.ttlock.bl.sdk.api;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.callback.AddICCardCallback;
import com.ttlock.bl.sdk.callback.ClearAllICCardCallback;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.CreateCustomPasscodeCallback;
import com.ttlock.bl.sdk.callback.DeleteICCardCallback;
import com.ttlock.bl.sdk.callback.DeletePasscodeCallback;
import com.ttlock.bl.sdk.callback.InitLockCallback;
import com.ttlock.bl.sdk.callback.LockCallback;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.entity.LockError;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class TTLockClient {

    private static final String DEFAULT_LOCKS = "M201_a50001/C1:D2:E3:F4:A5:01/setting,M201_a50002/C1:D2:E3:F4:A5:02";
    private static final String DEFAULT_KEY = "standin";
    private static final int REQUEST_ENABLE_BT = 1;
    private static final long SCAN_FIRST_DELAY_MS = 300;
    private static final long SCAN_INTERVAL_MS = 1000;
    /** Feature bits reported by initLock: passcode and IC card. */
    private static final int SPECIAL_VALUE = 0x3;

    private static final TTLockClient INSTANCE = new TTLockClient();

    private final Random random = new Random();
    private final Map<String, SimulatedLock> locks = new LinkedHashMap<>();
    private String loadedSpec;
    private int scanGeneration;

    public static TTLockClient getDefault() {
        return INSTANCE;
    }

    /** Starts the (simulated) Bluetooth service: the locks in reach are read from the setting. */
    public void prepareBTService(Context context) {
        locksInReach();
    }

    public void stopBTService() {
        stopScanLock();
    }

    public boolean isBLEEnabled(Context context) {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public void requestBleEnable(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
    }

    public void startScanLock(final ScanLockCallback callback) {
        final int generation = ++scanGeneration;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                for (SimulatedLock lock : locksInReach().values()) {
                    if (generation != scanGeneration) {
                        return;
                    }
                    callback.onScanLockSuccess(new ExtendedBluetoothDevice(lock.name, lock.mac, lock.lockData == null));
                }
                if (generation == scanGeneration) {
                    postDelayed(this, SCAN_INTERVAL_MS);
                }
            }
        }, SCAN_FIRST_DELAY_MS);
    }

    public void stopScanLock() {
        scanGeneration++;
    }

    public void initLock(final ExtendedBluetoothDevice device, final InitLockCallback callback) {
        post(() -> {
            SimulatedLock lock = locksInReach().get(device.getAddress());
            if (lock == null) {
                callback.onFail(LockError.LOCK_CONNECT_FAIL);
            } else if (lock.lockData != null) {
                callback.onFail(LockError.LOCK_IS_IN_NO_SETTING_MODE);
            } else {
                lock.initialise(Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
                callback.onInitLockSuccess(lock.lockData, SPECIAL_VALUE);
            }
        });
    }

    public void resetLock(final String lockData, final String mac, final ResetLockCallback callback) {
        post(() -> {
            SimulatedLock lock = connect(lockData, mac, callback);
            if (lock != null) {
                lock.lockData = null;
                lock.passcodes.clear();
                lock.cards.clear();
                callback.onResetLockSuccess();
            }
        });
    }

    public void controlLock(final int action, final String lockData, final String mac, final ControlLockCallback callback) {
        post(() -> {
            SimulatedLock lock = connect(lockData, mac, callback);
            if (lock != null) {
                callback.onControlLockSuccess(action, 100, ++lock.lastRecordId);
            }
        });
    }

    public void createCustomPasscode(final String passcode, final long startDate, final long endDate, final String lockData,
                                     final String mac, final CreateCustomPasscodeCallback callback) {
        post(() -> {
            SimulatedLock lock = connect(lockData, mac, callback);
            if (lock == null) {
                return;
            }
            if (lock.passcodes.add(passcode)) {
                callback.onCreateCustomPasscodeSuccess(passcode);
            } else {
                callback.onFail(LockError.LOCK_PASSWORD_EXIST);
            }
        });
    }

    public void deletePasscode(final String passcode, final String lockData, final String mac, final DeletePasscodeCallback callback) {
        post(() -> {
            SimulatedLock lock = connect(lockData, mac, callback);
            if (lock == null) {
                return;
            }
            if (lock.passcodes.remove(passcode)) {
                callback.onDeletePasscodeSuccess();
            } else {
                callback.onFail(LockError.LOCK_PASSWORD_NOT_EXIST);
            }
        });
    }

    /** The lock enters add mode, then reads the card held to it (a new card number) and stores it. */
    public void addICCard(final long startDate, final long endDate, final String lockData, final String mac,
                          final AddICCardCallback callback) {
        post(() -> {
            final SimulatedLock lock = connect(lockData, mac, callback);
            if (lock == null) {
                return;
            }
            callback.onEnterAddMode();
            post(() -> {
                long cardNum = 1000000000L + (long) (random.nextDouble() * 9000000000L);
                lock.cards.add(String.valueOf(cardNum));
                callback.onAddICCardSuccess(cardNum);
            });
        });
    }

    public void deleteICCard(final String cardNum, final String lockData, final String mac, final DeleteICCardCallback callback) {
        post(() -> {
            SimulatedLock lock = connect(lockData, mac, callback);
            if (lock == null) {
                return;
            }
            if (lock.cards.remove(cardNum)) {
                callback.onDeleteICCardSuccess();
            } else {
                callback.onFail(LockError.IC_CARD_NOT_EXIST);
            }
        });
    }

    public void clearAllICCard(final String lockData, final String mac, final ClearAllICCardCallback callback) {
        post(() -> {
            SimulatedLock lock = connect(lockData, mac, callback);
            if (lock != null) {
                lock.cards.clear();
                callback.onClearAllICCardSuccess();
            }
        });
    }

    /** The lock the call names, or null after reporting why it can't be reached or used. */
    private SimulatedLock connect(String lockData, String mac, LockCallback callback) {
        SimulatedLock lock = locksInReach().get(mac);
        LockError error = lock == null ? LockError.LOCK_CONNECT_FAIL
                : lock.lockData == null ? LockError.LOCK_IS_IN_SETTING_MODE
                : !lock.lockData.equals(lockData) ? LockError.LOCK_DATA_INVALID
                : null;
        if (error != null) {
            callback.onFail(error);
            return null;
        }
        return lock;
    }

    /** The locks in reach by MAC, rebuilt when the setting has changed. */
    private Map<String, SimulatedLock> locksInReach() {
        String spec = System.getProperty("ttlock.locks", DEFAULT_LOCKS);
        if (!spec.equals(loadedSpec)) {
            locks.clear();
            for (String entry : spec.split(",")) {
                if (entry.isEmpty()) {
                    continue;
                }
                String[] parts = entry.split("/");
                SimulatedLock lock = new SimulatedLock(parts[0], parts[1]);
                if (parts.length < 3 || !"setting".equals(parts[2])) {
                    lock.initialise(parts.length < 3 ? DEFAULT_KEY : parts[2]);
                }
                locks.put(lock.mac, lock);
            }
            loadedSpec = spec;
        }
        return locks;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void postDelayed(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }

    /** One lock's state. lockData is null while the lock is in setting mode. */
    private static final class SimulatedLock {
        final String name;
        final String mac;
        String lockData;
        int lastRecordId;
        final Set<String> passcodes = new HashSet<>();
        /** Card numbers (decimal). */
        final Set<String> cards = new HashSet<>();

        SimulatedLock(String name, String mac) {
            this.name = name;
            this.mac = mac;
        }

        void initialise(String lockKey) {
            lockData = "{\"lockMac\":\"" + mac + "\",\"lockKey\":\"" + lockKey + "\"}";
        }
    }
}
