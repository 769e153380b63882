/*
 * Launches the app's splash activity under Robolectric and starts the account server at
 * server_url. After a wait it runs the main looper's queued work, builds the activity the splash
 * started, and prints every visible text on it.
 */
package com.example.universalsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.accountserver.AccountServer;
import com.example.universalsdk.Resource.MResource;
import com.privevia.JHSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host does: the launcher activity, then the screen that it opens, and
 * prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.setupActivity(JHSplashActivity.class);
        AccountServer.start(splash.getString(MResource.getIdByName(splash, "string", "server_url")));
        // 2.5 s of real time passes before the looper runs. If the splash has started nothing by
        // then, next is null and the test fails at getComponent.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("The splash opened " + next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Invisible or gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // This covers buttons and edit fields too, since they are TextView subclasses; an
            // empty text prints the hint instead.
            System.out.println(view.getClass().getSimpleName() + ": " + (text.getText().length() > 0 ? text.getText() : text.getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
