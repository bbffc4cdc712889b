package com.dordador.appmain.admin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dordador.appmain.AppRunner;
import com.dordador.appmain.Driver;
import com.dordador.appmain.R;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.mvp.ui.activity.MainActivity;
import com.dordador.appmain.mvp.ui.activity.room.AddPeopleActivity;
import com.dordador.appmain.mvp.ui.activity.room.AdminRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.BindLockActivity;
import com.dordador.appmain.mvp.ui.activity.room.DetailRoomActivity;
import com.dordador.appmain.mvp.ui.activity.room.PeopleActivity;
import com.dordador.appmain.mvp.ui.activity.room.PeopleTwoActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.simple.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so every row of a list is laid out at once. */
@Config(qualifiers = "h2000dp")
@RunWith(AppRunner.class)
public class AdminRoomJobsTest {

    @After
    public void tearDown() {
        Driver.finishAll();
    }

    private static JsonObject call(String path, String json, String token) {
        return new JsonParser().parse(Driver.post(path, json, token)).getAsJsonObject();
    }

    /** Binds the lock with this MAC (added first) to the house through the server, unless one is bound already. */
    private static void bindLock(String token, String houseNo, String mac) {
        String house = "{\"houseNo\":\"" + houseNo + "\"";
        if (call("api/getRoomDetail", house + "}", token).getAsJsonObject("data").get("lockState").getAsInt() == 1) {
            return;
        }
        call("api/addLock", "{\"lockMac\":\"" + mac + "\",\"lockData\":\"lockdata-" + mac + "\"}", token);
        String alias = "门锁" + mac.replace(":", "").substring(8);
        for (JsonElement lock : call("api/queryAddLock", "{}", token).getAsJsonArray("data")) {
            if (lock.getAsJsonObject().get("lockAlias").getAsString().equals(alias)) {
                call("api/lockRelateRoom", house + ",\"lockNo\":\"" + lock.getAsJsonObject().get("lockNo").getAsString() + "\"}", token);
                return;
            }
        }
    }

    /** The manager flag the server holds for the guest with this phone in H1001's stay, or -1 if none. */
    private static int managerOf(String token, String cell) {
        JsonObject people = call("api/queryUserByHouseNo", "{\"houseNo\":\"H1001\"}", token).getAsJsonObject("data");
        for (JsonElement guest : people.getAsJsonArray("orderUserList")) {
            if (guest.getAsJsonObject().get("cell").getAsString().equals(cell)) {
                return guest.getAsJsonObject().get("manager").getAsInt();
            }
        }
        return -1;
    }

    private static String nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** Signed-in admin on the home tab taps the room and then 人员管理. */
    private static PeopleActivity openPeople(String houseName) {
        MainActivity main = Driver.start(MainActivity.class);
        Driver.click(Driver.row(main.findViewById(R.id.recycler_view), houseName));
        DetailRoomActivity detail = Driver.follow(DetailRoomActivity.class);
        Driver.click(detail, R.id.layout_people);
        return Driver.follow(PeopleActivity.class);
    }

