/*
 * Records one incoming person's report: identity and phone, the source place as a text address
 * plus province, city and region ids and names, the destination town, village and group, arrival
 * time, coded health, vaccination, test and return answers, and booleans marking which items are
 * still unfilled. It is Serializable so it can go through Java object serialization. Accessors are
 * plain pass-throughs except getCityName, which returns an empty string when Utils reports the
 * stored name empty. Three setter names are overloaded, taking an int for the coded answer and a
 * boolean for its unfilled marker.
 */
package com.torbebex.yinji.entity;

import com.torbebex.yinji.utils.Utils;

import java.io.Serializable;

public class OutsidersBean implements Serializable {

   // id、姓名、联系方式、来源地址、目的地镇、目的地村组、预计到达时间、预计到达方式（10 飞机 20 汽车 30 火车）、从源地出发时健康码（10红 20 橙 30 黄 40绿）、从源地出发时接种疫苗（10已接种 20未接种）、外来人员状态见说明(10 需回乐 15 来回乐，需填报 20 已返住所 21 已返留制点  22已来回乐  30 上报重点人员 40 隔离观察)。
    private String id;
    private String name;
    private String phone;
    private String  fromAddress;//  源地址  例如：  重庆市九龙坡区陶家镇
    /**
     * Int code with no stated values here; its unfilled marker is the separate boolean isFromType.
     */
    private int fromType;
    //    进入行政区域属性(1是温江区外，2是温江区内）
    private int areaType;

    /**
     * The source place is kept both as ids and as names, besides the text form in fromAddress;
     * nothing here keeps these in step, so each setter changes only its own field.
     */
    private  String provinceId;// 源地址省id
    private  String cityId;// 源地址市id
    private  String regionId;// 源地址区县id
    private  String provinceName;// 源地址省name
    private  String cityName;// 源地址市name
    private  String regionName;// 源地址区县name
    /**
     * Destination town and village each come as an id and a name set independently; goalGroup is
     * free text.
     */
    private String goalTownId;
    private   String   goalTownName;
    private String goalCountryId;
    private  String  goalCountryName;
    private String goalGroup;
    private String arriveTime;

    /**
     * healthCode and inoculate are ints here, unlike the String codes in FyBean, and read 0 until
     * set, which is none of the listed codes.
     */
    private int healthCode;
  private int inoculate;
  private String controlAction;
  private int gobackFlag;
  //进过低中风险地区
  private int come48hour;
 //  入川前24小时进行核酸检测（10核酸阴性 20核酸阳性 30未检测）
  private int in24hour;

 // 未填写的项目
  private  boolean isFromType;
  /**
   * Each marker starts false and is read through an is-method, for example isHealthCode(), beside
   * the int getter getHealthCode().
   */
  private boolean isGoalTown;
  private  boolean isGoalCountry;
  private boolean isHealthCode;
  private  boolean isInoculate;
  private  boolean isFillAgain;//  false 第一次填写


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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        // A name that Utils.isEmpty rejects comes back as "" rather than as stored; the other name
        // getters return their fields exactly as stored.
        if(Utils.isEmpty(cityName))
            return "";
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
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

    /**
     * Starts false, marking a first fill-in; nothing here sets it automatically.
     */
    public boolean isFillAgain() {
        return isFillAgain;
    }

    public void setFillAgain(boolean fillAgain) {
        isFillAgain = fillAgain;
    }
    public String getGoalTownName() {
        return goalTownName;
    }

    public void setGoalTownName(String goalTownName) {
        this.goalTownName = goalTownName;
    }

    public String getGoalCountryName() {
        return goalCountryName;
    }

    public void setGoalCountryName(String goalCountryName) {
        this.goalCountryName = goalCountryName;
    }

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

    public String getControlAction() {
        return controlAction;
    }

    public void setControlAction(String controlAction) {
        this.controlAction = controlAction;
    }

    public int getGobackFlag() {
        return gobackFlag;
    }

    public void setGobackFlag(int gobackFlag) {
        this.gobackFlag = gobackFlag;
    }

    public boolean isFromType() {
        return isFromType;
    }

    /**
     * Overloads setFromType(int): a boolean argument selects this one and sets only the unfilled
     * marker, leaving the int fromType unchanged; setHealthCode and setInoculate are overloaded
     * the same way.
     */
    public void setFromType(boolean fromType) {
        isFromType = fromType;
    }

    public boolean isGoalTown() {
        return isGoalTown;
    }

    public void setGoalTown(boolean goalTown) {
        isGoalTown = goalTown;
    }

    public boolean isGoalCountry() {
        return isGoalCountry;
    }

    public void setGoalCountry(boolean goalCountry) {
        isGoalCountry = goalCountry;
    }

    public boolean isHealthCode() {
        return isHealthCode;
    }

    public void setHealthCode(boolean healthCode) {
        isHealthCode = healthCode;
    }

    public boolean isInoculate() {
        return isInoculate;
    }

    public void setInoculate(boolean inoculate) {
        isInoculate = inoculate;
    }
}
