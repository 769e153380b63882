/*
 * One shared instance holds every field, so what one caller records is seen by all later callers,
 * and lifecycle only grows.
 */
package com.sjjh.juhesdk;

import android.app.Activity;
import android.content.Intent;

import com.sjjh.callback.OnAppExitCallBack;
import com.sjjh.callback.OnInitCallBack;
import com.sjjh.callback.OnLoginCallBack;
import com.sjjh.callback.OnLogoutCallBack;
import com.sjjh.callback.OnPayCallBack;
import com.sjjh.utils.JuHeGameData;
import com.sjjh.utils.JuHePayInfo;
import com.sjjh.utils.JuHeUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for the JuHe channel SDK, a sign-in and billing service. Init succeeds, login signs in
 * a made-up user, pay answers unpaid unless paySucceeds is set, and what the plug-in hands over is
 * kept here to be read.
 */
public class JuHeSdk {
    private static final JuHeSdk instance = new JuHeSdk();
    public final List<String> lifecycle = new ArrayList<String>();
    public boolean paySucceeds;
    public boolean floatShown;
    public JuHeUserInfo user;
    public JuHePayInfo payInfo;
    public JuHeGameData gameData;
    public int gameDataType;
    private OnLoginCallBack loginCallBack;

    public static JuHeSdk getInstance() {
        return instance;
    }

    public void doJuHeInit(Activity activity, OnInitCallBack callBack) {
        callBack.onInitSuccess(new JSONObject());
    }

    public void doJuHeLogin(OnLoginCallBack callBack) {
        loginCallBack = callBack;
        // The user id is System.nanoTime() modulo 1000000, so it has at most six digits and two
        // logins can get the same id; the token is a random UUID.
        user = new JuHeUserInfo(String.valueOf(System.nanoTime() % 1000000), UUID.randomUUID().toString());
        callBack.onLoginSuccess(user);
    }

    public void doJuHeShowFloat() {
        floatShown = true;
    }

    public void doJuHeHideFloat() {
        floatShown = false;
    }

    public void doJuHePay(JuHePayInfo info, OnPayCallBack callBack) {
        payInfo = info;
        if (paySucceeds) {
            callBack.onPaySuccess(info.cpOrderId);
        } else {
            callBack.onPayFailed("-1", "unpaid", info.cpOrderId);
        }
    }

    public void doJuHeSubmitGameData(JuHeGameData data, int type) {
        gameData = data;
        gameDataType = type;
    }

    public void doJuHeLogout(OnLogoutCallBack callBack) {
        if (user == null) {
            callBack.onLogoutFailed("not logged in");
            return;
        }
        user = null;
        callBack.onLogoutSuccess("logout");
        if (loginCallBack != null) {
            loginCallBack.onLogoutSuccess("logout");
        }
    }

    /**
     * Exit goes straight to GameExit, never to ChannelSDKExit.
     */
    public void doJuHeAppExit(OnAppExitCallBack callBack) {
        callBack.GameExit();
    }

    public void onCreate(Activity activity) {
        lifecycle.add("onCreate");
    }

    public void onStart(Activity activity) {
        lifecycle.add("onStart");
    }

    public void onRestart(Activity activity) {
        lifecycle.add("onRestart");
    }

    public void onResume(Activity activity) {
        lifecycle.add("onResume");
    }

    public void onPause(Activity activity) {
        lifecycle.add("onPause");
    }

    public void onStop(Activity activity) {
        lifecycle.add("onStop");
    }

    public void onDestroy(Activity activity) {
        lifecycle.add("onDestroy");
    }

    public void onBackPressed(Activity activity) {
        lifecycle.add("onBackPressed");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycle.add("onActivityResult");
    }

    public void onNewIntent(Intent intent) {
        lifecycle.add("onNewIntent");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        lifecycle.add("onRequestPermissionsResult");
    }
}
