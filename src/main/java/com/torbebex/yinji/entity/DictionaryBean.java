/*
 * Holds one tag value, fixed at construction because it has no setter, and a selection flag that
 * starts at 0, meaning unselected.
 */
package com.torbebex.yinji.entity;

/**
 * A tag item; flag 1 = selected.
 */
public class DictionaryBean {
    private String dictValue;
    private int flag;

    public DictionaryBean(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getDictValue() {
        return dictValue;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
