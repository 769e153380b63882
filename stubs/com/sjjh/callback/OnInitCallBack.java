package com.sjjh.callback;

import org.json.JSONObject;

/**
 * Stand-in for the JuHe channel SDK's init callback.
 */
public interface OnInitCallBack {
    void onInitSuccess(JSONObject jsonObject);

    void onInitFailed(String code, String message, String data);
}
