/*
 * Lists the IC cards of one lock and lets the user add, open, delete or clear them. The lock is
 * named by the "lockNo" intent extra, and the list is fetched through the presenter. Each list
 * result also carries lockData and lockMac, which every TTLockClient call needs. Deleting or
 * clearing first runs the operation on the lock over TTLockClient. The matching server request is
 * sent only after the lock reports success. The list reloads after every presenter message, and in
 * onResume when the shared SaveData flags show that another screen added or deleted a card.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ClearAllICCardCallback;
import com.ttlock.bl.sdk.callback.DeleteICCardCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.SaveData;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerLockCompoent;
import com.dordador.appmain.di.module.LockModule;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.model.entity.IcCardInfo;
import com.dordador.appmain.mvp.presenter.LockPresenter;
import com.dordador.appmain.mvp.ui.adapter.IcAdapter;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ic卡管理
 */
public class IcCardActivity extends BaseSupportActivity<LockPresenter> implements LockContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    View no_data;
    @BindView(R.id.txt_menu)
    TextView txt_menu;//悬浮按钮



    private IcAdapter icAdapter;//适配器

    /**
     * Read from the "lockNo" intent extra in initData. It keys the list and clear requests and is
     * forwarded to IcAddActivity.
     */
    private String lockNo;//  门锁编码   （门锁sn）

    /**
     * Empty until the first list result arrives, then overwritten by each result. Delete and clear
     * refuse to run while it is empty.
     */
    private String  lockData;

    /**
     * Set together with lockData from each list result and passed with it to every TTLockClient
     * call and to IcAddActivity.
     */
    private String  lockMac;




    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a LockModule holding this activity as the view, then injects
        // it, which sets mPresenter. Each request method skips sending while mPresenter is null.
        DaggerLockCompoent
                .builder()
                .appComponent(appComponent)
                .lockModule(new LockModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_card_ic;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("IC卡管理");
        setNoDataText("还没有添加任何IC卡");
        setNoDataImage(R.mipmap.img_juxing_room);
        txt_menu.setVisibility(View.VISIBLE);
        lockNo= getIntent().getStringExtra("lockNo");
        // The adapter must exist before requestData, because onIcCardListResult calls
        // icAdapter.setNewData.
        initRecycler();
        requestData();
    }


    private void initRecycler(){
        icAdapter = new IcAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(icAdapter);

        icAdapter.setOnDeleteItemLisner((position, layout, bean) -> {
            // The item layout is reset before the checks, so it is restored even when the delete
            // is refused.
            layout.resetStatus();
            // A delete needs the lock credentials from the last list result and the card's
            // icCardCode. If any is missing, only a toast is shown and neither the lock nor the
            // server is touched.
            if(bean==null||TextUtils.isEmpty(lockMac)||TextUtils.isEmpty(lockData)||TextUtils.isEmpty(bean.icCardCode)){
                showToast("无数据无法删除");
                return;
            }
            //删除这条数据
            deleteCard(bean);
        });
        icAdapter.setOnViewClickLisner((position, bean) -> {
            Bundle b = new Bundle();
            // The key must match the one IcDetailActivity reads with getSerializableExtra, or the
            // detail screen shows no card.
            b.putSerializable("orderUserListBean", bean);
            Tools.toNoidBundleAimPage(mContext,IcDetailActivity.class,b);
        });
    }

    private void requestData() {
        TreeMap<String,String> map = requstPostMap();
        map.put("lockNo", lockNo);
        // The parameter map, with lockNo added, is serialized by gson and sent as a UTF-8 JSON
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map));
        if (mPresenter != null)
            mPresenter.getICCardList(mContext,body);
    }

    /**
     * Called by the presenter with the list response. A null response leaves the screen and
     * credentials unchanged. lockData and lockMac are taken even when the list is empty, so add
     * and clear still work with zero cards. For example, an orderUserList of size 0 shows no_data
     * and hides the RecyclerView without calling setNewData.
     */
    @Override
    public void onIcCardListResult(IcCardInfo data) {
        if(data!=null){
            lockData = data.lockData;
            lockMac = data.lockMac;
            if (data.orderUserList != null&&data.orderUserList.size()>0) {
                no_data.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                icAdapter.setNewData(data.orderUserList);
            } else {
                no_data.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void showLoading() {
        Tools.showProgress(mContext);
    }

    @Override
    public void hideLoading() {
        Tools.closeProgress();
    }

    /**
     * Every presenter message, such as the reply to a delete or clear, also reloads the list so it
     * matches the server.
     */
    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
        requestData();
    }

    @OnClick({R.id.txt_menu,R.id.img_no_data})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.txt_menu:
                initMenu(view);
                break;
            // The empty-state image opens the add screen with the same three extras as the popup's
            // add item.
            case R.id.img_no_data:
                Bundle bundle = new Bundle();
                bundle.putString("lockData", lockData);
                bundle.putString("lockMac", lockMac);
                bundle.putString("lockNo",lockNo);
                Tools.toNoidBundleAimPage(mContext,IcAddActivity.class,bundle);
                break;
        }
    }
    /**
     * Lock first, server second: if the lock call fails, only the error description is shown and
     * the server record stays.
     */
    private void deleteCard(IcCardInfo.OrderUserListBean data) {
        Tools.showProgress(mContext);
        TTLockClient.getDefault().deleteICCard(data.icCardCode,lockData,lockMac, new DeleteICCardCallback() {
            @Override
            public void onDeleteICCardSuccess() {
                Tools.closeProgress();
                // Runs only after the lock confirmed removal. The server record is then deleted by
                // icCardNo.
                deleteICCard(data);
            }

            @Override
            public void onFail(LockError error) {
                Tools.closeProgress();
                showToast(error.getDescription());
            }
        });
    }

    private void deleteICCard(IcCardInfo.OrderUserListBean bean) {
        TreeMap<String,String> map = requstPostMap();
        // The server identifies the card by icCardNo, while the lock call used icCardCode.
        map.put("icCardNo", bean.icCardNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map));
        if (mPresenter != null)
            mPresenter.deleteICCard(mContext,body);
    }

    private void initMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(mContext,view);
        getMenuInflater().inflate(R.menu.activity_popup_menu,popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            switch(item.getItemId()){
                case R.id.popup_add://添加
                    Bundle bundle = new Bundle();
                    bundle.putString("lockData", lockData);
                    bundle.putString("lockMac", lockMac);
                    bundle.putString("lockNo",lockNo);
                    Tools.toNoidBundleAimPage(mContext,IcAddActivity.class,bundle);
                    return true;
                case R.id.popup_clear://清空
                    // Clearing needs only the lock credentials, not any listed card. It is allowed
                    // on an empty list once a list result has supplied them.
                    if(TextUtils.isEmpty(lockMac)||TextUtils.isEmpty(lockData)){
                        showToast("无数据无法清空");
                    }else{
                        clearAllCards();
                    }
                    return true;
            }
            return false;
        });
        popupMenu.show();
    }
    /**
     * Same order as deleteCard: the lock is cleared first, and the server is cleared only in the
     * success callback.
     */
    private void clearAllCards() {
        Tools.showProgress(mContext);
        TTLockClient.getDefault().clearAllICCard(lockData,lockMac, new ClearAllICCardCallback() {
            @Override
            public void onClearAllICCardSuccess() {
                Tools.closeProgress();
                clearICCard();
            }

            @Override
            public void onFail(LockError error) {
                Tools.closeProgress();
                showToast(error.getDescription());
            }
        });
    }
    /**
     * 清空ic卡
     */
    private void clearICCard(){
        TreeMap<String,String> map = requstPostMap();
        // The server clear is keyed by the lock, not by any card.
        map.put("lockNo", lockNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map));
        if (mPresenter != null)
            mPresenter.clearICCard(mContext,body);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These static flags are shared with other screens. For example, IcDetailActivity sets
        // isDeleteCard before finishing. Each flag is reset right after its reload, so one change
        // triggers one reload. If both flags are set, two list requests are sent.
        if(SaveData.isAddCard){
            requestData();
            SaveData.isAddCard=false;
        }
        if(SaveData.isDeleteCard){
            requestData();
            SaveData.isDeleteCard=false;
        }
    }

}
