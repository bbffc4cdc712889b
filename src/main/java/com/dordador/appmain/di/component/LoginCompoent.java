package com.dordador.appmain.di.component;

import com.dordador.appmain.mvp.ui.activity.login.LoginActivity;
import com.dordador.appmain.mvp.ui.activity.login.LoginActivityTwo;

/**
 * Injects the LoginPresenter into both login screens (built as DaggerLoginCompoent).
 */
public interface LoginCompoent {
    void inject(LoginActivity activity);

    void inject(LoginActivityTwo activity);
}
