/*
 * Requests the stay in initData and gets the reply in onHomeIndexResult, which keeps it in
 * homeInfo, fills the card and asks MineFragment to refresh. The open-door and check-in taps post
 * that stay's orderNo through the presenter. The presenter answers through the View callbacks:
 * onLockInfoResult opens the lock dialog, and showMessage reloads the stay after check-in. The
 * face button asks for camera permission and takes a photo, which onActivityResult saves to the
 * cache. The photo is uploaded on a background thread, and on success its URL is posted back on
 * the UI thread.
 */
package com.dordador.appmain.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportFragment;
import com.dordador.appmain.app.helper.UploadHelper;
import com.dordador.appmain.app.utils.SpUtils;
import com.dordador.appmain.app.utils.Tools;
import com.dordador.appmain.di.component.DaggerHomeCompoent;
import com.dordador.appmain.di.module.HomeModule;
import com.dordador.appmain.mvp.business.LockBusiness;
import com.dordador.appmain.mvp.contract.HomeContract;
import com.dordador.appmain.mvp.model.entity.HomeInfo;
import com.dordador.appmain.mvp.model.entity.LockInfo;
import com.dordador.appmain.mvp.presenter.HomePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ttlock.bl.sdk.api.TTLockClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.TreeMap;

import me.yokeyword.fragmentation.SupportHelper;

import static com.dordador.appmain.app.utils.RequestBodyUtilsKt.createRequestBody;

/**
 * Tenant home tab: the current stay from homeIndex, with opening the door, checking in and
 * uploading a face photo.
 */
public class HomeFragment extends BaseSupportFragment<HomePresenter> implements HomeContract.View {
    /**
     * Help page from the last homeIndex reply; Constants.getHelpUrl prefers it.
     */
    public static String helpUrl;
    private static final int REQUEST_FACE_PHOTO = 1;

