/*
 * Runs account or phone registration as a task on the shared executor and passes the answer to
 * onAnswer. A status other than 1 goes to showError. Otherwise the view is asked whether to save a
 * picture of the account, saves it on yes, and then receives the account, user id and token as a
 * login.
 */
package com.example.universalsdk.User.Register.Presenter.Impl;

import android.app.Activity;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Common.HttpUtil;
import com.example.universalsdk.Common.LocalMap;
import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.User.Register.Presenter.UserRegisterPresenter;
import com.example.universalsdk.User.Register.ViewModel.RegisterModelView;

import org.json.JSONObject;

/**
 * Registers on the server off the UI thread, offers to save the account's picture, then reports
 * the login.
 */
public class UserRegisterPresenterImpl implements UserRegisterPresenter {
    private final Activity activity;
    private final RegisterModelView view;

    public UserRegisterPresenterImpl(Activity activity, RegisterModelView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void startAccountRegister(final String account, final String password, final String shareUserId, final String osVersion) {
        CommonStatus.getInstance().singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                onAnswer(HttpUtil.post("accountRegister", "account", account, "password", password,
                        "share_user_id", shareUserId, "os_version", osVersion), account, password);
            }
        });
    }

    @Override
    public void startSmsRegister(final String phone, final String password, String passwordAgain, final String code, final String shareUserId, final String osVersion) {
        // Checked on the calling thread before anything is queued. A mismatch shows the
        // notice_secondDifferentPass string and sends nothing.
        if (!password.equals(passwordAgain)) {
            view.showError(activity.getString(MResource.getIdByName(activity, "string", "notice_secondDifferentPass")));
            return;
        }
        CommonStatus.getInstance().singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                onAnswer(HttpUtil.post("smsRegister", "phone", phone, "code", code, "password", password,
                        "share_user_id", shareUserId, "os_version", osVersion), phone, password);
            }
        });
    }

    /**
     * Runs on the executor thread, so every view method is called off the UI thread.
     */
    private void onAnswer(final JSONObject answer, String account, final String password) {
        if (answer.optInt("status") != 1) {
            view.showError(answer.optString("return_msg"));
            return;
        }
        // The phone register answer names the account it made.
        final String registered = answer.optString("account", account);
        view.showSavePictureDialog(new CommonBoolCallback() {
            @Override
            public void callback(boolean save) {
                if (save) {
                    // Saved under the registered name, with the password as typed.
                    LocalMap.save(activity, registered, password);
                }
                // user_id and token come from the register answer; the success call follows the
                // save.
                view.onRegisterAndLoginSuccess(registered, answer.optString("user_id"), answer.optString("token"));
            }
        });
    }
}
