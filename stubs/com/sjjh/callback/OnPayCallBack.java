package com.sjjh.callback;

/**
 * Stand-in for the JuHe channel SDK's pay callback.
 */
public interface OnPayCallBack {
    void onPaySuccess(String message);

    void onPayFailed(String code, String message, String data);
}
