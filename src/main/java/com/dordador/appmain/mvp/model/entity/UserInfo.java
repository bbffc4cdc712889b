package com.dordador.appmain.mvp.model.entity;

/**
 * Answer to userIndex. An empty realName means the user is not verified.
 */
public class UserInfo {
    public UserBean user;

    public static class UserBean {
        public String realName;
    }
}
