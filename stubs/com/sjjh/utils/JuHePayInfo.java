/*
 * Only setCpOrderId and setRoleLevel store their values; every other setter drops its argument.
 */
package com.sjjh.utils;

/**
 * Stand-in for the JuHe channel SDK's order. It keeps only what is read back.
 */
public class JuHePayInfo {
    public String cpOrderId;
    public String roleLevel;

    public void setProductName(String productName) {
    }

    public void setProductId(String productId) {
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductDesc(String productDesc) {
    }

    public void setProductPrice(String productPrice) {
    }

    public void setProductNumber(String productNumber) {
    }

    public void setExtra(String extra) {
    }

    public void setRoleId(String roleId) {
    }

    public void setRoleName(String roleName) {
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
    }

    public void setServerName(String serverName) {
    }
}
