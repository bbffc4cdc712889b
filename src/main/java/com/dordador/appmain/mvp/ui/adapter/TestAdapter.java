package com.dordador.appmain.mvp.ui.adapter;

import com.chad.library.a.a.a_2;
import com.dordador.appmain.R;

/**
 * Binds nothing, so every row shows item_home_admin exactly as inflated.
 */
public class TestAdapter extends a_2<String, com.chad.library.a.a.b_2> {

    public TestAdapter() {
        super(R.layout.item_home_admin);
    }

    @Override
    protected void convert(com.chad.library.a.a.b_2 helper, String item) {
    }
}
