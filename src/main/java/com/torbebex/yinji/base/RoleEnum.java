/*
 * Lists the user roles, each pairing an integer code with a Chinese description that is read
 * through getVal and getDesc.
 */
package com.torbebex.yinji.base;

/**
 * 角色信息
 */
public enum RoleEnum {
    SUPER_ADMINISTRATOR(1, "运营端超级管理员"),
    ZF_ADMINISTRATOR(11, "政府管理员"),
    ZF_SUPERVISOR(12, "政府监管员"),
    COMPANY_ADMINISTRATOR(21, "企业管理员"),
    COMPANY_LEGAL(22, "企业法人"),
    SAFE_ADMINISTRATOR(23, "安全管理员（巡查人员）"),
    SAFE_DUTY(24, "整改人（整改人）"),
    COMMON_USER(25, "普通用户"),
    SAFE_USER(26, "安全员"),
    SAFETY_PRODUCTION(27, "安全生产负责人(新增角色)");

    private Integer val;
    private String desc;

    RoleEnum(Integer val, String desc) {
        this.val = val;
        this.desc = desc;
    }

    public Integer getVal() {
        return val;
    }

    /**
     * Enum constants are single shared instances, so this changes the code for every user of the
     * constant in the process.
     */
    public void setVal(Integer val) {
        this.val = val;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
