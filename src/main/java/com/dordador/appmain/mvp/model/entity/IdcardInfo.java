package com.dordador.appmain.mvp.model.entity;

/**
 * Answer to idcardInfo: what was read from the two ID-card photos.
 */
public class IdcardInfo {
    public String realName;
    public String idCardNumber;
    public String validDate;
    public String address;
    public String birthday;
    public String gender;
    public String issueBy;
    public String race;
}
