/*
 * Forwards a boolean callback from the SMS login flow into SmsLoginPresenterImpl.commonLoginStep3,
 * passing the user id, account and token captured when the callback was built, along with the
 * finish listener.
 */
package com.example.universalsdk.User.Login.Presenter.Impl;

import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.User.Login.Presenter.OnLoginFinishedListener;

class SmsLoginStep3Callback implements CommonBoolCallback {
    private final SmsLoginPresenterImpl presenter;
    private final String account;
    private final String userId;
    private final String token;
    private final OnLoginFinishedListener listener;
    /**
     * Arguments come as userId then account, not in field order; swapping them at a call site
     * would send the account as the user id.
     */
    SmsLoginStep3Callback(SmsLoginPresenterImpl presenter, String userId, String account, String token, OnLoginFinishedListener listener) {
        this.presenter = presenter;
        this.account = account;
        this.userId = userId;
        this.token = token;
        this.listener = listener;
    }

    @Override
    public void callback(boolean ifCancelUpdate) {
        presenter.commonLoginStep3(userId,account, token,listener);
    }
}
