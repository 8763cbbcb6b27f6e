/*
 * Drives WelcomeActivity through Robolectric to check the first-launch privacy flow: agreeing
 * stores the choice, opens MainActivity and writes the font file, and a later launch within the
 * same test skips the dialog; refusing finishes the activity without storing or starting anything.
 */
package com.bravador.videodub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.bravador.videodub.dialog.PrivacyDialog;
import com.bravador.videodub.ui.activity.WelcomeActivity;
import com.bravador.videodub.util.PathUtils;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartAgreeOpensMainAndLaterStartsSkipTheDialog() {
        // setup runs the activity through create, start and resume, so the dialog is already
        // shown.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity welcome = controller.get();
        assertEquals("视频配音", ((TextView) welcome.findViewById(R.id.txtappname)).getText().toString());
        assertEquals("V1.0.0", ((TextView) welcome.findViewById(R.id.tvAppVersion)).getText().toString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        dialog.findViewById(R.id.dialog_confirm).performClick();

        assertTrue((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        // Waits for the started activity rather than reading it at once.
        Intent next = TestHelp.waitForStartedActivity(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launch also leaves a non-empty file at the caption font path.
        assertTrue(new File(PathUtils.getFontPath()).length() > 0);
        controller.destroy();

        // The stored agreement lasts into this second launch, so no privacy dialog shows and
        // MainActivity starts straight away.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrivacyDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MainActivity.class.getName(), TestHelp.waitForStartedActivity(again).getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheApp() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Cancel is the disagree button of the privacy dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertTrue(welcome.isFinishing());
        assertFalse((boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        // Nothing was started, so the app closes without reaching MainActivity.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
