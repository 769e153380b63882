/*
 * Shows a full-screen splash image from the app's assets, then opens the game's main activity,
 * whose class name comes from the application meta-data key "JuHeGame.MainActivity.Path". onCreate
 * builds the screen, reads the class name into targetClassName and starts a worker thread that
 * sleeps two seconds and posts message 0. The handler receives that message on the main thread and
 * either starts the named activity and finishes, or shows a toast when the key was absent.
 */
package com.privevia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.sjjh.models.JuHeResModel;

import java.io.InputStream;

public class JHSplashActivity extends Activity {

	private AssetManager assetManager = null;
	private ImageView iv;
	/**
	 * Holds "empty" when the meta-data key is missing; it is set in onCreate before the delay
	 * thread starts, so the handler always sees it set.
	 */
	private String targetClassName;

	/**
	 * Built during activity construction on the main thread, so handleMessage runs there, and the
	 * worker thread can trigger UI work and startActivity safely.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0: {
					// If the user left during the two-second delay, nothing is launched.
					if (isFinishing()) {
						break;
					}
					Log.d("kxd", "targetClassName = " + targetClassName);
					// With no configured target, the toast text is looked up by name and the
					// splash stays on screen; nothing retries.
					if (targetClassName.equals("empty")) {
						Toast.makeText(JHSplashActivity.this, JuHeResModel.instance().getString(JHSplashActivity.this, "juhe_check_splash"), Toast.LENGTH_SHORT).show();
					} else {
						Intent intent = new Intent();
						// The class name must be a fully qualified activity in this package
						// declared in the manifest, or startActivity throws
						// ActivityNotFoundException.
						intent.setClassName(JHSplashActivity.this, targetClassName);
						startActivity(intent);
						// Finishing removes the splash from the back stack, so Back from the game
						// does not return here.
						finish();
					}
					break;
				}
				default:
					break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and the image view id are resolved by name at run time rather than through
		// the R class.
		setContentView(getResources().getIdentifier("juhe_splash", "layout", getPackageName()));
		hideBottomUIMenu();
		iv = findViewById(getResources().getIdentifier("juhe_splash_imageview", "id", getPackageName()));
		assetManager = getAssets();
		// Any failure while opening or decoding the image is swallowed, leaving the view blank
		// while the launch flow continues.
		try {
			InputStream in = assetManager.open("juhe_splash_image/splash.png");
			Bitmap bmp = BitmapFactory.decodeStream(in);
			in.close();
			iv.setImageBitmap(bmp);
		} catch (Exception e) {
		}

		targetClassName = getMetaDataStringFromActivity("JuHeGame.MainActivity.Path", "empty");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// An interrupt only logs and then sends the message early.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message msg = new Message();
				msg.what = 0;
				mHandler.sendMessage(msg);
			}
		}).start();

	}

	private String getMetaDataStringFromActivity(String key, String defValue) {
		// The component is passed but not used: the helper reads application-level meta-data, so
		// the key must sit on the application element, not on the activity.
		Bundle bundle = getActivityMetaDataBundle(getPackageManager(), getComponentName());
		if (bundle != null && bundle.containsKey(key)) {
			return bundle.getString(key);
		}
		return defValue;
	}

	/**
	 * Returns null if the package lookup fails or the application has no meta-data; the caller
	 * then falls back to the default value.
	 */
	private Bundle getActivityMetaDataBundle(PackageManager packageManager, ComponentName component) {
		Bundle bundle = null;
		try {
			ApplicationInfo itemInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			bundle = itemInfo.metaData;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("getMetaDataBundle", e.getMessage(), e);
		}
		return bundle;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

	}

	@SuppressLint("NewApi")
	protected void hideBottomUIMenu() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			View decorView = getWindow().getDecorView();
			// The combined flags hide the status and navigation bars, and the sticky immersive
			// mode lets them reappear briefly on a swipe before hiding again.
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
	}
}
