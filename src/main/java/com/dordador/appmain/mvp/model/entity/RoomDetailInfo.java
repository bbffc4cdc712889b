package com.dordador.appmain.mvp.model.entity;

/**
 * One house with its bound lock. lockState 1 means a lock is bound; lockData and lockMac are the
 * lock SDK's data for it.
 */
public class RoomDetailInfo {
    public int lockState;
    public String lockData;
    public String lockMac;
    public int lockBattery;
    public String houseName;
    public String address;
    public String location;
}
