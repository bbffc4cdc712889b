package com.dordador.appmain.mvp.model.entity;

/**
 * Answer to homeIndex: the tenant's current stay (state "1" waiting or "2" staying; the stay fields
 * are null when there is none), whether real-name verification is still needed, and the help page.
 */
public class HomeInfo {
    public boolean needRealName;
    public String helpUrl;
    public String orderNo;
    public String houseName;
    public String location;
    public String address;
    public String state;
    public String startDate;
    public String endDate;
}
