/*
 * Holds one record's string and flag fields plus a list of CarBean entries, all behind plain
 * getters and setters. Only getCarBeans does more than read or write a field. The class is
 * Serializable, so Java serialization writes the carBeans list with it, and each CarBean in that
 * list must be serializable at runtime.
 */
package com.torbebex.yinji.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SafeBean implements Serializable {
    private String id;//隐患id
    private String carInfo;//车辆信息
    private boolean isWg;//是否违规
    private String wgInfo;

    public String getWgInfo() {
        return wgInfo;
    }

    public void setWgInfo(String wgInfo) {
        this.wgInfo = wgInfo;
    }

    private boolean isTs;//是否运输
    private String tsInfo;//运输信息
    private ArrayList<CarBean> carBeans;

    /**
     * Creates the list lazily, so callers can add to it without a null check. The stored list
     * itself is returned, so changes to it change this bean. After setCarBeans(null), the next
     * call creates a fresh empty list.
     */
    public ArrayList<CarBean> getCarBeans() {
        if (carBeans == null) carBeans = new ArrayList<>();
        return carBeans;
    }

    public void setCarBeans(ArrayList<CarBean> carBeans) {
        this.carBeans = carBeans;
    }

    public String getTsInfo() {
        return tsInfo;
    }

    public void setTsInfo(String tsInfo) {
        this.tsInfo = tsInfo;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isWg() {
        return isWg;
    }

    public void setWg(boolean wg) {
        isWg = wg;
    }

    public boolean isTs() {
        return isTs;
    }

    public void setTs(boolean ts) {
        isTs = ts;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * Declared after its accessors; field order has no effect in Java.
     */
    private String cardInfo;//磁卡信息
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String mark;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
