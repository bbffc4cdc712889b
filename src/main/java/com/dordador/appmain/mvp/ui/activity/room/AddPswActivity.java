/*
 * Lets the user set a time-limited custom passcode on a lock. The user types a code and picks
 * start and end hours, and checkData enables the confirm button only when all three are filled.
 * Confirm first writes the code to the lock through TTLockClient, using the lock data and MAC
 * stored in SpUtils. Only after the SDK reports success does addKeyPwd send the same code and
 * period to the server through LockPresenter, whose reply arrives in showMessage and closes the
 * screen. A Handler timeout and the isSdkReturn flag make sure an SDK call that never answers
 * still ends with the button enabled and the progress closed.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.CreateCustomPasscodeCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.utils.DateUtil;
import com.dordador.appmain.app.utils.SaveData;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerLockCompoent;
import com.dordador.appmain.di.module.LockModule;
import com.dordador.appmain.mvp.contract.LockContract;
import com.dordador.appmain.mvp.model.entity.IcCardInfo;
import com.dordador.appmain.mvp.presenter.LockPresenter;

import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.jess.arms.di.component.AppComponent;

/**
 * 添加密码
 *
 */
public class AddPswActivity extends BaseSupportActivity<LockPresenter> implements LockContract.View{

    @BindView(R.id.start_time_txt)
    TextView start_time_txt;
    @BindView(R.id.end_time_txt)
    TextView end_time_txt;
    @BindView(R.id.txt_sure)
    TextView txt_sure;
    @BindView(R.id.psw_et)
    EditText psw_et;

    /**
     * Carries only the 10-second SDK timeout, and it is cleared before each new attempt.
     */
    private Handler handler=new Handler();
    private String lockNo;
    private String flag;    //为"1"时添加成功后置 SaveData.isAddPsw
    private String startTime;
    private String endTime;
    private String psw;
    private String lockData;  //锁参数
    private String lockMac;   //蓝牙mac

    /**
     * Shared by the SDK callbacks and the timeout Runnable. Each attempt resets it to false, and
     * whichever of success, failure or timeout comes first sets it to true, so the timeout toast
     * appears only if neither callback has arrived.
     */
    private boolean isSdkReturn=false;   //sdk 是否有返回

