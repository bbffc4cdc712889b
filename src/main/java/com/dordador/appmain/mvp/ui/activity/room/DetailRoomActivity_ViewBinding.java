/*
 * Attaches DetailRoomActivity's view fields and click handlers to a view tree, and detaches them
 * again in unbind. The constructor finds each id under the source view, fails if a view is missing
 * or has the wrong type, and stores it in the activity's field. Four views also get a listener
 * that forwards to the activity's onClick, and those four are kept here so unbind can remove the
 * listeners. unbind nulls every field and listener and may run only once.
 */
package com.dordador.appmain.mvp.ui.activity.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordador.appmain.R;

public class DetailRoomActivity_ViewBinding implements Unbinder {
    private DetailRoomActivity target;

    /**
     * Kept only so unbind can clear the listeners; layout_people and layout_lock_admin have no
     * activity field, so these are the only references to them.
     */
    private View viewAddLockImg;
    private View viewUnlockTxt;
    private View viewLayoutPeople;
    private View viewLayoutLockAdmin;
    @UiThread
    public DetailRoomActivity_ViewBinding(DetailRoomActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailRoomActivity_ViewBinding(final DetailRoomActivity target, View source) {
        this.target = target;

        View view;
        // The description string feeds the error raised when the id is absent, naming both the
        // field and the method that need the view.
        view = Utils.findRequiredView(source, R.id.add_lock_img, "field 'add_lock_img' and method 'onClick'");
        target.add_lock_img = Utils.castView(view, R.id.add_lock_img, "field 'add_lock_img'", ImageView.class);
        viewAddLockImg = view;
        // The debouncing listener filters rapid repeat clicks before calling target.onClick, whose
        // switch on the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txt_tishi = Utils.findRequiredViewAsType(source, R.id.txt_tishi, "field 'txt_tishi'", TextView.class);
        target.txt_people_or_lock = Utils.findRequiredViewAsType(source, R.id.txt_people_or_lock, "field 'txt_people_or_lock'", TextView.class);
        target.txt_go_add = Utils.findRequiredViewAsType(source, R.id.txt_go_add, "field 'txt_go_add'", TextView.class);
        view = Utils.findRequiredView(source, R.id.unlock_txt, "field 'unlock_txt' and method 'onClick'");
        target.unlock_txt = Utils.castView(view, R.id.unlock_txt, "field 'unlock_txt'", TextView.class);
        viewUnlockTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.room_num_txt = Utils.findRequiredViewAsType(source, R.id.room_num_txt, "field 'room_num_txt'", TextView.class);
        target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
        target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
        target.lock_power = Utils.findRequiredViewAsType(source, R.id.lock_power, "field 'lock_power'", TextView.class);
        target.layout_lock_info = Utils.findRequiredViewAsType(source, R.id.layout_lock_info, "field 'layout_lock_info'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_people, "method 'onClick'");
        viewLayoutPeople = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lock_admin, "method 'onClick'");
        viewLayoutLockAdmin = view;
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
        DetailRoomActivity target = this.target;
        // A second call throws, because target is cleared straight after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.add_lock_img = null;
        target.txt_tishi = null;
        target.txt_people_or_lock = null;
        target.txt_go_add = null;
        target.unlock_txt = null;
        target.room_num_txt = null;
        target.txt_address = null;
        target.txt_location = null;
        target.lock_power = null;
        target.layout_lock_info = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, so the view
        // tree no longer reaches it.
        viewAddLockImg.setOnClickListener(null);
        viewAddLockImg = null;
        viewUnlockTxt.setOnClickListener(null);
        viewUnlockTxt = null;
        viewLayoutPeople.setOnClickListener(null);
        viewLayoutPeople = null;
        viewLayoutLockAdmin.setOnClickListener(null);
        viewLayoutLockAdmin = null;
    }
}
