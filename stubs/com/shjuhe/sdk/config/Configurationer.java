package com.shjuhe.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the host SDK's configuration: the channel configuration, which the host sets as JSON.
 */
public class Configurationer {
    private static Configurationer channelConf = new Configurationer(new JSONObject());
    private final JSONObject values;

    private Configurationer(JSONObject values) {
        this.values = values;
    }

    public static void setChannelConf(String json) throws JSONException {
        channelConf = new Configurationer(new JSONObject(json));
    }

    public static Configurationer getChannelConf() {
        return channelConf;
    }

    public Object getValue(String key) throws JSONException {
        return values.get(key);
    }
}
