package com.sjjh.callback;

/**
 * Stand-in for the JuHe channel SDK's logout callback.
 */
public interface OnLogoutCallBack {
    void onLogoutSuccess(String message);

    void onLogoutFailed(String message);
}
