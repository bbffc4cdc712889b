package com.dordador.appmain.auth;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.dordador.appmain.AppRunner;
import com.dordador.appmain.Driver;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.ui.activity.auth.RealAuthActivity;
import com.dordador.appmain.mvp.ui.activity.auth.ResultActivity;
import com.dordador.appmain.mvp.weight.RotaterView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20: real-name from ID-card photos, up to the licence check the stand-in always refuses. */
@RunWith(AppRunner.class)
public class IdCardJobTest {

    @After
    public void tearDown() {
        Driver.finishAll();
    }

    /** A signed-in tenant opens RealAuthActivity by intent. */
    private static RealAuthActivity open(boolean grantCamera) {
        Driver.signIn("13900000002");
        if (grantCamera) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return Driver.start(RealAuthActivity.class);
    }

    /** Waits for the SDK's init failure, which RealAuthActivity only logs, and returns its message. */
    private static String refusal(RealAuthActivity auth) {
        Driver.waitFor(() -> !ShadowLog.getLogsForTag("resultMessage").isEmpty());
        assertFalse(auth.isFinishing());
        assertFalse(auth.findViewById(R.id.btn_submit_auth).isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        return ShadowLog.getLogsForTag("resultMessage").get(0).msg;
    }

    @Test
    public void frontSideAsksTheServerForTheLicenceAndIsRefused() {
        RealAuthActivity auth = open(true);
        AppRunner.server.takeGrant();
        Driver.click(auth, R.id.img_id_card_front);

        assertEquals("授权失败", refusal(auth));
        String grant = AppRunner.server.takeGrant();
        assertTrue(grant, grant.contains("bundle_id=com.dordador.appmain")
                && grant.contains("sign_version=hmac_sha1") && grant.contains("version=MegIDcardOCR+1.2.1A"));
    }

    @Test
    public void unreachableLicenceServerIsAnUnknownError() throws Exception {
        RealAuthActivity auth = open(true);
        String server = System.getProperty("lock.server");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("lock.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            Driver.click(auth, R.id.img_id_card_back);
            assertEquals("未知错误", refusal(auth));
        } finally {
            System.setProperty("lock.server", server);
        }
    }

    @Test
    public void refusedCameraPermissionShowsAHint() {
        RealAuthActivity auth = open(false);
        Driver.click(auth, R.id.img_id_card_front);
        ShadowActivity.PermissionsRequest asked = shadowOf(auth).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        auth.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        Driver.settle();
        assertEquals("请打开相机和存储权限", Driver.toast());
    }

    /** Lets the time pass frame by frame (one vsync per clock step while the choreographer is paused). */
    private static void frames(int ms) {
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void resultPlaysTheRingThenTheStatusImage() {
        ShadowChoreographer.setPaused(true);
        ResultActivity result = Driver.start(ResultActivity.class);
        RotaterView ring = (RotaterView) result.findViewById(R.id.result_rotater);
        ImageView status = (ImageView) result.findViewById(R.id.result_status);

        frames(300);
        assertTrue(ring.getProgress() > 0 && ring.getProgress() < 100);
        assertEquals(View.INVISIBLE, status.getVisibility());

        frames(350);
        assertEquals(100, ring.getProgress());
        assertEquals(View.VISIBLE, status.getVisibility());
        Animation scale = status.getAnimation();
        assertTrue(scale instanceof ScaleAnimation);
        frames(400);
        assertTrue(scale.hasEnded());
    }
}
