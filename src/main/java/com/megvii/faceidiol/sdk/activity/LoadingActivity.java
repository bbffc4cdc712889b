/*
 * Shows the screen before detection: a guide line for the configured card side, an agreement
 * checkbox with a tappable link to the agreement page, and a start button. The start button's
 * activated flag is set from the launching intent and flipped together with the checkbox. It is
 * the only thing onClick checks before opening IDCardDetectActivity. Leaving through the back
 * arrow or the back key reports USER_CANCEL to IDCardManager and closes the screen. Starting
 * detection also closes it, so this screen does not stay on the back stack.
 */
package com.megvii.faceidiol.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.megvii.faceidiol.sdk.R;
import com.megvii.faceidiol.sdk.report.ErrorCode;
import com.megvii.faceidiol.sdk.core.CardSettings;
import com.megvii.faceidiol.sdk.core.InputUtils;
import com.megvii.faceidiol.sdk.core.TipHelper;
import com.megvii.faceidiol.sdk.core.AccelerometerListener;
import com.megvii.faceidiol.sdk.core.StatusBarHelper;
import com.megvii.faceidiol.sdk.manager.IDCardManager;
import com.megvii.faceidiol.sdk.manager.IDCardResult;

public class LoadingActivity extends Activity implements View.OnClickListener{
    private CheckBox agreeCheckBox;
    private TextView agreementText;
    private TextView guideText;
    private LinearLayout checkboxArea;
    private AccelerometerListener accelerometerListener;
    private RelativeLayout goBackView;
    private Button startButton;
    private String sdkContext;

    private boolean protocolAccepted = false;
    private String pendingText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(LoadingActivity.this,
                getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
        setContentView(R.layout.idcard_cn_flash);

        sdkContext = CardSettings.getSdkContext(this);
        initViews();
    }

    private void initViews() {
        // A caller that has already accepted the agreement passes protocol_status true. Without
        // that extra, both the checkbox and the start button start out unaccepted.
        protocolAccepted = getIntent().getBooleanExtra("protocol_status", false);

        goBackView = (RelativeLayout) findViewById(R.id.rl_megvii_idcard_cn_goback);
        goBackView.setOnClickListener(this);

        startButton = (Button) findViewById(R.id.bt_idcard_cn_begin_detect);
        startButton.setOnClickListener(this);

        accelerometerListener = new AccelerometerListener(this);

        // onClick reads the button's activated flag, not the checkbox, so the two must be set
        // together here and in toggleProtocol.
        startButton.setActivated(protocolAccepted);

        View rootView = findViewById(R.id.rl_megvii_idcard_cn_root_view);
        // A tap on empty space in the root view closes the soft keyboard.
        rootView.setOnClickListener(this);

        agreeCheckBox = (CheckBox) findViewById(R.id.cb_idcard_cn_user_agreement);
        agreeCheckBox.setChecked(protocolAccepted);

        checkboxArea = (LinearLayout) findViewById(R.id.linearlayout_idcard_cn_checkbox_hot_area);
        // The listener that toggles agreement goes on this wider hot area, not on the checkbox
        // itself.
        checkboxArea.setOnClickListener(this);

        agreementText = ((TextView) findViewById(R.id.tv_idcard_cn_user_agreement));

        guideText=(TextView)findViewById(R.id.tv_megvii_idcard_cn_guide_text);
        // 0: 双面, 1: 正面, 2: 反面
        if(CardSettings.getCardSide(this)==0){
            guideText.setText(getString(R.string.idcard_cn_guide_text_double_side));
        }else if(CardSettings.getCardSide(this)==1){
            guideText.setText(getString(R.string.idcard_cn_guide_text_front_side));
        }else if(CardSettings.getCardSide(this)==2) {
            guideText.setText(getString(R.string.idcard_cn_guide_text_back_side));
        }

        // The layout's own agreement string is set again as a spannable so that part of it becomes
        // a link.
        setAgreementText(agreementText, agreementText.getText().toString());
    }

    /**
     * Passes the error code and message to IDCardManager as the detection result before closing,
     * so the SDK caller learns why the flow ended.
     */
    private void finishWithResult(ErrorCode errorCode) {
        IDCardResult result = new IDCardResult();
        result.setResultCode(errorCode.getCode());
        result.setResultMessage(errorCode.getMessage());
        IDCardManager.getInstance().onDetectFinish(result);
        this.finish();
    }

    /**
     * A clickable span that passes taps to the listener it was given and draws its text blue with
     * no underline.
     */
    public class LinkSpan extends ClickableSpan {
        private final OnClickListener listener;

        public LinkSpan(OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(getResources().getColor(R.color.idcard_cn_blue));
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * Flips the checkbox and copies the new state onto the start button's activated flag. Checked
     * becomes unchecked and inactive; unchecked becomes checked and active.
     */
    private void toggleProtocol() {
        boolean status = agreeCheckBox.isChecked();

        if (!status) {
            startButton.setActivated(true);
            agreeCheckBox.setChecked(true);
        } else {
            startButton.setActivated(false);
            agreeCheckBox.setChecked(false);
        }
    }

    private void cancelDetect() {
        finishWithResult(ErrorCode.USER_CANCEL);
        this.finish();
    }

    /**
     * Finishing right after starting IDCardDetectActivity removes this screen, so pressing back
     * from detection does not return here. The slide animation applies to this switch.
     */
    private void startDetect() {
        Intent intent = new Intent(LoadingActivity.this, IDCardDetectActivity.class);
        startActivity(intent);
        StatusBarHelper.setStatusBarColor(LoadingActivity.this,
                getResources().getColor(R.color.idcard_cn_title_bar_bg_color));
        overridePendingTransition(R.anim.idcard_cn_mg_slide_in_left, R.anim.idcard_cn_mg_slide_out_left);
        finish();
    }

    /**
     * Makes the characters from index 8 to the end of text one link that opens
     * UserAgreementActivity. For a 20-character text, indices 8 to 19 are linked and the first
     * eight stay plain. text must have at least eight characters, because setSpan rejects a start
     * past the end.
     */
    public void setAgreementText(final TextView tv, final String text) {
        SpannableString ss = new SpannableString(text);
        final Intent intent = new Intent();
        intent.setClass(LoadingActivity.this, UserAgreementActivity.class);
        ss.setSpan(new LinkSpan(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) v).setHighlightColor(getResources().getColor(
                        android.R.color.transparent));
                startActivity(intent);
            }
        }), 8, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_idcard_cn_begin_detect) {
            // If the agreement is not accepted, a tip asks the user to agree instead of starting
            // detection.
            if (startButton.isActivated()) {
                startDetect();
            } else {
                TipHelper tipHelper = new TipHelper(LoadingActivity.this);
                tipHelper.showTip(getResources().getString(R.string.idcard_cn_agree_toast_text), true);
            }
        } else if (id == R.id.rl_megvii_idcard_cn_goback) {
            cancelDetect();
        } else if (id == R.id.rl_megvii_idcard_cn_root_view) {
            InputUtils.hideSoftInput(LoadingActivity.this);

        } else if (id == R.id.linearlayout_idcard_cn_checkbox_hot_area) {
            toggleProtocol();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AccelerometerListener built in initViews.
        accelerometerListener.unRegister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键等同于取消检测
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancelDetect();
            // Returning true marks the key as handled, so the superclass's back handling does not
            // also run.
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

}
