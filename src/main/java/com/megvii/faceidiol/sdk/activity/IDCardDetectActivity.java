/*
 * Runs the camera-based ID card capture screen: preview frames pass through a one-slot queue to a
 * background worker that checks each frame against the on-screen guide window with
 * IDCardQualityAssessment. When a frame passes, it is kept as the front or back image, a success
 * animation may play, and advanceSide either switches to the other side or ends capture. The
 * captured images are then uploaded, and the parsed server reply is handed to IDCardManager before
 * the activity finishes. The UI thread and the worker share detecting, cardSide, startTime, the
 * captured images and qualityResult. Detection starts only after the surface exists, the camera is
 * open and the crop rect has been posted.
 */
package com.megvii.faceidiol.sdk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.megvii.faceidiol.sdk.R;
import com.megvii.faceidiol.sdk.report.ErrorCode;
import com.megvii.faceidiol.sdk.core.CameraHelper;
import com.megvii.faceidiol.sdk.core.CardSettings;
import com.megvii.faceidiol.sdk.core.CrashUploader;
import com.megvii.faceidiol.sdk.core.DialogHelper;
import com.megvii.faceidiol.sdk.core.ErrorMapper;
import com.megvii.faceidiol.sdk.core.FrameConverter;
import com.megvii.faceidiol.sdk.core.ImageUtil;
import com.megvii.faceidiol.sdk.core.InputUtils;
import com.megvii.faceidiol.sdk.core.LogUtil;
import com.megvii.faceidiol.sdk.core.ResourceUtil;
import com.megvii.faceidiol.sdk.core.ScreenUtil;
import com.megvii.faceidiol.sdk.core.StatusBarHelper;
import com.megvii.faceidiol.sdk.core.TipHelper;
import com.megvii.faceidiol.sdk.http.RequestManager;
import com.megvii.faceidiol.sdk.listener.AnimatorFinishListener;
import com.megvii.faceidiol.sdk.listener.RequestCallBackListener;
import com.megvii.faceidiol.sdk.manager.AttrStruct;
import com.megvii.faceidiol.sdk.manager.IDCardInfo;
import com.megvii.faceidiol.sdk.manager.IDCardManager;
import com.megvii.faceidiol.sdk.manager.IDCardResult;
import com.megvii.faceidiol.sdk.manager.LegalityStruct;
import com.megvii.faceidiol.sdk.view.CheckMarkView;
import com.megvii.faceidiol.sdk.view.IDCardGuide;
import com.megvii.faceidiol.sdk.view.IDCardGuideH;
import com.megvii.idcardquality.IDCardQualityAssessment;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Camera preview frames arrive through the preview callback, and the camera is opened from the
 * surface listener. Clicks handle back, exit, retry and tap-to-focus, and CheckMarkView animation
 * steps report back through onAnimatorFinish.
 */
