/*
 * Starts account or phone registration; phone registration also takes a password confirmation and
 * a code.
 */
package com.example.universalsdk.User.Register.Presenter;

public interface UserRegisterPresenter {
    void startAccountRegister(String account, String password, String shareUserId, String osVersion);

    void startSmsRegister(String phone, String password, String passwordAgain, String code, String shareUserId, String osVersion);
}
