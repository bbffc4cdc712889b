/*
 * Binds String items to the item_home_admin layout without setting any view, so rows show the
 * layout as inflated.
 */
package com.dordador.appmain.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordador.appmain.R;

public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TestAdapter() {
        super(R.layout.item_home_admin);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
