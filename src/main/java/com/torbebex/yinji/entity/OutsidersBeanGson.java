/*
 * Carries the fields of one incoming-person record as sent in a save request. These are identity
 * and contact, origin address, goal town and country ids and goal group, arrival time, province,
 * city and region ids, a control action, and seven int-coded answers. The class has only getters
 * and setters. It checks no field and converts nothing, so the caller must fill it with
 * ready-formatted strings and codes.
 */
package com.torbebex.yinji.entity;

/**
 * Body of an incoming-person save: the wire fields of OutsidersBean.
 */
public class OutsidersBeanGson {
    /**
     * All String fields stay null until set. arriveTime is kept as text, so its format is up to
     * the caller.
     */
    private String id;
    private String name;
    private String phone;
    /**
     * fromAddress is free text that sits beside the separate provinceId, cityId and regionId.
     * Nothing here keeps the two consistent.
     */
    private String fromAddress;
    private String goalTownId;
    private String goalCountryId;
    private String goalGroup;
    private String arriveTime;
    private String provinceId;
    private String cityId;
    private String regionId;
    private String controlAction;
    /**
     * Unlike the String fields, these seven ints hold 0 until set. A body built without them
     * therefore carries 0 for each, and a serializer that drops null values cannot drop these.
     */
    private int fromType;
    private int areaType;
    private int healthCode;
    private int inoculate;
    private int come48hour;
    private int in24hour;
    private int gobackFlag;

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

    public String getGoalTownId() {
        return goalTownId;
    }

    public void setGoalTownId(String goalTownId) {
        this.goalTownId = goalTownId;
    }

    public String getGoalCountryId() {
        return goalCountryId;
    }

    public void setGoalCountryId(String goalCountryId) {
        this.goalCountryId = goalCountryId;
    }

    public String getGoalGroup() {
        return goalGroup;
    }

    public void setGoalGroup(String goalGroup) {
        this.goalGroup = goalGroup;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getControlAction() {
        return controlAction;
    }

    public void setControlAction(String controlAction) {
        this.controlAction = controlAction;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getHealthCode() {
        return healthCode;
    }

    public void setHealthCode(int healthCode) {
        this.healthCode = healthCode;
    }

    public int getInoculate() {
        return inoculate;
    }

    public void setInoculate(int inoculate) {
        this.inoculate = inoculate;
    }

    public int getCome48hour() {
        return come48hour;
    }

    public void setCome48hour(int come48hour) {
        this.come48hour = come48hour;
    }

    public int getIn24hour() {
        return in24hour;
    }

    public void setIn24hour(int in24hour) {
        this.in24hour = in24hour;
    }

    public int getGobackFlag() {
        return gobackFlag;
    }

    public void setGobackFlag(int gobackFlag) {
        this.gobackFlag = gobackFlag;
    }
}
