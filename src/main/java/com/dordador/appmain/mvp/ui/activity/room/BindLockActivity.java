/*
 * Lists locks so that one can be bound to the room named by the launching intent's houseNo.
 * Loading works as in the lock list: requestData sends the base map to LockPresenter.queryAddLock,
 * and onQueryAddLockResult fills BindLockAdapter. Tapping a lock whose bingHouse is not 1 calls
 * lockRelateRoom, which adds houseNo and lockNo and sends the map to LockPresenter.lockRelateRoom.
 * Every showMessage from the presenter shows the text, reloads the list and posts
 * "LOCKRELATEROOM_SUCCESS" so subscribed screens refresh.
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
import com.dordador.appmain.mvp.ui.adapter.BindLockAdapter;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 绑定锁
 */

public class BindLockActivity extends BaseSupportActivity<LockPresenter> implements LockContract.View {
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BindLockAdapter bindLockAdapter;
    /**
     * Read once in initData and sent unchanged with every bind request from this screen.
     */
    private String houseNo;
    /**
     * False until an "ADDLOCK_SUCCESS" event arrives; after that, loads skip the progress dialog.
     */
    private boolean isFlag;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_lock_bind;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("绑定锁");
        // Registered before the first load so that a lock added in AddLockActivity triggers a
        // refresh here.
        EventBus.getDefault().register(this);
        img_right.setImageResource(R.mipmap.img_add_room);
        img_right.setVisibility(View.VISIBLE);
        // Read before the recycler is built, so houseNo is set by the time any row can be tapped.
        houseNo = getIntent().getStringExtra("houseNo");
        initRecycler();
        requestData();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onDataSynEvent(String data) {
        // Only added locks trigger a refresh; the "LOCKRELATEROOM_SUCCESS" this screen posts
        // reaches it too, but is ignored because showMessage already reloads.
        if (data.equals("ADDLOCK_SUCCESS")) {
            isFlag = true;
            requestData();
        }
    }

    private void requestData() {
        TreeMap<String, String> map = requstPostMap();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        if (mPresenter != null) {
            mPresenter.queryAddLock(mContext, body);
        }
    }

    private void initRecycler() {
        bindLockAdapter = new BindLockAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(bindLockAdapter);
        bindLockAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<QueryAddLockInfo> list = adapter.getData();
            if (list != null && list.size() > 0) {
                QueryAddLockInfo lockInfo = list.get(position);
                // A row with bingHouse equal to 1 is skipped; any other value, for example 0,
                // sends a bind request for that lock.
                if (lockInfo.bingHouse != 1) {
                    //未绑定，请求绑定
                    lockRelateRoom(lockInfo.lockNo);
                }
            }
        });
    }

    private void lockRelateRoom(String lockNo) {
        // Starts from the same base map as the list query, then adds the room and lock keys.
        TreeMap<String, String> map = requstPostMap();
        map.put("houseNo", houseNo);
        map.put("lockNo", lockNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        if (mPresenter != null) {
            mPresenter.lockRelateRoom(mContext, body);
        }
    }

    @Override
    public void onQueryAddLockResult(List<QueryAddLockInfo> list) {
        if (list != null && list.size() > 0) {
            // A null or empty result keeps the current rows and only shows a toast.
            bindLockAdapter.setNewData(list);
        } else {
            showToast("无数据");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // LockModule gets this activity as the view LockPresenter reports back to.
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
        // The base class sees the click first; the top-right image opens AddLockActivity, whose
        // success event reloads this list.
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
        // The progress dialog is skipped only once isFlag is set; hideLoading always closes it.
        if (!isFlag) {
            Tools.showProgress(mContext);
        }

    }

    @Override
    public void hideLoading() {
        Tools.closeProgress();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // After the toast, the list is reloaded so bound rows show their new state, and the event
        // tells other screens, such as the lock list, to refresh.
        showToast(message);
        requestData();
        EventBus.getDefault().post("LOCKRELATEROOM_SUCCESS");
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
