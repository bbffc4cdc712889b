package com.dordador.appmain.di.component;

import com.dordador.appmain.mvp.ui.activity.auth.AuthInfoActivity;
import com.dordador.appmain.mvp.ui.activity.auth.RealAuthActivity;
import com.dordador.appmain.mvp.ui.activity.auth.RealAuthInputActivity;

/**
 * Injects the UserAuthPresenter into the real-name screens (built as DaggerUserAuthCompoent).
 */
public interface UserAuthCompoent {
    void inject(AuthInfoActivity activity);

    void inject(RealAuthActivity activity);

    void inject(RealAuthInputActivity activity);
}
