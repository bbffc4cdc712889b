package com.dordador.appmain.mvp.model.entity;

/**
 * One passcode of a lock; startDate and endDate are epoch seconds.
 */
public class PswListInfo {
    public String keyPwdNo;
    public String keyPwd;
    public String startDate;
    public String endDate;
}
