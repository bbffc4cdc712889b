/*
 * Runs a door-unlock attempt behind a progress dialog and offers dialer shortcuts. showLockDialog
 * inflates the unlock_dialog layout, starts the progress animation, then sends an unlock command
 * through TTLockClient with the given lockData and lockMac. The success and failure callbacks
 * rewrite the same captured views. A retry, from the tappable span in the bottom text or from the
 * complete button once it reads "重试", dismisses the dialog and calls showLockDialog again with
 * identical arguments, so each retry builds a new dialog and sends a new command. Dialing always
 * goes through callPhone.
 */
package com.dordador.appmain.mvp.business;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.entity.LockError;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.weight.CircleProgressView;
import com.dordador.appmain.mvp.weight.CommonClickSpan;
import com.dordador.appmain.mvp.weight.UtilAlertDialog;

public class LockBusiness {

    public static void setLockSdkTimeOutAction(Handler handler, final boolean mScanning, Context context) {
    }

    /**
     * 调打电话
     */
    public static void callPhone(Context context, String phone) {
        // Opens the dialer prefilled with a tel: URI rather than placing the call, so ACTION_DIAL
        // needs no call permission. TextUtils.isEmpty treats both null and "" as empty, and either
        // case ends in the short toast instead of an intent.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "电话号码为null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 开锁dialog 封装
     */
    public static void showLockDialog(final Context context, final int[] shaderColors, final String phone, final String lockData, final String lockMac) {
        // A null context returns before any dialog is shown or any unlock command is sent.
        if (context == null)
            return;
        // ShowDialog must come first because the next line reads the Dialog from UtilAlertDialog's
        // static dialog field, and every view lookup below goes through that instance.
        UtilAlertDialog.ShowDialog(context, R.layout.unlock_dialog, true);
        final Dialog dialog = UtilAlertDialog.dialog;
        // Touching outside cannot close the dialog while the unlock is pending; only onFail turns
        // this back on.
        dialog.setCanceledOnTouchOutside(false);
        final CircleProgressView cpv = dialog.findViewById(R.id.cpv);
        final TextView txt_tips = dialog.findViewById(R.id.txt_tips);
        final TextView tvBottomTips = dialog.findViewById(R.id.tv_bottom_tips);
        final TextView txt_complete = dialog.findViewById(R.id.txt_complete);

        // Both tip views stay hidden until a lock callback fills them in and shows them.
        tvBottomTips.setVisibility(View.GONE);
        txt_tips.setVisibility(View.GONE);

        cpv.setProgressColor(shaderColors);
        cpv.setLabelText("正在开锁");
        cpv.setLabelTextSize(18f);
        cpv.setLabelTextColor(ContextCompat.getColor(context, R.color.blue_app));
        cpv.showAnimation(100, 3000);

        // 文本融合点击事件
        final SpannableString bottomTextSpan = new SpannableString("若门锁未开，请重试或联系房东");
        bottomTextSpan.setSpan(new CommonClickSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Retrying recurses: the old dialog is dismissed, and a new one sends a fresh
                // unlock command with the same arguments.
                showLockDialog(context, shaderColors, phone, lockData, lockMac);
            }
        }, 7, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        bottomTextSpan.setSpan(new CommonClickSpan() {
            @Override
            public void onClick(@NonNull View view) {
                LockBusiness.callPhone(context, phone);
            }
        }, 10, bottomTextSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvBottomTips.setText(bottomTextSpan);
        // LinkMovementMethod is what routes taps on the spans to CommonClickSpan.onClick; without
        // it the spans do nothing.
        tvBottomTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvBottomTips.setHighlightColor(ContextCompat.getColor(context, R.color.trans));

        txt_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // This tap retries only after onFail has set the label to "重试"; after success it
                // just dismisses the dialog.
                if ("重试".equals(txt_complete.getText())) {
                    showLockDialog(context, shaderColors, phone, lockData, lockMac);
                }
            }
        });

        // Both callbacks write into the views captured above. Neither one touches the running
        // progress animation; they change only its label, size and color.
        TTLockClient.getDefault().controlLock(3, lockData, lockMac, new ControlLockCallback() {
            @Override
            public void onControlLockSuccess(int lockAction, int electricQuantity, int uniqueId) {
                tvBottomTips.setVisibility(View.VISIBLE);
                txt_tips.setVisibility(View.VISIBLE);
                txt_complete.setAlpha(1f);
                txt_complete.setText("完成");
                txt_complete.setEnabled(true);

                txt_tips.setText("正在为您开启房门，请稍候");
                cpv.setLabelText("锁已开");
                // Reuses the span built above, so the retry and dial links also appear after
                // success.
                tvBottomTips.setText(bottomTextSpan);
                cpv.setLabelTextSize(18f);
                cpv.setLabelTextColor(ContextCompat.getColor(context, R.color.blue_app));
            }

            @Override
            public void onFail(LockError error) {
                tvBottomTips.setVisibility(View.VISIBLE);
                txt_tips.setVisibility(View.VISIBLE);

                txt_complete.setAlpha(1f);
                txt_complete.setText("重试");
                // Failure is the only path that lets an outside touch dismiss the dialog.
                dialog.setCanceledOnTouchOutside(true);
                txt_complete.setEnabled(true);
                Toast.makeText(context, "服务异常，请稍后再试", Toast.LENGTH_SHORT).show();

                // On failure the bottom line is replaced by one span over all of "联系房东" (0 to 4)
                // that dials. The retry link from the first span is not offered here, so retry
                // goes through the button instead.
                final SpannableString spanString = new SpannableString("联系房东");
                spanString.setSpan(new CommonClickSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        LockBusiness.callPhone(context, phone);
                    }
                }, 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                cpv.setLabelText("开锁失败");
                cpv.setLabelTextSize(18f);
                cpv.setLabelTextColor(ContextCompat.getColor(context, R.color.red));
                txt_tips.setText("门锁开启失败，请重试或者联系房东");
                tvBottomTips.setText(spanString);
            }
        });

    }
}
