/*
 * Holds one approval step: node name, approver name, a status code, the opinion text and the
 * approval time, each with a getter and setter.
 */
package com.torbebex.yinji.entity;

/**
 * An approval node; nodeStatus 0/1 pending, 2 同意, 3 不同意.
 */
public class ProgressBean {
    private String flowNodeName;
    private String approveName;
    /**
     * An unset status reads 0, which the rule above counts as pending, the same as 1. Any value
     * outside 0 to 3 gets no meaning here.
     */
    private int nodeStatus;
    private String approveOpinions;
    private String approveTime;

    public String getFlowNodeName() {
        return flowNodeName;
    }

    public void setFlowNodeName(String flowNodeName) {
        this.flowNodeName = flowNodeName;
    }

    public String getApproveName() {
        return approveName;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public int getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(int nodeStatus) {
        this.nodeStatus = nodeStatus;
    }

    public String getApproveOpinions() {
        return approveOpinions;
    }

    public void setApproveOpinions(String approveOpinions) {
        this.approveOpinions = approveOpinions;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }
}
