/* Stand-in for IDCardAttr of Megvii's ID-card quality library (com.megvii.idcardquality), backed by a
   native library that cannot be had: written from this project's callers. */
package com.megvii.idcardquality.bean;

public class IDCardAttr {

    public enum IDCardSide {
        IDCARD_SIDE_FRONT,
        IDCARD_SIDE_BACK
    }
}
