/*
 * Lists rooms and opens the detail screen of a tapped room. initData sets up the title bar, builds
 * the recycler and calls requestData. requestData sends the base request map as JSON to
 * RoomPresenter.getRoomList, and the presenter replies through getRoomListResult and the loading
 * callbacks. This screen subscribes to no events, so the list loads once each time the activity is
 * created.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerRoomCompoent;
import com.dordador.appmain.di.module.RoomModule;
import com.dordador.appmain.mvp.contract.RoomContract;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;
import com.dordador.appmain.mvp.presenter.RoomPresenter;
import com.dordador.appmain.mvp.ui.adapter.AdminAdapter;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 房间列表
 */

public class AdminRoomActivity extends BaseSupportActivity<RoomPresenter> implements RoomContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private AdminAdapter adminAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_room_admin;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("房间管理");
        initRecycler();
        requestData();
    }

    private void initRecycler() {
        adminAdapter = new AdminAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adminAdapter);
        adminAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<RoomListInfo> list = adapter.getData();
            // The size check skips taps while the adapter is empty; position comes from the tapped
            // row.
            if (list != null && list.size() > 0) {
                RoomListInfo roomInfo = list.get(position);
                Bundle bundle = new Bundle();
                // The detail screen receives both the room's houseNo and its lockNo under these
                // bundle keys.
                bundle.putString("houseNo", roomInfo.houseNo);
                bundle.putString("lockNo", roomInfo.lockNo);
                Tools.toNoidBundleAimPage(mContext, DetailRoomActivity.class, bundle);
            }
        });
    }

    private void requestData() {
        TreeMap<String, String> map = requstPostMap();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        // mPresenter is filled by setupActivityComponent; without it the request is skipped
        // silently.
        if (mPresenter != null) {
            mPresenter.getRoomList(mContext, body);
        }
    }

    @Override
    public void getRoomListResult(List<RoomListInfo> list) {
        // A null or empty result keeps any rows already shown and only shows a toast.
        if (list != null && list.size() > 0) {
            adminAdapter.setNewData(list);
        } else {
            showToast("无数据");
        }

    }

    @Override
    public void showLoading() {
        // The dialog is shown for every request, because this screen has no background refresh.
        Tools.showProgress(mContext);

    }

    @Override
    public void hideLoading() {
        Tools.closeProgress();
    }

    /**
     * Presenter messages are ignored here.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    public void launchActivity(@NonNull Intent intent) {
        RoomContract.View.super.launchActivity(intent);
    }

    public void killMyself() {
        RoomContract.View.super.killMyself();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // RoomModule receives this activity as the view RoomPresenter reports to, and inject fills
        // mPresenter.
        DaggerRoomCompoent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .roomModule(new RoomModule(this))
                .build()
                .inject(this);
    }
}
