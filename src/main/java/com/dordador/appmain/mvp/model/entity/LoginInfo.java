package com.dordador.appmain.mvp.model.entity;

/**
 * Answer to login. roleType 1 is an admin (landlord); any other value is a tenant.
 */
public class LoginInfo {
    private String authToken;
    private String deviceId;
    private int roleType;

    public String getAuthToken() {
        return authToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getRoleType() {
        return roleType;
    }
}
