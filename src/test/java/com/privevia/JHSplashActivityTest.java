/*
 * Checks the splash screen: it must show its image. Once a little over two seconds have passed and
 * the main looper has run its queue, it must start LoginActivity and finish. With the
 * JuHeGame.MainActivity.Path meta-data gone, it must instead show the juhe_check_splash toast and
 * stay.
 */
package com.privevia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import com.example.universalsdk.User.Login.UI.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JHSplashActivityTest {

    private Activity showSplash() throws InterruptedException {
        Activity splash = Robolectric.setupActivity(JHSplashActivity.class);
        assertNotNull(((ImageView) splash.findViewById(splash.getResources().getIdentifier("juhe_splash_imageview", "id", splash.getPackageName()))).getDrawable());
        // Sleeps 2300 ms, past the two seconds, before idling the main looper so the splash's
        // queued work gets to run.
        Thread.sleep(2300);
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void opensTheMainActivityAfterTwoSeconds() throws Exception {
        Activity splash = showSplash();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutTheMetaDataItShowsTheNoticeAndStays() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Removes the key from the installed package's meta-data before the splash is created, so
        // the splash finds it absent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(packageName)
                .applicationInfo.metaData.remove("JuHeGame.MainActivity.Path");
        Activity splash = showSplash();
        assertEquals(splash.getString(splash.getResources().getIdentifier("juhe_check_splash", "string", packageName)), ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
    }
}
