package com.dordador.appmain.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dordador.appmain.R;

/**
 * Binds nothing, so every row shows item_home_admin exactly as inflated.
 */
public class TestAdapter extends BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {

    public TestAdapter() {
        super(R.layout.item_home_admin);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
    }
}
