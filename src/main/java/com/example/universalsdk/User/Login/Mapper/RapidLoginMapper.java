/*
 * Copies the rapid-login answer's status, return_msg, account and password into fields once, at
 * construction.
 */
package com.example.universalsdk.User.Login.Mapper;

import org.json.JSONObject;

/**
 * The server's rapid-login answer: fresh credentials that nobody holds yet.
 */
public class RapidLoginMapper {
    private final int status;
    private final String return_msg, account, password;

    public RapidLoginMapper(JSONObject answer) {
        // Missing keys read as 0 or as empty strings. HttpUtil's failure answer therefore gives
        // status 0, its error message and empty credentials.
        status = answer.optInt("status");
        return_msg = answer.optString("return_msg");
        account = answer.optString("account");
        password = answer.optString("password");
    }

    public int getStatus() {
        return status;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
