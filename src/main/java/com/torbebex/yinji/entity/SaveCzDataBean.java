/*
 * Collects the fields of one submission (person and area identifiers, contact details, a FyBean, a
 * SafeBean, a family list, two coordinate strings, picture paths and two content strings) behind
 * plain getters and setters. Every accessor only reads or writes its field, except getFamilyBeans,
 * which guarantees a non-null list. Unlike SafeBean, this class does not implement Serializable.
 */
package com.torbebex.yinji.entity;

import java.util.ArrayList;

public class SaveCzDataBean {
    private String name;
    /**
     * An int, so it reads 0 when it has never been set.
     */
    private int tenantFlag;
    private String townId;
    private String townName;
    private String countryId;
    private String countryName;
    private String groupName;
    private String phone;
    private String birthday;
    /**
     * fyBean and safeBean stay null until they are set, and their getters return them as they are,
     * unlike getFamilyBeans.
     */
    private FyBean fyBean;
    private SafeBean safeBean;
    /**
     * Starts as an empty list so a new bean can take family entries at once.
     */
    private ArrayList<FamilyBean> familyBeans = new ArrayList<>();
    /**
     * lnt and lng are independent strings; nothing here parses, validates or links them.
     */
    private String lnt;

    public String getSafeContent() {
        return safeContent;
    }

    public void setSafeContent(String safeContent) {
        this.safeContent = safeContent;
    }

    public String getEpidemicContent() {
        return epidemicContent;
    }

    public void setEpidemicContent(String epidemicContent) {
        this.epidemicContent = epidemicContent;
    }

    private String safeContent;
    private String epidemicContent;
    private String lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTenantFlag() {
        return tenantFlag;
    }

    public void setTenantFlag(int tenantFlag) {
        this.tenantFlag = tenantFlag;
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

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    /**
     * Rebuilds an empty list if setFamilyBeans(null) was called, so callers never get null here.
     * The stored list is returned, so adding to it changes this bean.
     */
    public ArrayList<FamilyBean> getFamilyBeans() {
        if (familyBeans == null) familyBeans = new ArrayList<>();
        return familyBeans;
    }

    public void setFamilyBeans(ArrayList<FamilyBean> familyBeans) {
        this.familyBeans = familyBeans;
    }

    public String getLnt() {
        return lnt;
    }

    public void setLnt(String lnt) {
        this.lnt = lnt;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPicPaths() {
        return picPaths;
    }

    public void setPicPaths(String picPaths) {
        this.picPaths = picPaths;
    }

    /**
     * Held as one String; this class does no splitting or joining of paths.
     */
    private String picPaths;
}
