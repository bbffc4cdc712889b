package com.dordador.appmain.di.component;

import com.dordador.appmain.mvp.ui.fragment.AdMinHomeFragment;
import com.dordador.appmain.mvp.ui.fragment.HomeFragment;

/**
 * Injects the HomePresenter into both home tabs (built as DaggerHomeCompoent).
 */
public interface HomeCompoent {
    void inject(HomeFragment fragment);

    void inject(AdMinHomeFragment fragment);
}
