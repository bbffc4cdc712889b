/*
 * Shows the RoomListInfo city and address in item_room_address rows, with a flag view visible only
 * when lockState is the string "1".
 */
package com.dordador.appmain.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;

public class RoomAddressAdapter extends BaseQuickAdapter<RoomListInfo, BaseViewHolder> {

    public RoomAddressAdapter() {
        super(R.layout.item_room_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomListInfo item) {
        helper.setText(R.id.txt_city, item.location);
        helper.setText(R.id.txt_address, item.address);
        // A null or any other lockState hides the flag, and the flag is reset on every bind for
        // recycled rows.
        helper.getView(R.id.flag_txt).setVisibility("1".equals(item.lockState) ? View.VISIBLE : View.GONE);

    }
}
