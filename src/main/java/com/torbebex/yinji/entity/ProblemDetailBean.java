/*
 * Holds the full detail of one reported problem: location, reporter, report text, images and
 * files, its path through review, acceptance and rectification, the alloce and rectify users, the
 * follow-up visit, audit fields, a progress history and a list of ChildOrderBean child orders.
 * Three separate status fields track approval, the report's fill-in stage and the work-order
 * forwarding stage, each on its own code scale. Every field is a plain pass-through with no
 * validation or defaults, and both lists are returned as stored, so they read null until set and
 * edits to a returned list change this bean.
 */
package com.torbebex.yinji.entity;

import java.util.List;

/**
 * 问题详情
 */
public class ProblemDetailBean {
    private String id;
    /**
     * Kept as one String; nothing here splits it into parts, so its format is whatever the sender
     * uses.
     */
    private String coordinate;
    private String address;
    // 是否审核通过审核通过：1，未审核：2，拒绝：3
    private int approveFlag;
    // 问题填报状态（10:草稿 20:已提交 30:已受理 40:整改完成 50:已驳回）
    private int reportStatus;
    // 工单转发状态（10:发起工单 20:下转工单（主动下转）30:下转工单（被动接收） 40:回退工单 50:关闭工单）
    private int rectifyStatus;
    /**
     * Text fields such as acceptCode and the ids stay null until set; only the int fields default,
     * to 0.
     */
    private  String acceptCode;
    private  String townId;
    private  String unitName;
    private  String townName;
    private  String acceptUnit;
    private  String reportContent;
    private  String reportPhone;
    /**
     * Images and files are each a single String rather than a list, so any multi-item value must
     * be packed and unpacked outside this class.
     */
    private String reportImgs;
    private  String reportFiles;
    private  String reportUser;
    private  String reportUserCard;
    private  String userTel;//整改人电话
    /**
     * Each stage keeps its own timestamp as text: submit, accept, rectify, finish and refuse; the
     * class never compares or orders them.
     */
    private  String submitTime;
    private  String acceptTime;
    private  String rectifyTime;
    private  String finishTime;
    private  String refuseTime;
    private  String refuseReason;
    private  String remark;

    /**
     * Alloce, rectify and visit users each store an id and a name side by side; setting one never
     * updates the other.
     */
    private  String alloceUserId;
    private  String alloceUserName;
    private  String alloceTime;
    private  String rectifyUserId;
    private  String rectifyUserName;
    private  String rectifyContent;
    private  String rectifyImgs;
    /**
     * Int with no code list given here, unlike the three status fields; it reads 0 until set.
     */
    private int visitFlag;
    private  String visitUserId;
    private  String visitUserName;
    private  String visitTime;
    /**
     * ChildOrderBean has a field of the same name, so a message may sit on the problem, on a child
     * order, or on both.
     */
    private  String visitMsg;
    private  String createId;
    private  String createName;
    /**
     * createTime and updateTime are plain text stamps; no setter here refreshes updateTime when
     * other fields change.
     */
    private  String createTime;
    private  String updateTime;

    /**
     * Progress history for the problem as a whole, while each entry in orderList carries its own
     * progressList for that child order.
     */
    private List<ProgressBean> progressList;

    /**
     * Child orders of type ChildOrderBean; null until set, so callers iterating it must check
     * first.
     */
    private List<ChildOrderBean> orderList;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(String coordinate) {
        this.coordinate = coordinate;
    }

    public String getReportPhone() {
        return reportPhone;
    }

    public void setReportPhone(String reportPhone) {
        this.reportPhone = reportPhone;
    }

    /**
     * approveFlag counts 1 to 3 while reportStatus and rectifyStatus step by ten, so a value of 0
     * in any of them means it was never set.
     */
    public int getApproveFlag() {
        return approveFlag;
    }

    public void setApproveFlag(int approveFlag) {
        this.approveFlag = approveFlag;
    }

    public List<ChildOrderBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<ChildOrderBean> orderList) {
        this.orderList = orderList;
    }

    public List<ProgressBean> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<ProgressBean> progressList) {
        this.progressList = progressList;
    }

    public String getReportUser() {
        return reportUser;
    }

    public void setReportUser(String reportUser) {
        this.reportUser = reportUser;
    }

    public String getReportUserCard() {
        return reportUserCard;
    }

    public void setReportUserCard(String reportUserCard) {
        this.reportUserCard = reportUserCard;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAcceptUnit() {
        return acceptUnit;
    }

    public void setAcceptUnit(String acceptUnit) {
        this.acceptUnit = acceptUnit;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public String getReportImgs() {
        return reportImgs;
    }

    public void setReportImgs(String reportImgs) {
        this.reportImgs = reportImgs;
    }

    public String getReportFiles() {
        return reportFiles;
    }

    public void setReportFiles(String reportFiles) {
        this.reportFiles = reportFiles;
    }

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public String getAcceptCode() {
        return acceptCode;
    }

    public void setAcceptCode(String acceptCode) {
        this.acceptCode = acceptCode;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getRectifyTime() {
        return rectifyTime;
    }

    public void setRectifyTime(String rectifyTime) {
        this.rectifyTime = rectifyTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }

    /**
     * Set separately from refuseTime; a reason without a time, or the reverse, is not prevented
     * here.
     */
    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    /**
     * Forwarding stage of the work order, distinct from reportStatus; the two are set
     * independently and no code here checks that they agree.
     */
    public int getRectifyStatus() {
        return rectifyStatus;
    }

    public void setRectifyStatus(int rectifyStatus) {
        this.rectifyStatus = rectifyStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAlloceUserId() {
        return alloceUserId;
    }

    public void setAlloceUserId(String alloceUserId) {
        this.alloceUserId = alloceUserId;
    }

    public String getAlloceUserName() {
        return alloceUserName;
    }

    public void setAlloceUserName(String alloceUserName) {
        this.alloceUserName = alloceUserName;
    }

    public String getAlloceTime() {
        return alloceTime;
    }

    public void setAlloceTime(String alloceTime) {
        this.alloceTime = alloceTime;
    }

    public String getRectifyUserId() {
        return rectifyUserId;
    }

    public void setRectifyUserId(String rectifyUserId) {
        this.rectifyUserId = rectifyUserId;
    }

    public String getRectifyUserName() {
        return rectifyUserName;
    }

    public void setRectifyUserName(String rectifyUserName) {
        this.rectifyUserName = rectifyUserName;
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

    public int getVisitFlag() {
        return visitFlag;
    }

    public void setVisitFlag(int visitFlag) {
        this.visitFlag = visitFlag;
    }

    public String getVisitUserId() {
        return visitUserId;
    }

    public void setVisitUserId(String visitUserId) {
        this.visitUserId = visitUserId;
    }

    public String getVisitUserName() {
        return visitUserName;
    }

    public void setVisitUserName(String visitUserName) {
        this.visitUserName = visitUserName;
    }

    public String getVisitMsg() {
        return visitMsg;
    }

    public void setVisitMsg(String visitMsg) {
        this.visitMsg = visitMsg;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Kept apart from reportPhone; the two are never linked by this class.
     */
    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }
}
