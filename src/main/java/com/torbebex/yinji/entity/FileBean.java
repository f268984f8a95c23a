/*
 * A plain holder of one attachment's address string, with no checks on it.
 */
package com.torbebex.yinji.entity;

/**
 * One attachment.
 */
public class FileBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
