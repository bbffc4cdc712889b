/*
 * Shows the room list so a lock can be linked to a room. On opening, it requests the list through
 * RoomPresenter. Tapping a room sends that room's houseNo together with the lockNo from the
 * intent. The presenter's reply message then triggers a new list request and an EventBus post.
 * RoomContract.View methods this screen does not use fall back to the interface defaults.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerRoomCompoent;
import com.dordador.appmain.di.module.RoomModule;
import com.dordador.appmain.mvp.contract.RoomContract;
import com.dordador.appmain.mvp.model.entity.PeopleInfo;
import com.dordador.appmain.mvp.model.entity.RoomDetailInfo;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;
import com.dordador.appmain.mvp.presenter.RoomPresenter;
import com.dordador.appmain.mvp.ui.adapter.RoomAddressAdapter;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import com.jess.arms.di.component.AppComponent;

public class AddressRoomActivity extends BaseSupportActivity<RoomPresenter> implements RoomContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private RoomAddressAdapter addressAdapter;
    /**
     * The lock to link. It is read once from the intent's "lockNo" extra and sent with every link
     * request.
     */
    private String lockNo;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRoomCompoent.builder()
                .appComponent(appComponent)
                .roomModule(new RoomModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("\u623f\u95f4\u5730\u5740");
        lockNo=getIntent().getStringExtra("lockNo");
        initRecycler();
        // The adapter must exist before requestData runs, because getRoomListResult writes into
        // it.
        requestData();
    }

    public void initRecycler() {
        addressAdapter =new RoomAddressAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(addressAdapter);
        // The click handler reads the adapter's current data, so a position always refers to the
        // list last set by getRoomListResult.
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<RoomListInfo> infoList=adapter.getData();
            if (infoList!=null&&infoList.size()>0){
                RoomListInfo info=infoList.get(position);
                // Tapping a room whose lockState is "1" does nothing and sends no request.
                if (!info.lockState.equals("1")){
                    lockRelateRoom(info.houseNo);
                }

            }
        });
    }

    @Override
    public void showLoading() {
        Tools.showProgress(mContext);
    }

    @Override
    public void getRoomListResult(List<RoomListInfo> roomListInfos) {
        // A null or empty result leaves the adapter's earlier rows in place and only shows a
        // toast.
        if (roomListInfos!=null&&roomListInfos.size()>0){
            addressAdapter.setNewData(roomListInfos);
        }else {
            showToast("\u65e0\u6570\u636e");
        }
    }

    @Override
    public void onManageSuccess(String status) {
        RoomContract.View.super.onManageSuccess(status);
    }

    @Override
    public void onDeleteSuccess(String message) {
        RoomContract.View.super.onDeleteSuccess(message);
    }

    @Override
    public void onPeopleInfoResult(PeopleInfo info) {
        RoomContract.View.super.onPeopleInfoResult(info);
    }

    @Override
    public void onRoomDetailResult(RoomDetailInfo info) {
        RoomContract.View.super.onRoomDetailResult(info);
    }

    @Override
    public void hideLoading() {
        Tools.closeProgress();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any message from the presenter triggers a list refresh and posts
        // "LOCKRELATEROOM_SUCCESS", so subscribers elsewhere can reload after a link. The post
        // does not depend on what the message says.
        showToast(message);
        requestData();
        EventBus.getDefault().post("LOCKRELATEROOM_SUCCESS");
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        RoomContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        RoomContract.View.super.killMyself();
    }

    /**
     * 房间绑定锁
     */
    private void lockRelateRoom(String houseNo) {
        // The body is the common map from requstPostMap plus houseNo and lockNo, sent as JSON.
        TreeMap<String, String> map=requstPostMap();
        map.put("houseNo",houseNo);
        map.put("lockNo",lockNo);
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map));
        if (mPresenter!=null){
            mPresenter.lockRelateRoom(mContext,requestBody);
        }
    }

    /**
     * 获取房间列表
     */
    private void requestData() {
        // The list request sends only the common fields from requstPostMap; lockNo is not
        // included.
        TreeMap<String, String> map=requstPostMap();
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map));
        // Without a presenter nothing is requested and the list stays empty.
        if (mPresenter!=null){
            mPresenter.getRoomList(mContext,requestBody);
        }
    }
}
