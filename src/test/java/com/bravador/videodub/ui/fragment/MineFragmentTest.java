/*
 * Tests the 我的 tab of MainActivity under Robolectric. Each test opens the tab by clicking the
 * third child of the bottom bar, keeps the view of the resumed MineFragment, then clicks rows and
 * reads the resulting dialogs, toasts and intents. Login, logout and account cancellation are
 * checked through CacheUtils state and the header texts. The VIP icon is checked through the
 * dialog, PayVipActivity intent or toast it picks by login and membership. The info and feedback
 * rows are checked by building the started screen from its intent, and stored values are read back
 * through SharePreferenceUtils.
 */
package com.bravador.videodub.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravador.videodub.MainActivity;
import com.bravador.videodub.dialog.AccountVerifyDialog;
import com.bravador.videodub.dialog.ConfirmDialog;
import com.bravador.videodub.dialog.LoginPromptDialog;
import com.bravador.videodub.dialog.MessageDialog;
import com.bravador.videodub.dialog.VipDialog;
import com.bravador.videodub.ui.activity.AboutActivity;
import com.bravador.videodub.ui.activity.OpinionActivity;
import com.bravador.videodub.ui.activity.PayVipActivity;
import com.bravador.videodub.ui.activity.PrivacyPolicyActivity;
import com.bravador.videodub.ui.activity.WelcomeActivity;
import com.shouji.vidiopeiyingshi.R;
import com.yingyongduoduo.ad.net.CacheUtils;
import com.yingyongduoduo.ad.net.InterfaceManager.LoginInterface;
import com.yingyongduoduo.ad.net.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab hosted by MainActivity, its dialogs and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Set by openMine and destroyed in tearDown, so every test must call openMine before it ends.
     */
    private ActivityController<MainActivity> main;
    /**
     * Root view of the resumed MineFragment; it stays unset if no such fragment is resumed after
     * the tab click.
     */
    private View page;

    @After
    public void tearDown() {
        main.destroy();
    }

    /** Starts MainActivity and selects the 我的 tab, as the user does. */
    private void openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) main.get().findViewById(R.id.bottomLayout)).getChildAt(2).performClick();
        // Runs the fragment transaction posted by the tab click, so the fragment is resumed before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // The activity can hold other fragments; only a resumed MineFragment is the tab on
            // screen.
            if (f instanceof MineFragment && f.isResumed()) {
                page = f.requireView();
            }
        }
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view on the page and returns the newest dialog, which is an older dialog if this
     * click opened none.
     */
    private Dialog click(int id) {
        page.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void loginRefusesEmptyInputsThenShowsTheUser() {
        openMine();
        // Logged out, the header invites login and the account rows are hidden.
        assertEquals("你还未登录...", text(page, R.id.tvUserName));
        assertEquals("去登录/注册", text(page, R.id.tvUserType));
        assertEquals(View.GONE, page.findViewById(R.id.llAccountManage).getVisibility());

        Dialog login = click(R.id.llLoginContainer);
        assertTrue(login instanceof LoginPromptDialog && login.isShowing());
        // Each pair leaves one field blank: an account with no password, then a password with no
        // account.
        String[][] refused = {{"tom", ""}, {"", "pw"}};
        for (String[] in : refused) {
            ((EditText) login.findViewById(R.id.dialog_account)).setText(in[0]);
            ((EditText) login.findViewById(R.id.dialog_password)).setText(in[1]);
            login.findViewById(R.id.dialog_login).performClick();
            assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
            // A refused login leaves the dialog open and nobody logged in.
            assertTrue(login.isShowing());
            assertFalse(CacheUtils.isLogin());
        }
        ((EditText) login.findViewById(R.id.dialog_account)).setText("tom");
        login.findViewById(R.id.dialog_login).performClick();

        assertFalse(login.isShowing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("用户名:tom", text(page, R.id.tvUserName));
        assertEquals("普通用户", text(page, R.id.tvUserType));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llAccountManage).getVisibility());
        // Once logged in, the login header is disabled.
        assertFalse(page.findViewById(R.id.llLoginContainer).isEnabled());
    }

    @Test
    public void logoutAsksFirst() {
        // Logs in through the library call before the tab is built, so the header starts in the
        // logged-in state.
        LoginInterface.Login("tom", "pw");
        openMine();
        Dialog ask = click(R.id.cardExit);
        assertTrue(ask instanceof ConfirmDialog);
        assertEquals("是否退出登录状态？", text(ask.getWindow().getDecorView(), R.id.dialog_message));
        // Cancel keeps the user logged in.
        ask.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(CacheUtils.isLogin());

        // A second click opens a fresh confirm dialog, and confirming it logs out.
        click(R.id.cardExit).findViewById(R.id.dialog_confirm).performClick();
        assertFalse(CacheUtils.isLogin());
        assertEquals("已退出登录状态", ShadowToast.getTextOfLatestToast());
        assertEquals("你还未登录...", text(page, R.id.tvUserName));
        assertEquals(View.GONE, page.findViewById(R.id.llAccountManage).getVisibility());
        assertTrue(page.findViewById(R.id.llLoginContainer).isEnabled());

        // Simulates the next start: the welcome screen runs with the privacy agreement already
        // accepted, and the tab must still show no user.
        main.destroy();
        SharePreferenceUtils.put("isReadPrivacy", true); // agreed on the first start
        Robolectric.buildActivity(WelcomeActivity.class).setup(); // the next start
        openMine();
        assertEquals("你还未登录...", text(page, R.id.tvUserName));
    }

    @Test
    public void cancelAccountChecksThePasswordAndRemovesTheAccount() {
        openMine();
        Dialog login = click(R.id.llLoginContainer);
        ((EditText) login.findViewById(R.id.dialog_account)).setText("tom");
        ((EditText) login.findViewById(R.id.dialog_password)).setText("pw ");
        login.findViewById(R.id.dialog_login).performClick();
        Dialog ask = click(R.id.cardLogout);
        assertTrue(ask instanceof ConfirmDialog);
        // Confirming the cancel question opens a password check instead of removing the account at
        // once.
        ask.findViewById(R.id.dialog_confirm).performClick();

        Dialog verify = ShadowDialog.getLatestDialog();
        assertTrue(verify instanceof AccountVerifyDialog && verify.isShowing());
        EditText password = verify.findViewById(R.id.dialog_password);
        password.setText("wrong");
        verify.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(verify.isShowing() && CacheUtils.isLogin());

        password.setText("pw ");
        verify.findViewById(R.id.dialog_confirm).performClick();
        assertFalse(verify.isShowing());
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(CacheUtils.isLogin());
        // A successful cancellation clears the stored password to an empty string.
        assertEquals("", CacheUtils.getUserPassword().getPassword());
        assertEquals("你还未登录...", text(page, R.id.tvUserName));
    }

    @Test
    public void vipIconRoutesByLoginAndMembership() {
        openMine();
        Activity activity = main.get();
        // Logged out, the VIP icon shows the VIP dialog and starts no screen.
        Dialog vip = click(R.id.ivVipTop);
        assertTrue(vip instanceof VipDialog && vip.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        vip.dismiss();

        // Logged in without the mix feature flag, the icon opens the pay screen.
        LoginInterface.Login("tom", "pw");
        click(R.id.ivVipTop);
        assertEquals(PayVipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With the mix feature flag set, the icon shows the already-a-member toast and starts
        // nothing.
        SharePreferenceUtils.put("feature_VIDEO_AUDIO_MIX", true);
        click(R.id.ivVipTop);
        assertEquals("尊敬的用户，您当前已是会员!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the screen that the row starts, through the intent the fragment sends. */
    private Activity openRow(int row, Class<?> screen) {
        page.findViewById(row).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the same intent the fragment sent, so any extras it set reach
        // the screen.
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void infoRowsShowAgreementPolicyAndAbout() {
        openMine();
        // Each row holds the row id, the screen it must open, the expected title and the string
        // resource of the body text. The last field is 0 for the about screen, which shows the app
        // name and version instead.
        Object[][] rows = {
                {R.id.llXieYi, PrivacyPolicyActivity.class, "用户协议", R.string.user_agreement_text},
                {R.id.llZhengCe, PrivacyPolicyActivity.class, "隐私政策", R.string.privacy_policy_text},
                {R.id.llGuanYu, AboutActivity.class, "关于我们", 0}};
        for (Object[] row : rows) {
            Activity screen = openRow((int) row[0], (Class<?>) row[1]);
            View root = screen.getWindow().getDecorView();
            assertEquals(row[2], text(root, R.id.tvTitle));
            if (screen instanceof AboutActivity) {
                assertEquals("视频配音", text(root, R.id.tvAppName));
                assertEquals("V1.0.0", text(root, R.id.tvVersion));
            } else {
                assertEquals(screen.getString((int) row[3]), text(root, R.id.tvContent));
            }
            // The back arrow on each screen must finish it.
            root.findViewById(R.id.ivBack).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void opinionRefusesBlankTextAndAcceptsText() {
        openMine();
        Activity screen = openRow(R.id.llYiJian, OpinionActivity.class);
        EditText content = screen.findViewById(R.id.etContent);
        // Text made only of spaces counts as blank: a message dialog appears and the screen stays
        // open.
        content.setText("   ");
        screen.findViewById(R.id.btnSubmit).performClick();
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(message instanceof MessageDialog && message.isShowing());
        assertEquals("请输入反馈内容", text(message.getWindow().getDecorView(), R.id.dialog_message));
        assertFalse(screen.isFinishing());

        // Nothing is stored under the feedback key before a valid submit.
        assertEquals("", SharePreferenceUtils.get("feedback", ""));
        content.setText("字幕太小");
        screen.findViewById(R.id.btnSubmit).performClick();
        // The submitted text is stored under the feedback key, and the screen closes with a
        // thank-you toast.
        assertEquals("字幕太小", SharePreferenceUtils.get("feedback", ""));
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // The row is opened again to check that the back arrow alone finishes the screen.
        Activity again = openRow(R.id.llYiJian, OpinionActivity.class);
        again.findViewById(R.id.ivBack).performClick();
        assertTrue(again.isFinishing());
    }
}
