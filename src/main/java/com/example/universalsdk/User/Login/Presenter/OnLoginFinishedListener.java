/*
 * Receives a login's error message, or its account, user id and token.
 */
package com.example.universalsdk.User.Login.Presenter;

public interface OnLoginFinishedListener {
    void onError(String err);

    void onSuccess(String account, String userId, String token);
}
