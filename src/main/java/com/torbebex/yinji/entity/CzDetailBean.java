/*
 * Holds the detail of one household head as strings plus one int flag, with a getter and setter
 * per field and no logic of its own. Place appears twice: as the names townName and countryName,
 * and as the ids townId and countryId. Nothing in the class keeps a name and its id in step. Dates
 * and coordinates stay text, so a caller must parse them before any arithmetic or comparison.
 */
package com.torbebex.yinji.entity;

/**
 * Household head detail. homeImg is a comma-separated list; tenantFlag 1 = tenant.
 */
public class CzDetailBean {
    private String createTime;
    private String name;
    private String townName;
    private String countryName;
    private String groupName;
    private String townId;
    private String countryId;
    private String safeContent;
    private String epidemicContent;
    private String phone;
    private String birthday;
    /**
     * Longitude and latitude are strings. Parsing them with Double.parseDouble throws
     * NullPointerException on null and NumberFormatException on non-numeric text.
     */
    private String longitude;
    private String latitude;
    /**
     * Kept as one string, because no getter here returns a list. A caller must split it on commas
     * itself to reach each picture.
     */
    private String homeImg;
    /**
     * An int, so it reads 0 when never set, and the rule above does not then mark the person as a
     * tenant.
     */
    private int tenantFlag;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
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

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getHomeImg() {
        return homeImg;
    }

    public void setHomeImg(String homeImg) {
        this.homeImg = homeImg;
    }

    public int getTenantFlag() {
        return tenantFlag;
    }

    public void setTenantFlag(int tenantFlag) {
        this.tenantFlag = tenantFlag;
    }
}
