/*
 * Shows the agreement text in a padded text view built in code, inside a scroll view, with the
 * status bar coloured like the SDK's title bar.
 */
package com.megvii.faceidiol.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import com.megvii.faceidiol.sdk.R;
import com.megvii.faceidiol.sdk.core.StatusBarHelper;

/**
 * The user agreement of the ID card capture, opened from the link on the loading screen. Back
 * returns there.
 */
public class UserAgreementActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.idcard_cn_title_bar_bg_color));

        // 16dp in pixels, truncated, applied on all four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        TextView textView = new TextView(this);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The text says the camera photographs the ID card and the images go to the recognition
        // service. It also says the result is used only for real-name verification.
        textView.setText("用户协议\n\n"
                + "使用身份证识别功能时，本应用会调用相机拍摄您的身份证正面和/或反面，"
                + "并将拍摄的图片上传到识别服务，用于识别证件上的文字信息。"
                + "识别结果只返回给本应用，用于完成实名认证。\n\n"
                + "如不同意，请返回上一页，不要勾选同意。");

        // The ScrollView lets the text scroll when it is taller than the screen.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
