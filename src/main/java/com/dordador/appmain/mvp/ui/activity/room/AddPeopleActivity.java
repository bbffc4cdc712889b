/*
 * Adds a person to a room by phone number. initData reads houseNo from the intent extra "houseNo"
 * and attaches a text watcher that enables the next button only while the input is a valid mobile
 * number. Tapping next sends houseNo and the number as JSON through the presenter's addHouseUser.
 * Any message the presenter sends back ends the flow: it is shown as a toast, SaveData.isAddUser
 * is set and the screen closes.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.SaveData;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerRoomCompoent;
import com.dordador.appmain.di.module.RoomModule;
import com.dordador.appmain.mvp.contract.RoomContract;
import com.dordador.appmain.mvp.presenter.RoomPresenter;

import java.util.TreeMap;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddPeopleActivity extends BaseSupportActivity<RoomPresenter> implements RoomContract.View {
    @BindView(R.id.txt_next)
    TextView txt_next;
    @BindView(R.id.phone_et)
    EditText phone_et;
    /**
     * Taken from the launching intent and sent unchanged with the number.
     */
    private String houseNo;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRoomCompoent
                .builder()
                .appComponent(appComponent)
                .roomModule(new RoomModule(this))
                .build()
                .inject(this);
    }

    @Override

    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_people_add;
    }



    @Override

    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("添加人员");
        houseNo=getIntent().getStringExtra("houseNo");
        // Accepts 11 digits: a "1", a second digit from 3 to 9, any third digit, then eight more
        // digits. For example "13812345678" matches as "138" plus "12345678", while "12345678901"
        // fails at its second digit.
        Pattern pattern= Pattern.compile("^((13[0-9])|(14([0-9]))|(16([0-9]))|(19([0-9]))|(17([0-9]))|(15([0-9]))|(18[0-9]))\\d{8}$");
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Both the empty check and the full match must pass; an empty string would fail
                // the pattern as well.
                if (!TextUtils.isEmpty(str)&&pattern.matcher(str).matches()){
                    // The button is dimmed to 0.2 alpha and disabled whenever the text does not
                    // match. Until the first edit, its state comes from the layout.
                    txt_next.setAlpha(1f);
                    txt_next.setEnabled(true);
                }else {
                    txt_next.setAlpha(.2f);
                    txt_next.setEnabled(false);
                }
            }

        });
    }


    @OnClick({R.id.txt_next})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.txt_next:
                //添加入住人员
                addHouseUser();
                break;
            default:
                break;
        }
    }

    /**添加房间人员*/
    private void addHouseUser() {
        // The number is read when the button is tapped; after any edit the button is only enabled
        // while the text matches the pattern.
        String cell=phone_et.getText().toString();
        TreeMap<String, String> treeMap = requstPostMap();
        treeMap.put("houseNo",houseNo);
        treeMap.put("cell",cell);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(treeMap));
        // With no injected presenter, no request is sent.
        if (mPresenter != null) {
            mPresenter.addHouseUser(mContext,body);
        }
    }



    @Override
    public void showLoading() {
// Shows the shared Tools progress dialog while the presenter works.
Tools.showProgress(mContext);
    }


    @Override
    public void hideLoading() {
Tools.closeProgress();
    }


    @Override
    public void showMessage(@NonNull String message) {
        // Any message is treated as success: it is shown, the static flag is set, and the screen
        // closes.
        showToast(message);
        SaveData.isAddUser=true;
        finish();
    }



}
