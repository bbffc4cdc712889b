package com.dordador.appmain.mvp.model.entity;

/**
 * Answer to sendSms: the key the server filed the code under, sent back with login.
 */
public class CodeInfo {
    public String smsDownCacheCode;
}
