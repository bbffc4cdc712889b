/*
 * Carries the outcome of one detection to the listener: a result code and message, the caller's
 * bizNo and the card data. startDetect builds one with the three-argument constructor when the
 * bizToken is bad, leaving idCardInfo null. The empty constructor leaves the code at 0 and every
 * reference null until the setters run.
 */
package com.megvii.faceidiol.sdk.manager;

public class IDCardResult {
    private int resultCode;
    private String resultMessage;
    private String bizNo;
    private IDCardInfo idCardInfo;

    public IDCardResult() {
    }

    public IDCardResult(int resultCode, String resultMessage, String bizNo) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.bizNo = bizNo;
    }

    public String getBizNo() {
        return bizNo;
    }

    public IDCardInfo getIdCardInfo() {
        return idCardInfo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setIdCardInfo(IDCardInfo idCardInfo) {
        this.idCardInfo = idCardInfo;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    @Override
    public String toString() {
        // idCardInfo prints through its own toString, or as null for an error result.
        return "IDCardResult{" +
                "resultCode=" + resultCode +
                ", resultMessage='" + resultMessage + '\'' +
                ", bizNo='" + bizNo + '\'' +
                ", idCardInfo=" + idCardInfo +
                '}';
    }
}
