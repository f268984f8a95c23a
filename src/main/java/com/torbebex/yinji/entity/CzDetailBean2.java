/*
 * Carries one family member's record as a flat set of fields: identity and family links, contact
 * details, household-head and abroad flags, travel-safety answers, epidemic answers, a creation
 * time and birthday, plus two vehicle lists. Coded answers are split between int fields and String
 * fields, so the same style of code is compared as a number in some places and as text in others.
 * Every accessor is a plain pass-through except getVehicleList, which fills in an empty list on
 * first read.
 */
package com.torbebex.yinji.entity;

import com.torbebex.yinji.base.VehicleListBean;

import java.util.ArrayList;

public class CzDetailBean2 {
    private String  id;
    private String  familyId;
    private String  name;
    private String  phone;

    // 是否为户主（10是  20否）
    private int  houseHolderFlag;
    // 是否境外来（10是  20否）
    private int  outWorker;
    //  是否重点人员
    private String specialMan;
    // 有无自驾车
    private String vehicle;
    // 是否持有驾照
    private String dirvingLicense;
    // 外出安全注意事项
    private String safeContent;
    // 外出安全备注
    private String  safeRemark;

    // 健康码（10红 20橙 30黄 40绿）
    private String  healthCode;
    // 是否接种疫苗(10是 20否)
    private String    inoculate;
    // 24/48小时内是否进行过核酸测试（10是 20否）
    private String   acidTest;
    // 防疫知识盲区内容
    private String   epidemicContent;
    // 防疫知识其他内容
    private String epidemicRemark;

    // 户主id
    private String  owner;

    /**
     * Stored as plain text with no parsing, like birthday below, so whatever date format is
     * supplied passes through unchanged.
     */
    private String createTime;

    /**
     * Confirmed vehicles; never null when read through its getter, which creates the list lazily.
     */
    private ArrayList<VehicleListBean> vehicleList;
    /**
     * Held apart from vehicleList; unlike that list it has no default and reads null until set.
     */
    private ArrayList<VehicleListBean> vehicleDraftList;
    private  String birthday;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public ArrayList<VehicleListBean> getVehicleDraftList() {
        return vehicleDraftList;
    }

    public void setVehicleDraftList(ArrayList<VehicleListBean> vehicleDraftList) {
        this.vehicleDraftList = vehicleDraftList;
    }

    public ArrayList<VehicleListBean> getVehicleList() {
        // Creates and stores an empty list on first read, so later adds through the returned list
        // stay on this bean and callers need no null check; a null passed to setVehicleList is
        // replaced the same way on the next read.
        if(vehicleList==null)
            vehicleList=new ArrayList<>();
        return vehicleList;
    }

    public void setVehicleList(ArrayList<VehicleListBean> vehicleList) {
        this.vehicleList = vehicleList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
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

    /**
     * Returns 0 until set, which matches neither listed code, so an unset flag is distinguishable
     * from a recorded answer.
     */
    public int getHouseHolderFlag() {
        return houseHolderFlag;
    }

    public void setHouseHolderFlag(int houseHolderFlag) {
        this.houseHolderFlag = houseHolderFlag;
    }

    public int getOutWorker() {
        return outWorker;
    }

    public void setOutWorker(int outWorker) {
        this.outWorker = outWorker;
    }

    public String getSpecialMan() {
        return specialMan;
    }

    public void setSpecialMan(String specialMan) {
        this.specialMan = specialMan;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getDirvingLicense() {
        return dirvingLicense;
    }

    public void setDirvingLicense(String dirvingLicense) {
        this.dirvingLicense = dirvingLicense;
    }

    public String getSafeContent() {
        return safeContent;
    }

    public void setSafeContent(String safeContent) {
        this.safeContent = safeContent;
    }

    public String getSafeRemark() {
        return safeRemark;
    }

    public void setSafeRemark(String safeRemark) {
        this.safeRemark = safeRemark;
    }

    /**
     * Returns text, not a number: the health, vaccine and test codes here are Strings such as
     * "40", unlike the int flags above, so numeric comparison needs parsing first.
     */
    public String getHealthCode() {
        return healthCode;
    }

    public void setHealthCode(String healthCode) {
        this.healthCode = healthCode;
    }

    public String getInoculate() {
        return inoculate;
    }

    public void setInoculate(String inoculate) {
        this.inoculate = inoculate;
    }

    public String getAcidTest() {
        return acidTest;
    }

    public void setAcidTest(String acidTest) {
        this.acidTest = acidTest;
    }

    public String getEpidemicContent() {
        return epidemicContent;
    }

    public void setEpidemicContent(String epidemicContent) {
        this.epidemicContent = epidemicContent;
    }

    public String getEpidemicRemark() {
        return epidemicRemark;
    }

    public void setEpidemicRemark(String epidemicRemark) {
        this.epidemicRemark = epidemicRemark;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
