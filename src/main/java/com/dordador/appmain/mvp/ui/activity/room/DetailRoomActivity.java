/*
 * Shows one room's details and switches the screen between an add-a-lock layout and a lock-info
 * layout with an unlock button, depending on whether the backend reports a bound lock. initData
 * reads houseNo and lockNo from the launching intent and calls requestData, which posts houseNo
 * through the presenter. The presenter answers in onRoomDetailResult, which stores lockState,
 * lockData and lockMac in fields that onClick and ensureBluetoothIsEnabled read later. A string
 * event on the bus saying a lock was related to the room triggers a reload without a progress
 * dialog. Taps open the bind, people or admin screens, or the Bluetooth unlock dialog.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerRoomCompoent;
import com.dordador.appmain.di.module.RoomModule;
import com.dordador.appmain.mvp.business.LockBusiness;
import com.dordador.appmain.mvp.contract.RoomContract;
import com.dordador.appmain.mvp.model.entity.RoomDetailInfo;
import com.dordador.appmain.mvp.presenter.RoomPresenter;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DetailRoomActivity extends BaseSupportActivity<RoomPresenter> implements RoomContract.View {
    @BindView(R.id.add_lock_img)
    ImageView add_lock_img;
    @BindView(R.id.txt_tishi)
    TextView txt_tishi;
    @BindView(R.id.txt_people_or_lock)
    TextView txt_people_or_lock;
    @BindView(R.id.txt_go_add)
    TextView txt_go_add;
    @BindView(R.id.unlock_txt)
    TextView unlock_txt;
    @BindView(R.id.room_num_txt)
    TextView room_num_txt;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.lock_power)
    TextView lock_power;
    @BindView(R.id.layout_lock_info)
    LinearLayout layout_lock_info;

    /**
     * Handed unchanged to LockBusiness.showLockDialog as its shader colors; nothing else in this
     * class reads it.
     */
    private int[] mShaderColors = new int[]{0xFF00C5FF, 0xFF007AFF, 0xFF007AFF, 0xFF00C5FF, 0xFF00C5FF};
    private String houseNo;
    private String lockNo;
    /**
     * Stays 0 until the first detail result arrives, so a tap on the people row before then opens
     * BindLockActivity.
     */
    private int lockState;
    private String lockData;
    private String lockMac;

    /**
     * Set only by onDataSynEvent and never cleared, so once a lock has been related, every later
     * showLoading on this screen skips the progress dialog.
     */
    private boolean isFlag;
    @Override
    public void onRoomDetailResult(RoomDetailInfo info) {
        // A null result leaves fields and views untouched, so the screen keeps whatever the
        // previous load showed.
        if (info != null) {
            lockState = info.lockState;
            lockData = info.lockData;
            lockMac = info.lockMac;
            // The two values are written through SpUtils under fixed keys as well as kept in
            // fields.
            SpUtils.put(mContext, "lockData", info.lockData);
            SpUtils.put(mContext, "lockMac", info.lockMac);
            // Only the value 1 counts as bound; any other number takes the else branch, which
            // re-enables add_lock_img so its tap opens BindLockActivity.
            if (lockState == 1) {
                add_lock_img.setImageResource(R.mipmap.img_lock);
                add_lock_img.setEnabled(false);
                txt_people_or_lock.setText("人员管理");
                txt_go_add.setVisibility(View.GONE);
                layout_lock_info.setVisibility(View.VISIBLE);
                txt_tishi.setVisibility(View.GONE);
                unlock_txt.setVisibility(View.VISIBLE);
                // The battery value is shown raw with a percent sign appended, so 87 becomes
                // "87%".
                lock_power.setText(info.lockBattery + "%");
            } else {
                add_lock_img.setImageResource(R.mipmap.img_juxing_room);
                add_lock_img.setEnabled(true);
                txt_people_or_lock.setText("锁状态");
                txt_go_add.setVisibility(View.VISIBLE);
                layout_lock_info.setVisibility(View.GONE);
                txt_tishi.setVisibility(View.VISIBLE);
                unlock_txt.setVisibility(View.GONE);
            }
            room_num_txt.setText(info.houseName);
            txt_address.setText(info.address);
            txt_location.setText(info.location);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        EventBus.getDefault().register(this);
        setTitle("房间详情");

        // getStringExtra returns null for an absent extra; houseNo goes into every detail request,
        // while lockNo goes only into the admin screen's bundle and is never refreshed from the
        // result.
        houseNo = getIntent().getStringExtra("houseNo");
        lockNo = getIntent().getStringExtra("lockNo");
        requestData();
    }

    private void requestData() {
        // The base parameters come from requstPostMap, houseNo is added, and the whole TreeMap is
        // serialized by gson into the JSON body.
        TreeMap<String, String> map = requstPostMap();
        map.put("houseNo", houseNo);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        // If injection has not set a presenter, no request is sent and the views keep their layout
        // defaults.
        if (mPresenter != null) {
            mPresenter.getRoomDetail(mContext, requestBody);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRoomCompoent
                .builder()
                .appComponent(appComponent)
                .roomModule(new RoomModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.add_lock_img, R.id.layout_people, R.id.layout_lock_admin,R.id.unlock_txt})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.add_lock_img://如果没有匹配到锁设备 点击打开绑定添加锁的界面
                Bundle bundle = new Bundle();
                bundle.putString("houseNo", houseNo);
                Tools.toNoidBundleAimPage(mContext, BindLockActivity.class, bundle);
                break;
            case R.id.layout_people://人员管理 锁绑定成功了 才能跳转到人员管理界面
                Bundle bundle2 = new Bundle();
                bundle2.putString("houseNo", houseNo);
                // Routes on the last loaded lockState, so the same row opens either PeopleActivity
                // or the bind screen, each with houseNo.
                if (lockState == 1) {
                    Tools.toNoidBundleAimPage(mContext, PeopleActivity.class, bundle2);
                }else{
                    Tools.toNoidBundleAimPage(mContext, BindLockActivity.class, bundle2);
                }

                break;
            case R.id.layout_lock_admin://锁管理界面
                Bundle bundle3 = new Bundle();
                bundle3.putString("lockNo", lockNo);
                Tools.toNoidBundleAimPage(mContext, AdminLockActivity.class, bundle3);
                break;
            case R.id.unlock_txt://开门
                ensureBluetoothIsEnabled();
                break;
        }
    }

    /**
     * 确保蓝牙已开启，开启后弹出开锁对话框
     */
    private void ensureBluetoothIsEnabled() {
        // When Bluetooth is off, the method only asks the SDK to request enabling and then
        // returns, so the user must tap unlock again afterwards.
        if (!TTLockClient.getDefault().isBLEEnabled(mContext)) {//没开启蓝牙
            TTLockClient.getDefault().requestBleEnable(mContext);
            return;
        }
        // Both values come from the last detail result; if either is null or empty, a toast is
        // shown instead of the dialog.
        if(!TextUtils.isEmpty(lockData)&&!TextUtils.isEmpty(lockMac)){
            LockBusiness.showLockDialog(mContext,mShaderColors,"",lockData,lockMac);
        }else{
            showToast("data或者mac后台无返回");
        }
    }

    /**
     * Receives every String posted on the default bus, on the main thread. Only the exact text
     * LOCKRELATEROOM_SUCCESS reloads, after isFlag is set so that the reload shows no progress
     * dialog.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onDataSynEvent(String data) {
        if (data.equals("LOCKRELATEROOM_SUCCESS")) {
            isFlag=true;
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        if(!isFlag){
            Tools.showProgress(mContext);
        }
    }

    @Override
    public void hideLoading() {
        Tools.closeProgress();
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        RoomContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        RoomContract.View.super.killMyself();
    }
}
