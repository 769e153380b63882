/*
 * Base for screen tests. Each test starts LoginActivity and the account server at server_url, then
 * drives views by resource name. Clicks, dialog confirms and code sends all end in settle.
 * assertLoggedInAs checks the end state in the shared CommonStatus.
 */
package com.example.universalsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.accountserver.AccountServer;
import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.User.Login.UI.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the SDK's screens in LoginActivity as a user would, against the account server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkScreenTest {
    protected LoginActivity activity;

    @Before
    public void startLoginScreen() throws Exception {
        activity = Robolectric.setupActivity(LoginActivity.class);
        AccountServer.start(string("server_url"));
    }

    /** Lets the server calls, and what they post to the UI thread, run out. */
    protected void settle() throws Exception {
        // Each round waits for an empty task on the single-thread executor, which finishes only
        // after every task queued before it. It then runs the UI work those tasks posted, which
        // may queue more calls. Six rounds cover chains of up to six such hops.
        for (int i = 0; i < 6; i++) {
            CommonStatus.getInstance().singleThreadExecutor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected String string(String name) {
        return activity.getString(MResource.getIdByName(activity, "string", name));
    }

    protected View view(String id) {
        return activity.findViewById(MResource.getIdByName(activity, "id", id));
    }

    protected void click(String id) throws Exception {
        view(id).performClick();
        settle();
    }

    /**
     * Finds the edit text inside the field's commonView_edit view.
     */
    protected void type(String field, String text) {
        ((TextView) view(field).findViewById(MResource.getIdByName(activity, "id", "commonView_editText"))).setText(text);
    }

    /** Presses the field's send button and reads the code that the server prints. */
    protected String sendCode(String field) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped only while the press settles and is restored even on an exception,
        // so only that window's output is searched.
        System.setOut(new PrintStream(printed, true));
        try {
            view(field).findViewById(MResource.getIdByName(activity, "id", "commonView_sendButton")).performClick();
            settle();
        } finally {
            System.setOut(out);
        }
        Matcher matcher = Pattern.compile("code (\\d+) for").matcher(printed.toString());
        // If no code was printed, the result is an empty string.
        return matcher.find() ? matcher.group(1) : "";
    }

    protected void assertLoggedInAs(String account) {
        assertTrue(activity.isFinishing());
        assertEquals(account, CommonStatus.getInstance().getUserStatus().account);
        // subAccountId starts null, so a non-null value shows the sub-account login also got
        // status 1.
        assertNotNull(CommonStatus.getInstance().getUserStatus().subAccountId);
    }

    protected AlertDialog dialog() {
        // Returns the most recently shown alert dialog, whichever screen showed it.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    protected void confirm() throws Exception {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
