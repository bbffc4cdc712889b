package com.dordador.appmain.mvp.ui.adapter;

import android.view.View;

import com.chad.library.a.a.a_2;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.RoomListInfo;

public class RoomAddressAdapter extends a_2<RoomListInfo, com.chad.library.a.a.b_2> {

    public RoomAddressAdapter() {
        super(R.layout.item_room_address);
    }

    @Override
    protected void convert(com.chad.library.a.a.b_2 helper, RoomListInfo item) {
        helper.a(R.id.txt_city, item.location);
        helper.a(R.id.txt_address, item.address);
        // The flag is shown only for lockState "1"; null or any other value hides it.
        helper.a(R.id.flag_txt).setVisibility("1".equals(item.lockState) ? View.VISIBLE : View.GONE);

    }
}
