/*
 * Drives sign-in and session handling from the app's launcher screen: the first-start consent
 * dialog, skipping login when a token is stored, SMS-code login, and the tabs that each user type
 * gets. It also covers logout, a session the server rejects, the server-named help and agreement
 * pages, and the back-twice exit. Login state lives in SpUtils preferences, which the tests seed
 * or read directly, while codes and page URLs come from AppRunner.server. Tests go through launch,
 * so each one also checks that LoginActivity is the screen the package launches.
 */
package com.dordador.appmain.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dordador.appmain.AppRunner;
import com.dordador.appmain.Driver;
import com.dordador.appmain.R;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.mvp.ui.activity.CommonWebActivity;
import com.dordador.appmain.mvp.ui.activity.MainActivity;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivity;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivityTwo;
import com.dordador.appmain.mvp.ui.activity.mine.AboutActivity;
import com.dordador.appmain.mvp.ui.fragment.AdMinHomeFragment;
import com.dordador.appmain.mvp.ui.fragment.AdMineFragment;
import com.dordador.appmain.mvp.ui.fragment.HomeFragment;
import com.dordador.appmain.mvp.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class LoginJobsTest {

    @After
    public void tearDown() {
        Driver.finishAll();
    }

    /**
     * Fails if the package's launch intent points anywhere but LoginActivity, then starts the
     * screen with that same intent.
     */
    private static LoginActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        return Driver.start(LoginActivity.class, launch);
    }

    @Test
    public void firstStartAsksForConsentWithTheServersProtocols() {
        LoginActivity login = launch();
        Dialog consent = Driver.dialog();
        assertNotNull(consent);
        // The privacy link opens the page initSystem named second.
        Driver.click(consent.findViewById(R.id.txt_yinsi));
        CommonWebActivity web = Driver.follow(CommonWebActivity.class);
        assertTrue(web.getIntent().getStringExtra("helpUrl").endsWith("/page/privacy"));

        Driver.click(consent.findViewById(R.id.txt_agree));
        assertFalse(consent.isShowing());
        // Agreeing stores false under isShowDialog; launchAgreed sets this same flag to skip the
        // dialog.
        assertFalse((Boolean) SpUtils.get(login, "isShowDialog", true));
    }

    @Test
    public void storedTokenGoesStraightToMain() {
        Driver.signIn("13900000002");
        LoginActivity login = launch();
        // With a token stored, the launcher closes itself and goes to the main screen without
        // asking for a number.
        assertTrue(login.isFinishing());
        Driver.follow(MainActivity.class);
    }

    /** The launcher screen of a user who agreed to the consent before. */
    private static LoginActivity launchAgreed() {
        SpUtils.put(RuntimeEnvironment.getApplication(), "isShowDialog", false);
        return launch();
    }

    /** Types the number on the launcher screen and taps next. */
    private static LoginActivityTwo codeScreen(LoginActivity login, String mobile) {
        Driver.type(login, R.id.phone_et, mobile);
        assertTrue(login.findViewById(R.id.txt_next).isEnabled());
        Driver.click(login, R.id.txt_next);
        return Driver.follow(LoginActivityTwo.class);
    }

    private static MainActivity enterCode(LoginActivityTwo two, String code) {
        Driver.type(two, R.id.code_et, code);
        Driver.click(two, R.id.txt_login);
        return Driver.follow(MainActivity.class);
    }

    private static void mineTab(MainActivity main) {
        Driver.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
    }

    private static Object stored(String key) {
        return SpUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void landlordLogsInWithSmsCodeAndGetsAdminTabs() {
        LoginActivity login = launchAgreed();
        Driver.type(login, R.id.phone_et, "12800000001");
        // A number starting with 12 does not enable next, while one starting with 13 does.
        assertFalse(login.findViewById(R.id.txt_next).isEnabled());
        LoginActivityTwo two = codeScreen(login, "13800000001");
        assertEquals("验证码已发送至（+86）13800000001", Driver.text(two, R.id.txt_phone));
        // The code is read from the test server's record of the SMS it sent, not from the screen.
        String code = AppRunner.server.lastSmsCode("13800000001");
        assertNotNull(code);
        View resend = two.findViewById(R.id.txt_code);
        assertTrue(Driver.text(two, R.id.txt_code).endsWith("s后重新获取"));
        assertFalse(resend.isEnabled());
        // The resend countdown blocks the button; 61 s of looper time outlasts it, after which the
        // button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", Driver.text(two, R.id.txt_code));
        assertTrue(resend.isEnabled());

        MainActivity main = enterCode(two, code);
        assertTrue(two.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("13800000001", stored("mobile"));
        // userType 1 selects the admin home and mine tabs, as the fragment checks below show.
        assertEquals(1, SpUtils.get(main, "userType", 0));
        assertNotEquals("", stored("deviceId"));
        // The stored token must be accepted by the server, not merely saved.
        assertTrue(Driver.post("api/getRoomList", "{}", (String) stored("authToken")).contains("\"code\":200"));
        assertNotNull(main.findFragment(AdMinHomeFragment.class));
        assertNotNull(main.findFragment(AdMineFragment.class));
        assertNull(main.findFragment(HomeFragment.class));
    }

    @Test
    public void emptyWrongAndUsedCodesAreRefusedAndANewNumberGetsTenantTabs() {
        String mobile = "13712340025";
        LoginActivityTwo two = codeScreen(launchAgreed(), mobile);
        View login = two.findViewById(R.id.txt_login);
        // The login button is enabled even with no code, so an empty entry is caught by a toast
        // instead.
        assertTrue(login.isEnabled());
        Driver.click(login);
        assertEquals("请输入验证码", Driver.toast());
        String code = AppRunner.server.lastSmsCode(mobile);
        // Changes only the first digit, so the code keeps its length but is surely wrong. For
        // example, 912345 becomes 012345 and 412345 becomes 912345.
        Driver.type(two, R.id.code_et, (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        Driver.click(login);
        assertEquals(View.VISIBLE, two.findViewById(R.id.txt_error).getVisibility());
        assertEquals("验证码错误", Driver.toast());
        // A wrong code stores no token.
        assertEquals("", stored("authToken"));

        MainActivity main = enterCode(two, code);
        // A number the server has not seen before signs in as a tenant and gets the tenant tabs.
        assertNotNull(main.findFragment(HomeFragment.class));
        assertNotNull(main.findFragment(MineFragment.class));
        assertNull(main.findFragment(AdMineFragment.class));
        // A second tap with the same code (the screen is still closing) is refused: the code is used up.
        String token = (String) stored("authToken");
        int toasts = ShadowToast.shownToastCount();
        Driver.click(login);
        // Exactly one new toast, and it is the wrong-code one, so the reused code neither signs in
        // again nor changes the token.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("验证码错误", Driver.toast());
        assertEquals(token, stored("authToken"));
    }

    @Test
    public void logoutFromMinePageClearsTheLoginAndReturnsToLogin() {
        Driver.signIn("13800000001");
        launch();
        MainActivity main = Driver.follow(MainActivity.class);
        mineTab(main);
        Driver.click(main, R.id.txt_login_out);
        Driver.click(Driver.dialog().findViewById(R.id.txt_ok));
        // Logout clears the token, mobile and deviceId keys, each read back as "".
        assertEquals("", stored("authToken"));
        assertEquals("", stored("mobile"));
        assertEquals("", stored("deviceId"));
        assertTrue(main.isFinishing());
        LoginActivity login = Driver.follow(LoginActivity.class);
        // The login screen reached by logout stays open, unlike the launcher when a token is
        // stored.
        assertFalse(login.isFinishing());
    }

    @Test
    public void sessionTheServerDoesNotKnowLogsOutWithItsMessage() {
        Context app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "isShowDialog", false);
        // A token the server does not know, so its first call is rejected.
        SpUtils.put(app, "authToken", "expired-token");
        SpUtils.put(app, "mobile", "13900000002");
        SpUtils.put(app, "userType", 2);
        launch();
        MainActivity main = Driver.follow(MainActivity.class);
        // Waits until the app reacts to the rejection by clearing the stored token.
        Driver.waitFor(() -> "".equals(stored("authToken")));
        Driver.settle();
        assertEquals("", stored("mobile"));
        assertTrue(main.isFinishing());
        assertEquals("登录已失效，请重新登录", Driver.toast());
        Driver.follow(LoginActivity.class);
        // Only the login screen is opened after the rejection, and nothing is started after it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void helpFromTheMinePageOpensTheServersHelpPage() {
        Driver.signIn("13900000002");
        launch();
        MainActivity main = Driver.follow(MainActivity.class);
        mineTab(main);
        Driver.click(main, R.id.layout_help);
        CommonWebActivity web = Driver.follow(CommonWebActivity.class);
        assertEquals("帮助中心", Driver.text(web, R.id.tv_title));
        // The page URL is the test server's base URL plus the help path.
        assertEquals(AppRunner.server.url() + "/page/help",
                shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void aboutOpensTheAgreementsTheServerNamed() {
        // Signs in through the real code screens with a new number, rather than seeding the token
        // as other tests do.
        MainActivity main = enterCode(codeScreen(launchAgreed(), "13900000003"), AppRunner.server.lastSmsCode("13900000003"));
        mineTab(main);
        Driver.click(main, R.id.layout_about);
        AboutActivity about = Driver.follow(AboutActivity.class);
        Driver.click(about, R.id.txt_register);
        CommonWebActivity web = Driver.follow(CommonWebActivity.class);
        assertEquals("服务协议", Driver.text(web, R.id.tv_title));
        assertEquals(AppRunner.server.url() + "/page/agreement",
                shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
        Driver.click(about, R.id.txt_private);
        web = Driver.follow(CommonWebActivity.class);
        assertEquals("隐私协议", Driver.text(web, R.id.tv_title));
        assertEquals(AppRunner.server.url() + "/page/privacy",
                shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        Driver.signIn("13900000002");
        launch();
        MainActivity main = Driver.follow(MainActivity.class);
        main.onBackPressed();
        Driver.settle();
        // The first press only warns with a toast and does not finish.
        assertEquals("再按一次退出程序", Driver.toast());
        // The window is measured on the wall clock, so the test waits it out.
        Thread.sleep(2100);
        main.onBackPressed();
        // After the wait, this press counts as a first press again and only warns.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second press inside the window finishes the main screen.
        assertTrue(main.isFinishing());
    }
}
