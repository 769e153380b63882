/*
 * Runs account login and rapid login as tasks on the shared executor. Account login posts the
 * credentials and stops with onError unless the status is 1; otherwise it builds a step-3
 * callback. If a saved picture for the account already exists, it calls that callback with false
 * at once. Otherwise it asks on the UI thread whether to save a picture and passes the answer on.
 * Rapid login stores the parsed answer in loginModelView, then runs a RapidLoginRunnable on the
 * same executor thread.
 */
package com.example.universalsdk.User.Login.Presenter.Impl;

import android.app.Activity;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Common.HttpUtil;
import com.example.universalsdk.Common.LocalMap;
import com.example.universalsdk.CommonUI.LocalDialog;
import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.User.Login.Mapper.RapidLoginMapper;
import com.example.universalsdk.User.Login.Presenter.OnLoginFinishedListener;
import com.example.universalsdk.User.Login.ViewModel.LoginModelView;

import org.json.JSONObject;

/**
 * Account login and one-tap login, each off the UI thread. Account login: step 1 the server,
 * step 2 the local map check, step 3 the listener.
 */
public class UserLoginPresenterImpl {
    private final Activity activity;
    private final OnLoginFinishedListener listener;
    /**
     * Holds the latest rapid-login answer; null until the first rapid login.
     */
    private final LoginModelView loginModelView = new LoginModelView();
    private final LocalDialog localDialog;

    public UserLoginPresenterImpl(Activity activity, OnLoginFinishedListener listener) {
        this.activity = activity;
        this.listener = listener;
        localDialog = new LocalDialog(activity);
    }

    public LoginModelView getLoginModelView() {
        return loginModelView;
    }

    public LocalDialog getLocalDialog() {
        return localDialog;
    }

    public void onError(String err) {
        listener.onError(err);
    }

    public void onSuccess(String account, String userId, String token) {
        listener.onSuccess(account, userId, token);
    }

    /**
     * Reorders into the listener's account, user id, token order, using the listener argument
     * rather than the field.
     */
    public void commonLoginStep3(String userId, String account, String token, OnLoginFinishedListener listener) {
        listener.onSuccess(account, userId, token);
    }

    public void startAccountLogin(final String account, final String password) {
        CommonStatus.getInstance().singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = HttpUtil.post("accountLogin", "account", account, "password", password);
                // HttpUtil's failure answers carry status 0, so network and parse errors also end
                // here.
                if (answer.optInt("status") != 1) {
                    onError(answer.optString("return_msg"));
                    return;
                }
                final LoginStep3Callback step3 = new LoginStep3Callback(UserLoginPresenterImpl.this,
                        answer.optString("user_id"), account, answer.optString("token"), listener);
                if (LocalMap.has(activity, account)) {
                    // Runs on the executor thread and asks nothing, since the picture already
                    // exists.
                    step3.callback(false);
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        localDialog.showDialog(activity.getString(MResource.getIdByName(activity, "string", "notice_saveMap")), new CommonBoolCallback() {
                            @Override
                            public void callback(boolean save) {
                                if (save) {
                                    // The picture, holding the password typed at login, is written
                                    // before step3 runs.
                                    LocalMap.save(activity, account, password);
                                }
                                step3.callback(save);
                            }
                        });
                    }
                });
            }
        });
    }

    public void startRapidLogin() {
        CommonStatus.getInstance().singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loginModelView.setRapidLoginMapper(new RapidLoginMapper(HttpUtil.post("rapidLogin")));
                // run() is called directly, so the runnable works on this executor thread after
                // the mapper is stored.
                new RapidLoginRunnable(UserLoginPresenterImpl.this, listener, activity).run();
            }
        });
    }
}
