/*
 * Shows a message in an alert dialog from one shared instance that holds no state. It has an OK
 * button, plus a cancel button when a callback is given.
 */
package com.example.universalsdk.CommonUI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.example.universalsdk.InterFace.CommonCallback;

/**
 * A message with a confirm button. With a callback, confirm runs it and cancel only closes.
 */
public class NoticeDialog {
    private static final NoticeDialog instance = new NoticeDialog();

    public static NoticeDialog getInstance() {
        return instance;
    }

    public void showDialog(Context context, String message, final CommonCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        // Without a callback, OK only closes the dialog.
        if (callback == null) {
            builder.setPositiveButton(android.R.string.ok, null);
        } else {
            builder.setNegativeButton(android.R.string.cancel, null);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The callback gets two empty strings; cancel closes the dialog without
                    // calling it.
                    callback.callback("", "");
                }
            });
        }
        // Callers off the UI thread reach this through runOnUiThread.
        builder.show();
    }
}
