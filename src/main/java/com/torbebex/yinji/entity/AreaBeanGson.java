/*
 * Plain holder of five String fields, read and written through getters and setters with no checks;
 * each field is null until it is set.
 */
package com.torbebex.yinji.entity;

/**
 * Body of an account application (addUserApply).
 */
public class AreaBeanGson {
    private String name;
    private String phone;
    /**
     * townId and countryId are kept as strings, so the ids pass through as given with no number
     * parsing.
     */
    private String townId;
    private String countryId;
    private String goalGroup;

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

    public String getTownId() {
        return townId;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getGoalGroup() {
        return goalGroup;
    }

    public void setGoalGroup(String goalGroup) {
        this.goalGroup = goalGroup;
    }
}
