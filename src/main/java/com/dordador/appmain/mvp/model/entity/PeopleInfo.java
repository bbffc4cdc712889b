package com.dordador.appmain.mvp.model.entity;

import java.util.List;

/**
 * Answer to queryUserByHouseNo: the house's current stay and its guests.
 */
public class PeopleInfo {
    public String orderNo;
    public String houseName;
    public String location;
    public String address;
    public List<OrderUserListBean> orderUserList;

    public static class OrderUserListBean {
        public String guestNo;
        public String userId;
        public String realName;
        /**
         * 1 when the guest manages the house.
         */
        public int manager;
        public String sex;
        public String age;
        public String cell;
        public String idCardNumber;
    }
}
