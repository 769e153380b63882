/*
 * Runs a phone-and-code login on the shared executor and reports failures straight to the
 * listener. On status 1 it shows the server's message as a yes-or-no question. The answer goes to
 * a step-3 callback built from the answer's user id, account and token.
 */
package com.example.universalsdk.User.Login.Presenter.Impl;

import android.app.Activity;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Common.HttpUtil;
import com.example.universalsdk.CommonUI.LocalDialog;
import com.example.universalsdk.User.Login.Presenter.OnLoginFinishedListener;

import org.json.JSONObject;

/**
 * Phone login off the UI thread: step 1 the server, step 2 its message, step 3 the listener.
 */
public class SmsLoginPresenterImpl {
    private final Activity activity;
    private final OnLoginFinishedListener listener;
    private final LocalDialog localDialog;

    public SmsLoginPresenterImpl(Activity activity, OnLoginFinishedListener listener) {
        this.activity = activity;
        this.listener = listener;
        localDialog = new LocalDialog(activity);
    }

    public LocalDialog getLocalDialog() {
        return localDialog;
    }

    /**
     * Reorders the arguments into the listener's account, user id, token order, using the listener
     * passed in rather than the field.
     */
    public void commonLoginStep3(String userId, String account, String token, OnLoginFinishedListener listener) {
        listener.onSuccess(account, userId, token);
    }

    public void startSmsLogin(final String phone, final String code) {
        CommonStatus.getInstance().singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final JSONObject answer = HttpUtil.post("smsLogin", "phone", phone, "code", code);
                if (answer.optInt("status") != 1) {
                    // Called on the executor thread, so the listener must handle its own
                    // threading.
                    listener.onError(answer.optString("return_msg"));
                    return;
                }
                final SmsLoginStep3Callback step3 = new SmsLoginStep3Callback(SmsLoginPresenterImpl.this,
                        answer.optString("user_id"), answer.optString("account"), answer.optString("token"), listener);
                // The dialog is built on the UI thread, after step3 is ready.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getLocalDialog().showDialog(answer.optString("return_msg"), step3);
                    }
                });
            }
        });
    }
}
