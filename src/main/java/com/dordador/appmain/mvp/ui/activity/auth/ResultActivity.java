/*
 * Shows a success result screen. After styling the status bar, initData animates the RotaterView's
 * progress from 0 to 100 over 600 ms, and once that ends it reveals the success icon with a scale
 * animation. The views come from ButterKnife bindings, nothing is injected, and the only click
 * binding is the next button.
 */
package com.dordador.appmain.mvp.ui.activity.auth;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.dordador.appmain.R;
import com.dordador.appmain.app.base.BaseSupportActivity;
import com.dordador.appmain.mvp.weight.RotaterView;

public class ResultActivity extends BaseSupportActivity {

    @BindView(R.id.result_rotater)
    RotaterView rotaterView;
    @BindView(R.id.result_status)
    ImageView mImageView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mImmersionBar.titleBar(R.id.view_top)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        // An ARGB int: the leading 0xFF makes the colour fully opaque.
        rotaterView.setColour(0xFF4AE8AB);
        // Kept hidden so the icon appears only after the progress ring has filled.
        mImageView.setVisibility(View.INVISIBLE);
        mImageView.setImageResource(R.mipmap.result_success);
        // ObjectAnimator sets the property by name through reflection, so RotaterView must expose
        // setProgress(int); it receives values 0 to 100, eased in and out by the interpolator.
        ObjectAnimator animator = ObjectAnimator.ofInt(rotaterView, "progress", 0, 100);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(600);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling an Android Animator also calls onAnimationEnd, so the icon is still
                // revealed if the animation is cancelled.
                Animation scalein = AnimationUtils.loadAnimation(ResultActivity.this, R.anim.scaleoutin);
                mImageView.startAnimation(scalein);
                mImageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }

    /**
     * Nothing is injected into this screen, so no component is built.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    @OnClick({R.id.result_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.result_next:
                break;
        }
    }
}
