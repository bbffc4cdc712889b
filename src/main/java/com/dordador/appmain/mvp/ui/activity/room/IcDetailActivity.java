/*
 * Shows one IC card, received as the serializable "orderUserListBean" extra, and deletes it. The
 * card is first removed from the lock through TTLockClient using icCardCode. Only on success is
 * the server asked to delete it by icCardNo. The lock credentials come from SpUtils preferences
 * rather than from the list screen. Any presenter message sets SaveData.isDeleteCard and finishes,
 * so IcCardActivity reloads its list on resume.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.DeleteICCardCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.SaveData;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerLockCompoent;
import com.dordador.appmain.di.module.LockModule;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.model.entity.IcCardInfo;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ic卡详情
 */
public class IcDetailActivity extends BaseSupportActivity<LockPresenter> implements LockContract.View {

    @BindView(R.id.idName_txt)
    TextView idName_txt;
    @BindView(R.id.ic_num_txt)
    TextView ic_num_txt;
    @BindView(R.id.name_add_txt)
    TextView name_add_txt;
    @BindView(R.id.addDate_txt)
    TextView addDate_txt;

    /**
     * icCardCode is what the lock identifies the card by, and icCardNo is what the server uses.
     * Both stay null if no card extra was passed.
     */
    private String icCardCode;
    private String icCardNo;
    private String lockData;
    private String lockMac;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLockCompoent
                .builder()
                .appComponent(appComponent)
                .lockModule(new LockModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detail_ic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("IC卡详情");

        // Read from stored preferences with an empty-string default, not from the values the list
        // screen received.
        lockData = (String) SpUtils.get(mContext, "lockData","");
        lockMac = (String) SpUtils.get(mContext, "lockMac","");
        // If the extra is absent, the text fields keep their layout text and the card identifiers
        // stay null.
        IcCardInfo.OrderUserListBean bean = (IcCardInfo.OrderUserListBean) getIntent().getSerializableExtra("orderUserListBean");
        if(bean!=null){
            idName_txt.setText(bean.icCardName);
            ic_num_txt.setText(bean.icCardId);
            name_add_txt.setText(bean.addUserName);
            addDate_txt.setText(bean.addDate);
            icCardCode = bean.icCardCode;
            icCardNo = bean.icCardNo;
        }
    }

    /**
     * Left empty because deleteCard shows and closes the progress dialog itself.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any message, whatever its content, marks a deletion and closes the screen, so the list
        // screen reloads once on resume.
        showToast(message);
        SaveData.isDeleteCard = true;
        finish();
    }

    @OnClick({R.id.delete_txt})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.delete_txt://删除

                deleteCard();
                break;
        }
    }

    private void deleteCard() {
        Tools.showProgress(mContext);
        // Unlike the list screen, no emptiness check runs here before the lock call.
        TTLockClient.getDefault().deleteICCard(icCardCode, lockData, lockMac, new DeleteICCardCallback() {
            @Override
            public void onDeleteICCardSuccess() {
                Tools.closeProgress();
                // The server delete is sent only after the lock confirmed removal; on failure only
                // the error description is shown.
                deleteICCard(icCardNo);
            }

            @Override
            public void onFail(LockError error) {
                Tools.closeProgress();
                showToast(error.getDescription());
            }
        });
    }

    private void deleteICCard(String icCardNo) {
        TreeMap<String, String> map = requstPostMap();
        map.put("icCardNo", icCardNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        if (mPresenter != null)
            mPresenter.deleteICCard(mContext, body);
    }

}