    @BindView(R.id.layout_top)
    View layout_top;
    @BindView(R.id.txt_house_name)
    TextView txt_house_name;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_state)
    TextView txt_state;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.txt_check_in)
    TextView txt_check_in;
    @BindView(R.id.layout_nodata)
    View layout_nodata;

    /**
     * Opaque ARGB colours (alpha 0xFF), passed unchanged to LockBusiness.showLockDialog.
     */
    private int[] mShaderColors = new int[]{0xFF00C5FF, 0xFF007AFF, 0xFF007AFF, 0xFF00C5FF, 0xFF00C5FF};
    /**
     * Null until the first homeIndex reply arrives; replaced on each reply after that.
     */
    private HomeInfo homeInfo;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Lets ImmersionBar offset the top layout for the status bar before any data is shown.
        ImmersionBar.setTitleBar(getActivity(), layout_top);
        requestData();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public void requestData() {
        // The reply comes back through onHomeIndexResult; here only the base post map is sent,
        // with no extra fields.
        mPresenter.homeIndex(mContext, createRequestBody(requstPostMap()));
    }

    @Override
    public void onHomeIndexResult(HomeInfo info) {
        homeInfo = info;
        // MineFragment reads needRealName to show the real-name state; it may be showing already (after
        // REAL_NAME_SUCCESS it read the key before this reply came), so it reads it again.
        SpUtils.put(mContext, "needRealName", info.needRealName);
        // MineFragment is looked up in this fragment's own fragment manager.
        SupportHelper.findFragment(getFragmentManager(), MineFragment.class).requestData();
        // Set before the no-stay return, so the help page is known even when there is no stay.
        helpUrl = info.helpUrl;
        // With no stay only layout_nodata is changed; the stay texts keep whatever they showed
        // before.
        if (info.orderNo == null) {
            layout_nodata.setVisibility(View.VISIBLE);
            return;
        }
        layout_nodata.setVisibility(View.GONE);
        txt_house_name.setText(info.houseName);
        // Location and address are joined with no separator, for example "A" + "B" gives "AB".
        txt_address.setText(info.location + info.address);
        // Any state other than "1", null included, gets the staying label.
        txt_state.setText("1".equals(info.state) ? "待入住" : "入住中");
        txt_date.setText(info.startDate + " - " + info.endDate);
        // The check-in button shows only for a stay not yet started, state "1".
        txt_check_in.setVisibility("1".equals(info.state) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLockInfoResult(LockInfo lockInfo) {
        LockBusiness.showLockDialog(mContext, mShaderColors, lockInfo.boosTel, lockInfo.lockData, lockInfo.lockMac);
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.txt_open_door, R.id.txt_check_in, R.id.txt_face})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_open_door:
                // When Bluetooth is off, the tap only asks to enable it; the user must tap again
                // to send the request.
                if (!TTLockClient.getDefault().isBLEEnabled(mContext)) {
                    TTLockClient.getDefault().requestBleEnable(getActivity());
                    return;
                }
                sendOrder(true);
                break;
            case R.id.txt_check_in:
                sendOrder(false);
                break;
            case R.id.txt_face:
                // The manifest asks for CAMERA, so the camera intent is refused until it is granted.
                new RxPermissions(_mActivity).request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_FACE_PHOTO);
                    } else {
                        ArmsUtils.makeText(mContext, "请打开相机权限");
                    }
                });
                break;
        }
    }

    /**
     * Opens the door of, or checks in to, the stay shown (none while homeIndex has not answered).
     */
    private void sendOrder(boolean openDoor) {
        // Taps made before the first homeIndex reply are ignored.
        if (homeInfo == null) {
            return;
        }
        TreeMap<String, String> map = requstPostMap();
        // Adds the shown stay's orderNo to the base map, which serves both the open-door and
        // check-in requests.
        map.put("orderNo", homeInfo.orderNo);
        if (openDoor) {
            mPresenter.openLockRequest(mContext, createRequestBody(map));
        } else {
            mPresenter.checkIn(mContext, createRequestBody(map));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns here and leaves any earlier face.jpg untouched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Without an output file the camera returns its photo as a bitmap in "data".
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        // Always the same name in the cache directory, so each new photo replaces the last one.
        File file = new File(mContext.getCacheDir(), "face.jpg");
        // The stream is closed on both paths; if writing or closing fails, a toast is shown and
        // nothing is uploaded.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG quality 90 out of 100.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ArmsUtils.makeText(mContext, "照片保存失败");
            return;
        }
        UploadHelper uploadHelper = new UploadHelper(mContext);
        // The callbacks are driven by the upload thread, so each one posts its UI work through
        // runOnUiThread.
        uploadHelper.setOnUploadListener(new UploadHelper.OnUploadListener() {
            @Override
            public void onFailure() {
                _mActivity.runOnUiThread(() -> ArmsUtils.makeText(mContext, "上传失败"));
            }

            @Override
            public void onProgress(int percent, long count, long total) {

            }

            @Override
            public void onSuccess(String url) {
                _mActivity.runOnUiThread(() -> {
                    TreeMap<String, String> map = requstPostMap();
                    map.put("faceUrl", url);
                    // The URL UploadHelper reports is sent as faceUrl, so the server records which
                    // upload is the face photo.
                    mPresenter.uploadFaceFile(mContext, createRequestBody(map));
                });
            }
        });
        // The upload blocks until the bytes are sent, so it runs off the main thread.
        new Thread(() -> uploadHelper.uploadPortrait(file.getPath())).start();
    }

    @Override
    public void showFaceMessage(String message) {
        ArmsUtils.makeText(mContext, message);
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
     * Check-in succeeded: show the reply and reload the stay.
     */
    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(mContext, message);
        // The reload runs onHomeIndexResult again, which hides the check-in button once the server
        // no longer reports state "1".
        requestData();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // A new component is built on each call, and HomeModule is given this fragment, so the
        // injected presenter is tied to this instance.
        DaggerHomeCompoent.builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }
}
