/*
 * Groups one family member's entry as a name, phone, birth date and household-head flag, together
 * with a held FyBean of epidemic answers and a SafeBean; every accessor stores and returns
 * references unchanged, so edits made to a returned FyBean show up in this bean.
 */
package com.torbebex.yinji.entity;

public class FamilyBean  {

    /**
     * Null until set; no default instance is created.
     */
    private FyBean fyBean;
    private SafeBean safeBean;
    private String briDate;
    // 是否为户主（10是  20否）
    private int houseHolderFlag;
    private String name;
    private String tel;



    public String getBriDate() {
        return briDate;
    }

    public void setBriDate(String briDate) {
        this.briDate = briDate;
    }

    public int getHouseHolderFlag() {
        return houseHolderFlag;
    }

    public void setHouseHolderFlag(int houseHolderFlag) {
        this.houseHolderFlag = houseHolderFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public FyBean getFyBean() {
        return fyBean;
    }

    public void setFyBean(FyBean fyBean) {
        this.fyBean = fyBean;
    }

    public SafeBean getSafeBean() {
        return safeBean;
    }

    public void setSafeBean(SafeBean safeBean) {
        this.safeBean = safeBean;
    }
}
