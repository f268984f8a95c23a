/*
 * Holds one account application (id, name, phone, target group and status), with a getter and
 * setter for each. Being Serializable lets the whole object travel as an Intent or Bundle extra.
 */
package com.torbebex.yinji.entity;

import java.io.Serializable;

/**
 * An account application; status 1 已通过, 2 未通过. Also posted empty on EventBus to refresh.
 */
public class ShBean implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String goalGroup;
    /**
     * Unset, it reads 0, which is neither 1 nor 2, so a new application counts as neither passed
     * nor failed.
     */
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGoalGroup() {
        return goalGroup;
    }

    public void setGoalGroup(String goalGroup) {
        this.goalGroup = goalGroup;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
