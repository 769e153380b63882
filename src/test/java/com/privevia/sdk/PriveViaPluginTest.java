/*
 * Tests PriveViaPlugin against JuHeSdk, ChannelSdkManager and ChannelListenerContainer, reading
 * results from their public fields. These are singletons shared across tests, so a test that
 * depends on their state resets it itself, as with payInfo, paySucceeds and lifecycle. Login and
 * pay codes are 1 for success and 2 for failure.
 */
package com.privevia.sdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Looper;

import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;
import com.sjjh.juhesdk.JuHeSdk;
import com.sjjh.utils.JuHeConstants;
import com.sjjh.utils.JuHeGameData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PriveViaPluginTest {
    private final JuHeSdk sdk = JuHeSdk.getInstance();
    private final ChannelSdkManager host = ChannelSdkManager.getInstance();
    private Activity activity;
    private PriveViaPlugin plugin;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        plugin = new PriveViaPlugin();
    }

    private void initAndLogin() {
        plugin.initActivity(activity);
        plugin.login(activity);
    }

    @Test
    public void loginAfterInitKeepsTheUser() throws Exception {
        assertEquals(0, plugin.getLoginData().length());
        initAndLogin();
        assertEquals(1, host.loginCode);
        // The uid and token passed on must be the ones JuHeSdk made up for this login.
        assertEquals(sdk.user.getJuhe_userid(), plugin.getLoginData().getString("uid"));
        assertEquals(sdk.user.getJuhe_token(), plugin.getLoginData().getString("token"));
        assertTrue(sdk.floatShown);
    }

    @Test
    public void loginBeforeInitCompletesReportsFailureAndInitsAgain() throws Exception {
        // initActivity runs off the main thread and is joined. The test expects init to count as
        // done only after the main looper runs, so the first login reports 2 and, after idle(),
        // the second reports 1.
        Thread init = new Thread(() -> plugin.initActivity(activity));
        init.start();
        init.join();
        plugin.login(activity);
        assertEquals(2, host.loginCode);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        plugin.login(activity);
        assertEquals(1, host.loginCode);
    }

    @Test
    public void payNeedsEveryKeyAndSendsTheLastRoleLevel() throws Exception {
        initAndLogin();
        // Has every key but server_name, so the first pay must throw.
        JSONObject order = new JSONObject("{product_name:gem,product_id:p1,order:o1,amount:6,extend:x,"
                + "role_id:r1,role_name:hero,server_id:s1}");
        // Cleared so that the null check below sees this pay, not one left by an earlier test.
        sdk.payInfo = null;
        try {
            plugin.pay(order);
            fail();
        } catch (JSONException expected) {
            assertNull(sdk.payInfo);
        }
        order.put("server_name", "one");
        Map<String, Object> role = new HashMap<String, Object>();
        // The level is given as an Integer, and pay must pass on the last uploaded level as the
        // string "12".
        role.put("level", 12);
        plugin.uploadRole(role);
        plugin.pay(order);
        assertEquals("12", sdk.payInfo.roleLevel);
        // With paySucceeds false, JuHeSdk calls onPayFailed and the host hears 2.
        assertEquals(2, host.payCode);
        sdk.paySucceeds = true;
        plugin.pay(order);
        // Reset right away so later tests meet a failing pay again.
        sdk.paySucceeds = false;
        assertEquals(1, host.payCode);
    }

    @Test
    public void uploadRoleSubmitsKnownTypesWithDefaults() {
        Map<String, Object> role = new HashMap<String, Object>();
        String[] types = {"create", "start", "upgrade"};
        int[] constants = {JuHeConstants.JUHE_DATA_CREATE_ROLE, JuHeConstants.JUHE_DATA_ROLE_LOGIN, JuHeConstants.JUHE_DATA_ROLE_LEVELUP};
        for (int i = 0; i < types.length; i++) {
            role.put("type", types[i]);
            plugin.uploadRole(role);
            assertEquals(constants[i], sdk.gameDataType);
        }
        // The role holds only a type, so every one of these fields falls back to "-1".
        assertEquals(Arrays.asList("-1", "-1", "-1", "-1", "-1"), Arrays.asList(sdk.gameData.roleId,
                sdk.gameData.roleLevel, sdk.gameData.roleName, sdk.gameData.serverId, sdk.gameData.serverName));
        JuHeGameData last = sdk.gameData;
        role.put("type", "exit");
        plugin.uploadRole(role);
        // exit is not among the submitted types, so the last submitted data object stays.
        assertSame(last, sdk.gameData);
    }

    @Test
    public void logoutReportsTenThenEightWhenNobodyIsSignedIn() {
        initAndLogin();
        plugin.logout();
        assertEquals(10, ChannelListenerContainer.getInstance().code);
        assertFalse(sdk.floatShown);
        // JuHeSdk has no user after the first logout, so it calls onLogoutFailed and the listener
        // hears 8.
        plugin.logout();
        assertEquals(8, ChannelListenerContainer.getInstance().code);
    }

    @Test
    public void exitConfirmsAndExtrasCarryTheChannelVersion() throws Exception {
        final boolean[] confirmed = {false};
        plugin.onExit(() -> confirmed[0] = true);
        assertTrue(confirmed[0]);
        Configurationer.setChannelConf("{}");
        // With no channel_sdk_version key, the extras come back empty rather than the call
        // failing.
        assertTrue(plugin.getLoginExt().isEmpty());
        Configurationer.setChannelConf("{channel_sdk_version:'2.1'}");
        assertEquals("2.1", plugin.getLoginExt().get("channel_sdk_version"));
        assertEquals("2.1", plugin.getPayExt().get("channel_sdk_version"));
    }

    @Test
    public void pluginActivityHandsOnTheLifecycle() {
        PriveViaPluginActivity pluginActivity = new PriveViaPluginActivity(activity);
        // Cleared because earlier tests may already have recorded entries.
        sdk.lifecycle.clear();
        pluginActivity.onCreate();
        pluginActivity.onStart();
        pluginActivity.onRestart();
        pluginActivity.onResume();
        pluginActivity.onPause();
        pluginActivity.onStop();
        pluginActivity.onDestroy();
        pluginActivity.onRequestPermissionsResult(1, new String[0], new int[0]);
        // Each call must reach JuHeSdk once, in the order made.
        assertEquals(Arrays.asList("onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onRequestPermissionsResult"), sdk.lifecycle);
    }
}
