/*
 * Calls the plug-in in the order a host would: activity onCreate, channel configuration, init,
 * login, role upload, pay, logout and exit, with no assertions.
 */
package com.privevia.sdk;

import android.app.Activity;

import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the plug-in as its host does, and prints what the host is told after each call.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PriveViaPlugin plugin = new PriveViaPlugin();
        // The plug-in activity is created before initActivity, as the host's activity would be.
        new PriveViaPluginActivity(activity).onCreate();
        // Setting channel_sdk_version gives getLoginExt a value to print.
        Configurationer.setChannelConf("{\"channel_sdk_version\":\"1.0\"}");
        plugin.initActivity(activity);
        print("initActivity");
        plugin.login(activity);
        print("login " + plugin.getLoginData() + " " + plugin.getLoginExt());
        Map<String, Object> role = new HashMap<String, Object>();
        role.put("type", "create");
        role.put("level", "1");
        plugin.uploadRole(role);
        print("uploadRole");
        // Holds every key pay reads. PriveViaPluginTest shows that without server_name, pay throws
        // JSONException.
        plugin.pay(new JSONObject("{product_name:'60 gems',product_id:gems60,order:o1,amount:6,extend:'',"
                + "role_id:r1,role_name:hero,server_id:s1,server_name:one}"));
        print("pay");
        plugin.logout();
        print("logout");
        plugin.onExit(() -> System.out.println("onExit: confirmed"));
    }

    /**
     * The host objects keep only the last result they were told, so a call that reports nothing
     * leaves the earlier values in the printed line.
     */
    private static void print(String call) {
        ChannelSdkManager manager = ChannelSdkManager.getInstance();
        ChannelListenerContainer listener = ChannelListenerContainer.getInstance();
        System.out.println(call + ": login " + manager.loginCode + " " + manager.loginMessage + ", pay " + manager.payCode
                + " " + manager.payMessage + ", result " + listener.code + " " + listener.message);
    }
}
