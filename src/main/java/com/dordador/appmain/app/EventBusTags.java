package com.dordador.appmain.app;

/**
 * ================================================
 * Tags 统计所有的 {@link org.simple.eventbus.EventBus} 的 {@link org.simple.eventbus.Subscriber} 的 tag
 * <p>
 * Tags count all {@link org.simple.eventbus.EventBus}'s {@link org.simple.eventbus.Subscriber}'s tag
 * ================================================
 */
public interface EventBusTags {
    //登录成功
    String LOGIN_SUCCESS = "login_success";
    //绑定锁,解绑定锁,成功
    String ADDLOCK_SUCCESS = "ADDLOCK_SUCCESS";
    //实名成功
    String REAL_NAME_SUCCESS = "REAL_NAME_SUCCESS";
    //绑定锁房间成功
    String LOCKRELATEROOM_SUCCESS = "LOCKRELATEROOM_SUCCESS";
}
