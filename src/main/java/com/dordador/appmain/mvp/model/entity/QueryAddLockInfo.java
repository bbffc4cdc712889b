package com.dordador.appmain.mvp.model.entity;

/**
 * One of the admin's locks. bingHouse 1 means it is bound to the house named houseName.
 */
public class QueryAddLockInfo {
    public String lockNo;
    public String lockAlias;
    public int bingHouse;
    public String houseName;
}
