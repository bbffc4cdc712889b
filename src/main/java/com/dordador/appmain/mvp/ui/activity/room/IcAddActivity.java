/*
 * Adds an IC card to a lock. The user types a card name and taps next, and the lock SDK is called
 * with lockData and lockMac taken from the intent. When the SDK reports the card number, addCard
 * sends lockNo, the typed name and that number to the backend through the presenter. The
 * presenter's showMessage call is treated as success: it sets SaveData.isAddCard and closes the
 * screen. A ten-second Handler timeout and the isSdkReturn flag decide whether the timeout or an
 * SDK callback shows an error.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddICCardCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.SaveData;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerLockCompoent;
import com.dordador.appmain.di.module.LockModule;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description:添加ic卡
 */

public class IcAddActivity extends BaseSupportActivity<LockPresenter> implements LockContract.View {

    @BindView(R.id.ic_et)
    EditText ic_et;
    @BindView(R.id.txt_next)
    TextView txt_next;
    private String lockNo;
    private String lockData;
    private String lockMac;
    private String icCardCode;

    /**
     * Passed as both time bounds to addICCard; nothing in this class changes them from 0.
     */
    long addStartDate = 0;
    long addEndDate = 0;

    /**
     * Shared by the timeout runnable and the SDK callbacks; once it is true, the timeout and
     * onFail show no error toast.
     */
    private boolean isSdkReturn = false;//sdk是否已经回调
    private Handler handler = new Handler();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        setTitle("添加IC卡");
        lockData = getIntent().getStringExtra("lockData");
        lockMac = getIntent().getStringExtra("lockMac");
        lockNo = getIntent().getStringExtra("lockNo");

        ic_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next is enabled only while the name field is non-empty; before the first edit,
                // its state is whatever the layout sets.
                if (!editable.toString().isEmpty()) {
                    txt_next.setAlpha(1.0f);
                    txt_next.setEnabled(true);
                } else {
                    txt_next.setAlpha(0.2f);
                    txt_next.setEnabled(false);
                }
            }
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_ic;
    }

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
    public void showLoading() {
        Tools.showProgress(mContext);
    }

    @Override
    public void hideLoading() {
        Tools.closeProgress();
    }

    /**
     * Any message from the presenter is taken as the card having been added, whatever its text, so
     * the toast, the flag and finish always happen.
     */
    @Override
    public void showMessage(@NonNull String message) {
        showToast("添加成功");
        SaveData.isAddCard = true;
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        LockContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        LockContract.View.super.killMyself();
    }

    @OnClick({R.id.txt_next})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.txt_next://添加rfid卡，
                // The progress shown here is closed by the timeout, by any SDK callback, or by
                // hideLoading.
                Tools.showProgress(mContext);
                initCard();
                break;
        }
    }

    private void initCard() {
        //每次添加重新等待sdk回调
        handler.removeCallbacksAndMessages(null);
        isSdkReturn = false;
        // If no SDK callback has arrived after 10000 ms, the progress closes and a connection
        // toast shows; a later onFail then stays silent.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isSdkReturn) {
                    isSdkReturn = true;
                    Tools.closeProgress();
                    Toast.makeText(mContext, "连接异常，请稍后再尝试", Toast.LENGTH_SHORT).show();
                }
            }
        }, 10000);
        TTLockClient.getDefault().addICCard(addStartDate, addEndDate, lockData, lockMac, new AddICCardCallback() {
            @Override
            public void onAddICCardSuccess(long ICNum) {
                isSdkReturn = true;
                Tools.closeProgress();
                // The card number becomes its decimal string, so 12345 gives "12345".
                icCardCode = ICNum + "";
                addCard();
            }

            @Override
            public void onEnterAddMode() {
                isSdkReturn = true;
                Tools.closeProgress();
                showToast("你现在可以把ic卡锁上了");
            }

            @Override
            public void onFail(LockError lockError) {
                Tools.closeProgress();
                if (!isSdkReturn) {
                    Toast.makeText(mContext, "服务异常，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                isSdkReturn = true;
            }
        });
    }

    private void addCard() {
        // The name is read at upload time, so edits made while the SDK was working are included.
        String icCardName = ic_et.getText().toString();
        TreeMap<String, String> map = requstPostMap();
        map.put("lockNo", lockNo);
        map.put("icCardName", icCardName);
        map.put("icCardCode", icCardCode);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        if (mPresenter != null) {
            mPresenter.addICCard(mContext, requestBody);
        }
    }
}
