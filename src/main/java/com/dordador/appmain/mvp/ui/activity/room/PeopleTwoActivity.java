/*
 * Lists the occupants of one house, named by the houseNo intent extra, inside a scrolling page
 * whose floating top bar appears once a separator view scrolls out of sight. Removing a person, or
 * granting or revoking authorization, goes through a confirmation dialog and then a JSON request
 * built from a sorted map to the injected RoomPresenter. The presenter answers through the
 * RoomContract.View callbacks: onPeopleInfoResult fills the header, the list and orderNo, and each
 * success, message, pull-to-refresh or flagged resume calls requestData again to reload from a
 * fresh query.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.SaveData;
import com.dordador.appmain.app.utils.SystemUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerRoomCompoent;
import com.dordador.appmain.di.module.RoomModule;
import com.dordador.appmain.mvp.contract.RoomContract;
import com.dordador.appmain.mvp.model.entity.PeopleInfo;
import com.dordador.appmain.mvp.model.entity.RoomDetailInfo;
import com.dordador.appmain.mvp.presenter.RoomPresenter;
import com.dordador.appmain.mvp.ui.adapter.PeopleAdapter;
import com.dordador.appmain.mvp.weight.UtilAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//人员
public class PeopleTwoActivity extends BaseSupportActivity<RoomPresenter>
        implements OnRefreshListener, RoomContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private PeopleAdapter peopleAdapter;
    private Dialog dialog;
    /**
     * Read once from the Intent in initData and included in every request body; null when the
     * launching Intent carried no houseNo extra.
     */
    private String houseNo;
    /**
     * Set only by a non-null people response; until one arrives, the remove and authorization
     * bodies carry a null orderNo.
     */
    private String orderNo;

    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_location)
    TextView txt_location;
    @BindView(R.id.txt_address)
    TextView txt_address;

    /**
     * Second top bar laid over the page, with its own back and add buttons; shown only while
     * showLineView is outside the visible area.
     */
    @BindView(R.id.rl_topbar_float)
    RelativeLayout topBarFloatRl;

    @BindView(R.id.nsv_content)
    NestedScrollView contentNsv;
    @BindView(R.id.view_show_line)
    View showLineView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // PeopleTwoActivity_MembersInjector shows that this injection places a RoomPresenter in
        // mPresenter; until it has run, the request methods send nothing.
        DaggerRoomCompoent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .roomModule(new RoomModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_people_two;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        houseNo = getIntent().getStringExtra("houseNo");
        SystemUtils.setAndroidNativeLightStatusBar(this, false);
        // initRecycler must run before requestData so the adapter exists by the time
        // onPeopleInfoResult calls setNewData.
        initRecycler();
        requestData();

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // mRect only serves as the output of getLocalVisibleRect in the listener below, so the hit
        // rect stored here is overwritten on the first scroll event.
        Rect mRect = new Rect();
        contentNsv.getHitRect(mRect);

        //设置 NestedScrollView 滑动监听，分隔线移出可见区域时显示悬浮顶部栏
        contentNsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getLocalVisibleRect returns false once the separator lies wholly outside the
                // visible area. The early returns skip setVisibility when the bar already has the
                // wanted state, since this runs on every scroll step: scrolling down past the line
                // shows the bar once, and it stays untouched until some part of the line is
                // visible again.
                if (!showLineView.getLocalVisibleRect(mRect)) {
                    if (topBarFloatRl.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    topBarFloatRl.setVisibility(View.VISIBLE);
                } else {
                    if (topBarFloatRl.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    topBarFloatRl.setVisibility(View.GONE);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    /**
     * 列表数据
     */
    private void initRecycler() {
        ArrayList<PeopleInfo.OrderUserListBean> peopleInfos = new ArrayList<>();
        PeopleInfo.OrderUserListBean bean = new PeopleInfo.OrderUserListBean();
        bean.realName = "1223";
        peopleInfos.add(bean);
        peopleInfos.add(bean);
        peopleInfos.add(bean);
        peopleInfos.add(bean);
        peopleInfos.add(bean);
        peopleInfos.add(bean);
        peopleInfos.add(bean);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(this);
        peopleAdapter = new PeopleAdapter();
        peopleAdapter.setNewData(peopleInfos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(peopleAdapter);

        // The tapped child view's id picks the prompt: delete_txt gives removal (false, 2),
        // operation_txt gives revoke (true, 1) when manager is 1 and grant (true, 0) otherwise.
        // For instance a person with manager 0 gets the grant prompt, whose confirm calls
        // manageHouseAuth.
        peopleAdapter.setOnViewClickLisner((view, position, bean1) -> {
            switch (view.getId()) {
                case R.id.delete_txt://弹窗
                    showDialog(false, 2, bean1.guestNo, bean1.userId);
                    break;
                case R.id.operation_txt:
                    if (bean1 != null) {
                        if (bean1.manager == 1) {
                            showDialog(true, 1, bean1.guestNo, bean1.userId);
                        } else {
                            showDialog(true, 0, bean1.guestNo, bean1.userId);
                        }
                    }
                    break;
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // TreeMap ordering makes Gson emit the keys sorted; houseNo joins whatever requstPostMap
        // already placed in the map.
        TreeMap<String, String> params = requstPostMap();
        params.put("houseNo", houseNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , gson.toJson(params));
        if (mPresenter != null) {
            mPresenter.queryUserByHouseNo(mContext, body);
        }
    }

    /**
     * The two flags choose both the prompt and the confirm action by identical tests: not
     * isAuthority removes the person, isAuthority with type 1 revokes authorization, and
     * isAuthority with any other type grants it.
     */
    private void showDialog(boolean isAuthority, int type, String guestNo, String userId) {
        UtilAlertDialog.ShowDialogFull(mContext, R.layout.login_out);
        // Must come after ShowDialogFull, since the dialog is read from UtilAlertDialog's static
        // field instead of being returned by the call.
        dialog = UtilAlertDialog.dialog;
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView textDialog = dialog.findViewById(R.id.txt_content);
        if (isAuthority) {
            String tip = "";
            if (type == 1) {
                tip = "确认取消授权吗";
            } else {
                tip = "确认授权吗";
            }
            textDialog.setText(tip);
        } else {
            textDialog.setText("确认移除当前人员吗");
        }
        dialog.findViewById(R.id.txt_no).setOnClickListener(v -> dialog.dismiss());
        // The request is sent and the dialog closed right away; the list refresh comes from the
        // presenter's later success or message callback.
        dialog.findViewById(R.id.txt_ok).setOnClickListener(v -> {
            if (isAuthority) {//授权
                if (type == 1) {//取消授权
                    deleteHouseAuth(guestNo, userId);
                } else {
                    manageHouseAuth(guestNo, userId);
                }
            } else {
                deleteHouseUser(guestNo, userId);
            }
            dialog.dismiss();
        });
    }

    /**
     * Inline and floating back and add buttons all end here and act alike, so either bar works
     * whichever one is showing; add passes houseNo on to AddPeopleActivity.
     */
    @OnClick({R.id.iv_back, R.id.iv_back_float, R.id.add_room_img, R.id.add_room_img_float})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.add_room_img || v.getId() == R.id.add_room_img_float) {
            Bundle bundle = new Bundle();
            bundle.putString("houseNo", houseNo);
            Tools.toNoidBundleAimPage(mContext, AddPeopleActivity.class, bundle);
        } else if (v.getId() == R.id.iv_back || v.getId() == R.id.iv_back_float) {
            finish();
        }
    }

    /**
     * Body holds orderNo, guestNo, userId and houseNo; deleteHouseAuth and manageHouseAuth send
     * the same body to a different presenter method.
     */
    private void deleteHouseUser(String guestNo, String userId) {
        TreeMap<String, String> params = requstPostMap();
        params.put("orderNo", orderNo);
        params.put("guestNo", guestNo);
        params.put("userId", userId);
        params.put("houseNo", houseNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , gson.toJson(params));
        if (mPresenter != null) {
            mPresenter.deleteHouseUser(mContext, body);
        }
    }

    private void deleteHouseAuth(String guestNo, String userId) {
        TreeMap<String, String> params = requstPostMap();
        params.put("orderNo", orderNo);
        params.put("guestNo", guestNo);
        params.put("userId", userId);
        params.put("houseNo", houseNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , gson.toJson(params));
        if (mPresenter != null) {
            mPresenter.deleteHouseAuth(mContext, body);
        }
    }


    private void manageHouseAuth(String guestNo, String userId) {
        TreeMap<String, String> params = requstPostMap();
        params.put("orderNo", orderNo);
        params.put("guestNo", guestNo);
        params.put("userId", userId);
        params.put("houseNo", houseNo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , gson.toJson(params));
        if (mPresenter != null) {
            mPresenter.manageHouseAuth(mContext, body);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        showToast(message);
        requestData();
    }

    @Override
    public void launchActivity(Intent intent) {
        RoomContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        RoomContract.View.super.killMyself();
    }

    /**
     * A null response leaves header, list and orderNo untouched. With no rows the list is only
     * hidden, keeping the adapter's old entries until the next non-empty list replaces them.
     */
    @Override
    public void onPeopleInfoResult(PeopleInfo bean) {
        //上面部分信息
        if (bean != null) {
            orderNo = bean.orderNo;
            //开始刷新界面
            txt_name.setText(bean.houseName);
            txt_location.setText(bean.location);
            txt_address.setText(bean.address);
            if (bean.orderUserList != null && bean.orderUserList.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                peopleAdapter.setNewData(bean.orderUserList);
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getRoomListResult(List list) {
        RoomContract.View.super.getRoomListResult(list);
    }

    @Override
    public void onRoomDetailResult(RoomDetailInfo bean) {
        RoomContract.View.super.onRoomDetailResult(bean);
    }

    @Override
    public void onManageSuccess(String mesg) {
        showToast(mesg);
        requestData();
    }

    @Override
    public void onDeleteSuccess(String mesg) {
        showToast(mesg);
        requestData();
    }

    @Override
    public void showLoading() {
        //显示进度条
        Tools.showProgress(mContext);
    }

    @Override
    public void hideLoading() {
        // finishRefresh stops the pull-to-refresh header at the same moment the progress indicator
        // closes, ending a refresh begun by onRefresh.
        refreshLayout.finishRefresh();
        //隐藏进度条
        Tools.closeProgress();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        requestData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag triggers one reload and is cleared at once, so only the first resume
        // after it is set queries again; at start-up this can follow the query from initData.
        if (SaveData.isAddUser) {
            requestData();
            SaveData.isAddUser = false;
        }
    }
}
