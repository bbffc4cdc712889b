/*
 * Runs one ID card detection flow through a single shared instance. init keeps the application
 * context and hands the key, secret, config and callback to a LicenseAuthorizer. startDetect
 * checks the bizToken, records it with a start time, stores it and bizNo through CardSettings,
 * installs a crash handler, uploads stored crash reports and opens LoadingActivity. onDetectFinish
 * releases the shared request queue and passes the result to the listener. The crash handler saves
 * a report, uploads it, deletes it once the upload succeeds, then passes the crash on to the
 * handler that was installed before.
 */
package com.megvii.faceidiol.sdk.manager;

import android.content.Context;
import android.content.Intent;

import com.megvii.faceidiol.sdk.activity.LoadingActivity;
import com.megvii.faceidiol.sdk.auth.LicenseAuthorizer;
import com.megvii.faceidiol.sdk.report.CrashReport;
import com.megvii.faceidiol.sdk.report.ErrorCode;
import com.megvii.faceidiol.sdk.db.CrashRecord;
import com.megvii.faceidiol.sdk.db.CrashStore;
import com.megvii.faceidiol.sdk.core.CardSettings;
import com.megvii.faceidiol.sdk.core.CrashUploader;
import com.megvii.faceidiol.sdk.core.LogUtil;
import com.megvii.faceidiol.sdk.core.RequestQueueManager;
import com.megvii.faceidiol.sdk.listener.MeLiveCrashUploadListener;

import java.util.List;

public class IDCardManager {
    /**
     * Single shared instance, created lazily by getInstance and never replaced.
     */
    private static IDCardManager idCardManager;
    /**
     * Set by init and again by startDetect; null until one of them runs.
     */
    private Context mContext;
    /**
     * Receives each result from onDetectFinish; while it is null, results are dropped.
     */
    private IDCardDetectListener idCardDetectListener;
    /**
     * The bizToken of the latest startDetect, read by the crash handler to build its report.
     */
    private String mBizToken;

    private LicenseAuthorizer initCtrl;//初始化SDK授权
    /**
     * Start time of the latest startDetect, in milliseconds, also placed in each crash report.
     */
    private long mStartTime;

    //异常信息收集
    private Thread.UncaughtExceptionHandler mOriginalExceptionHandler;

    private IDCardManager() {
        initCtrl = new LicenseAuthorizer();
    }

