/*
 * TextView used as a resend button that runs a 60-second countdown. While ticking it stays
 * disabled and grey; when the countdown ends it is re-enabled with a retry label. count starts the
 * countdown and colseTimer stops it.
 */
package com.dordador.appmain.mvp.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CounterText extends TextView {
    /**
     * Null before count runs and after colseTimer.
     */
    private CountDownTimer timer;

    public CounterText(Context context) {
        super(context);
    }

    public CounterText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CounterText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Once cancelled, no more onTick or onFinish calls arrive, so the view keeps the state of its
     * last tick.
     */
    public void colseTimer(){
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }


    public void count(){
        timer = new CountDownTimer(60*1000,1000) {
            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新获取");
                setTextColor(Color.parseColor("#007AFF"));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                setEnabled(false);
                // Integer division truncates, so 59,400 ms left shows as 59s.
                setText(millisUntilFinished/1000+"s后重新获取");
                setTextColor(Color.parseColor("#C7C7C7"));
            }
        }.start();
    }
}
