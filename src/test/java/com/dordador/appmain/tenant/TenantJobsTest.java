package com.dordador.appmain.tenant;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordador.appmain.AppRunner;
import com.dordador.appmain.Driver;
import com.dordador.appmain.R;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.mvp.ui.activity.CommonWebActivity;
import com.dordador.appmain.mvp.ui.activity.MainActivity;
import com.dordador.appmain.mvp.ui.activity.auth.AuthInfoActivity;
import com.dordador.appmain.mvp.ui.activity.auth.RealAuthInputActivity;
import com.dordador.appmain.mvp.ui.activity.mine.AboutActivity;
import com.dordador.appmain.mvp.ui.activity.record.RecordListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tenant jobs J17-J19, J21, J22 (and the admin's "mine" tab), started as a signed-in user starts them. */
@RunWith(AppRunner.class)
public class TenantJobsTest {
    /** A server of this class's own, fresh from the seed: these jobs change stays, locks and users. */
    @BeforeClass
    public static void ownServer() {
        Driver.ownServer();
    }

    @AfterClass
    public static void sharedServer() {
        Driver.sharedServer();
    }

    @After
    public void tearDown() {
        Driver.finishAll();
        System.clearProperty("ttlock.locks");
    }

    private static JsonObject data(String reply) {
        return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data");
    }

    private static String token() {
        return (String) SpUtils.get(RuntimeEnvironment.getApplication(), "authToken", "");
    }

    /** Signs the user in, opens the app's main screen and switches to the given bottom tab. */
    private static MainActivity main(String mobile, int tab) {
        Driver.signIn(mobile);
        MainActivity main = Driver.start(MainActivity.class);
        Driver.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(tab));
        return main;
    }

    /** The landlord adds an initialised lock and binds it to the house; returns the ttlock.locks value putting it in reach. */
    private static String boundLock(String houseNo) {
        String admin = Driver.token("13800000001");
        Driver.post("api/addLock", "{\"lockMac\":\"C1:D2:E3:F4:B1:07\",\"lockData\":"
                + "\"{\\\"lockMac\\\":\\\"C1:D2:E3:F4:B1:07\\\",\\\"lockKey\\\":\\\"tenant\\\"}\"}", admin);
        String lockNo = new JsonParser().parse(Driver.post("api/queryAddLock", "{}", admin)).getAsJsonObject()
                .getAsJsonArray("data").get(0).getAsJsonObject().get("lockNo").getAsString();
        Driver.post("api/lockRelateRoom", "{\"houseNo\":\"" + houseNo + "\",\"lockNo\":\"" + lockNo + "\"}", admin);
        return "M201_tenant/C1:D2:E3:F4:B1:07/tenant";
    }

    @Test
    public void tenantOpensTheDoorOfTheStayOnTheHomeTab() {
        String lock = boundLock("H1001");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = main("13900000002", 0);
        View home = main.findViewById(R.id.fragment_contain);
        String shown = Driver.shown(home);
        assertTrue(shown, shown.contains("301室\n入住中\n浙江省杭州市西湖区文三路100号3幢301室\n2026-12-01 - 2027-02-28"));
        assertEquals(View.GONE, main.findViewById(R.id.txt_check_in).getVisibility());

        // Away from the door the lock is not in reach: the dialog offers a retry.
        System.setProperty("ttlock.locks", "");
        Driver.click(main, R.id.txt_open_door);
        Dialog dialog = Driver.dialog();
        TextView button = dialog.findViewById(R.id.txt_complete);
        assertEquals("重试", button.getText().toString());
        assertEquals("门锁开启失败，请重试或者联系房东", ((TextView) dialog.findViewById(R.id.txt_tips)).getText().toString());

        System.setProperty("ttlock.locks", lock);
        Driver.click(button);
        dialog = Driver.dialog();
        assertEquals("完成", ((TextView) dialog.findViewById(R.id.txt_complete)).getText().toString());
        assertEquals("正在为您开启房门，请稍候", ((TextView) dialog.findViewById(R.id.txt_tips)).getText().toString());
        // "联系房东" dials the landlord the server named.
        TextView tips = dialog.findViewById(R.id.tv_bottom_tips);
        ClickableSpan[] spans = ((Spanned) tips.getText()).getSpans(0, tips.getText().length(), ClickableSpan.class);
        spans[1].onClick(tips);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void waitingTenantChecksInAndOnlyThenMayOpenTheDoor() {
        // The landlord adds a new tenant to the house whose stay waits for check-in.
        Driver.post("api/addHouseUser", "{\"houseNo\":\"H1002\",\"cell\":\"13900000031\"}", Driver.token("13800000001"));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        MainActivity main = main("13900000031", 0);
        assertEquals("待入住", Driver.text(main, R.id.txt_state));

        Driver.click(main, R.id.txt_open_door);
        assertEquals("尚未入住，不能开门", Driver.toast());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.findViewById(R.id.cpv) != null));

        Driver.click(main, R.id.txt_check_in);
        assertEquals("入住成功", Driver.toast());
        assertEquals("入住中", Driver.text(main, R.id.txt_state));
        assertEquals(View.GONE, main.findViewById(R.id.txt_check_in).getVisibility());
        String staying = Driver.post("api/recordInfo", "{\"state\":\"2\"}", token());
        assertTrue(staying, staying.contains("湖州街58号1幢502室"));
    }

    @Test
    public void facePhotoIsStoredAndItsAddressSentToTheServer() throws Exception {
        MainActivity main = main("13900000002", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Driver.click(main, R.id.txt_face);
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Driver.waitFor(() -> "上传成功".equals(Driver.toast()));

        String url = AppRunner.server.faceUrl("13900000002");
        assertTrue(url, url.startsWith(System.getProperty("lock.server") + "/lock-prod/portrait/"));
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(new File(main.getCacheDir(), "face.jpg").toPath()), stored);
    }

    @Test
    public void minePagesShowWhoIsSignedIn() {
        MainActivity main = main("13900000003", 1);
        String shown = Driver.shown(main.findViewById(R.id.fragment_contain));
        assertTrue(shown, shown.contains("139****0003\n李晓梅\n已实名"));
        assertFalse(shown, shown.contains("完成实名认证"));
        assertFalse(main.findViewById(R.id.txt_real_name).isEnabled());

        main.findViewById(R.id.tv_version).performLongClick();
        String info = ((TextView) ((AlertDialog) Driver.dialog()).findViewById(android.R.id.message)).getText().toString();
        assertTrue(info, info.contains("com.dordador.appmain") && info.contains("版本名：1.0"));
        Driver.dialog().dismiss();

        // The help page is the one homeIndex named.
        Driver.click(main, R.id.layout_help);
        assertEquals(System.getProperty("lock.server") + "/page/help",
                Driver.follow(CommonWebActivity.class).getIntent().getStringExtra("helpUrl"));
        Driver.click(main, R.id.layout_about);
        Driver.follow(AboutActivity.class);

        // J21: own authentication, the ID number masked.
        Driver.click(main, R.id.layout_renzheng);
        AuthInfoActivity auth = Driver.follow(AuthInfoActivity.class);
        assertEquals("李晓梅", Driver.text(auth, R.id.txt_name));
        assertEquals("3301**********0026", Driver.text(auth, R.id.txt_id_num));

        Driver.finishAll();
        main = main("13800000001", 1);
        shown = Driver.shown(main.findViewById(R.id.fragment_contain));
        assertTrue(shown, shown.contains("138****0001\n王建国"));
    }

    @Test
    public void tenantVerifiesByTypingNameAndIdNumber() {
        MainActivity main = main("13900000041", 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_nodata).getVisibility());
        assertEquals("未实名", Driver.text(main, R.id.txt_real_name));

        Driver.click(main, R.id.layout_renzheng);
        Driver.click(Driver.dialog().findViewById(R.id.txt_ok));
        RealAuthInputActivity input = Driver.follow(RealAuthInputActivity.class);
        Driver.type(input, R.id.et_mine_name, "张伟");
        assertFalse(input.findViewById(R.id.txt_commit).isEnabled());
        Driver.type(input, R.id.et_mine_id_card, "11010519491231002X");
        Driver.click(input, R.id.txt_commit);

        assertEquals("实名认证成功", Driver.toast());
        assertTrue(input.isFinishing());
        String mine = Driver.shown(main.findViewById(R.id.fragment_contain));
        assertTrue(mine, mine.contains("张伟\n已实名"));
        JsonObject auth = data(Driver.post("api/userAuthInfo", "{}", token()));
        assertEquals("张伟", auth.get("realName").getAsString());
        assertEquals("11010519491231002X", auth.get("idCardNumber").getAsString());
    }

    @Test
    public void realNameRefusesBlankNameAndBadIdNumber() {
        MainActivity main = main("13900000042", 1);
        Driver.click(main, R.id.txt_real_name);
        RealAuthInputActivity input = Driver.follow(RealAuthInputActivity.class);
        assertFalse(input.findViewById(R.id.txt_commit).isEnabled());

        Driver.type(input, R.id.et_mine_name, "  ");
        Driver.type(input, R.id.et_mine_id_card, "11010519491231002X");
        Driver.click(input, R.id.txt_commit);
        assertEquals("请填写姓名", Driver.toast());

        Driver.type(input, R.id.et_mine_name, "张伟");
        Driver.type(input, R.id.et_mine_id_card, "110105194913310028");
        Driver.click(input, R.id.txt_commit);
        assertEquals("身份证号格式不正确", Driver.toast());
        assertFalse(input.isFinishing());
        assertEquals("", data(Driver.post("api/userAuthInfo", "{}", token())).get("idCardNumber").getAsString());
    }

    @Test
    public void stayRecordsShowInTheirTabs() {
        MainActivity main = main("13900000002", 1);
        Driver.click(main, R.id.layout_recode);
        RecordListActivity records = Driver.follow(RecordListActivity.class);
        String all = page(records, 0);
        assertTrue(all, all.contains("文三路100号3幢301室") && all.contains("湖州街58号1幢502室"));

        tab(records, 1);
        assertEquals(View.VISIBLE, pageView(records, 1).findViewById(R.id.layout_nodata).getVisibility());
        tab(records, 2);
        String staying = page(records, 2);
        assertTrue(staying, staying.contains("浙江省杭州市西湖区\n入住中\n文三路100号3幢301室\n2026-12-01 周二\n住89天\n2027-02-28 周日"));
        assertFalse(staying, staying.contains("湖州街"));
        tab(records, 3);
        String left = page(records, 3);
        assertTrue(left, left.contains("已退房\n湖州街58号1幢502室") && !left.contains("文三路"));

        Driver.click(pageView(records, 3).findViewById(R.id.txt_call));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    // J22: a tab shown again drops the stay its refetch no longer returns.
    @Test
    public void recordTabDropsAStayThatLeftIt() {
        Driver.ownServer();
        MainActivity main = main("13900000003", 1);
        Driver.click(main, R.id.layout_recode);
        RecordListActivity records = Driver.follow(RecordListActivity.class);
        tab(records, 1);
        assertTrue(page(records, 1).contains("湖州街58号1幢502室"));
        Driver.post("api/checkIn", "{\"orderNo\":\"O1003\"}", token());
        tab(records, 2);
        tab(records, 1);
        View waiting = pageView(records, 1);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.layout_nodata).getVisibility());
        assertFalse(Driver.shown(waiting).contains("湖州街"));
    }

    private static void tab(RecordListActivity records, int position) {
        Driver.click(((ScrollIndicatorView) records.findViewById(R.id.indicator)).getItemView(position));
    }

    private static View pageView(RecordListActivity records, int position) {
        return records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private static String page(RecordListActivity records, int position) {
        View page = pageView(records, position);
        assertEquals(View.GONE, page.findViewById(R.id.layout_nodata).getVisibility());
        return Driver.shown(page);
    }
}
