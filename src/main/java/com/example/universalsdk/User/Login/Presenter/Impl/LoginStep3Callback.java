/*
 * Bridges a boolean callback to the third login step: when invoked, it forwards the user id,
 * account and token captured at construction, plus the finish listener, to
 * UserLoginPresenterImpl.commonLoginStep3.
 */
package com.example.universalsdk.User.Login.Presenter.Impl;

import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.User.Login.Presenter.OnLoginFinishedListener;

class LoginStep3Callback implements CommonBoolCallback {
    private final UserLoginPresenterImpl presenter;
    private final String userId;
    private final String account;
    private final String token;
    private final OnLoginFinishedListener listener;
    LoginStep3Callback(UserLoginPresenterImpl userLoginPresenter, String userId, String account, String token, OnLoginFinishedListener onLoginFinishedListener) {
        this.presenter = userLoginPresenter;
        this.userId = userId;
        this.account = account;
        this.token = token;
        this.listener = onLoginFinishedListener;
    }

    /**
     * The boolean argument is ignored, so step three runs the same whether it is true or false.
     */
    @Override
    public void callback(boolean ifCancelLocalMapCheck) {
        presenter.commonLoginStep3(userId,account, token,listener);
    }
}
