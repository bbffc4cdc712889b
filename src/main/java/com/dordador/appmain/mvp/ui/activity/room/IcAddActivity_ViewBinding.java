/*
 * Binds IcAddActivity's name field and next button from a view tree, and routes next-button clicks
 * through a debouncing listener to the activity's onClick. unbind clears both fields and the
 * listener, and throws if it is called a second time.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class IcAddActivity_ViewBinding implements Unbinder {
    private IcAddActivity target;

    /**
     * Held only so unbind can remove the listener from the next button.
     */
    private View viewTxtNext;
    @UiThread
    public IcAddActivity_ViewBinding(IcAddActivity target) {
        // Searches from the decor view, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IcAddActivity_ViewBinding(final IcAddActivity target, View source) {
        this.target = target;

        View view;
        target.ic_et = Utils.findRequiredViewAsType(source, R.id.ic_et, "field 'ic_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_next, "field 'txt_next' and method 'onClick'");
        target.txt_next = Utils.castView(view, R.id.txt_next, "field 'txt_next'", TextView.class);
        viewTxtNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IcAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ic_et = null;
        target.txt_next = null;

        viewTxtNext.setOnClickListener(null);
        viewTxtNext = null;
    }
}
