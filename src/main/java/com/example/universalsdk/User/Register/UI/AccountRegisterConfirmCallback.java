package com.example.universalsdk.User.Register.UI;

import android.os.Build;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonCallback;

/**
 * Resubmits the current form values. The agreement and password-match checks of the register
 * button are not repeated here.
 */
class AccountRegisterConfirmCallback implements CommonCallback {
    final AccountRegisterFragment outer;

    AccountRegisterConfirmCallback(AccountRegisterFragment outer) {
        this.outer = outer;
    }

    @Override
    public void callback(String s1, String s2) {
        outer.presenter.startAccountRegister(outer.accountEdit.getText().toString(),
                outer.passEdit.getText().toString(),
                CommonStatus.getInstance().getUserStatus().getShareUserId(),
                String.valueOf(Build.VERSION.RELEASE));
    }
}
