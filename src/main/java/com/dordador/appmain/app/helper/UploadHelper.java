/*
 * Uploads audio, image and portrait data to one object-storage bucket and returns each object's
 * public URL. Each public upload method first builds an object key from a folder name, today's
 * date and an MD5 hash, then passes it to one of the private upload methods. Those methods build a
 * client through getOSSClient, store the object, and report the result both as a return value and
 * through the optional listener. Setting the "lock.server" system property switches the client to
 * a path-style endpoint.
 */
package com.dordador.appmain.app.helper;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dordador.appmain.app.utils.HashUtil;

import java.io.File;
import java.util.Date;

public class UploadHelper {

    private String ENDPOINT;
    private String BUCKET_NAME;
    private String ACCESS_KEY_ID;
    private String ACCESS_KEY_SECRET;

    private Context mContext;
    private OnUploadListener lisner;

    public UploadHelper(Context context){
        mContext = context;
        // ENDPOINT is read only once, here, but getOSSClient reads the property again on every
        // call, so setting or clearing it after construction mixes the two modes.
        ENDPOINT = System.getProperty("lock.server", "https://oss-cn-hangzhou.aliyuncs.com");
        BUCKET_NAME = "lock-prod";
        ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
        ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";
    }

    /**
     * putObject blocks until the object is stored, and any client or service error is caught,
     * logged and turned into a null return. On success the URL is built locally from bucket and
     * key, without another request.
     */
    private String upload(String objectKey, byte[] data) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, data);

        try {
            final OSS client = getOSSClient();
            client.putObject(put);

            // The listener is notified from the asynchronous request's callback, separately from
            // this method's return value.
            client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (lisner != null) {
                        lisner.onSuccess(client.presignPublicObjectURL(BUCKET_NAME, objectKey));
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (lisner != null) {
                        lisner.onFailure();
                    }
                }
            });

            String url = client.presignPublicObjectURL(BUCKET_NAME, objectKey);
            Log.e("oss---------", String.format("PublicObjectURL:%s", url));
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works the same way as the byte-array version, except that the SDK reads the request body
     * from the file at filePath.
     */
    private String upload(String objectKey, String filePath) {
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);

        try {
            final OSS client = getOSSClient();
            client.putObject(put);

            client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (lisner != null) {
                        lisner.onSuccess(client.presignPublicObjectURL(BUCKET_NAME, objectKey));
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (lisner != null) {
                        lisner.onFailure();
                    }
                }
            });

            String url = client.presignPublicObjectURL(BUCKET_NAME, objectKey);
            Log.e("oss---------", String.format("PublicObjectURL:%s", url));
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new client and credential provider are built on every upload; none is cached between
     * calls.
     */
    private OSS getOSSClient() {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        if (System.getProperty("lock.server") == null) {
            return new OSSClient(mContext, ENDPOINT, credentialProvider);
        }
        // OSS 2.9.5 sends to an endpoint outside aliyuncs.com without the bucket in the path (it names the bucket's
        // host in this Host header) and leaves the port out of public URLs, so the URL is built path-style here.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(BUCKET_NAME + "." + Uri.parse(ENDPOINT).getHost());
        return new OSSClient(mContext, ENDPOINT, credentialProvider, conf) {
            @Override
            public String presignPublicObjectURL(String bucketName, String objectKey) {
                return ENDPOINT + "/" + bucketName + "/" + objectKey;
            }
        };
    }

    /**
     * Gives eight digits in the device's current time zone, so keys group uploads by local day.
     */
    private static String getDateString() {
        return DateFormat.format("yyyyMMdd", new Date()).toString();
    }

    public String getObjectAudioKey(String filePath) {
        // The hash is of the file's contents, so uploading the same file twice on one day yields
        // the same key and overwrites the stored object.
        String md5 = HashUtil.getMD5String(new File(filePath));
        return String.format("audio/%s/%s.mp3", getDateString(), md5);
    }

    public String getObjectImageKey() {
        // Byte uploads have no file to hash, so the time since boot is hashed instead; two calls
        // within the same millisecond produce the same key.
        String md5 = HashUtil.getMD5String("image_" + SystemClock.elapsedRealtime());
        return String.format("CERT/%s/%s.jpg", getDateString(), md5);
    }

    public String getObjectImageKey(String filePath) {
        String md5 = HashUtil.getMD5String(new File(filePath));
        return String.format("CERT/%s/%s.jpg", getDateString(), md5);
    }

    public String getObjectPortraitKey(String filePath) {
        String md5 = HashUtil.getMD5String(new File(filePath));
        return String.format("portrait/%s/%s.jpg", getDateString(), md5);
    }

    /**
     * Only one listener is kept, and each call replaces the last; passing null turns the callbacks
     * off.
     */
    public void setOnUploadListener(OnUploadListener lisner) {
        this.lisner = lisner;
    }

    /**
     * Returns the public URL, or null if the upload failed.
     */
    public String uploadAudio(String filePath) {
        String key = getObjectAudioKey(filePath);
        return upload(key, filePath);
    }

    public String uploadImage(byte[] data){
        String key = getObjectImageKey();
        return upload(key, data);
    }

    public String uploadImage(String filePath) {
        String key = getObjectImageKey(filePath);
        return upload(key, filePath);
    }

    public String uploadPortrait(String filePath) {
        String key = getObjectPortraitKey(filePath);
        return upload(key, filePath);
    }

    /**
     * onSuccess receives the same public URL that the upload methods return, and onFailure carries
     * no error details.
     */
    public interface OnUploadListener {

        void onFailure();

        void onProgress(int percent, long count, long total);

        void onSuccess(String url);
    }
}
