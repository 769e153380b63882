package com.shjuhe.sdk.callback;

/**
 * Stand-in for the host SDK's exit listener.
 */
public interface ExitListener {
    void onConfirm();
}
