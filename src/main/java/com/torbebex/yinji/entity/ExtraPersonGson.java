/*
 * A plain holder of the two query fields, with no validation. A caller must format queryDate
 * itself before setting it.
 */
package com.torbebex.yinji.entity;

/**
 * Body of the incoming-person list query; queryDate yyyy-MM-dd.
 */
public class ExtraPersonGson {
    private String queryDate;
    private String keyword;

    public String getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(String queryDate) {
        this.queryDate = queryDate;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
