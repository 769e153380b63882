package com.privevia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.shjuhe.sdk.plugin.IPluginActivity;
import com.sjjh.juhesdk.JuHeSdk;

/**
 * Forwards the host activity's lifecycle, result, new-intent and permission events to JuHeSdk,
 * always passing the activity captured at construction. finish, both startActivity overloads, both
 * startActivityForResult overloads and onConfigurationChanged are overridden as no-ops, so these
 * hooks involve neither the SDK nor the superclass.
 */
public class PriveViaPluginActivity extends IPluginActivity {

    /**
     * Captured once in the constructor; every forwarded lifecycle call uses this instance.
     */
    private Activity activity;

    public PriveViaPluginActivity(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        // PriveViaPlugin.initActivity also calls JuHeSdk onCreate, so the SDK sees onCreate from
        // both paths when both run.
        JuHeSdk.getInstance().onCreate(activity);
    }

    @Override
    public void onStart() {
        JuHeSdk.getInstance().onStart(activity);
    }

    @Override
    public void onRestart() {
        JuHeSdk.getInstance().onRestart(activity);
    }

    @Override
    public void onResume() {
        JuHeSdk.getInstance().onResume(activity);
    }

    @Override
    public void onPause() {
        JuHeSdk.getInstance().onPause(activity);
    }

    @Override
    public void onStop() {
        JuHeSdk.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy() {
        JuHeSdk.getInstance().onDestroy(activity);
    }

    @Override
    public void finish() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are forwarded unchanged, with no filtering here.
        JuHeSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        JuHeSdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {

    }

    @Override
    public void startActivity(Intent intent) {

    }

    @Override
    public void startActivity(Intent intent, Bundle options) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handles the permission result first, then the SDK receives the same
        // arrays.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        JuHeSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
