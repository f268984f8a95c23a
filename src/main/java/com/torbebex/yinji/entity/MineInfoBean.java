/*
 * Holds the profile as four strings and an int adminFlag, each with a getter and setter and no
 * logic.
 */
package com.torbebex.yinji.entity;

/**
 * The user's own profile (getMyInfo).
 */
public class MineInfoBean {
    private String townName;
    private String countryName;
    private String userName;
    private String userLogin;
    /**
     * An int that reads 0 when never set. The class itself gives its values no meaning.
     */
    private int adminFlag;

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public int getAdminFlag() {
        return adminFlag;
    }

    public void setAdminFlag(int adminFlag) {
        this.adminFlag = adminFlag;
    }
}
