/*
 * Asks a question in a dialog with yes and no buttons and passes the answer to a
 * CommonBoolCallback.
 */
package com.example.universalsdk.CommonUI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.universalsdk.InterFace.CommonBoolCallback;

/**
 * A yes-or-no question: yes gives the callback true, no gives it false.
 */
public class LocalDialog {
    private final Activity activity;

    public LocalDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(String message, final CommonBoolCallback callback) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // One listener serves both buttons: the positive button gives true and the
                // negative button gives false.
                callback.callback(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        // The dialog is not cancelable, so back or an outside touch cannot close it without an
        // answer.
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.yes, listener)
                .setNegativeButton(android.R.string.no, listener)
                .show();
    }
}
