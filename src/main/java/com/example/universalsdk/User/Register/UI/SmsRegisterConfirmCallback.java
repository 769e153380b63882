package com.example.universalsdk.User.Register.UI;

import android.os.Build;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonCallback;

/**
 * Resubmits the current SMS form values. The agreement check of the register button is not
 * repeated here.
 */
class SmsRegisterConfirmCallback implements CommonCallback {
    final SmsRegisterFragment outer;

    SmsRegisterConfirmCallback(SmsRegisterFragment outer) {
        this.outer = outer;
    }

    @Override
    public void callback(String s1, String s2) {
        outer.presenter.startSmsRegister(outer.phoneEdit.getText().toString(),
                outer.passEdit.getText().toString(),
                outer.passAgainEdit.getText().toString(),
                outer.codeEdit.getText().toString(),
                CommonStatus.getInstance().getUserStatus().getShareUserId(),
                String.valueOf(Build.VERSION.RELEASE));
    }
}
