/*
 * Drives the admin's Bluetooth-lock jobs end to end through the real screens: adding locks found
 * by a scan, binding locks to rooms, unlocking, and managing passcodes and IC cards. The system
 * property ttlock.locks lists the simulated locks in reach, comma-separated, so a test changes
 * what the lock client sees by rewriting it mid-test. Each test works through the UI and then
 * checks the result against the server through post, signed in with the stored authToken. Tests
 * share only the server and that property, both of which tearDown resets.
 */
package com.dordador.appmain.lock;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupMenu;

import com.dordador.appmain.AppRunner;
import com.dordador.appmain.Driver;
import com.dordador.appmain.R;
import com.dordador.appmain.app.service.BlueTooService;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.mvp.ui.activity.MainActivity;
import com.dordador.appmain.mvp.ui.activity.room.AddLockActivity;
import com.dordador.appmain.mvp.ui.activity.room.AddPswActivity;
import com.dordador.appmain.mvp.ui.activity.room.AddressRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.AdminLockActivity;
import com.dordador.appmain.mvp.ui.activity.room.AdminLockListActivity;
import com.dordador.appmain.mvp.ui.activity.room.BindLockActivity;
import com.dordador.appmain.mvp.ui.activity.room.DetailRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.IcAddActivity;
import com.dordador.appmain.mvp.ui.activity.room.IcCardActivity;
import com.dordador.appmain.mvp.ui.activity.room.IcDetailActivity;
import com.dordador.appmain.mvp.ui.activity.room.PswGetActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddICCardCallback;
import com.ttlock.bl.sdk.entity.LockError;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Admin jobs on the Bluetooth locks (J6-J9, J12-J16), each test on a fresh server and fresh simulated locks. */
@RunWith(AppRunner.class)
public class LockJobsTest {
    /**
     * MAC and DATA must agree with the MAC and key inside LOCK, because boundLock registers DATA
     * on the server while the simulated lock is built from LOCK.
     */
    private static final String MAC = "C1:D2:E3:F4:00:01";
    /** A lock in reach, initialised, whose lockData (see TTLockClient) is DATA. */
    private static final String LOCK = "M201_c1/" + MAC + "/k1";
    private static final String DATA = "{\"lockMac\":\"" + MAC + "\",\"lockKey\":\"k1\"}";

    /**
     * Runs once before the class, so every test here talks to a server owned by this class rather
     * than the shared one.
     */
    @BeforeClass
    public static void ownServer() {
        Driver.ownServer();
    }

    /**
     * Hands the server back once the whole class is done, so the test classes after this one do
     * not keep using it.
     */
    @AfterClass
    public static void sharedServer() {
        Driver.sharedServer();
    }

    @Before
    public void setUp() {
        // Each test starts signed in as an admin, so the room and lock lists and the admin menus
        // can be reached.
        Driver.signIn("13800000001");
        // Without coarse location the scan waits for a permission answer (see
        // addLockScansOnceLocationIsGranted), so granting it here lets the other tests scan at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        bluetooth(true);
    }

    @After
    public void tearDown() {
        // The screens are closed before the lock property is cleared, so that no screen is still
        // using the old locks while the client is rebuilt.
        Driver.finishAll();
        // Back to the default locks, so that the next test's setting builds its locks afresh.
        System.clearProperty("ttlock.locks");
        // Rebuilds the client's Bluetooth side so that it sees the cleared property, that is, the
        // default locks again.
        TTLockClient.getDefault().prepareBTService(RuntimeEnvironment.getApplication());
        // Calling this again after every test gives the next test a fresh server, with none of
        // this test's locks, rooms or codes.
        Driver.ownServer();
    }

