/*
 * Runs ID-card verification in steps. Tapping a card image records the side, requests camera and
 * storage permissions and starts IDCardManager detection. A detected image is shown, uploaded
 * through UploadHelper, and the returned path is stored for its side. Once both paths exist the
 * submit button is enabled, and submitting sends them to the presenter's idcardInfo call. Its
 * result opens a dialog where the user checks and edits the recognized fields. Confirming sends
 * the realName request, and a message from the presenter then posts REAL_NAME_SUCCESS, closes the
 * dialog and finishes the screen.
 */
package com.dordador.appmain.mvp.ui.activity.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.megvii.faceidiol.sdk.manager.IDCardDetectListener;
import com.megvii.faceidiol.sdk.manager.IDCardManager;
import com.megvii.faceidiol.sdk.manager.IDCardResult;
import com.megvii.faceidiol.sdk.manager.UserDetectConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.app.helper.UploadHelper;
import com.dordador.appmain.app.utils.GenerateSign;
import com.dordador.appmain.app.utils.GlideUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerUserAuthCompoent;
import com.dordador.appmain.di.module.UserAuthModule;
import com.dordador.appmain.mvp.contract.UserAuthContract;
import com.dordador.appmain.mvp.model.entity.IdcardInfo;
import com.dordador.appmain.mvp.presenter.UserAuthPresenter;
import com.dordador.appmain.mvp.weight.UtilAlertDialog;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class RealAuthActivity extends BaseSupportActivity<UserAuthPresenter> implements IDCardDetectListener, UserAuthContract.View {

    @BindView(R.id.img_id_card_front)
    ImageView img_id_card_front;

    @BindView(R.id.img_id_card_back)
    ImageView img_id_card_back;

    @BindView(R.id.btn_submit_auth)
    Button btn_submit_auth;

    /**
     * Paths returned by UploadHelper for the front and back images. Each stays null until that
     * side's upload succeeds, and both are sent with the idcardInfo and realName requests.
     */
    private String frontImgPath, reverseImgPath;

    /**
     * Raw image bytes of each side from its last detection.
     */
    private byte[] imageFrontside, imageBackside;
    /**
     * Shared by startIdCardDetect, which sets the capture side, and onIdCardDetectFinish, which
     * reads it back to decide where the result goes.
     */
    private UserDetectConfig config;
    /**
     * Uploads detected images; its only listener is set in initListen.
     */
    private UploadHelper helper;
    /**
     * Set on each card tap. It decides which side the next capture takes.
     */
    private boolean isFront;
    /**
     * Set when an upload starts. It decides which path field that upload's result fills, so a tap
     * on the other side meanwhile changes nothing.
     */
    private boolean uploadingFront;
    /**
     * The confirmation dialog, kept so showMessage can dismiss it; null until showAuthDialog runs.
     */
    private Dialog dialog;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mImmersionBar.titleBar(R.id.top_layout).keyboardEnable(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
        setTitle("身份认证");
        config = new UserDetectConfig();
        helper = new UploadHelper(mContext);
        initListen();
    }

    private void initListen() {

        helper.setOnUploadListener(new UploadHelper.OnUploadListener() {
            @Override
            public void onProgress(int progress, long current, long total) {

            }

            @Override
            public void onSuccess(String result) {
                // Example: the front upload finishes first, so frontImgPath is set while
                // reverseImgPath is still null, and submit stays disabled. When the back upload
                // then succeeds, both paths are non-empty and submit is enabled. Capturing one
                // side again replaces only that side's path.
                if (uploadingFront) {
                    frontImgPath = result;
                } else {
                    reverseImgPath = result;
                }
                if (!TextUtils.isEmpty(frontImgPath) && !TextUtils.isEmpty(reverseImgPath)) {
                    btn_submit_auth.setBackgroundColor(0xFF007AFF);
                    btn_submit_auth.setEnabled(true);
                } else {
                    btn_submit_auth.setBackgroundColor(0xFFD5D5D5);
                    btn_submit_auth.setEnabled(false);
                }
            }

            // A failed upload only shows a toast. The side's previous path, if any, and the button
            // state stay unchanged.
            @Override
            public void onFailure() {
                ArmsUtils.makeText(mContext, "上传失败");
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_real_auth;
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserAuthCompoent
                .builder()
                .appComponent(appComponent)
                .userAuthModule(new UserAuthModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.img_id_card_back, R.id.img_id_card_front, R.id.btn_submit_auth})
    @Override
    public void onClick(View v) {
        // The base class handler runs first; the switch only adds the card and submit cases.
        super.onClick(v);

        switch (v.getId()) {

            case R.id.img_id_card_front:
                isFront = true;
                callPhoneCameraPermission();
                break;

            case R.id.img_id_card_back:
                isFront = false;
                callPhoneCameraPermission();
                break;

            case R.id.btn_submit_auth:
                uploadFaceId();
                break;
        }
    }

    /**
     * 调用相机拍照
     */
    @SuppressLint("CheckResult")
    private void callPhoneCameraPermission() {

        // RxPermissions emits true only when all three permissions are granted. Any refusal shows
        // a hint, and no detection starts.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {

                    if (granted) {
                        startIdCardDetect();
                    } else {
                        showToast("请打开相机和存储权限");
                    }
                });
    }


    /**
     * 启动身份证识别
     */
    public void startIdCardDetect() {

        // 1 为正面, 2 为反面
        if (isFront) {
            config.setCaptureImage(1);
        } else {
            config.setCaptureImage(2);
        }
        // Sign generation and SDK init run off the UI thread. The sign is valid from now until 24
        // * 60 * 60 = 86400 seconds later. After a successful init, this activity becomes the
        // detect listener before detection starts, so the result reaches onIdCardDetectFinish. A
        // failed init only writes a log entry.
        new Thread(() -> {
            String sign = GenerateSign.appSign("YOUR_FACEID_API_KEY", "YOUR_FACEID_API_SECRET", System.currentTimeMillis() / 1000, System.currentTimeMillis() / 1000 + 24 * 60 * 60);
            final IDCardManager idCardManager = IDCardManager.getInstance();
            idCardManager.init(this, sign, "hmac_sha1", config, new IDCardManager.InitCallBack() {
                @Override
                public void initSuccess(String resultMessage) {
                    idCardManager.setIdCardDetectListener(RealAuthActivity.this);
                    idCardManager.startDetect(RealAuthActivity.this, resultMessage, "");
                }

                @Override
                public void initFailed(int errorResultCode, String resultMessage) {
                    Log.e("resultMessage", resultMessage);
                }
            });
        }).start();
    }

    @Override
    public void onIdCardDetectFinish(IDCardResult result) {

        // Only result codes 1001 and 1002 produce an image; any other code is dropped with no
        // feedback.
        if (result.getResultCode() == 1001 || result.getResultCode() == 1002) {
            // The side comes from config rather than isFront. Both are set together in
            // startIdCardDetect.
            if (config.getCaptureImage() == 1) {
                imageFrontside = result.getIdCardInfo().getImageFrontside();
                GlideUtils.setImg(mContext, imageFrontside, img_id_card_front);
                uploadingFront = true;
                helper.uploadImage(imageFrontside);

            } else if (config.getCaptureImage() == 2) {
                imageBackside = result.getIdCardInfo().getImageBackside();
                GlideUtils.setImg(mContext, imageBackside, img_id_card_back);
                uploadingFront = false;
                helper.uploadImage(imageBackside);
            }
        }
    }

    /**
     * 获取身份证信息
     */
    private void uploadFaceId() {

        // Sends both uploaded paths, plus requstPostMap's parameters, to idcardInfo; the reply
        // arrives in onIdcardInfoResult.
        TreeMap<String, String> postMap = requstPostMap();
        postMap.put("frontImgPath", frontImgPath);
        postMap.put("reverseImgPath", reverseImgPath);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, gson.toJson(postMap));
        if (mPresenter != null) {
            mPresenter.idcardInfo(mContext, requestBody);
        }
    }

    /**
     * 弹出认证对话框
     */
    private void showAuthDialog(IdcardInfo info) {

        // UtilAlertDialog shows the auth_dialog layout and exposes it through its static dialog
        // field, which is read right after. Back presses and outside touches cannot cancel the
        // dialog, so it closes only through close_img, showMessage or the screen finishing.
        UtilAlertDialog.ShowDialog(this, R.layout.auth_dialog, true);
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        EditText edit_user_name = dialog.findViewById(R.id.edit_user_name);
        EditText edit_id_num = dialog.findViewById(R.id.edit_id_num);
        EditText edit_id_time = dialog.findViewById(R.id.edit_id_time);
        ImageView img_front = dialog.findViewById(R.id.img_front);
        ImageView img_back = dialog.findViewById(R.id.img_back);
        GlideUtils.setImg(mContext, frontImgPath, img_front);
        GlideUtils.setImg(mContext, reverseImgPath, img_back);
        // The three editable fields start with the recognized name, number and valid date. The two
        // images load from the uploaded paths, not from the local bytes.
        if (info != null) {

            edit_user_name.setText(info.realName);
            edit_id_num.setText(info.idCardNumber);
            edit_id_time.setText(info.validDate);
        }
        dialog.findViewById(R.id.close_img).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.findViewById(R.id.btn_confirm_auth).setOnClickListener(v -> {

            String realName = edit_user_name.getText().toString();
            String idCardNumber = edit_id_num.getText().toString();
            String valitDate = edit_id_time.getText().toString();
            // Passes the edited text, so user corrections replace the recognized name, number and
            // valid date.
            subimtAuth(info, realName, idCardNumber, valitDate);
        });
    }

    /**
     * 完成认证
     */
    private void subimtAuth(IdcardInfo info, String realName, String idCardNumber, String valitDate) {

        // Builds the realName request. Name, ID number and valid date come from the dialog, while
        // address, birthday, gender, issuer and race come from the recognition result. certType is
        // fixed to "1" and clientType to "0". Nothing is sent when info is null.
        if (info != null) {
            TreeMap<String, String> postMap = requstPostMap();
            postMap.put("address", info.address);
            postMap.put("birthday", info.birthday);
            postMap.put("certType", "1");
            postMap.put("clientType", "0");
            postMap.put("frontImgPath", frontImgPath);
            postMap.put("gender", info.gender + "");
            postMap.put("idCardNumber", idCardNumber);
            postMap.put("issueBy", info.issueBy);
            postMap.put("race", info.race);
            postMap.put("realName", realName);
            postMap.put("reverseImgPath", reverseImgPath);
            postMap.put("validDate", valitDate);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(mediaType, gson.toJson(postMap));
            if (mPresenter != null) {
                mPresenter.realName(mContext, requestBody);
            }
        }
    }

    @Override
    public void onIdcardInfoResult(IdcardInfo info) {

        // A null result shows no dialog and no message.
        if (info != null) {
            showAuthDialog(info);
        }
    }

    @Override
    public void showMessage(@NonNull String msg) {

        // Every message, from any call, is treated as completion. It is shown, REAL_NAME_SUCCESS
        // is posted so MainActivity refreshes its regular-user fragments, the dialog is closed if
        // open, and the screen finishes.
        showToast(msg);
        EventBus.getDefault().post("REAL_NAME_SUCCESS");
        if (dialog != null) dialog.dismiss();
        this.finish();
    }
}