    @OnClick({R.id.layout_start_time,R.id.layout_end_time,R.id.txt_sure})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.layout_end_time:      //结束时间
                showTime(2);
                break;
            case R.id.layout_start_time:    //开始时间
                showTime(1);
                break;
            case R.id.txt_sure:             //确定
                // The button stays disabled for the whole attempt so a second tap cannot start
                // another SDK call. Every exit path below enables it again: missing data, a bad
                // time range, success, failure and timeout.
                txt_sure.setEnabled(false);
                // Both values default to "" when nothing was stored in SpUtils, so a lock whose
                // data was never saved lands in this branch.
                if (TextUtils.isEmpty(lockData)||TextUtils.isEmpty(lockMac)){  //锁参数或mac为空
                    txt_sure.setEnabled(true);
                    showToast("data\u6216\u8005mac\u65e0\u8fd4\u56de");
                }else {
                    this.createCustomPasscode();  //设置密码
                }
                break;
        }

    }

    /**
     * 显示时间选择器
     * @param type  1代表开始，2代表结束
     */
    private void showTime(int type) {
        // The picked date is shown as label text, and createCustomPasscode later parses that text
        // with the pattern field. DateUtil.getTime's output must therefore match that pattern.
        TimePickerBuilder timePickerBuilder=new TimePickerBuilder(mContext, (date, v) -> {
            // Any type other than 1 writes the end label. Each pick re-runs checkData so the
            // button state follows the labels.
            if (type==1){
                start_time_txt.setText(DateUtil.getTime(date));
            }else {
                end_time_txt.setText(DateUtil.getTime(date));
            }
            checkData();
        }).setType(new boolean[]{true,true,true,true,false,false})
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK);
        // Only year, month, day and hour can be picked, which matches the hour-level pattern in
        // the pattern field.
        timePickerBuilder.build().show();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the lock component with this activity as the view, so the injected LockPresenter
        // reports back through the LockContract.View methods below.
        DaggerLockCompoent.builder()
                .appComponent(appComponent)
                .lockModule(new LockModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_psw_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mImmersionBar.titleBar(R.id.top_layout).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("\u6dfb\u52a0\u5bc6\u7801");
        // flag decides in showMessage whether SaveData.isAddPsw is set; AdminLockActivity sends
        // "0".
        lockNo=getIntent().getStringExtra("lockNo");
        flag=getIntent().getStringExtra("flag");
        // Read once when the screen opens, so values stored later are not seen until the activity
        // is created again.
        lockData= (String) SpUtils.get(mContext,"lockData","");
        lockMac= (String) SpUtils.get(mContext,"lockMac","");
        psw_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkData();
            }
        });
    }

    /**
     * 校验数据
     */
    private void checkData() {
        // Also caches the three inputs in fields, which createCustomPasscode and addKeyPwd read.
        // Those fields hold the values from the most recent edit or pick.
        psw=psw_et.getText().toString();
        startTime=start_time_txt.getText().toString();
        endTime=end_time_txt.getText().toString();
        // The button is usable only when the code and both time labels are non-empty; no length or
        // format check is done here. Alpha 0.2 marks the disabled state.
        if (psw.isEmpty()||startTime.isEmpty()||endTime.isEmpty()){
            txt_sure.setEnabled(false);
            txt_sure.setAlpha(0.2f);
        }else {
            txt_sure.setEnabled(true);
            txt_sure.setAlpha(1f);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onIcCardListResult(IcCardInfo info) {
        LockContract.View.super.onIcCardListResult(info);
    }

    @Override
    public void onPswListResult(List list) {
        LockContract.View.super.onPswListResult(list);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message from the presenter closes the screen, whatever it says. SaveData.isAddPsw
        // is set first only when flag is "1".
        if (flag.equals("1")){
            SaveData.isAddPsw=true;
        }
        showToast(message);
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        LockContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        LockContract.View.super.killMyself();
    }

    @Override
    public void onQueryAddLockResult(List list) {
        LockContract.View.super.onQueryAddLockResult(list);
    }

    /**
     * 设置密码
     */
    private void createCustomPasscode() {
        // Both labels are turned back into stamps with the same pattern they were formatted with.
        // The returned strings are parsed as numbers and multiplied by 1000 before they go to the
        // SDK, so a returned "3600" becomes 3600000.
        String startTimeStamp = DateUtil.getStampTime(startTime, pattern);
        String endTimeStamp =DateUtil.getStampTime(endTime,pattern);

        long startTamp = Long.valueOf(startTimeStamp)*1000;
        long endTamp = Long.valueOf(endTimeStamp)*1000;
        // The end must be strictly later than the start. Picking the same hour for both gives
        // equal values, which falls to the else branch.
        if (endTamp>startTamp){
          isSdkReturn=false;
          Tools.showProgress(mContext);
          //每次设置重新等待sdk回调
          handler.removeCallbacksAndMessages(null);
          // If neither SDK callback has arrived after 10000 ms, this re-enables the button, closes
          // the progress and shows a toast. Setting isSdkReturn here stops a later onFail from
          // showing its own toast.
          handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                  if (!isSdkReturn){
                      txt_sure.setEnabled(true);
                      isSdkReturn=true;
                      Tools.closeProgress();
                      Toast.makeText(mContext,"\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u5c1d\u8bd5",Toast.LENGTH_SHORT).show();
                  }
              }
          },10000);
            // The SDK gets the typed code, the millisecond range and the stored lock data and MAC.
            // The server is contacted only from the success callback.
            TTLockClient.getDefault().createCustomPasscode(psw, startTamp, endTamp, lockData, lockMac, new CreateCustomPasscodeCallback() {
                @Override
                public void onCreateCustomPasscodeSuccess(String s) {
                    txt_sure.setEnabled(true);
                    isSdkReturn=true;
                    Tools.closeProgress();
                    // Because the server request starts only from here, the server is never sent a
                    // code the lock reported as failed.
                    addKeyPwd();
                }

                @Override
                public void onFail(LockError lockError) {
                    txt_sure.setEnabled(true);
                    Tools.closeProgress();
                    // The failure toast is skipped when the timeout has already fired and shown
                    // its own message.
                    if (!isSdkReturn){
                        Toast.makeText(mContext,"\u670d\u52a1\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5",Toast.LENGTH_SHORT).show();
                    }
                    isSdkReturn=true;
                }
            });
        }else {
            txt_sure.setEnabled(true);
            showToast("\u622a\u6b62\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u5f00\u59cb\u65f6\u95f4");
        }
    }

    /**
     * An instance field, so it is set before any method runs, and its place below
     * createCustomPasscode does not matter. It is used for both the SDK range and the server
     * dates, so both get the same hour-level values.
     */
    private String pattern="yyyy\u5e74MM\u6708dd\u65e5HH\u65f6";
    /**
     * 添加密码
     */
    private void addKeyPwd(){
        // Starts from the map requstPostMap returns and adds four fields. A TreeMap iterates its
        // keys in sorted order, so Gson writes all the keys sorted.
        TreeMap<String, String> map=requstPostMap();
        map.put("lockNo",lockNo);
        // Unlike the SDK call, the dates sent here are the unscaled strings from getStampTime.
        map.put("endDate",DateUtil.getStampTime(endTime,pattern));
        map.put("keyPwd",psw);
        map.put("startDate",DateUtil.getStampTime(startTime,pattern));
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(map));
        // Without a presenter the request is skipped and no message comes back, so the screen
        // stays open.
        if (mPresenter!=null){
            mPresenter.addKeyPwd(mContext,requestBody);
        }
    }
}
