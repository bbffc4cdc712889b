/*
 * Shows the locks returned by the lock query and reloads the list when lock events arrive.
 * initData sets up the title bar and registers with EventBus. It then builds the RecyclerView and
 * calls requestData, which sends the base request map as JSON to LockPresenter.queryAddLock. The
 * presenter answers through onQueryAddLockResult and the loading callbacks. Tapping a row opens
 * AddressRoomActivity with that lock's lockNo, and the top-right image opens AddLockActivity.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerLockCompoent;
import com.dordador.appmain.di.module.LockModule;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.model.entity.QueryAddLockInfo;
import com.dordador.appmain.mvp.presenter.LockPresenter;
import com.dordador.appmain.mvp.ui.adapter.AdminLockAdapter;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 锁列表
 */

public class AdminLockListActivity extends BaseSupportActivity<LockPresenter> implements LockContract.View {
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private AdminLockAdapter adminLockAdapter;
    /**
     * Starts false, so the first load shows a progress dialog; an event sets it to true and
     * nothing resets it, so every later load in this activity runs without the dialog.
     */
    private boolean isFlag;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_list_lock;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("锁管理");
        img_right.setImageResource(R.mipmap.img_add_room);
        img_right.setVisibility(View.VISIBLE);
        // Must be registered before any other screen posts, or the refresh events below are
        // missed; onDestroy balances this call.
        EventBus.getDefault().register(this);
        initRecycler();
        requestData();
    }

    public void initRecycler() {
        adminLockAdapter = new AdminLockAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adminLockAdapter);
        adminLockAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<QueryAddLockInfo> list = adapter.getData();
            // The size check skips clicks while the adapter has no rows; position comes from the
            // tapped row, so it indexes the same data list.
            if (list != null && list.size() > 0) {
                QueryAddLockInfo lockInfo = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("lockNo", lockInfo.lockNo);
                Tools.toNoidBundleAimPage(mContext, AddressRoomActivity.class, bundle);
            }
        });
    }

    /**
     * "ADDLOCK_SUCCESS" and "LOCKRELATEROOM_SUCCESS" (posted by BindLockActivity after a bind)
     * both reload the list without a progress dialog; any other string is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onDataSynEvent(String data) {
        if (data.equals("ADDLOCK_SUCCESS")) {
            isFlag = true;
            requestData();
        } else if (data.equals("LOCKRELATEROOM_SUCCESS")) {
            isFlag = true;
            requestData();
        }
    }

    private void requestData() {
        TreeMap<String, String> map = requstPostMap();
        // gson turns the TreeMap into a flat JSON object, and the TreeMap orders its keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        // mPresenter is set by setupActivityComponent; without it the request is skipped and
        // nothing is shown.
        if (mPresenter != null) {
            mPresenter.queryAddLock(mContext, body);
        }
    }

    @Override
    public void onQueryAddLockResult(List<QueryAddLockInfo> list) {
        // A null or empty result keeps the rows already shown and only shows a toast.
        if (list != null && list.size() > 0) {
            adminLockAdapter.setNewData(list);
        } else {
            showToast("无数据");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this activity into LockModule makes it the view that LockPresenter reports back
        // to, and inject fills mPresenter.
        DaggerLockCompoent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .lockModule(new LockModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.img_right)
    @Override
    public void onClick(View view) {
        // The base class sees the click first; only the top-right image is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_right:
                Tools.toAimPage(mContext, AddLockActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // Event-triggered refreshes skip the dialog, but hideLoading closes it unconditionally.
        if (!isFlag) {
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

    public void launchActivity(@NonNull Intent intent) {
        LockContract.View.super.launchActivity(intent);
    }

    public void killMyself() {
        LockContract.View.super.killMyself();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