public class IDCardDetectActivity extends Activity implements Camera.PreviewCallback,
        TextureView.SurfaceTextureListener, View.OnClickListener, AnimatorFinishListener {
    private CameraHelper cameraHelper;
    /**
     * Read once in onCreate. It picks which set of views is used (guideView or guideViewH,
     * tipsView or tipsViewH) and whether preview width and height are swapped when frames and the
     * crop rect are sized.
     */
    private boolean portrait;
    private DialogHelper dialogHelper;
    private TextureView textureView;
    private RelativeLayout goBackLayout;
    private RelativeLayout goBackLayoutH;
    private RelativeLayout tipsLayout;
    private RelativeLayout titleBarLayout;
    private RelativeLayout titleBarLayoutH;
    private TextView tipsView;
    private TextView tipsDetailView;
    private TextView bgIconView;
    private TextView tipsViewH;
    private TextView tipsDetailViewH;
    private ImageView bottomLogoH;
    /**
     * Becomes true only after the camera opens successfully, and goes false when the texture is
     * destroyed; startPreview does nothing while it is false.
     */
    private boolean surfaceReady = false;
    private ProgressBar progressBar;
    private ImageView cardImage;
    private IDCardGuide guideView;
    private IDCardGuideH guideViewH;
    /**
     * Side currently being looked for. initViews sets it from detectMode, and only advanceSide
     * changes it afterwards, from FRONT to BACK in mode 0; both the worker and the UI read it.
     */
    private IDCardAttr.IDCardSide cardSide;
    /**
     * Created on the first available surface and stopped by finishCapture or by the interrupt in
     * onDestroy.
     */
    private QualityCheckThread qualityThread = null;
    /**
     * Holds at most one frame, because initViews creates it with capacity 1. onPreviewFrame uses
     * offer, so a frame that arrives while the worker still has one waiting is dropped and the
     * camera thread never blocks.
     */
    private BlockingQueue<byte[]> frameQueue;
    private IDCardQualityAssessment qualityAssessment = null;
    /**
     * Gate for the whole pipeline: frames are queued only while it is true, and the worker skips
     * any frame taken while it is false. It is set by onSideEntered and resetDetection and cleared
     * when the 15-second timeout shows the retry dialog.
     */
    private boolean detecting = false;
    private TipHelper tipHelper;
    /**
     * Guide window in frame pixel coordinates, with even edges. computeCropRect fills it after
     * layout, and every getQuality call receives it.
     */
    private Rect cropRect;
    /**
     * Whole accepted frame for each side, produced by ImageUtil.cropNv21 over the full frame;
     * these are the bytes uploaded to the server.
     */
    private byte[] frontsideImage;
    private byte[] backsideImage;
    /**
     * Size of the last frame handed to the detector, already swapped in portrait; cropPortrait
     * clamps the portrait box to these bounds.
     */
    private int imageWidth;
    private int imageHeight;
    private TextView successTipsOne;
    private TextView successTipsTwo;
    private LinearLayout successLayout;
    private ValueAnimator lineAnimator;
    private ValueAnimator ticketAnimator;
    private CheckMarkView checkMarkView;
    /**
     * Set just before finish whenever a result goes to IDCardManager, so onPause does not open the
     * loading screen on top of a delivered result.
     */
    private boolean resultReturned = false;
    /**
     * Milliseconds the success layout stays visible before advanceSide runs: 1500 when both sides
     * are captured, 100 for a single side.
     */
    private long successDelay = 1500L;
    /**
     * Retry dialog shown on timeout. It is kept so a second timeout callback does not stack
     * another dialog, and so exit or retry can dismiss it.
     */
    private AlertDialog timeoutDialog;
    private byte[] frameData = null;
    private Bitmap croppedBitmap;
    private String requestId;

    private String resultText = "";
    private String pendingText = "";
    /**
     * Last failure type shown as a tip, used with lastTipTime to throttle tips; -1 means none
     * shown in the current detection window.
     */
    private int lastFailType = -1;
    private long lastTipTime = 0;

    /**
     * Builds the result from the ErrorCode's code and message plus the configured biz number and
     * hands it to IDCardManager. resultReturned is set before finish so that the following onPause
     * does not treat the exit as an interruption.
     */
    public void finishWithError(ErrorCode error) {
        IDCardResult result = new IDCardResult(error.getCode(), error.getMessage(), CardSettings.getBizNo(this));
        IDCardManager.getInstance().onDetectFinish(result);
        resultReturned = true;
        finish();
    }

    /**
     * 处理KeyDown事件，主要用于处理”返回键“操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (true is returned) and, like the on-screen back buttons, leaves
        // for the loading screen with a slide, without reporting a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openLoading(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(View v) {
        // Portrait and landscape each have their own back button, so both ids lead to the same
        // exit.
        if (v.getId() == R.id.rl_megvii_idcard_cn_goback || v.getId() == R.id.rl_megvii_idcard_cn_goback_h) {
            openLoading(true);
        } else if (v.getId() == R.id.tv_megvii_idcard_cn_exit) {
            dismissDialog();
            openLoading(true);
        } else if (v.getId() == R.id.tv_megvii_idcard_cn_retry) {
            dismissDialog(); // 关闭询问框
            resetDetection();
        } else if (v.getId() == R.id.idcardscan_cn_layout_guide
                || v.getId() == R.id.idcardscan_cn_layout_guide_h
                || v.getId() == R.id.idcardscan_cn_layout_surface) {
            if (cameraHelper != null) {
                cameraHelper.autoFocus();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        portrait = CardSettings.isPortrait(this);

        // setTheme has to run before setContentView so that the full-screen landscape theme
        // applies to the inflated layout.
        if (!portrait) {
            setTheme(R.style.idcard_cn_FullScreenTheme);
            InputUtils.applyFullScreen(this);
        } else {
            StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
        }

        setContentView(R.layout.idcard_cn_detect);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Until a result is delivered, leaving the screen ends this activity and opens the loading
        // screen without the slide transition. When back, exit or a network failure has already
        // opened it and finished, it is not opened again.
        if (!resultReturned && !isFinishing()) {
            openLoading(false);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Runs on the camera callback thread. Frames are dropped entirely while detection is
        // paused, and offer drops them when the one-slot queue is already full.
        if (detecting) {
            frameQueue.offer(data);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // If the camera fails to open, only the error dialog is shown, and the worker, animation
        // and detection timer never start.
        Camera camera = cameraHelper.open(this);
        if (camera != null) {
            // The texture and the active guide view get the same layout params so the guide's
            // fractional position covers the same area as the preview; computeCropRect depends on
            // that.
            RelativeLayout.LayoutParams layoutParams = cameraHelper.getPreviewLayoutParams(this);
            LogUtil.i("onSurfaceTextureAvailable", "ICamera width = " + layoutParams.width);
            LogUtil.i("onSurfaceTextureAvailable", "ICamera height = " + layoutParams.height);
            textureView.setLayoutParams(layoutParams);
            if (portrait) {
                guideView.setLayoutParams(layoutParams);
            } else {
                guideViewH.setLayoutParams(layoutParams);
            }
            surfaceReady = true;
            // 开启预览
            startPreview();
            cameraHelper.setPreviewCallback(this);
            // computeCropRect posts its work, so the rect is computed after the new layout params
            // take effect rather than during this callback.
            computeCropRect();

            // 记录进入正面/反面检测事件
            onSideEntered();

            startLineAnimation();

            if (qualityThread == null) {
                qualityThread = new QualityCheckThread();
            }

            // A Thread object can be started only once, so the worker is started only when it is
            // not already running.
            if (qualityThread != null && !qualityThread.isAlive()) {
                qualityThread.start();
            }
        } else {
            dialogHelper.showError("打开摄像头失败", true);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The camera is released whenever the texture goes away; surfaceReady goes false so
        // startPreview will not attach a preview until the camera is opened again.
        cameraHelper.release();
        surfaceReady = false;
        // Returning true lets TextureView release the SurfaceTexture, which nothing here uses again.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The worker is interrupted out of its blocking take and joined before the detector is
        // released, so getQuality cannot still be running on a released assessment.
        dialogHelper.release();
        try {
            if (qualityThread != null) {
                qualityThread.interrupt();
                qualityThread.join();
                qualityThread = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (frameQueue != null) {
            frameQueue.clear();
        }
        qualityAssessment.release();
        // The scan line animator repeats forever, so it has to be cancelled explicitly when the
        // activity is destroyed.
        if (lineAnimator != null) {
            lineAnimator.cancel();
        }
        if (ticketAnimator != null) {
            ticketAnimator.cancel();
        }
    }

    /**
     * 初始化各种View以及一些参数
     */
    private void initViews() {
        // ScreenUtil is initialised first because the portrait layout below reads
        // ScreenUtil.screenWidth.
        ScreenUtil.init(IDCardDetectActivity.this);

        requestId = CardSettings.getRequestId(this);
        detectMode = CardSettings.getDetectMode(this);
        // detectMode maps to the starting side and the success delay: 0 starts on FRONT with 1500
        // ms, 1 is FRONT only with 100 ms, 2 is BACK only with 100 ms.
        if (detectMode == 0) {
            successDelay = 1500;
            cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
        } else {
            successDelay = 100;
            if (detectMode == 2) {
                cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;
            } else {
                cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT;
            }
        }

        cameraHelper = new CameraHelper(portrait);
        dialogHelper = new DialogHelper(this);
        tipHelper = new TipHelper(this);
        // A capacity of 1 keeps only the newest pending frame, so the worker never works through a
        // backlog of stale frames.
        frameQueue = new LinkedBlockingDeque<byte[]>(1);

        // Each quality check option comes from CardSettings, so the host app controls how strict
        // acceptance is.
        qualityAssessment = new IDCardQualityAssessment.Builder()
                .setIsIgnoreShadow(CardSettings.isIgnoreShadow(this))
                .setIsIgnoreHighlight(CardSettings.isIgnoreHighlight(this))
                .setClear(CardSettings.isClear(this))
                .setInBound(CardSettings.isInBound(this))
                .setIsIdcard(CardSettings.isIdcard(this))
                .build();

        // The detector model is loaded from a raw resource; if init fails, an error dialog is
        // shown instead of the screen finishing here.
        boolean ret = qualityAssessment.init(this, ResourceUtil.readRawBytes(this, R.raw.meg_idcard));
        if (!ret) {
            dialogHelper.showError("检测器初始化失败", false);
        }

        findViewById(R.id.rl_idcard_cn_root_view).setOnClickListener(this);
        goBackLayout = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_goback);
        goBackLayout.setOnClickListener(this);
        goBackLayoutH = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_goback_h);
        goBackLayoutH.setOnClickListener(this);
        tipsDetailView = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips_detail);
        tipsDetailViewH = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips_detail_h);
        bottomLogoH = (ImageView) findViewById(R.id.iv_idcard_cn_bottom_logo_h);
        cardImage = (ImageView) findViewById(R.id.iv_idcard_cn_image);
        textureView = (TextureView) findViewById(R.id.idcardscan_cn_layout_surface);
        textureView.setSurfaceTextureListener(this);
        textureView.setOnClickListener(this);
        tipsLayout = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_tips);
        titleBarLayout = (RelativeLayout) findViewById(R.id.in_idcard_cn_title_bar);
        titleBarLayoutH = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_title_bar_h);
        tipsView = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips);
        tipsViewH = (TextView) findViewById(R.id.tv_megvii_idcard_cn_tips_h);
        progressBar = (ProgressBar) findViewById(R.id.pb_megvii_idcard_cn_load);
        RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size),
                getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size));
        progressBarLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        progressBar.setLayoutParams(progressBarLayoutParams);
        successLayout = (LinearLayout) findViewById(R.id.ll_megvii_idcard_cn_suc);
        checkMarkView = (CheckMarkView) findViewById(R.id.check_mark_view_idcard_cn);
        bgIconView = (TextView) findViewById(R.id.tv_megvii_idcard_cn_bg_icon);

        successTipsOne = (TextView) findViewById(R.id.tv_megvii_idcard_cn_suc_tips_one);
        successTipsTwo = (TextView) findViewById(R.id.tv_megvii_idcard_cn_suc_tips_two);

        guideView = (IDCardGuide) findViewById(R.id.idcardscan_cn_layout_guide);
        guideView.setOnClickListener(this);
        guideViewH = (IDCardGuideH) findViewById(R.id.idcardscan_cn_layout_guide_h);
        guideViewH.setOnClickListener(this);

        // In portrait the progress bar is centred on the guide area by its top margin. For
        // example, with screenWidth 1080, a title bar of 150, a tips background of 200 and a
        // progress size of 100, guideHeight is 730, circleCenter is 365 + 150 = 515, and the top
        // margin is 465.
        if (portrait) {
            float guideTop = getResources().getDimension(R.dimen.idcard_cn_title_bar_height);
            float guideHeight = ScreenUtil.screenWidth - getResources().getDimension(R.dimen.idcard_cn_title_bar_height)
                    - getResources().getDimension(R.dimen.idcard_cn_tips_bg_height);

            float circleCenter = guideHeight / 2.0f + guideTop;
            progressBarLayoutParams.setMargins(0,
                    (int) (circleCenter - getResources().getDimensionPixelOffset(R.dimen.idcard_cn_progress_size) / 2),
                    0, 0);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            guideView.setVisibility(View.VISIBLE);
            guideViewH.setVisibility(View.GONE);
            titleBarLayout.setVisibility(View.VISIBLE);
            titleBarLayoutH.setVisibility(View.GONE);
            tipsLayout.setVisibility(View.VISIBLE);
            guideView.setCardSide(cardSide);
        } else {
            // In landscape the progress bar is simply centred on both axes, and the tips that
            // portrait shows in tipsLayout move to the landscape detail view and logo.
            progressBarLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tipsDetailViewH.setVisibility(View.VISIBLE);
            bottomLogoH.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 设置横屏
            guideView.setVisibility(View.GONE);
            guideViewH.setVisibility(View.VISIBLE);
            titleBarLayout.setVisibility(View.GONE);
            titleBarLayoutH.setVisibility(View.VISIBLE);
            tipsLayout.setVisibility(View.GONE);
            guideViewH.setCardSide(cardSide);
        }

        updateTipText();
    }

    /**
     * Routes to whichever guide view matches the current orientation; false stops the scan line
     * when a side is accepted.
     */
    private void toggleLine(boolean state) {
        if (portrait) {
            guideView.setDrawLine(state);
        } else {
            guideViewH.setDrawLine(state);
        }
    }

    /**
     * Same routing as toggleLine; false hides the guide image before the success layout or the
     * upload.
     */
    private void toggleImage(boolean state) {
        if (portrait) {
            guideView.setDrawImage(state);
        } else {
            guideViewH.setDrawImage(state);
        }
    }

    /**
     * The back side gets the emblem tip strings and any other side gets the face strings, written
     * into the portrait or landscape views.
     */
    private void updateTipText() {
        if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            if (portrait) {
                tipsView.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                tipsDetailView.setText(getString(R.string.idcard_cn_tips_emblem_detial));
            } else {
                tipsViewH.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                tipsDetailViewH.setText(getString(R.string.idcard_cn_tips_emblem_detial));
            }
        } else {
            if (portrait) {
                tipsView.setText(getResources().getString(R.string.idcard_cn_tips_face));
                tipsDetailView.setText(getString(R.string.idcard_cn_tips_face_detial));
            } else {
                tipsViewH.setText(getResources().getString(R.string.idcard_cn_tips_face));
                tipsDetailViewH.setText(getString(R.string.idcard_cn_tips_face_detial));
            }
        }

    }

    /**
     * Tips are throttled twice: nothing is shown within 2000 ms of the last shown tip, and the
     * same type is never shown twice in a row. For example, type 3 shown at t=0 makes type 4 at
     * t=1000 return early, type 3 at t=2500 return as a repeat, and type 4 at t=2500 show.
     */
    private void showFailTip(int faileType) {
        LogUtil.d("faileType", faileType + "");
        long currentMills = System.currentTimeMillis();
        if (currentMills - lastTipTime < 2000) {
            return;
        }
        if (lastFailType == faileType) {
            return;
        }
        // lastFailType is recorded even for types with no text (anything outside 1–7), but
        // lastTipTime moves only when a tip is actually shown.
        lastFailType = faileType;
        String text = "";
        // Types 1 and 2 have separate strings for the front and back sides; types 3 to 7 use one
        // string each.
        if (faileType == 1) {
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                text = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_1_1);
            } else {
                text = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_1_2);
            }
        } else if (faileType == 2) {
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                text = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_2_1);
            } else {
                text = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_2_2);
            }
        } else if (faileType == 3) {
            text = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_3);
        } else if (faileType == 4) {
            text = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_4);
        } else if (faileType == 5) {
            text = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_5);
        } else if (faileType == 6) {
            text = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_6);
        } else if (faileType == 7) {
            text = getResources().getString(R.string.idcard_cn_remind_idcard_quality_failed_7);
        }

        if (!"".equals(text)) {
            tipHelper.show(text, true);
            lastTipTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns null when the info, the portrait attribute or a four-corner rect is missing.
     * Otherwise it crops the axis-aligned box around the portrait quadrilateral and returns it as
     * JPEG at quality 100.
     */
    private byte[] cropPortrait(byte[] originData, IDCardInfo info) {
        if (info == null) {
            return null;
        }
        if (info.getPortrait() == null) {
            return null;
        }
        PointF[] portraitRect = info.getPortrait().getRect();
        if ((portraitRect == null) || (portraitRect.length != 4)) {
            return null;
        }

        // Corners follow the parseRect order lt, rt, rb, lb, and each edge takes the outer value
        // of its two corners. For example, lt(100,50), rt(300,48), rb(305,300) and lb(98,302) give
        // left 98, top 48, right 305, bottom 302, a 207x254 crop.
        int rectLeft = (int) Math.min(portraitRect[0].x, portraitRect[3].x);
        int rectTop = (int) Math.min(portraitRect[0].y, portraitRect[1].y);
        int rectRight = (int) Math.max(portraitRect[1].x, portraitRect[2].x);
        int rectBottom = (int) Math.max(portraitRect[2].y, portraitRect[3].y);
        // The box is clamped to the frame size recorded when the image was captured, so a portrait
        // reaching past the frame edge is cut at the edge.
        rectLeft = Math.max(0, rectLeft);
        rectTop = Math.max(0, rectTop);
        rectRight = Math.min(rectRight, imageWidth);
        rectBottom = Math.min(rectBottom, imageHeight);

        Bitmap oriBitmap = BitmapFactory.decodeByteArray(originData, 0, originData.length);
        Bitmap cropBitmap = Bitmap.createBitmap(oriBitmap, rectLeft, rectTop,
                rectRight - rectLeft, rectBottom - rectTop);

        return ImageUtil.compressJpeg(cropBitmap, 100);
    }

    /**
     * Turns the server JSON into an IDCardResult. A missing result_code or result_message falls
     * back to UNKNOWN_ERROR's values, and each card field is set only when its key is present. If
     * a JSONException occurs, the result is returned as filled so far, and the IDCardInfo is
     * attached only when parsing reaches the end.
     */
    private IDCardResult parseResult(String json) {
        IDCardResult result = new IDCardResult();
        IDCardInfo idCardInfo = new IDCardInfo();
        try {
            JSONObject jsonObject = new JSONObject(json);
            int resultCode = jsonObject.optInt("result_code", ErrorCode.UNKNOWN_ERROR.getCode());
            result.setResultCode(resultCode);
            String resultMessage = jsonObject.optString("result_message", ErrorCode.UNKNOWN_ERROR.getMessage());
            result.setResultMessage(resultMessage);
            // Every parsed server reply is recorded as an ocr_result event with the code and
            // message actually returned.
            CrashUploader.recordEvent(requestId, "ocr_result", resultCode, resultMessage);
            result.setBizNo(jsonObject.optString("biz_no", ""));

            if (jsonObject.has("name")) {
                JSONObject attrObj = jsonObject.optJSONObject("name");
                idCardInfo.setName(parseAttr(attrObj));
            }

            if (jsonObject.has("gender")) {
                JSONObject attrObj = jsonObject.optJSONObject("gender");
                idCardInfo.setGender(parseAttr(attrObj));
            }

            if (jsonObject.has("nationality")) {
                JSONObject attrObj = jsonObject.optJSONObject("nationality");
                idCardInfo.setNationality(parseAttr(attrObj));
            }

            if (jsonObject.has("birth_year")) {
                JSONObject attrObj = jsonObject.optJSONObject("birth_year");
                idCardInfo.setBirthYear(parseAttr(attrObj));
            }

            if (jsonObject.has("birth_month")) {
                JSONObject attrObj = jsonObject.optJSONObject("birth_month");
                idCardInfo.setBirthMonth(parseAttr(attrObj));
            }

            if (jsonObject.has("birth_day")) {
                JSONObject attrObj = jsonObject.optJSONObject("birth_day");
                idCardInfo.setBirthDay(parseAttr(attrObj));
            }

            if (jsonObject.has("idcard_number")) {
                JSONObject attrObj = jsonObject.optJSONObject("idcard_number");
                idCardInfo.setIdcardNumber(parseAttr(attrObj));
            }

            if (jsonObject.has("address")) {
                JSONObject attrObj = jsonObject.optJSONObject("address");
                idCardInfo.setAddress(parseAttr(attrObj));
            }

            if (jsonObject.has("portrait")) {
                JSONObject attrObj = jsonObject.optJSONObject("portrait");
                idCardInfo.setPortrait(parseAttr(attrObj));
            }

            if (jsonObject.has("valid_date_start")) {
                JSONObject attrObj = jsonObject.optJSONObject("valid_date_start");
                idCardInfo.setValidDateStart(parseAttr(attrObj));
            }

            if (jsonObject.has("valid_date_end")) {
                JSONObject attrObj = jsonObject.optJSONObject("valid_date_end");
                idCardInfo.setValidDateEnd(parseAttr(attrObj));
            }

            if (jsonObject.has("issued_by")) {
                JSONObject attrObj = jsonObject.optJSONObject("issued_by");
                idCardInfo.setIssuedBy(parseAttr(attrObj));
            }

            if (jsonObject.has("frontside_legality")) {
                JSONObject legalityObj = jsonObject.optJSONObject("frontside_legality");
                idCardInfo.setFrontsideLegality(parseLegality(legalityObj));
            }

            if (jsonObject.has("backside_legality")) {
                JSONObject legalityObj = jsonObject.optJSONObject("backside_legality");
                idCardInfo.setBacksideLegality(parseLegality(legalityObj));
            }

            // Completeness fields default to 0 when absent instead of being left unset.
            idCardInfo.setBacksideCompleteness(jsonObject.optInt("backside_completeness", 0));
            idCardInfo.setFrontsideCompleteness(jsonObject.optInt("frontside_completeness", 0));

            if (jsonObject.has("frontside_card_rect")) {
                idCardInfo.setFrontsideCardRect(parseRect(jsonObject.getJSONObject("frontside_card_rect")));
            }

            if (jsonObject.has("backside_card_rect")) {
                idCardInfo.setBacksideCardRect(parseRect(jsonObject.getJSONObject("backside_card_rect")));
            }

            // The captured images go back with the result according to mode: the front image and
            // its portrait crop for modes 0 and 1, and the back image for modes 0 and 2.
            if (detectMode == 0 || detectMode == 1) {
                idCardInfo.setImageFrontside(frontsideImage);
                idCardInfo.setImagePortrait(cropPortrait(frontsideImage, idCardInfo));
            }
            if (detectMode == 0 || detectMode == 2) {
                idCardInfo.setImageBackside(backsideImage);
            }

            result.setIdCardInfo(idCardInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Always returns a four-slot array in the order lt, rt, rb, lb. A corner missing from the JSON
     * leaves its slot null, and a missing x or y reads as 0, because coordinates arrive as strings
     * and are parsed as floats.
     */
    private PointF[] parseRect(JSONObject jsonObject) {
        PointF[] rect = new PointF[4];
        try {
            if (jsonObject.has("lt")) {
                JSONObject rectObj = jsonObject.getJSONObject("lt");
                String x = rectObj.optString("x", "0");
                String y = rectObj.optString("y", "0");
                rect[0] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }

            if (jsonObject.has("rt")) {
                JSONObject rectObj = jsonObject.getJSONObject("rt");
                String x = rectObj.optString("x", "0");
                String y = rectObj.optString("y", "0");
                rect[1] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }

            if (jsonObject.has("rb")) {
                JSONObject rectObj = jsonObject.getJSONObject("rb");
                String x = rectObj.optString("x", "0");
                String y = rectObj.optString("y", "0");
                rect[2] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }

            if (jsonObject.has("lb")) {
                JSONObject rectObj = jsonObject.getJSONObject("lb");
                String x = rectObj.optString("x", "0");
                String y = rectObj.optString("y", "0");
                rect[3] = new PointF(Float.parseFloat(x), Float.parseFloat(y));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rect;
    }

    /**
     * result becomes the text (empty if absent), quality is parsed from a string (0 if absent),
     * logic defaults to 0, and rect is set only when present.
     */
    private AttrStruct parseAttr(JSONObject jsonObject) {
        AttrStruct attr = new AttrStruct();

        try {
            attr.setText(jsonObject.optString("result", ""));
            String quality = jsonObject.optString("quality", "0");
            attr.setQuality(Float.parseFloat(quality));
            attr.setLogic(jsonObject.optInt("logic", 0));

            if (jsonObject.has("rect")) {
                attr.setRect(parseRect(jsonObject.getJSONObject("rect")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return attr;
    }

    /**
     * Each of the six legality scores is read as a string and parsed to float, with 0 when the key
     * is absent.
     */
    private LegalityStruct parseLegality(JSONObject jsonObject) {
        LegalityStruct legalityObj = new LegalityStruct();
        legalityObj.setEdited(Float.parseFloat(jsonObject.optString("Edited", "0")));
        legalityObj.setIdPhoto(Float.parseFloat(jsonObject.optString("ID_Photo", "0")));
        legalityObj.setPhoneCopy(Float.parseFloat(jsonObject.optString("Photocopy", "0")));
        legalityObj.setScreen(Float.parseFloat(jsonObject.optString("Screen", "0")));
        legalityObj.setTemporaryIdPhoto(Float.parseFloat(jsonObject.optString("Temporary_ID_Photo", "0")));
        legalityObj.setIdPhotoThreshold(Float.parseFloat(jsonObject.optString("ID_Photo_Threshold", "0")));

        return legalityObj;
    }

    private void uploadIdCard() {
        // Without a network, a tip is shown and after 1000 ms the screen leaves for the loading
        // activity; no result is reported to IDCardManager on this path.
        if (!com.megvii.faceidiol.sdk.http.NetworkChecker.isConnected(IDCardDetectActivity.this)) {
            tipHelper.show("无法连接网络，请联网后重试", true);
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipHelper.hide();
                    openLoading(true);
                }
            }, 1000);

            return;
        }

        // Both images null means nothing was captured, so the screen ends with UNKNOWN_ERROR
        // instead of sending an empty request.
        if (frontsideImage == null && backsideImage == null) {
            finishWithError(ErrorCode.UNKNOWN_ERROR);
            return;
        }

        progressBar.setVisibility(View.VISIBLE);

        RequestManager.getInstance().idCardOcr(IDCardDetectActivity.this, requestId, CardSettings.getBizNo(IDCardDetectActivity.this),
                frontsideImage, backsideImage, new RequestCallBackListener() {
                    @Override
                    public void onSuccess(String responseMessage) {
                        // On success, the result, whatever its result_code, is parsed, handed to
                        // IDCardManager and the activity finishes.
                        progressBar.setVisibility(View.GONE);

                        IDCardResult result = parseResult(responseMessage);
                        LogUtil.d("IDCardResult", result.toString());
                        IDCardManager.getInstance().onDetectFinish(result);
                        resultReturned = true;
                        finish();
                    }

                    @Override
                    public void onFailure(int errorCode, byte[] errorBody) {
                        progressBar.setVisibility(View.GONE);
                        // HTTP 400 maps to ILLEGAL_PARAMETER. HTTP 403 reads the error name from
                        // the JSON body and reports code 5000 with the message ErrorMapper gives
                        // for it. An unparseable 403 body and every other status map to
                        // UNKNOWN_ERROR.
                        if (errorCode == 400) {
                            finishWithError(ErrorCode.ILLEGAL_PARAMETER);
                            CrashUploader.recordEvent(requestId, "ocr_result", ErrorCode.ILLEGAL_PARAMETER.getCode(), ErrorCode.ILLEGAL_PARAMETER.getMessage());
                        } else if (errorCode == 403) {
                            try {
                                JSONObject jsonObject = new JSONObject(new String(errorBody));
                                String error = jsonObject.optString("error", "UNKNOWN_ERROR");
                                CrashUploader.recordEvent(requestId, "ocr_result", 5000, ErrorMapper.toMessage(error));
                                finishWithResult(5000, ErrorMapper.toMessage(error));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                finishWithError(ErrorCode.UNKNOWN_ERROR);
                                CrashUploader.recordEvent(requestId, "ocr_result", ErrorCode.UNKNOWN_ERROR.getCode(), ErrorCode.UNKNOWN_ERROR.getMessage());
                            }
                        } else {
                            finishWithError(ErrorCode.UNKNOWN_ERROR);
                            CrashUploader.recordEvent(requestId, "ocr_result", ErrorCode.UNKNOWN_ERROR.getCode(), ErrorCode.UNKNOWN_ERROR.getMessage());
                        }
                    }
                });
    }

    private void startLineAnimation() {
        // The ratio runs 0 to 1 over 1800 ms and then back, forever, so the scan line sweeps
        // across the guide and returns until it is cancelled.
        lineAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        lineAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        lineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float ratio = (float) valueAnimator.getAnimatedValue();
                if (portrait) {
                    guideView.setLineRatio(ratio);
                } else {
                    guideViewH.setLineRatio(ratio);
                }
            }
        });
        lineAnimator.setDuration(1800);
        lineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        lineAnimator.setRepeatMode(ValueAnimator.REVERSE);
        lineAnimator.start();
    }

    private void startTicketAnimation() {
        // The tick ratio falls linearly from 1 to 0 over 800 ms. When it ends, the success layout
        // stays for successDelay ms, then is hidden and the flow moves on through advanceSide.
        ticketAnimator = ValueAnimator.ofFloat(1f, 0f);
        ticketAnimator.setInterpolator(new LinearInterpolator());
        ticketAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float ratio = (float) valueAnimator.getAnimatedValue();
                checkMarkView.setTicketRatio(ratio);
            }
        });

        ticketAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                successLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        successLayout.setVisibility(View.GONE);
                        advanceSide();
                    }
                }, successDelay);
            }
        });
        ticketAnimator.setDuration(800);
        ticketAnimator.start();
    }

    /**
     * Both success texts fade in together over 800 ms, the same length as the tick animation they
     * play alongside.
     */
    private void fadeInTips() {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(successTipsOne, "alpha", 0f, 1f);
        animator1.setDuration(800);
        animator1.start();
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(successTipsTwo, "alpha", 0f, 1f);
        animator2.setDuration(800);
        animator2.start();
    }

    /**
     * The exit and retry buttons in the inflated dialog are routed to this activity's onClick by
     * their ids.
     */
    private View createRetryView() {
        View view = View.inflate(this, R.layout.idcard_cn_dialog, null);
        TextView exitBtn = (TextView) view.findViewById(R.id.tv_megvii_idcard_cn_exit);
        TextView retryBtn = (TextView) view.findViewById(R.id.tv_megvii_idcard_cn_retry);
        exitBtn.setOnClickListener(this);
        retryBtn.setOnClickListener(this);
        return view;
    }

    private void dismissDialog() {
        try {
            if (timeoutDialog != null) {
                // Dismissing only a showing dialog on a live activity avoids window errors during
                // teardown; any throwable here is only logged.
                if (timeoutDialog.isShowing() && !isFinishing()) {
                    timeoutDialog.dismiss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same delivery as finishWithError but with an explicit code and message, used for the 403
     * reply mapped by ErrorMapper.
     */
    public void finishWithResult(int resultCode, String message) {
        IDCardResult result = new IDCardResult(resultCode, message, CardSettings.getBizNo(this));
        IDCardManager.getInstance().onDetectFinish(result);
        resultReturned = true;
        finish();
    }

    /**
     * Works by remainder, so a negative odd value such as -3 gives -1 and counts as odd.
     */
    public boolean isEven(int val) {
        return val % 2 == 0;
    }

    // strart 以下为流程代码

    private int detectMode = 0; // 0 正反面 1 正面 2 反面
    /**
     * Start of the current detection window in milliseconds, reset by onSideEntered and
     * resetDetection; the worker's UI callbacks measure the 5-second and 15-second thresholds from
     * it.
     */
    long startTime;

    /**
     * Background consumer of frameQueue. It converts each frame, runs the quality check, stores an
     * accepted image and hands all UI work back to the main thread.
     */
    private class QualityCheckThread extends Thread {
        /**
         * captured makes the worker ignore frames after one is accepted for the current side;
         * stopped makes it leave the loop at the next frame it takes.
         */
        boolean captured = false;
        boolean stopped = false;

        /**
         * Called from the UI thread: advanceSide passes (false, false) to resume on the next side,
         * and finishCapture passes (true, true) to end the loop.
         */
        public void setState(boolean captured, boolean stopped) {
            this.captured = captured;
            this.stopped = stopped;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    // take blocks until a frame arrives; the interrupt from onDestroy raises
                    // InterruptedException here, which ends the thread.
                    byte[] frame = frameQueue.take();
                    if (frame == null) {
                        break;
                    }

                    if (stopped) {
                        break;
                    }

                    // Frames are still taken from the queue while paused, so the queue keeps
                    // draining and the newest frame is always the one waiting.
                    if (captured || !detecting) {
                        continue;
                    }

                    // In portrait the detector gets swapped dimensions: a 1920x1080 preview is
                    // assessed as 1080 wide and 1920 high, the same swap computeCropRect applies
                    // to the guide rect.
                    imageWidth = cameraHelper.previewWidth;
                    imageHeight = cameraHelper.previewHeight;
                    frameData = FrameConverter.convert(frame, imageWidth, imageHeight,
                            cameraHelper.getRotation(IDCardDetectActivity.this));
                    if (portrait) {
                        imageWidth = cameraHelper.previewHeight;
                        imageHeight = cameraHelper.previewWidth;
                    }
                    // The result is kept in a field so advanceSide can take croppedImageOfIDCard
                    // from the last accepted back-side frame.
                    qualityResult = qualityAssessment.getQuality(frameData, imageWidth, imageHeight, cardSide, cropRect);
                    int faileType = qualityResult.faliedType;
                    if (qualityResult.isValid()) {
                        LogUtil.d("result.isValid()", "success");
                        if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                            // The stored image is a crop over the whole frame, not the guide
                            // window, so the server receives the full view.
                            frontsideImage = ImageUtil.cropNv21(frameData, imageWidth, imageHeight,
                                    new Rect(0, 0, imageWidth, imageHeight));
                        } else {
                            backsideImage = ImageUtil.cropNv21(frameData, imageWidth, imageHeight,
                                    new Rect(0, 0, imageWidth, imageHeight));
                        }

                        // captured is set before any UI work is posted, so frames taken meanwhile
                        // are skipped instead of being accepted twice.
                        captured = true;
                        onQualityPassed();
                        tipHelper.hide();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the front side in two-sided mode gets the animated success
                                // layout, 500 ms after the scan line stops; its chain ends in
                                // advanceSide through the tick animator. All other accepted frames
                                // go to advanceSide at once.
                                if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT &&
                                        detectMode == 0) {
                                    toggleLine(false);
                                    successLayout.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            toggleImage(false);
                                            successLayout.setVisibility(View.VISIBLE);
                                            startTicketAnimation();
                                            fadeInTips();
                                        }
                                    }, 500);
                                } else {
                                    advanceSide();
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // At 15 s or more without a pass, detection stops, a side-specific
                                // timeout event is recorded and the retry dialog is shown unless
                                // one is already showing. From 5 s up to that point, failures
                                // produce throttled tips; before 5 s nothing is shown.
                                if (System.currentTimeMillis() - startTime >= 15000) {
                                    if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
                                        CrashUploader.recordEvent(requestId, "fail_backside_timeout");
                                    } else {
                                        CrashUploader.recordEvent(requestId, "fail_frontside_timeout");
                                    }
                                    detecting = false;
                                    View retryView = createRetryView();
                                    if (timeoutDialog == null || !timeoutDialog.isShowing()) {
                                        timeoutDialog = dialogHelper.showDialog(retryView, false, portrait);
                                    }
                                } else if (System.currentTimeMillis() - startTime >= 5000) {
                                    showFailTip(faileType);
                                }
                            }
                        });
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a fresh window for the current side: records the entry event, clears the last tip
     * type so the first failure tip shows again, restarts the timer and re-enables frame queueing.
     */
    private void onSideEntered() {
        // 记录进入正面/反面检测事件
        if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
            CrashUploader.recordEvent(requestId, "enter_backside");
        } else {
            CrashUploader.recordEvent(requestId, "enter_frontside");
        }
        lastFailType = -1;
        startTime = System.currentTimeMillis();
        detecting = true;
    }

    private void onQualityPassed() {
    }

    /**
     * Same reset as onSideEntered without the entry event, so a retry does not count as entering
     * the side again.
     */
    private void resetDetection() {
        lastFailType = -1;
        startTime = System.currentTimeMillis();
        detecting = true;
    }

    /**
     * In mode 0 after the front side, it switches to BACK, updates tips and guide, opens a new
     * window and clears the worker's flags so back-side frames are assessed. After the back side
     * in mode 0, it keeps the detector's cropped card and finishes. Modes 1 and 2 finish on their
     * single side.
     */
    private void advanceSide() {
        if (detectMode == 0) { // 正反面
            if (cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_FRONT) {
                CrashUploader.recordEvent(requestId, "pass_frontside");
                cardSide = IDCardAttr.IDCardSide.IDCARD_SIDE_BACK;

                if (portrait) {
                    tipsView.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                    tipsDetailView.setText(getString(R.string.idcard_cn_tips_emblem_detial));
                    guideView.setCardSide(cardSide);
                } else {
                    tipsViewH.setText(getResources().getString(R.string.idcard_cn_tips_emblem));
                    tipsDetailViewH.setText(getString(R.string.idcard_cn_tips_emblem_detial));
                    guideViewH.setCardSide(cardSide);
                }

                onSideEntered();

                if (qualityThread != null) {
                    qualityThread.setState(false, false);
                }
                return;
            } else {
                CrashUploader.recordEvent(requestId, "pass_backside");
                croppedBitmap = qualityResult.croppedImageOfIDCard();
            }
        }
        finishCapture();
    }

    /**
     * Stops the worker and the scan line, then after 500 ms hides the guide image and starts the
     * upload.
     */
    private void finishCapture() {
        qualityThread.setState(true, true);
        toggleLine(false);
        successLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleImage(false);
                uploadIdCard();
            }
        }, 500);
    }

    /**
     * Leaves for LoadingActivity and finishes without reporting a result. transition picks the
     * slide animation, which onPause omits.
     */
    private void openLoading(boolean transition) {
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.putExtra("protocol_status", true);
        startActivity(intent);
        if (transition) {
            overridePendingTransition(R.anim.idcard_cn_mg_slide_in_right, R.anim.idcard_cn_mg_slide_out_right);
        }
        finish();
    }

    /**
     * Attaching the texture is skipped until the camera has been opened on an available surface.
     */
    private void startPreview() {
        if (!surfaceReady) {
            return;
        }
        cameraHelper.setPreviewTexture(textureView.getSurfaceTexture());
    }

    @Override
    public void onAnimatorFinish(int step) {
        // Step 100 shows the success layout. For single-side modes, or after the back side, the
        // first text gets a fixed success message and the second is hidden, because no further
        // side follows. The tick is then played with step 200 and this listener.
        if (step == 100) {
            successLayout.setVisibility(View.VISIBLE);

            if (detectMode != 0 || cardSide == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
                successTipsOne.setText("拍摄成功");
                successTipsTwo.setVisibility(View.GONE);
            }

            successLayout.post(new Runnable() {
                @Override
                public void run() {
                    checkMarkView.play(200, IDCardDetectActivity.this);
                }
            });
        } else if (step == 200) {
            // Step 200 behaves like the end of startTicketAnimation: after successDelay ms the
            // layout is hidden and advanceSide runs.
            successLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    successLayout.setVisibility(View.GONE);
                    advanceSide();
                }
            }, successDelay);
        }
    }

    /**
     * Maps the guide view's fractional position onto frame pixels, with dimensions swapped in
     * portrait. For example, a portrait 1920x1080 preview gives a 1080x1920 frame, so a position
     * of (0.1, 0.2, 0.9, 0.7) becomes left 108, top 384, right 972, bottom 1344.
     */
    private void computeCropRect() {
        textureView.post(new Runnable() {
            @Override
            public void run() {
                int surfaceWidth = cameraHelper.previewWidth;
                int surfaceHeight = cameraHelper.previewHeight;

                if (portrait) {
                    surfaceWidth = cameraHelper.previewHeight;
                    surfaceHeight = cameraHelper.previewWidth;
                }

                RectF position;
                if (portrait) {
                    position = guideView.getPosition();
                } else {
                    position = guideViewH.getPosition();
                }

                cropRect = new Rect();
                cropRect.left = (int) (position.left * surfaceWidth);
                cropRect.top = (int) (position.top * surfaceHeight);
                cropRect.right = (int) (position.right * surfaceWidth);
                cropRect.bottom = (int) (position.bottom * surfaceHeight);

                // 取到偶数
                if (!isEven(cropRect.left)) {
                    cropRect.left += 1;
                }
                if (!isEven(cropRect.top)) {
                    cropRect.top += 1;
                }
                if (!isEven(cropRect.right)) {
                    cropRect.right -= 1;
                }
                if (!isEven(cropRect.bottom)) {
                    cropRect.bottom -= 1;
                }

                LogUtil.d("rect left", cropRect.left + "");
                LogUtil.d("rect right", cropRect.right + "");
                LogUtil.d("rect top", cropRect.top + "");
                LogUtil.d("rect bottom", cropRect.bottom + "");
            }
        });

    }

    /**
     * Last quality result, written by the worker for every assessed frame and read on the UI
     * thread by advanceSide after the back side passes.
     */
    private IDCardQualityResult qualityResult;

}
