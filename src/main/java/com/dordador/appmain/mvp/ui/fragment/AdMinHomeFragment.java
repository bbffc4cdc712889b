/*
 * Displays a pull-to-refresh list of rooms and, when there are no rooms, an empty-state card in
 * its place. On setup it pads the title bar, attaches itself as the refresh listener, builds the
 * RecyclerView with an AdminAdapter and sends the first room-list request. Pulling down sends the
 * same request again. The injected HomePresenter calls back getRoomListResult to fill or hide the
 * list and hideLoading to end the refresh animation. Tapping a row opens DetailRoomActivity with
 * that room's houseNo and lockNo.
 */
package com.dordador.appmain.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportFragment;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerHomeCompoent;
import com.dordador.appmain.di.module.HomeModule;
import com.dordador.appmain.mvp.contract.HomeContract;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;
import com.dordador.appmain.mvp.presenter.HomePresenter;
import com.dordador.appmain.mvp.ui.activity.room.DetailRoomActivity;
import com.dordador.appmain.mvp.ui.adapter.AdminAdapter;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdMinHomeFragment  extends BaseSupportFragment<HomePresenter> implements OnRefreshListener, HomeContract.View {


    /**
     * These four views are assigned by AdMinHomeFragment_ViewBinding when the layout is bound and
     * set back to null by its unbind, so they are usable only between those two points.
     */
    @BindView(R.id.card_not_info)
    CardView card_not_info;
    @BindView(R.id.view_top)
    View view_top;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initRecycler and replaced wholesale by getRoomListResult on each non-empty
     * result.
     */
    private AdminAdapter adminAdapter;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup contain, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_admin, contain, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Lets ImmersionBar offset view_top by the status-bar height so the content sits below the
        // status bar.
        ImmersionBar.setTitleBar(getActivity(), view_top);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        // The adapter has to exist before the first request goes out, because getRoomListResult
        // writes into adminAdapter and would hit null otherwise.
        initRecycler();
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation for both the first load and later pulls, since both
        // go through requestData and the same presenter.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    public void launchActivity(Intent intent) {
        HomeContract.View.super.launchActivity(intent);
    }

    public void killMyself() {
        HomeContract.View.super.killMyself();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with this fragment as the HomeContract.View, then injects
        // mPresenter through AdMinHomeFragment_MembersInjector.
        DaggerHomeCompoent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }



    @OnClick({R.id.txt_add})
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    @Override
    public void getRoomListResult(List<RoomListInfo> data) {
        // Null and empty lists are handled the same way: the empty-state card is shown instead of
        // the list.
        if (data != null && data.size() > 0) {
            card_not_info.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            adminAdapter.setNewData(data);
        } else {
            // The adapter keeps whatever rows it had before; they are only hidden, not cleared.
            card_not_info.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    public void initRecycler() {
        adminAdapter = new AdminAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adminAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Sends the tapped room's houseNo and lockNo in a Bundle under those exact keys.
        adminAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<RoomListInfo> list = adapter.getData();
            // Guards against reading from an empty data list before get(position) is called.
            if (list != null && list.size() > 0) {
                RoomListInfo roomListInfo = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("houseNo", roomListInfo.houseNo);
                bundle.putString("lockNo", roomListInfo.lockNo);
                Tools.toNoidBundleAimPage(mContext, DetailRoomActivity.class, bundle);
            }
        });
    }


    public void requestData() {
        // The request parameters come from the base class's TreeMap, which orders entries by key.
        // The map is serialized to a JSON body with the shared gson instance.
        TreeMap<String, String> bizContent = requstPostMap();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, gson.toJson(bizContent));
        // No request is sent if injection has not yet set mPresenter.
        if (mPresenter != null) {
            mPresenter.getRoomList(mContext, body);
        }
    }
}
