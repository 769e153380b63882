/*
 * Hosts the SDK's login screen. It stores the application context in CommonStatus, then adds a
 * RemoteLoginView to login_container.
 */
package com.example.universalsdk.User.Login.UI;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Resource.MResource;

/**
 * Starts the SDK's screens: the login screen in a LinearLayout container.
 */
public class LoginActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, because HttpUtil reads the server address through this context.
        CommonStatus.getInstance().setContext(getApplicationContext());
        setContentView(MResource.getIdByName(this, "layout", "activity_login"));
        // On recreation the fragment manager restores the screen, so adding it again would stack a
        // second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(MResource.getIdByName(this, "id", "login_container"), new RemoteLoginView()).commit();
        }
    }
}
