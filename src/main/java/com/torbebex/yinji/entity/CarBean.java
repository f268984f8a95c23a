/*
 * Holds one vehicle record as a plain bean with a getter and setter per field. Because it is
 * Serializable, the whole object can travel as an Intent or Bundle extra.
 */
package com.torbebex.yinji.entity;

import java.io.Serializable;

/**
 * One vehicle: type 1 摩托车, 2 轿车, 3 大货车, 4 电动车, 5 三轮车; jz 驾照, pz 牌照.
 */
public class CarBean implements Serializable {
    /**
     * Nothing here keeps the numeric type in step with typeName, so a caller must set both.
     */
    private int type;
    private String typeName;
    private String jz;
    private String pz;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getJz() {
        return jz;
    }

    public void setJz(String jz) {
        this.jz = jz;
    }

    public String getPz() {
        return pz;
    }

    public void setPz(String pz) {
        this.pz = pz;
    }
}
