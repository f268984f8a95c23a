/*
 * Holds one message: id, title, body, creation time, linked order id and read state, each with a
 * getter and setter.
 */
package com.torbebex.yinji.entity;

/**
 * A message; readStatus 0 = unread; bizId is the linked work order.
 */
public class MsgBean {
    private String id;
    private String title;
    private String content;
    private String createTime;
    private String bizId;
    /**
     * Unset, it is 0, which the rule above counts as unread. Only a value other than 0 stops a
     * message counting as unread.
     */
    private int readStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
