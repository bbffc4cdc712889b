package com.dordador.appmain.mvp.model.entity;

/**
 * One of the admin's houses. lockState "1" means a lock is bound; state "2" means a stay is in
 * progress, ending at endDate.
 */
public class RoomListInfo {
    public String houseNo;
    public String houseName;
    public String location;
    public String address;
    public String lockState;
    public String state;
    public String endDate;
    public String lockNo;
}
