/*
 * Adapts the PluginProtocol interface to JuHeSdk. initActivity must run first: it stores the
 * activity used by runOnUiThread and starts asynchronous init, whose callback sets isInit. Login,
 * pay, exit and logout call the SDK and report results through ChannelSdkManager or
 * ChannelListenerContainer: codes 1 and 2 for success and failure, 10 for logout and 8 for a
 * failed logout. State shared across calls: uid and token from login feed getLoginData, and the
 * level stored by uploadRole is reused by pay.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.config.Configurationer;
import com.shjuhe.sdk.manager.ChannelSdkManager;
import com.shjuhe.sdk.plugin.PluginProtocol;
import com.shjuhe.sdk.wrapper.ChannelListenerContainer;
import com.sjjh.callback.OnAppExitCallBack;
import com.sjjh.callback.OnInitCallBack;
import com.sjjh.callback.OnLoginCallBack;
import com.sjjh.callback.OnLogoutCallBack;
import com.sjjh.callback.OnPayCallBack;
import com.sjjh.juhesdk.JuHeSdk;
import com.sjjh.utils.JuHeConstants;
import com.sjjh.utils.JuHeGameData;
import com.sjjh.utils.JuHePayInfo;
import com.sjjh.utils.JuHeUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PriveViaPlugin implements PluginProtocol {

	/**
	 * Written only by the init callbacks, so it stays false until JuHeSdk reports success,
	 * possibly after login is already called.
	 */
	private boolean isInit;
	private Activity activity;
	/**
	 * Both stay null until a login succeeds; on Android, JSONObject.put with a null value drops
	 * the key, so getLoginData returns an empty object before login.
	 */
	private String token;
	private String uid;
	/**
	 * Starts at "0" and is replaced by each uploadRole call, so pay sends the most recently
	 * reported role level.
	 */
	private String level = "0";

	@Override
	public void initApplication(Context context) {

	}

	@Override
	public void splashAction(Context context) {

	}

	@Override
	public void initActivity(Context context) {
		// The context must be an Activity. It is kept for the runOnUiThread calls in initSdk,
		// login and onDestory, so initActivity has to run before them.
		activity = (Activity) context;
		JuHeSdk.getInstance().onCreate(activity);
		initSdk(activity);
	}

	/**
	 * The UI thread is taken from the stored activity field, while the init call receives the
	 * passed activity.
	 */
	private void initSdk(final Activity context) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JuHeSdk.getInstance().doJuHeInit(context, new OnInitCallBack() {
					@Override
					public void onInitSuccess(JSONObject jsonObject) {
						isInit = true;
					}

					@Override
					public void onInitFailed(String s, String s1, String s2) {
						isInit = false;
					}
				});
			}
		});
	}

	@Override
	public void login(Context context) {
		// Without a finished init, init is retried and failure code 2 is reported at once; the
		// caller must call login again after init succeeds.
		if(isInit){
			login(context, 0);
		}else{
			initSdk((Activity) context);
			ChannelSdkManager.getInstance().onChannelLogined(2, "init failed", null);
		}
	}

	@Override
	public void login(Context context, int i) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				JuHeSdk.getInstance().doJuHeLogin(new OnLoginCallBack() {
					@Override
					public void onLoginSuccess(JuHeUserInfo juHeUserInfo) {
						uid = juHeUserInfo.getJuhe_userid();
						token = juHeUserInfo.getJuhe_token();
						// Code 1 tells the manager login succeeded; the floating menu is shown
						// only after a successful login.
						ChannelSdkManager.getInstance().onChannelLogined(1, "init success", null);
						JuHeSdk.getInstance().doJuHeShowFloat();
					}

					@Override
					public void onLoginFailed(String s, String s1, String s2) {
						ChannelSdkManager.getInstance().onChannelLogined(2, "init failed", null);
					}

					@Override
					public void onLogoutSuccess(String s) {
						// A logout raised from the SDK's own UI is reported the same way as
						// logout(): code 10, then the float is hidden.
						ChannelListenerContainer.getInstance().onResult(10,"logout",null);
						JuHeSdk.getInstance().doJuHeHideFloat();
					}
				});
			}
		});
	}

	@Override
	public boolean isLogined() {
		return false;
	}

	@Override
	public void accountSwitch(Context context) {

	}

	@Override
	public void pay(JSONObject jsonObject) throws JSONException {
		// Each getString throws JSONException on a missing key, and this propagates before
		// doJuHePay is reached. The product name doubles as the description, the quantity is fixed
		// at "1" and the amount string passes through unchanged.
		JuHePayInfo payInfo = new JuHePayInfo();
		payInfo.setProductName(jsonObject.getString("product_name"));
		payInfo.setProductId(jsonObject.getString("product_id"));
		payInfo.setCpOrderId(jsonObject.getString("order"));
		payInfo.setProductDesc(jsonObject.getString("product_name"));
		payInfo.setProductPrice(jsonObject.getString("amount"));
		payInfo.setProductNumber("1");
		payInfo.setExtra(jsonObject.getString("extend"));
		payInfo.setRoleId(jsonObject.getString("role_id"));
		payInfo.setRoleName(jsonObject.getString("role_name"));
		payInfo.setRoleLevel(level);
		payInfo.setServerId(jsonObject.getString("server_id"));
		payInfo.setServerName(jsonObject.getString("server_name"));
		JuHeSdk.getInstance().doJuHePay(payInfo, new OnPayCallBack() {
			@Override
			public void onPaySuccess(String msg) {
				ChannelSdkManager.getInstance().onChannelPay(1, "pay success", null);
			}

			@Override
			public void onPayFailed(String s, String s1, String s2) {
				ChannelSdkManager.getInstance().onChannelPay(2, "pay failed", null);
			}
		});
	}

	@Override
	public void uploadRole(Map map) {
		JuHeGameData gameData = new JuHeGameData();
		// The level is stored before the type check, so even an unrecognised type updates what
		// later payments send.
		level = safelyGet(map, "level", "-1");
		// The default create time is the current epoch milliseconds as a string.
		gameData.setRoleCreateTime(safelyGet(map, "create_time", System.currentTimeMillis() + ""));
		gameData.setRoleId(safelyGet(map, "role_id", "-1"));
		gameData.setRoleLevel(level);
		gameData.setRoleName(safelyGet(map, "role_name", "-1"));
		gameData.setServerId(safelyGet(map, "server_id", "-1"));
		gameData.setServerName(safelyGet(map, "server_name", "-1"));
		String type = safelyGet(map, "type", "unknown");
		// Only "create", "start" and "upgrade" are submitted; any other type, including the
		// "unknown" default, is dropped without notice.
		if (type.equals("create")) {
			JuHeSdk.getInstance().doJuHeSubmitGameData(gameData, JuHeConstants.JUHE_DATA_CREATE_ROLE);
		} else if (type.equals("start")) {
			JuHeSdk.getInstance().doJuHeSubmitGameData(gameData, JuHeConstants.JUHE_DATA_ROLE_LOGIN);
		} else if (type.equals("upgrade")) {
			JuHeSdk.getInstance().doJuHeSubmitGameData(gameData, JuHeConstants.JUHE_DATA_ROLE_LEVELUP);
		}
	}

	private String safelyGet(Map info, String key, final String defaultValue) {
		try {
			// String.valueOf turns a missing key or null value into "null", which maps to the
			// default, as does a null map through the catch; for example, a level of 35 becomes
			// "35".
			String tmp = String.valueOf(info.get(key));
			if (TextUtils.isEmpty(tmp) || tmp.equals("null")) {
				tmp = defaultValue;
			}
			return tmp;
		} catch (Exception e) {
			return defaultValue;
		}
	}

	@Override
	public void onDestory(Context context) {
		// The back-press hook gets the activity stored at initActivity, while onDestroy gets the
		// passed context, which must be an Activity.
		JuHeSdk.getInstance().onBackPressed(activity);
		JuHeSdk.getInstance().onDestroy((Activity) context);
	}

	@Override
	public void onExit(final ExitListener exitListener) {
		// Both exit paths confirm to the listener, so the game exits whether the SDK or the game
		// ends the session.
		JuHeSdk.getInstance().doJuHeAppExit(new OnAppExitCallBack() {
			@Override
			public void ChannelSDKExit() {
				exitListener.onConfirm();
			}

			@Override
			public void GameExit() {
				exitListener.onConfirm();
			}
		});
	}

	@Override
	public void passPayInfo(Map map) {
		
	}

	@Override
	public void logout() {
		JuHeSdk.getInstance().doJuHeLogout(new OnLogoutCallBack() {
			@Override
			public void onLogoutSuccess(String s) {
				ChannelListenerContainer.getInstance().onResult(10,"logout",null);
				JuHeSdk.getInstance().doJuHeHideFloat();
			}

			@Override
			public void onLogoutFailed(String s) {
				ChannelListenerContainer.getInstance().onResult(8,"logout failed",null);
			}
		});
	}

	@Override
	public HashMap<String, Object> getLoginExt() {
		// Reads channel_sdk_version from the channel config; on JSONException the map is returned
		// empty. getPayExt builds the same map.
		HashMap<String, Object> map = new HashMap<String, Object>();

		//渠道版本号
		try {
			String version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
			map.put("channel_sdk_version", version);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}

	@Override
	public HashMap<String, Object> getPayExt() {
		HashMap<String, Object> map = new HashMap<String, Object>();

		//渠道版本号
		try {
			String version = Configurationer.getChannelConf().getValue("channel_sdk_version").toString();
			map.put("channel_sdk_version", version);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return map;
	}

	@Override
	public JSONObject getLoginData() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("uid", uid);
			jsonObject.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

	@Override
	public JSONObject getPayData() {
		return null;
	}

	@Override
	public HashMap<String, Object> getLoginResult() {
		return null;
	}

	@Override
	public HashMap<String, Object> geyPayResult() {
		return null;
	}

	@Override
	public void loginDataCallback(JSONObject jsonObject) {

	}

	@Override
	public void ownLogined(JSONObject jsonObject) {

	}
}
