/*
 * Holds the id and token fixed at construction.
 */
package com.sjjh.utils;

/**
 * Stand-in for the JuHe channel SDK's signed-in user.
 */
public class JuHeUserInfo {
    private final String juhe_userid;
    private final String juhe_token;

    public JuHeUserInfo(String juhe_userid, String juhe_token) {
        this.juhe_userid = juhe_userid;
        this.juhe_token = juhe_token;
    }

    public String getJuhe_userid() {
        return juhe_userid;
    }

    public String getJuhe_token() {
        return juhe_token;
    }
}