    @Test
    public void homeTabListsRoomsRefreshesOnPullAndTheDetailFollowsTheBinding() {
        String token = Driver.signIn("13800000009");
        MainActivity main = Driver.start(MainActivity.class);
        // Only this admin's one room is listed.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        View row = Driver.row(main.findViewById(R.id.recycler_view), "1201室");
        assertEquals("1201室\n未绑锁\n浙江省杭州市滨江区\n江南大道88号2幢1201室\n未入住\n", Driver.shown(row));

        Driver.click(row);
        DetailRoomActivity detail = Driver.follow(DetailRoomActivity.class);
        assertEquals("H1009", detail.getIntent().getStringExtra("houseNo"));
        assertEquals("1201室", Driver.text(detail, R.id.room_num_txt));
        assertEquals("江南大道88号2幢1201室", Driver.text(detail, R.id.txt_address));
        assertEquals("浙江省杭州市滨江区", Driver.text(detail, R.id.txt_location));
        assertEquals("锁状态", Driver.text(detail, R.id.txt_people_or_lock));
        assertEquals(View.GONE, detail.findViewById(R.id.unlock_txt).getVisibility());
        // Without a lock, the 锁状态 row leads to binding one.
        Driver.click(detail, R.id.layout_people);
        assertEquals(BindLockActivity.class.getName(), nextStarted());

        bindLock(token, "H1009", "AD:00:00:00:AD:09");
        Driver.pull(main.findViewById(R.id.refreshLayout));
        assertTrue(Driver.shown(Driver.row(main.findViewById(R.id.recycler_view), "1201室")).contains("已绑锁"));

        // What the binding screens post once a lock is bound.
        EventBus.getDefault().post("LOCKRELATEROOM_SUCCESS");
        Driver.settle();
        assertEquals("人员管理", Driver.text(detail, R.id.txt_people_or_lock));
        assertEquals("100%", Driver.text(detail, R.id.lock_power));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.unlock_txt).getVisibility());
        assertEquals("lockdata-AD:00:00:00:AD:09", SpUtils.get(detail, "lockData", ""));
        assertEquals("AD:00:00:00:AD:09", SpUtils.get(detail, "lockMac", ""));
    }

    @Test
    public void roomListFromTheMinePageOpensTheTappedRoom() {
        String token = Driver.signIn("13800000001");
        bindLock(token, "H1001", "AD:00:00:00:AD:01");
        MainActivity main = Driver.start(MainActivity.class);
        Driver.click(Driver.row(main.findViewById(R.id.bottom_bar), "我的"));
        Driver.click(main, R.id.layout_room);
        AdminRoomActivity rooms = Driver.follow(AdminRoomActivity.class);
        View row = Driver.row(rooms.findViewById(R.id.recycler_view), "301室");
        assertTrue(Driver.shown(row).contains("2027-02-28"));
        Driver.click(row);
        DetailRoomActivity detail = Driver.follow(DetailRoomActivity.class);
        assertEquals("H1001", detail.getIntent().getStringExtra("houseNo"));
        assertEquals(call("api/getRoomDetail", "{\"houseNo\":\"H1001\"}", token).getAsJsonObject("data").get("lockNo").getAsString(),
                detail.getIntent().getStringExtra("lockNo"));
        assertEquals("301室", Driver.text(detail, R.id.room_num_txt));
    }

    @Test
    public void anAdminWithoutRoomsSeesTheEmptyCardAndNoDataToast() {
        Driver.signIn("13800000008");
        MainActivity main = Driver.start(MainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_not_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recycler_view).getVisibility());
        Driver.click(main, R.id.layout_room);
        Driver.follow(AdminRoomActivity.class);
        assertEquals("无数据", Driver.toast());
    }

    @Test
    public void peopleOfARoomAreGrantedRevokedAndRemovedAfterConfirming() {
        String token = Driver.signIn("13800000001");
        bindLock(token, "H1001", "AD:00:00:00:AD:01");
        call("api/addHouseUser", "{\"houseNo\":\"H1001\",\"cell\":\"13700000010\"}", token);
        PeopleActivity people = openPeople("301室");
        View list = people.findViewById(R.id.recycler_view);
        assertEquals("301室", Driver.text(people, R.id.txt_name));
        View li = Driver.row(list, "李晓梅");
        assertTrue(Driver.shown(li), Driver.shown(li).matches("(?s)李晓梅\n.*性别：女\n年龄：\\d+\n手机号：13900000003\n.*授权管理员\n.*"));
        assertTrue(Driver.shown(Driver.row(list, "13700000010")).startsWith("未实名"));

        Driver.click(li.findViewById(R.id.operation_txt));
        assertEquals("确认授权吗", ((android.widget.TextView) Driver.dialog().findViewById(R.id.txt_content)).getText().toString());
        Driver.click(Driver.dialog().findViewById(R.id.txt_ok));
        assertEquals(1, managerOf(token, "13900000003"));
        li = Driver.row(list, "李晓梅");
        assertTrue(Driver.shown(li).contains("取消管理员"));

        Driver.click(li.findViewById(R.id.operation_txt));
        assertEquals("确认取消授权吗", ((android.widget.TextView) Driver.dialog().findViewById(R.id.txt_content)).getText().toString());
        Driver.click(Driver.dialog().findViewById(R.id.txt_ok));
        assertEquals(0, managerOf(token, "13900000003"));
        assertTrue(Driver.shown(Driver.row(list, "李晓梅")).contains("授权管理员"));

        // Removing asks first; 取消 keeps the guest.
        Driver.click(Driver.row(list, "13700000010").findViewById(R.id.delete_txt));
        Driver.click(Driver.dialog().findViewById(R.id.txt_no));
        assertEquals(0, managerOf(token, "13700000010"));
        Driver.click(Driver.row(list, "13700000010").findViewById(R.id.delete_txt));
        Driver.click(Driver.dialog().findViewById(R.id.txt_ok));
        assertEquals(-1, managerOf(token, "13700000010"));
        assertFalse(Driver.shown(list).contains("13700000010"));
    }

    @Test
    public void addingAPersonByPhoneRefusesBadNumbersAndShowsTheNewGuest() {
        String token = Driver.signIn("13800000001");
        bindLock(token, "H1001", "AD:00:00:00:AD:01");
        PeopleActivity people = openPeople("301室");
        Driver.click(people, R.id.add_room_img);
        AddPeopleActivity add = Driver.follow(AddPeopleActivity.class);
        Driver.type(add, R.id.phone_et, "12700000011");
        assertFalse(add.findViewById(R.id.txt_next).isEnabled());

        // A guest already in the stay is refused by the server and the screen stays.
        Driver.type(add, R.id.phone_et, "13900000003");
        Driver.click(add, R.id.txt_next);
        assertEquals("该用户已在此房间", Driver.toast());
        assertFalse(add.isFinishing());

        Driver.type(add, R.id.phone_et, "13700000011");
        assertTrue(add.findViewById(R.id.txt_next).isEnabled());
        Driver.click(add, R.id.txt_next);
        assertTrue(add.isFinishing());
        assertEquals(0, managerOf(token, "13700000011"));
        Driver.returnTo(people);
        assertTrue(Driver.shown(Driver.row(people.findViewById(R.id.recycler_view), "13700000011")).startsWith("未实名"));
    }

    @Test
    public void peopleTwoOpenedByIntentListsTheStaysGuests() {
        String token = Driver.signIn("13800000001");
        PeopleTwoActivity two = Driver.start(PeopleTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PeopleTwoActivity.class).putExtra("houseNo", "H1001"));
        assertEquals("301室", Driver.text(two, R.id.txt_name));
        RecyclerView list = (RecyclerView) two.findViewById(R.id.recycler_view);
        Driver.row(list, "李晓梅");
        assertEquals(call("api/queryUserByHouseNo", "{\"houseNo\":\"H1001\"}", token).getAsJsonObject("data")
                .getAsJsonArray("orderUserList").size(), list.getAdapter().getItemCount());
    }
}
