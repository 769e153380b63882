package com.shjuhe.sdk.manager;

import org.json.JSONObject;

/**
 * Stand-in for the host SDK's channel manager: it keeps the last login and pay results it is told.
 */
public class ChannelSdkManager {
    private static final ChannelSdkManager instance = new ChannelSdkManager();
    public int loginCode, payCode;
    public String loginMessage, payMessage;
    public JSONObject loginData, payData;

    public static ChannelSdkManager getInstance() {
        return instance;
    }

    public void onChannelLogined(int code, String message, JSONObject data) {
        loginCode = code;
        loginMessage = message;
        loginData = data;
    }

    public void onChannelPay(int code, String message, JSONObject data) {
        payCode = code;
        payMessage = message;
        payData = data;
    }
}
