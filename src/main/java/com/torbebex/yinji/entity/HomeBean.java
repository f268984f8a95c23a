/*
 * Plain row data for the person lists: id, name, phone, origin address, member count and creation
 * date, plus an edit-mode mark. Each field has a getter and setter.
 */
package com.torbebex.yinji.entity;

/**
 * A person row of the list screens; also posted empty on EventBus to refresh a list. flag 1 = marked in edit mode.
 */
public class HomeBean {
    private String id;
    private String name;
    private String phone;
    private String fromAddress;
    /**
     * An int, so a row whose count is never set reads 0.
     */
    private int memberCount;
    private String createDate;
    /**
     * Starts at 0, unmarked. Nothing here resets it, so whoever sets it to 1 must set it back to 0
     * to clear the mark.
     */
    private int flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
