/*
 * Holds one work order for a list row: id, unit name, order code, address, accept and finish
 * times, and three int codes for status, approval and delay. Each field has a getter and setter.
 */
package com.torbebex.yinji.entity;

/**
 * A work-order row; orderStatus 3 to handle, 4 已办结, 7 不予立案; approveFlag 1 审批中; delayFlag 1 已过期.
 */
public class ProblemListBean {
    private String id;
    private String unitName;
    private String orderCode;
    private String address;
    private String acceptTime;
    /**
     * finishTime has no link to orderStatus. Nothing here clears or fills it when the status
     * changes.
     */
    private String finishTime;
    /**
     * Values other than 3, 4 and 7 get no meaning here. An unset field reads 0, which matches none
     * of them.
     */
    private int orderStatus;
    /**
     * approveFlag and delayFlag read 0 when unset, not 1. By the rules above, such a row is then
     * neither 审批中 nor 已过期.
     */
    private int approveFlag;
    private int delayFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getApproveFlag() {
        return approveFlag;
    }

    public void setApproveFlag(int approveFlag) {
        this.approveFlag = approveFlag;
    }

    public int getDelayFlag() {
        return delayFlag;
    }

    public void setDelayFlag(int delayFlag) {
        this.delayFlag = delayFlag;
    }
}
