package com.dordador.appmain.mvp.model.entity;

/**
 * Answer to userAuthInfo: the identity stored for the current user.
 */
public class UserAuthInfo {
    public String realName;
    public String idCardNumber;
}
