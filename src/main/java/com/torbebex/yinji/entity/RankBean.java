/*
 * Holds one town's ranking row: town id and name, a sort position, two separate int totals and a
 * rate kept as text. Nothing here computes intoRate from totalIntoNum or totalNum; each value is
 * stored as given, and the ints read 0 until set.
 */
package com.torbebex.yinji.entity;

public class RankBean {
    private  int  totalNum;
    private  int sort;


    /**
     * sort : 0
     * totalIntoNum : 0
     * intoRate : string
     */

    private String townId;
    private String townName;
    private int totalIntoNum;
    /**
     * Stored as a String, so any rounding or percent sign comes from whoever sets it.
     */
    private String  intoRate;


    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getTotalIntoNum() {
        return totalIntoNum;
    }

    public void setTotalIntoNum(int totalIntoNum) {
        this.totalIntoNum = totalIntoNum;
    }

    public String getIntoRate() {
        return intoRate;
    }

    public void setIntoRate(String intoRate) {
        this.intoRate = intoRate;
    }
}
