/* Stand-in for the TTLock Bluetooth lock SDK 3.x LockError (com.ttlock.bl.sdk.entity; not served by any registry):
 * written from this project's callers. The failures the simulated locks report: getErrorMsg() is a short English
 * message, getDescription() the text shown to the user. */
package com.ttlock.bl.sdk.entity;

public enum LockError {
    LOCK_CONNECT_FAIL("lock not in reach", "连接锁失败，请靠近门锁"),
    LOCK_IS_IN_NO_SETTING_MODE("lock is not in setting mode", "锁不在设置模式"),
    LOCK_IS_IN_SETTING_MODE("lock is not initialised", "锁未初始化"),
    LOCK_DATA_INVALID("lockData does not match the lock", "锁数据无效"),
    LOCK_PASSWORD_EXIST("passcode already exists", "密码已存在"),
    LOCK_PASSWORD_NOT_EXIST("passcode does not exist", "密码不存在"),
    IC_CARD_NOT_EXIST("IC card does not exist", "IC卡不存在");

    private final String errorMsg;
    private final String description;

    LockError(String errorMsg, String description) {
        this.errorMsg = errorMsg;
        this.description = description;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getDescription() {
        return description;
    }
}
