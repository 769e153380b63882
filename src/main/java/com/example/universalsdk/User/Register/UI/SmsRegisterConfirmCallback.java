/*
 * Retry action for SmsRegisterFragment's notice dialog: it reads the fragment's phone, password,
 * repeated password and code fields at call time and calls startSmsRegister with them, the shared
 * user id and the OS release.
 */
package com.example.universalsdk.User.Register.UI;

import android.os.Build;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonCallback;

class SmsRegisterConfirmCallback implements CommonCallback {
    final SmsRegisterFragment fragment;

    SmsRegisterConfirmCallback(SmsRegisterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The two string arguments are unused.
     */
    @Override
    public void callback(String s1, String s2) {
        fragment.presenter.startSmsRegister(fragment.phoneEdit.getText().toString(),
                fragment.passEdit.getText().toString(),
                fragment.passAgainEdit.getText().toString(),
                fragment.codeEdit.getText().toString(),
                CommonStatus.getInstance().getUserStatus().getShareUserId(),
                String.valueOf(Build.VERSION.RELEASE));
    }
}
