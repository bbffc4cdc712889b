/*
 * Lists the passcodes of one lock and lets the user add or delete them. The lock number comes from
 * the launching intent, while the lock data and MAC come from shared preferences. A delete first
 * removes the passcode from the lock through TTLockClient and only on success asks the server,
 * through the presenter, to drop its record. Any presenter message reloads the list, and onResume
 * reloads it once when SaveData.isAddPsw is set.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.DeletePasscodeCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.SaveData;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerLockCompoent;
import com.dordador.appmain.di.module.LockModule;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.model.entity.PswListInfo;
import com.dordador.appmain.mvp.presenter.LockPresenter;
import com.dordador.appmain.mvp.ui.adapter.PswAdapter;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 密码管理
 */
public class PswGetActivity extends BaseSupportActivity<LockPresenter> implements LockContract.View {

    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.tv_right)
    Button tv_right;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout emptyRl;
    private PswAdapter pswAdapter;
    /**
     * lockMac and lockData are read once in initData with an empty default; if either is empty, no
     * delete is attempted.
     */
    private String lockMac;
    private String lockData;
    private String lockNo;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_getpsw;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        //用于更新状态栏、导航栏等的颜色，字体颜色等属性
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();

        setTitle("获取密码");
        img_right.setImageResource(R.mipmap.img_add_room);
        img_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);

        // lockNo is null if the intent lacks the extra; it goes into every list request and is
        // forwarded to the add screen.
        lockNo = getIntent().getStringExtra("lockNo");
        lockData = (String) SpUtils.get(mContext, "lockData", "");
        lockMac = (String) SpUtils.get(mContext, "lockMac", "");

        // The adapter must exist before requestData, since the list result is written into it.
        initRecycler();
        requestData();
    }

    private void requestData() {
        // requstPostMap supplies the base parameters; the sorted map is serialised by Gson into a
        // JSON body, for example {"lockNo":"..."} plus those base keys.
        TreeMap<String, String> params = requstPostMap();
        params.put("lockNo", lockNo);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(params));
        // With no injected presenter, nothing is requested and the list keeps its current state.
        if (mPresenter != null) {
            mPresenter.getKeyPwdList(mContext, body);
        }
    }

    private void initRecycler() {
        pswAdapter = new PswAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(pswAdapter);
        pswAdapter.setOnDeleteItemLisner((passcode, keyPwdNo, layout) -> {
            // The swiped row is closed before anything else, even when the delete is then refused.
            layout.resetStatus();
            if (!TextUtils.isEmpty(lockData) && !TextUtils.isEmpty(lockMac)) {
                deletePasscode(passcode, keyPwdNo);
            }else {
                showToast("data或者mac无返回");
            }
        });
    }

    //删除密码
    private void deletePasscode(String passcode, String keyPwdNo) {
        // The progress dialog stays up until the lock answers; each callback closes it first.
        Tools.showProgress(mContext);
        TTLockClient.getDefault().deletePasscode(passcode, lockData, lockMac, new DeletePasscodeCallback() {
            @Override
            public void onDeletePasscodeSuccess() {
                Tools.closeProgress();
                // The server record is deleted only after the lock confirms; on failure both stay
                // as they were and a toast is shown.
                deleteKeyPwd(keyPwdNo);
            }
            @Override
            public void onFail(LockError error) {
                Tools.closeProgress();
                Toast.makeText(mContext, "服务异常，请稍后再试",Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void deleteKeyPwd(String keyPwdNo) {
        // Same JSON body shape as requestData, keyed by keyPwdNo; the outcome returns through
        // showMessage, which reloads the list.
        TreeMap<String, String> params = requstPostMap();
        params.put("keyPwdNo", keyPwdNo);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                gson.toJson(params));
        if (mPresenter != null) {
            mPresenter.deleteKeyPwd(mContext, body);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the reload, so each time it is set it triggers one refresh.
        if (SaveData.isAddPsw) {
            requestData();
            SaveData.isAddPsw = false;
        }
    }

    @Override
    public void onPswListResult(List<PswListInfo> pswListInfos) {
        // A null or empty list only swaps visibility to the empty view; the adapter keeps whatever
        // data it had.
        if (pswListInfos != null && pswListInfos.size() > 0) {
            emptyRl.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            pswAdapter.setNewData(pswListInfos);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            emptyRl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.img_right)
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_right:
                Bundle bundle = new Bundle();
                bundle.putString("lockNo", lockNo);
                // The add screen receives this lock's number and the flag "1".
                bundle.putString("flag", "1");
                Tools.toNoidBundleAimPage(mContext, AddPswActivity.class, bundle);
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the lock component around this view and injects the presenter into
        // mPresenter.
        DaggerLockCompoent
                .builder()
                .appComponent(appComponent)
                .lockModule(new LockModule(this))
                .build()
                .inject(this);
    }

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
        // The message text is ignored; any message from the presenter triggers a fresh list
        // request.
        requestData();
    }
}
