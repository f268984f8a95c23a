/*
 * Pairs a village name string with an int count that reads 0 when never set. The class does no
 * counting itself.
 */
package com.torbebex.yinji.entity;

/**
 * Visit count of one village.
 */
public class TjBean {
    private int intoNum;
    private String countryName;

    public int getIntoNum() {
        return intoNum;
    }

    public void setIntoNum(int intoNum) {
        this.intoNum = intoNum;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
