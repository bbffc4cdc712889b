package com.dordador.appmain.mvp.model.entity;

import java.util.List;

/**
 * Answer to recordInfo: the user's stays. state "1" waiting, "2" staying, "3" left; boosTel is the
 * landlord's phone.
 */
public class RecordInfo {
    public List<RecordBean> record;

    public static class RecordBean {
        public String location;
        public String address;
        public String duration;
        public String startDate;
        public String startWeekDate;
        public String endDate;
        public String endWeekDate;
        public String state;
        public String boosTel;
    }
}
