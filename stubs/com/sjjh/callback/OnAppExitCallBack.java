package com.sjjh.callback;

/**
 * Stand-in for the JuHe channel SDK's exit callback.
 */
public interface OnAppExitCallBack {
    void ChannelSDKExit();

    void GameExit();
}