    /**
     * Synchronized so two threads calling at once can't each create an instance.
     */
    public synchronized static IDCardManager getInstance(){
        if (idCardManager == null){
            idCardManager = new IDCardManager();
        }
        return idCardManager;
    }
    /**
     * Installed as the process-wide default handler by startDetect, so it sees crashes from every
     * thread.
     */
    private Thread.UncaughtExceptionHandler mExceptionHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, final Throwable throwable) {
            // The report is saved first and deleted only after a successful upload, so a failed
            // upload leaves it stored for the next startDetect. The save is waited for, since the
            // earlier handler usually ends the process at once.
            Thread saveThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        CrashReport crashReport = new CrashReport(mContext, mStartTime, mBizToken, throwable);
                        final CrashStore crashStore = new CrashStore(mContext);
                        final int recordId = crashStore.save(crashReport);
                        CrashUploader.upload(crashReport.toString(), new MeLiveCrashUploadListener() {
                            @Override
                            public void onSuccess() {
                                crashStore.delete(recordId);
                            }
                        });
                    } catch (Exception e) {
                        // Any failure while building, saving or uploading is only printed, so the
                        // crash still goes on to the earlier handler below.
                        e.printStackTrace();
                    }
                }
            });
            saveThread.start();
            try {
                saveThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // With no earlier handler the crash is rethrown wrapped in a RuntimeException;
            // otherwise it goes to that handler with the same thread and throwable.
            if (mOriginalExceptionHandler == null) {
                throw new RuntimeException(throwable);
            } else {
                mOriginalExceptionHandler.uncaughtException(thread, throwable);
            }
        }
    };

    /**
     * Runs on its own thread so startDetect is not held up by storage or upload. Every stored
     * report is uploaded, and each record is deleted by id only once its own upload succeeds. For
     * example, with three stored records and one failed upload, one record stays for the next
     * startDetect.
     */
    private void readAndUploadCrashInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final CrashStore crashStore = new CrashStore(mContext);
                    List<CrashRecord> records = crashStore.loadAll();
                    LogUtil.log("pos size is", records.size() + "");
                    for (final CrashRecord record : records) {
                        CrashUploader.upload(record.getReport(), new MeLiveCrashUploadListener() {
                            @Override
                            public void onSuccess() {
                                crashStore.delete(record.getId());
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * 获取SDK的buildinfo
     *
     * @return buildinfo
     */
    public String getBuildInfo() {
        return "928cd756e83b2cb128e10e501fa299391502ce4e,19,20191127175236";
    }

    public Context getContext() {
        // Calls getApplicationContext again, so an activity is never handed out; it throws if
        // neither init nor startDetect has set mContext yet.
        return mContext.getApplicationContext();
    }

    /**
     * 获取当前SDK版本信息
     *
     * @return sdk版本号
     */
    public String getVersion() {
        return "MegIDcardOCR 1.2.1A";
    }

    /**
     * 初始化SDK
     *
     * @param context    上下文信息
     * @param apiKey     授权使用的apiKey
     * @param apiSecret  授权使用的apiSecret
     * @param userConfig 用户可配置的参数
     * @param initBack   初始化回调
     */
    public void init(Context context, String apiKey, String apiSecret, UserDetectConfig userConfig, InitCallBack initBack) {
        // Only the application context is kept, so the long-lived singleton holds no activity; the
        // authorizer still receives the context that was passed in.
        mContext = context.getApplicationContext();
        // The callback is set before authorize, so any result that authorize reports reaches it.
        initCtrl.setInitCallback(initBack);
        initCtrl.authorize(context, apiKey, apiSecret, userConfig);
    }
    /**
     * 检测结束，结果返回
     *
     * @param idCardResult 检测结果
     */
    public void onDetectFinish(final IDCardResult idCardResult) {
        if(mContext != null){
            // The request queue is released before the listener hears the result, and only when a
            // context exists; the bad-token path in startDetect can get here before any context is
            // stored.
            RequestQueueManager.getInstance(mContext).release();
        }
        if (idCardDetectListener != null) {
            idCardDetectListener.onIdCardDetectFinish(idCardResult);
        }
    }
    /**
     * 设置回调函数
     *
     * @param detectListener 检测结果回调监听器
     */
    public void setIdCardDetectListener(IDCardDetectListener detectListener) {
        this.idCardDetectListener = detectListener;
    }
    /**
     * 开始检测
     *
     * @param context        上下文信息
     * @param bizToken       检测使用的bizToken
     * @param bizNo          检测使用的bizNo
     */
    public void startDetect(Context context, String bizToken, String bizNo) {
        // A null or empty bizToken ends detection at once through onDetectFinish with
        // ILLEGAL_PARAMETER and the given bizNo; nothing is stored, no handler is installed and no
        // screen opens.
        if (bizToken == null || "".equals(bizToken)) {
            onDetectFinish(new IDCardResult(ErrorCode.ILLEGAL_PARAMETER.getCode(), ErrorCode.ILLEGAL_PARAMETER.getMessage(), bizNo));
            return;
        }

        // These values are read by the crash handler, so they are set before it is installed
        // below.
        mStartTime = System.currentTimeMillis();
        mBizToken=bizToken;
        mContext = context.getApplicationContext();
        //保存bizToken和bizNo
        CardSettings.setBizToken(mContext, bizToken);
        // Both values are stored through CardSettings before the loading screen starts.
        CardSettings.setBizNo(mContext, bizNo);
        // The current default handler is saved so crashes can still be passed on to it after the
        // report. On a later call that handler is this SDK's own, and the first one saved stays.
        if (Thread.getDefaultUncaughtExceptionHandler() != mExceptionHandler) {
            mOriginalExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        // Setting it again when it is already installed changes nothing.
        Thread.setDefaultUncaughtExceptionHandler(mExceptionHandler);
        //读取并上传缓存的异常信息
        readAndUploadCrashInfo();
        Intent it = new Intent(context, LoadingActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required here because the activity is started from the
        // application context, not from an activity.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(it);
    }
    /**
     * Given to the authorizer in init; initSuccess receives a bizToken string, and initFailed
     * receives an error code and a message.
     */
    public interface InitCallBack {
        void initSuccess(String bizToken);

        void initFailed(int errorCode, String errorMsg);
    }
}
