/*
 * Holds one child work order of a reported problem: its id and code, its fill-in status, the
 * rectification content, images and time, the visit message, the alloce and rectify user names
 * with the alloce time, and the order's own progress history. Every field is reached only through
 * a plain getter and setter pair with no checks or defaults, so whatever a caller or deserializer
 * stores is returned unchanged.
 */
package com.torbebex.yinji.entity;

import java.util.List;

/**
 * 问题子工单
 */
public class ChildOrderBean {
    private  String id;
    /**
     * Plain int, so it reads 0 until set; the shown code gives no meaning to its values.
     */
    private  int delayFlag;
    /**
     * Progress entries for this child order alone, separate from the parent detail's list; it
     * stays null until set.
     */
    private List<ProgressBean> progressList;

    private String rectifyTime;
    /**
     * Kept as a String, unlike the int flags here, so compare it against text rather than a
     * number.
     */
    private String vertifyFlag;
    private String visitMsg;
    private String rectifyContent;
    private  String rectifyImgs;
    /**
     * Defaults to 0, which is none of the listed codes, so an unset status can be told apart from
     * a recorded one.
     */
    private int orderStatus;//工单填报状态（10:工单发起 20:指定整改人 30:整改反馈 40:工单回退 50工单关闭）
    private String orderCode;

    private String alloceUserName;
    private String rectifyUserName;

    private String alloceTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDelayFlag() {
        return delayFlag;
    }

    public void setDelayFlag(int delayFlag) {
        this.delayFlag = delayFlag;
    }

    public List<ProgressBean> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<ProgressBean> progressList) {
        this.progressList = progressList;
    }

    public String getRectifyTime() {
        return rectifyTime;
    }

    public void setRectifyTime(String rectifyTime) {
        this.rectifyTime = rectifyTime;
    }

    public String getVertifyFlag() {
        return vertifyFlag;
    }

    public void setVertifyFlag(String vertifyFlag) {
        this.vertifyFlag = vertifyFlag;
    }

    public String getVisitMsg() {
        return visitMsg;
    }

    public void setVisitMsg(String visitMsg) {
        this.visitMsg = visitMsg;
    }

    public String getRectifyContent() {
        return rectifyContent;
    }

    public void setRectifyContent(String rectifyContent) {
        this.rectifyContent = rectifyContent;
    }

    public String getRectifyImgs() {
        return rectifyImgs;
    }

    public void setRectifyImgs(String rectifyImgs) {
        this.rectifyImgs = rectifyImgs;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getAlloceUserName() {
        return alloceUserName;
    }

    public void setAlloceUserName(String alloceUserName) {
        this.alloceUserName = alloceUserName;
    }

    public String getRectifyUserName() {
        return rectifyUserName;
    }

    public void setRectifyUserName(String rectifyUserName) {
        this.rectifyUserName = rectifyUserName;
    }

    public String getAlloceTime() {
        return alloceTime;
    }

    public void setAlloceTime(String alloceTime) {
        this.alloceTime = alloceTime;
    }
}
