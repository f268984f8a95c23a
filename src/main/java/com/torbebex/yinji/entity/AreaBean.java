package com.torbebex.yinji.entity;

/**
 * One town or village of the area list (getArealist).
 */
public class AreaBean {
    private String areaCode;
    private String name;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
