package com.dordador.appmain.mvp.ui.adapter;

import com.chad.library.a.a.a_2;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.IcCardInfo;

public class IcAdapter extends a_2<IcCardInfo.OrderUserListBean, com.chad.library.a.a.b_2> {

    public IcAdapter() {
        super(R.layout.item_ic_card);
    }

    @Override
    protected void convert(com.chad.library.a.a.b_2 helper, IcCardInfo.OrderUserListBean item) {

        helper.a(R.id.ic_txt, item.icCardName);
        EasySwipeMenuLayout esl = helper.a(R.id.es);
        // The position is read at click time, not at bind time, so it matches the row's place when
        // tapped.
        helper.a(R.id.delete_img).setOnClickListener(v -> {
            // Listeners are optional; taps before one is set are ignored.
            if (lisner != null) {
                lisner.onItemDelete(helper.getLayoutPosition(), esl, item);
            }
        });
        // A tap on the content area is reported separately from a delete tap.
        helper.a(R.id.content).setOnClickListener(v->{
            if(clickLisner!=null){
                clickLisner.onViewClick(helper.getLayoutPosition(),item);
            }
        });
    }

    private OnDeleteItemLisner lisner;
    private OnViewClickLisner clickLisner;

    public void setOnDeleteItemLisner(OnDeleteItemLisner lisner) {
        this.lisner = lisner;
    }

    public void setOnViewClickLisner(OnViewClickLisner clickLisner) {
        this.clickLisner = clickLisner;
    }

    public interface OnDeleteItemLisner {
        void onItemDelete(int position, EasySwipeMenuLayout layout, IcCardInfo.OrderUserListBean item);
    }
    public interface OnViewClickLisner{
        void onViewClick(int position,IcCardInfo.OrderUserListBean item);
    }
}
