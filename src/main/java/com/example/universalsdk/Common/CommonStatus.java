package com.example.universalsdk.Common;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's shared state: the application context, the user, the screen-based sizes and the
 * executor that runs all server calls in order.
 */
public class CommonStatus {
    private static final CommonStatus instance = new CommonStatus();
    public final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private final UserStatus userStatus = new UserStatus();
    private final SdkResources sdkResources = new SdkResources();
    private Context context;

    public static CommonStatus getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public SdkResources getSdkResources() {
        return sdkResources;
    }

    public static class UserStatus {
        private String shareUserId = "";
        public String account, userId, token, subAccountId;

        public String getShareUserId() {
            return shareUserId;
        }
    }

    public class SdkResources {
        public int getUniversalWidth() {
            return context.getResources().getDisplayMetrics().widthPixels;
        }

        /**
         * Scales a size from the 1080-pixel-wide design to this screen's width.
         */
        public float getTextSize(int size) {
            return size * getUniversalWidth() / 1080f;
        }
    }
}
