package com.torbebex.yinji.entity;

/**
 * A picture tile; an empty url is the add tile.
 */
public class ImageBean {
    private String url;
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
