package com.dordador.appmain.mvp.model.entity;

/**
 * Answer to openLockRequest: the lock SDK's data for the stay's lock and the landlord's phone.
 */
public class LockInfo {
    public String lockData;
    public String lockMac;
    public String boosTel;
}
