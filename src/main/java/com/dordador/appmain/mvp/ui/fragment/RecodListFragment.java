/*
 * Shows one tab of a record list inside RecordListActivity. On each visibility it maps the
 * activity's fragmentItem, 0 to 3, to a state filter and posts the base request map plus that
 * filter as JSON to the injected presenter. onRecordListResult then fills the injected adapter or
 * shows the empty view. Tapping a phone number in a row opens the dialer. The host must be a
 * RecordListActivity, because onAttach casts to it.
 */
package com.dordador.appmain.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportFragment;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerUserComponent;
import com.dordador.appmain.di.module.UserModule;
import com.dordador.appmain.mvp.contract.UserContract;
import com.dordador.appmain.mvp.model.entity.RecordInfo;
import com.dordador.appmain.mvp.presenter.UserPresenter;
import com.dordador.appmain.mvp.ui.activity.record.RecordListActivity;
import com.dordador.appmain.mvp.ui.adapter.RecordAdapter;

import java.util.ArrayList;
import java.util.TreeMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecodListFragment extends BaseSupportFragment<UserPresenter> implements UserContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_nodata)
    View layout_nodata;

    /**
     * Empty for item 0, which sends no state key; "1" to "3" for items 1 to 3. Any other item
     * keeps the previous value.
     */
    public String recordType;

    @Inject
    RecordAdapter adapter;

    private static final String ARG_POSITION = "position";
    private RecordListActivity recordListActivity;

    /**
     * Stores position in the arguments under ARG_POSITION.
     */
    public static RecodListFragment newInstance(int position) {
        RecodListFragment fragment = new RecodListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecycler();
    }

    /**
     * Uses the injected adapter, so injection must have run before initData; the adapter's phone
     * callback forwards to callPhone.
     */
    public void initRecycler() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnViewClickLisner(mobile -> {
            callPhone(mobile);
        });

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_list, container, false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onRecordListResult(RecordInfo data) {
        // A null response, a missing list or an empty list shows the empty view and clears the
        // rows shown before.
        if (data == null || data.record == null || data.record.size() <= 0){
            layout_nodata.setVisibility(View.VISIBLE);
            adapter.setNewData(new ArrayList<>());
        }else{
            layout_nodata.setVisibility(View.GONE);
            adapter.setNewData(data.record);
        }
    }

    /**
     * Shows or closes the progress dialog from Tools when the presenter asks.
     */
    @Override
    public void showLoading() {
        Tools.showProgress(mContext);
    }

    @Override
    public void hideLoading() {
        Tools.closeProgress();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(Intent intent) {
        UserContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        UserContract.View.super.killMyself();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any other activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        recordListActivity = (RecordListActivity) activity;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The tab is read from the activity at each visibility, so fragmentItem 2 sends state "2".
        if (recordListActivity.fragmentItem == 0) {
            recordType = "";
        } else if (recordListActivity.fragmentItem == 1) {
            recordType = "1";
        } else if (recordListActivity.fragmentItem == 2) {
            recordType = "2";
        } else if (recordListActivity.fragmentItem == 3) {
            recordType = "3";
        }
        requestData();
    }

    /** 获取列表
     **/
    private void requestData() {
        TreeMap<String, String> map = requstPostMap();

        // For item 0 recordType is empty, so the map carries no state key.
        if (!TextUtils.isEmpty(recordType)) {
            map.put("state", recordType);
        }
        RequestBody rBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));

        if (mPresenter != null) {
            mPresenter.recordList(mContext, rBody);
        }
    }

    /**
     * Opens the dialer with tel: plus the number through ACTION_DIAL, which needs no call
     * permission; a null or empty number shows a toast instead.
     */
    private void callPhone(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + mobile);
            intent.setData(data);
            startActivity(intent);
        } else {
            showToast("电话号码为null");
        }

    }

}
