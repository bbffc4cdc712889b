package com.dordador.appmain.login;

import android.app.Dialog;
import android.content.Intent;

import com.dordador.appmain.AppRunner;
import com.dordador.appmain.Driver;
import com.dordador.appmain.R;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.mvp.ui.activity.CommonWebActivity;
import com.dordador.appmain.mvp.ui.activity.MainActivity;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppRunner.class)
public class LoginJobsTest {

    @After
    public void tearDown() {
        Driver.finishAll();
    }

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
        assertFalse((Boolean) SpUtils.get(login, "isShowDialog", true));
    }

    @Test
    public void storedTokenGoesStraightToMain() {
        Driver.signIn("13900000002");
        LoginActivity login = launch();
        assertTrue(login.isFinishing());
        Driver.follow(MainActivity.class);
    }
}
