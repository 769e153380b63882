/*
 * Retry action for AccountRegisterFragment's notice dialog: when invoked, it reads the fragment's
 * current account and password text and starts account registration again with the shared user id
 * and OS release.
 */
package com.example.universalsdk.User.Register.UI;

import android.os.Build;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonCallback;

class AccountRegisterConfirmCallback implements CommonCallback {
    final AccountRegisterFragment fragment;

    AccountRegisterConfirmCallback(AccountRegisterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both string arguments are ignored; only the fields' text at call time is used.
     */
    @Override
    public void callback(String s1, String s2) {
        fragment.presenter.startAccountRegister(fragment.accountEdit.getText().toString(),
                fragment.passEdit.getText().toString(),
                CommonStatus.getInstance().getUserStatus().getShareUserId(),
                String.valueOf(Build.VERSION.RELEASE));
    }
}
