/* Stand-in for the TTLock Bluetooth lock SDK 3.x callback (com.ttlock.bl.sdk.callback; not served by any registry):
 * written from this project's callers. Called on the main thread. */
package com.ttlock.bl.sdk.callback;

import com.ttlock.bl.sdk.entity.LockError;

/** What every lock callback has: the failure report. */
public interface LockCallback {
    void onFail(LockError error);
}
