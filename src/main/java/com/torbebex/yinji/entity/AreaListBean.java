package com.torbebex.yinji.entity;

/**
 * One province, city or district (getAreaList). superCityFlag 1: the province has no city level.
 */
public class AreaListBean {
    private String id;
    private String areaName;
    private int superCityFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getSuperCityFlag() {
        return superCityFlag;
    }

    public void setSuperCityFlag(int superCityFlag) {
        this.superCityFlag = superCityFlag;
    }
}