    // J7 + J8: the scan lists each lock once; one not in setting mode is refused, one in it is added.
    @Test
    public void addsALockInSettingModeFromTheLockList() {
        // A trailing /setting marks a lock in setting mode, so a1 and a3 can be added and a2
        // cannot.
        System.setProperty("ttlock.locks", "M201_a1/C1:00:00:00:00:01/setting,M201_a2/C1:00:00:00:00:02,M201_a3/C1:00:00:00:00:03/setting");
        AdminLockListActivity list = lockList(Driver.start(MainActivity.class));
        Driver.click(list, R.id.img_right);
        AddLockActivity add = Driver.follow(AddLockActivity.class);
        // Lets the scan run for 3.5 s of looper time. Each lock is seen more than once in that
        // time, so the count of 3 shows that repeats are dropped.
        idle(3500);
        assertEquals(3, ((RecyclerView) add.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(Driver.shown(row(add, "M201_a2")).contains("已添加"));
        Driver.click(row(add, "M201_a2"));
        assertEquals("请让锁进入设置模式", Driver.toast());
        Driver.click(row(add, "M201_a3"));
        assertEquals("添加成功", Driver.toast());
        assertTrue(add.isFinishing());
        // Only a3 was accepted, so the server must hold exactly one lock.
        JsonArray locks = post("queryAddLock", "{}").getAsJsonArray();
        assertEquals(1, locks.size());
        JsonObject held = post("getICCardList", json("lockNo", lockNo(locks, 0))).getAsJsonObject();
        assertEquals("C1:00:00:00:00:03", held.get("lockMac").getAsString());
        assertTrue(held.get("lockData").getAsString().contains("C1:00:00:00:00:03"));
        // The list names a lock after the last two bytes of its MAC, so C1:00:00:00:00:03 shows as
        // 门锁0003, as the names in bindsLocksToRoomsBothWays also expect.
        assertTrue(Driver.shown(row(list, "门锁0003")).contains("未绑定房间"));
    }

    // J7: Bluetooth off asks to turn it on, and a refusal closes the screen; BlueTooService reports it going off.
    @Test
    public void addLockFollowsBluetoothOnAndOff() {
        System.setProperty("ttlock.locks", "M201_a1/C1:00:00:00:00:01/setting");
        bluetooth(false);
        AddLockActivity add = Driver.start(AddLockActivity.class);
        // Takes the enable request the screen made on start, so that the result can be sent back
        // to it below.
        Intent ask = bluetoothRequest();
        idle(1500);
        // While Bluetooth is off the list must stay empty: nothing has scanned yet.
        assertEquals("", Driver.shown(add.findViewById(R.id.recycler_view)));
        bluetooth(true);
        // Answering OK with Bluetooth now on is what starts the scan.
        shadowOf(add).receiveResult(ask, Activity.RESULT_OK, null);
        idle(1500);
        row(add, "M201_a1");

        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BlueTooService.class.getName(), service.getComponent().getClassName());
        // Creating and starting the service by hand runs its setup, which the state broadcast
        // below depends on.
        Robolectric.buildService(BlueTooService.class, service).create().startCommand(0, 1);
        bluetooth(false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        Driver.settle();
        // Going off mid-scan must make the screen ask again; this request is the one refused at
        // the end.
        ask = bluetoothRequest();
        // The scan has stopped: a lock coming into reach now is not listed.
        System.setProperty("ttlock.locks", "M201_a1/C1:00:00:00:00:01/setting,M201_a4/C1:00:00:00:00:04/setting");
        idle(1500);
        assertFalse(Driver.shown(add.findViewById(R.id.recycler_view)).contains("M201_a4"));
        // Refusing the second request closes the add screen.
        shadowOf(add).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertTrue(add.isFinishing());
    }

    // J7: without location access the scan waits, and starts once the user grants it.
    @Test
    public void addLockScansOnceLocationIsGranted() {
        System.setProperty("ttlock.locks", "M201_a1/C1:00:00:00:00:01/setting");
        // Denied first, so the screen has to request location and cannot scan yet.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        AddLockActivity add = Driver.start(AddLockActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant is set on the application before the result is delivered, so the check the
        // screen makes in its callback passes.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(1500);
        row(add, "M201_a1");
    }

    // J9 both ways (bound items skipped, a second binding refused); J8 shows the house and refreshes; J7 from BindLock.
    @Test
    public void bindsLocksToRoomsBothWays() {
        System.setProperty("ttlock.locks", "M201_b2/C1:00:00:00:00:22/setting");
        // Lock 21 is registered straight on the server and never scanned. Only b2 is simulated,
        // and it is added later through the add-lock screen.
        post("addLock", json("lockMac", "C1:00:00:00:00:21", "lockData", "{\"lockMac\":\"C1:00:00:00:00:21\"}"));
        MainActivity main = Driver.start(MainActivity.class);
        AdminLockListActivity list = lockList(main);
        Driver.click(row(list, "门锁0021"));
        AddressRoomActivity rooms = Driver.follow(AddressRoomActivity.class);
        Driver.click(row(rooms, "文三路100号3幢301室"));
        assertEquals("绑定成功", Driver.toast());
        assertTrue(Driver.shown(row(rooms, "301室")).contains("已绑锁"));
        assertTrue(Driver.shown(row(list, "门锁0021")).contains("301室"));
        ShadowToast.reset();
        // 301 is now bound, so tapping it again is skipped silently rather than refused with a
        // toast.
        Driver.click(row(rooms, "301室"));
        assertNull(Driver.toast());
        Driver.click(row(list, "门锁0021"));
        rooms = Driver.follow(AddressRoomActivity.class);
        Driver.click(row(rooms, "湖州街58号1幢502室"));
        // Lock 21 already belongs to 301, so binding it to 502 as well is refused.
        assertEquals("该门锁已绑定其他房间", Driver.toast());

        Driver.click(row(main, "502室"));
        DetailRoomActivity detail = Driver.follow(DetailRoomActivity.class);
        Driver.click(detail, R.id.add_lock_img);
        BindLockActivity bind = Driver.follow(BindLockActivity.class);
        Driver.click(bind, R.id.img_right);
        AddLockActivity add = Driver.follow(AddLockActivity.class);
        idle(1500);
        Driver.click(row(add, "M201_b2"));
        ShadowToast.reset();
        // On the bind screen, lock 21 is already bound elsewhere and its tap does nothing.
        Driver.click(row(bind, "门锁0021"));
        assertNull(Driver.toast());
        Driver.click(row(bind, "门锁0022"));
        assertEquals("绑定成功", Driver.toast());
        assertTrue(Driver.shown(row(bind, "门锁0022")).contains("已绑定"));
        // Binding makes the unlock action of the still-open room detail visible without reopening
        // it.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.unlock_txt).getVisibility());
        assertTrue(Driver.shown(row(list, "门锁0022")).contains("502室"));
        JsonArray locks = post("queryAddLock", "{}").getAsJsonArray();
        JsonArray houses = post("getRoomList", "{}").getAsJsonArray();
        // Pairs the i-th lock with the i-th room: 21 went to the first room listed and 22 to the
        // second.
        assertEquals(lockNo(locks, 0), lockNo(houses, 0));
        assertEquals(lockNo(locks, 1), lockNo(houses, 1));
    }

    // J6: Bluetooth off asks to turn it on; the dialog shows the failure, then the retry opens the lock.
    @Test
    public void opensTheDoorFromTheRoomDetail() {
        boundLock("H1001");
        DetailRoomActivity detail = openRoom("301室");
        bluetooth(false);
        // With Bluetooth off, the tap only asks to turn it on and shows no unlock dialog.
        Driver.click(detail, R.id.unlock_txt);
        bluetoothRequest();
        assertNull(Driver.dialog());

        bluetooth(true);
        // An empty list means no lock is in reach, so the unlock attempt fails.
        System.setProperty("ttlock.locks", "");
        Driver.click(detail, R.id.unlock_txt);
        Dialog dialog = Driver.dialog();
        assertEquals("开锁失败", label(dialog));
        assertEquals("服务异常，请稍后再试", Driver.toast());
        System.setProperty("ttlock.locks", LOCK);
        // The dialog's complete button retries, and this time LOCK is in reach.
        Driver.click(dialog.findViewById(R.id.txt_complete));
        dialog = Driver.dialog();
        assertEquals("锁已开", label(dialog));
        // After a success, the same button just closes the dialog.
        Driver.click(dialog.findViewById(R.id.txt_complete));
        assertNull(Driver.dialog());
    }

    // J12 + J13 + J14: passcodes with their validity; an end not after the start is refused.
    @Test
    public void addsListsAndDeletesPasscodes() {
        String lockNo = boundLock("H1002");
        // On the server only, as if the lock had lost it.
        post("addKeyPwd", json("lockNo", lockNo, "keyPwd", "2468", "startDate", "1900000000", "endDate", "1900003600"));
        AdminLockActivity menu = lockMenu("502室");
        // Opens the add screen straight from the menu. The menu stays beneath it, so it can still
        // be clicked below to reach the list.
        Driver.click(menu, R.id.layout_add_psw);
        Driver.follow(AddPswActivity.class);
        Driver.click(menu, R.id.layout_getpsw);
        PswGetActivity psws = Driver.follow(PswGetActivity.class);
        row(psws, "2468");
        Driver.click(psws, R.id.img_right);
        AddPswActivity add = Driver.follow(AddPswActivity.class);
        Driver.type(add, R.id.psw_et, "135790");
        Driver.click(add, R.id.layout_start_time);
        // The wheels take year, month, day and hour. Start and end are both 2030-03-02 09:00, and
        // the app refuses an end that is not after the start.
        pick(2030, 3, 2, 9);
        Driver.click(add, R.id.layout_end_time);
        pick(2030, 3, 2, 9);
        Driver.click(add, R.id.txt_sure);
        assertEquals("截止时间不能大于开始时间", Driver.toast());
        Driver.click(add, R.id.layout_end_time);
        pick(2030, 4, 5, 18);
        // Out of reach the write fails; the retry is not cut short when the first try's 10 s run out.
        System.setProperty("ttlock.locks", "");
        Driver.click(add, R.id.txt_sure);
        assertEquals("服务异常，请稍后再试", Driver.toast());
        System.setProperty("ttlock.locks", LOCK);
        // Advances the clock by exactly the first try's 10 s, so a leftover timer from that try
        // would fire now if it were still armed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        Driver.click(add, R.id.txt_sure);
        assertFalse(ShadowToast.showedToast("连接异常，请稍后再尝试"));
        assertEquals("添加成功", Driver.toast());
        assertTrue(add.isFinishing());
        Driver.returnTo(psws);
        // The list shows the validity as start and end dates in yyyy.MM.dd form.
        assertTrue(Driver.shown(row(psws, "135790")).contains("有效期 2030.03.02-2030.04.05"));
        // Index 1 is the new code; index 0 is the server-only 2468 added first.
        JsonObject stored = post("getKeyPwdList", json("lockNo", lockNo)).getAsJsonArray().get(1).getAsJsonObject();
        // The server stores the end as epoch seconds of the picked local time. For example,
        // 2030-04-05 18:00 is taken in the system zone with minutes at 0, because the picker has
        // no minute wheel.
        assertEquals(String.valueOf(LocalDateTime.of(2030, 4, 5, 18, 0).atZone(ZoneId.systemDefault()).toEpochSecond()),
                stored.get("endDate").getAsString());

        // The lock refuses to delete what it lacks, and the server keeps it; it deletes what it holds.
        swipeDelete(row(psws, "2468"));
        assertEquals("服务异常，请稍后再试", Driver.toast());
        swipeDelete(row(psws, "135790"));
        JsonArray left = post("getKeyPwdList", json("lockNo", lockNo)).getAsJsonArray();
        assertEquals(1, left.size());
        assertEquals("2468", left.get(0).getAsJsonObject().get("keyPwd").getAsString());
        assertFalse(Driver.shown(psws.findViewById(R.id.recycler_view)).contains("135790"));
    }

    // J16 + J15: an empty name is refused; the card the lock reads is stored, shown in detail and deleted there.
    @Test
    public void addsAnIcCardThenShowsAndDeletesItFromItsDetail() {
        String lockNo = boundLock("H1001");
        Driver.click(lockMenu("301室"), R.id.layout_ic_card);
        IcCardActivity cards = Driver.follow(IcCardActivity.class);
        // With no cards on a new lock, the empty-state view shows, and its image is the way to add
        // one.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.no_data).getVisibility());
        Driver.click(cards, R.id.img_no_data);
        IcAddActivity add = Driver.follow(IcAddActivity.class);
        // Next stays disabled until a card name is typed.
        assertFalse(add.findViewById(R.id.txt_next).isEnabled());
        Driver.type(add, R.id.ic_et, "前门卡");
        Driver.click(add, R.id.txt_next);
        // The first toast prompts the user to present a card. The simulated lock then reads one,
        // and success follows.
        assertTrue(ShadowToast.showedToast("你现在可以把ic卡锁上了"));
        assertEquals("添加成功", Driver.toast());
        assertTrue(add.isFinishing());
        Driver.returnTo(cards);
        Driver.click(row(cards, "前门卡").findViewById(R.id.content));
        IcDetailActivity detail = Driver.follow(IcDetailActivity.class);
        // The detail must match what the server stored for the only card.
        JsonObject card = cards(lockNo).get(0).getAsJsonObject();
        assertEquals("前门卡", Driver.text(detail, R.id.idName_txt));
        assertEquals(card.get("icCardCode").getAsString(), Driver.text(detail, R.id.ic_num_txt));
        // Shows the signed-in admin's name as the one who added the card.
        assertEquals("王建国", Driver.text(detail, R.id.name_add_txt));
        assertEquals(card.get("addDate").getAsString(), Driver.text(detail, R.id.addDate_txt));
        // The lock deletes only a number it has read.
        Driver.click(detail, R.id.delete_txt);
        assertEquals("删除成功", Driver.toast());
        assertTrue(detail.isFinishing());
        Driver.returnTo(cards);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.no_data).getVisibility());
        assertEquals(0, cards(lockNo).size());
    }

