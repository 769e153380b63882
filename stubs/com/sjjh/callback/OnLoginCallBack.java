package com.sjjh.callback;

import com.sjjh.utils.JuHeUserInfo;

/**
 * Stand-in for the JuHe channel SDK's login callback, which also hears of a logout.
 */
public interface OnLoginCallBack {
    void onLoginSuccess(JuHeUserInfo userInfo);

    void onLoginFailed(String code, String message, String data);

    void onLogoutSuccess(String message);
}
