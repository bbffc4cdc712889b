/* Stand-in for the TTLock Bluetooth lock SDK 3.x callback (com.ttlock.bl.sdk.callback; not served by any registry):
 * written from this project's callers. Called on the main thread. */
package com.ttlock.bl.sdk.callback;

public interface ResetLockCallback extends LockCallback {
    void onResetLockSuccess();
}
