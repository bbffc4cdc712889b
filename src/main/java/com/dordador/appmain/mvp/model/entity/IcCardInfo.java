package com.dordador.appmain.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to getICCardList: the lock's SDK data and its IC cards.
 */
public class IcCardInfo {
    public String lockData;
    public String lockMac;
    public List<OrderUserListBean> orderUserList;

    public static class OrderUserListBean implements Serializable {
        public String icCardNo;
        public String icCardName;
        public String icCardCode;
        public String icCardId;
        public String addUserName;
        public String addDate;
    }
}
