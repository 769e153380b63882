/*
 * Closes the login view's host activity when run, and replaces the default exit transition with
 * the fade_in and fade_out animations looked up by name.
 */
package com.example.universalsdk.User.Login.UI;

import android.support.v4.app.FragmentActivity;

import com.example.universalsdk.Resource.MResource;

class FinishAndAnimateRunnable implements Runnable {
    private final RemoteLoginView loginView;

    FinishAndAnimateRunnable(RemoteLoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void run() {
        FragmentActivity activity = loginView.getActivity();
        activity.finish();
        // overridePendingTransition is called right after finish so that it applies to this
        // closing transition.
        loginView.getActivity().overridePendingTransition(MResource.getIdByName(loginView.getContext(),"anim","fade_in"),
                MResource.getIdByName(loginView.getContext(),"anim","fade_out"));
    }
}
