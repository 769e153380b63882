/*
 * Queues a subAccountLogin call on the shared executor. On status 1 it writes the account, user
 * id, token and the answer's sub_account_id into the shared UserStatus.
 */
package com.example.universalsdk.SubAccountSystem.Controller;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Common.HttpUtil;

import org.json.JSONObject;

/**
 * Asks the server for the user's sub-account and records the login in UserStatus.
 */
public class SubAccountOutController {
    public void startSubAccountLoginLogic(final String account, final String userId, final String token) {
        // Runs after every server call already queued.
        CommonStatus.getInstance().singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = HttpUtil.post("subAccountLogin", "user_id", userId, "token", token);
                // On any other status, HttpUtil failures included, UserStatus keeps its earlier
                // values and nothing is reported.
                if (answer.optInt("status") != 1) {
                    return;
                }
                CommonStatus.UserStatus userStatus = CommonStatus.getInstance().getUserStatus();
                userStatus.account = account;
                userStatus.userId = userId;
                userStatus.token = token;
                userStatus.subAccountId = answer.optString("sub_account_id");
            }
        });
    }
}
