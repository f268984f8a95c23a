/*
 * Holds one trend-chart point: a date kept as text and an int count that reads 0 until set, with
 * plain accessors.
 */
package com.torbebex.yinji.entity;

/**
 * 趋势图数据
 */
public class QSBean {

    /**
     * date : string
     * intoNum : 0
     */

    private String date;
    private int intoNum;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIntoNum() {
        return intoNum;
    }

    public void setIntoNum(int intoNum) {
        this.intoNum = intoNum;
    }
}
