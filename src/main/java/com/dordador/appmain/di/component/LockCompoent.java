/*
 * Lists one inject method for each lock screen, eight in all, and the implementing component fills
 * a screen's injected fields when that screen passes itself in. Java picks the overload by the
 * argument's static type, so a new screen class needs its own method here before it can call
 * inject.
 */
package com.dordador.appmain.di.component;

import com.dordador.appmain.mvp.ui.activity.room.AddLockActivity;
import com.dordador.appmain.mvp.ui.activity.room.AddPswActivity;
import com.dordador.appmain.mvp.ui.activity.room.AdminLockListActivity;
import com.dordador.appmain.mvp.ui.activity.room.BindLockActivity;
import com.dordador.appmain.mvp.ui.activity.room.IcAddActivity;
import com.dordador.appmain.mvp.ui.activity.room.IcCardActivity;
import com.dordador.appmain.mvp.ui.activity.room.IcDetailActivity;
import com.dordador.appmain.mvp.ui.activity.room.PswGetActivity;

/**
 * Injects the LockPresenter into the lock, passcode and IC card screens (built as
 * DaggerLockCompoent).
 */
public interface LockCompoent {
    void inject(BindLockActivity activity);

    void inject(AddPswActivity activity);

    void inject(IcCardActivity activity);

    void inject(IcAddActivity activity);

    void inject(AdminLockListActivity activity);

    void inject(IcDetailActivity activity);

    void inject(PswGetActivity activity);

    void inject(AddLockActivity activity);
}