    // J15: a swipe deletes on the lock, then on the server (a card the lock lacks stays); the menu clears all.
    @Test
    public void deletesAndClearsIcCardsFromTheList() {
        String lockNo = boundLock("H1001");
        // Cards 1 and 3 are read by the lock first, so it holds them. 1234567 exists only on the
        // server.
        post("addICCard", json("lockNo", lockNo, "icCardName", "前门卡", "icCardCode", cardOnLock()));
        post("addICCard", json("lockNo", lockNo, "icCardName", "旧卡", "icCardCode", "1234567"));
        post("addICCard", json("lockNo", lockNo, "icCardName", "后门卡", "icCardCode", cardOnLock()));
        Driver.click(lockMenu("301室"), R.id.layout_ic_card);
        IcCardActivity cards = Driver.follow(IcCardActivity.class);
        swipeDelete(row(cards, "旧卡"));
        assertEquals("IC卡不存在", Driver.toast());
        swipeDelete(row(cards, "前门卡"));
        assertEquals("删除成功", Driver.toast());
        assertFalse(Driver.shown(cards.findViewById(R.id.recycler_view)).contains("前门卡"));
        // Three stored, and one removed by the swipe; the server-only card stays because the lock
        // refused to delete it.
        assertEquals(2, cards(lockNo).size());

        Driver.click(cards, R.id.txt_menu);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is driven through its listener, because Robolectric does not click popup items
        // from the view.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.popup_clear));
        Driver.settle();
        assertEquals("已清空IC卡", Driver.toast());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.no_data).getVisibility());
        // Clear all empties both the list and the server, including the card the lock never had.
        assertEquals(0, cards(lockNo).size());
    }

    /**
     * Advances the main looper by ms of simulated time, so that scan timers fire, then lets Driver
     * finish any pending work.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        Driver.settle();
    }

    private static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
    }

    /**
     * Finds the row of the screen's recycler_view that contains text; every list screen used here
     * has that id.
     */
    private static View row(Activity activity, String text) {
        return Driver.row(activity.findViewById(R.id.recycler_view), text);
    }

    /** Swipes the row open and taps its delete button. */
    private static void swipeDelete(View row) {
        Driver.swipeLeft(row);
        // Checks that the swipe really opened the row before tapping, since the delete button sits
        // under the scrolled-away part.
        assertTrue(row.getScrollX() > 0);
        Driver.click(row.findViewById(R.id.delete_img));
    }

    /**
     * Builds a flat JSON object from alternating keys and values, so json("a", "1", "b", "2")
     * gives {"a":"1","b":"2"}. Every value goes in as a string, dates included. An odd count makes
     * keysAndValues[i + 1] run past the end and throw.
     */
    private static String json(String... keysAndValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return json.toString();
    }

    /** The data of a call to the server as the signed-in admin, which must succeed. */
    private static JsonElement post(String call, String json) {
        // Sends the stored authToken, or "" when none is stored. Any code other than 200 fails the
        // test, with the whole answer as the failure message.
        JsonObject answer = new JsonParser().parse(Driver.post("api/" + call, json,
                (String) SpUtils.get(RuntimeEnvironment.getApplication(), "authToken", ""))).getAsJsonObject();
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /**
     * Reads the lockNo of entry i; it is used both on lock lists and on room lists.
     */
    private static String lockNo(JsonArray list, int i) {
        return list.get(i).getAsJsonObject().get("lockNo").getAsString();
    }

    private static JsonArray cards(String lockNo) {
        // The server returns the cards under orderUserList inside the data object.
        return post("getICCardList", json("lockNo", lockNo)).getAsJsonObject().getAsJsonArray("orderUserList");
    }

    /** The simulated lock LOCK, in reach, registered by the admin and bound to the house; returns its lockNo. */
    private static String boundLock(String houseNo) {
        System.setProperty("ttlock.locks", LOCK);
        post("addLock", json("lockMac", MAC, "lockData", DATA));
        // Index 0 is this lock only because each test starts on a fresh server with no locks.
        String lockNo = lockNo(post("queryAddLock", "{}").getAsJsonArray(), 0);
        post("lockRelateRoom", json("houseNo", houseNo, "lockNo", lockNo));
        return lockNo;
    }

    /** Has the lock LOCK read a new card; returns its number. */
    private static String cardOnLock() {
        // A one-element array lets the callback hand the card number back out of the anonymous
        // class. If the callback never fires, the result stays 0.
        long[] card = new long[1];
        // The two zero arguments are passed as they stand. DATA and MAC address LOCK, which must
        // be in reach, so boundLock has to run first.
        TTLockClient.getDefault().addICCard(0, 0, DATA, MAC, new AddICCardCallback() {
            @Override public void onEnterAddMode() {
            }

            @Override public void onAddICCardSuccess(long cardNum) {
                card[0] = cardNum;
            }

            @Override public void onFail(LockError error) {
                // A failure from the lock fails the test at once instead of returning a number of
                // 0.
                throw new AssertionError(error);
            }
        });
        // Waits for the callback to deliver the number before it is read.
        Driver.settle();
        return String.valueOf(card[0]);
    }

    private static AdminLockListActivity lockList(MainActivity main) {
        // The second child of the bottom bar is the admin's second tab, where the lock list entry
        // is.
        Driver.click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1));
        Driver.click(main, R.id.layout_lock);
        return Driver.follow(AdminLockListActivity.class);
    }

    /** The room's detail, opened from the admin's home list. */
    private static DetailRoomActivity openRoom(String houseName) {
        MainActivity main = Driver.start(MainActivity.class);
        Driver.click(row(main, houseName));
        return Driver.follow(DetailRoomActivity.class);
    }

    private static AdminLockActivity lockMenu(String houseName) {
        Driver.click(openRoom(houseName), R.id.layout_lock_admin);
        return Driver.follow(AdminLockActivity.class);
    }

    /** The request to turn Bluetooth on, which the app must just have made. */
    private static Intent bluetoothRequest() {
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        return ask;
    }

    /** Sets the open time picker's wheels (year, month, day, hour) and confirms. */
    private static void pick(int... values) {
        AlertDialog dialog = (AlertDialog) Driver.dialog();
        // The wheels sit in the first child of the dialog's custom view, in the order year, month,
        // day, hour. values may set fewer wheels than there are, but not more.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        Driver.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The label the unlock dialog's progress circle draws. */
    private static String label(Dialog dialog) {
        // The progress view exposes no getter for its label, so the private labelText field is
        // read by reflection.
        return ReflectionHelpers.getField(dialog.findViewById(R.id.cpv), "labelText");
    }
}
