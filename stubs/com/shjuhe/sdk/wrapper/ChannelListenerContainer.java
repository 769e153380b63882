package com.shjuhe.sdk.wrapper;

import org.json.JSONObject;

/**
 * Stand-in for the host SDK's listener container: it keeps the last result it is told.
 */
public class ChannelListenerContainer {
    private static final ChannelListenerContainer instance = new ChannelListenerContainer();
    public int code;
    public String message;
    public JSONObject data;

    public static ChannelListenerContainer getInstance() {
        return instance;
    }

    public void onResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
