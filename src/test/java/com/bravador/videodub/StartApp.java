package com.bravador.videodub;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shouji.vidiopeiyingshi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way the host does (README: "Start"): the launcher activity, the privacy
 * dialog agreed to, time passing, then the main screen it opens; prints what that screen shows.
 * Its name keeps it out of the test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.shouji.vidiopeiyingshi");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Welcome: " + ((TextView) welcome.findViewById(R.id.txtappname)).getText()
                + " " + ((TextView) welcome.findViewById(R.id.tvAppVersion)).getText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Intent next = TestHelp.waitForStartedActivity(welcome);
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup tabs = main.findViewById(R.id.bottomLayout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("Tab: " + ((TextView) tabs.getChildAt(i).findViewById(R.id.tab_text)).getText());
        }
    }
}
