/*
 * Lists IcCardInfo.OrderUserListBean entries as swipeable item_ic_card rows showing the card name.
 * Taps on the row content and on the delete image are forwarded to two optional listeners that are
 * set through the setters.
 */
package com.dordador.appmain.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.dordador.appmain.R;
import com.dordador.appmain.mvp.model.entity.IcCardInfo;

public class IcAdapter extends BaseQuickAdapter<IcCardInfo.OrderUserListBean, BaseViewHolder> {

    public IcAdapter() {
        super(R.layout.item_ic_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, IcCardInfo.OrderUserListBean item) {

        helper.setText(R.id.ic_txt, item.icCardName);
        EasySwipeMenuLayout esl = helper.getView(R.id.es);
        // Listeners are reassigned on every bind, so a recycled row reports its current item. The
        // position is read at click time through getLayoutPosition, and the row's
        // EasySwipeMenuLayout is passed along with it.
        helper.getView(R.id.delete_img).setOnClickListener(v -> {
            if (lisner != null) {
                lisner.onItemDelete(helper.getLayoutPosition(), esl, item);
            }
        });
        helper.getView(R.id.content).setOnClickListener(v->{
            if(clickLisner!=null){
                clickLisner.onViewClick(helper.getLayoutPosition(),item);
            }
        });
    }

    /**
     * Either listener may be null, and taps are then ignored.
     */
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
