/*
 * Lists PswListInfo passwords in swipeable item_psw_list rows with the keyPwd and a validity
 * range, and reports delete taps to an optional listener.
 */
package com.dordador.appmain.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.dordador.appmain.R;
import com.dordador.appmain.app.utils.DateUtil;
import com.dordador.appmain.mvp.model.entity.PswListInfo;

public class PswAdapter extends BaseQuickAdapter<PswListInfo, BaseViewHolder> {
    /**
     * The pattern given to DateUtil.times for both ends of the range.
     */
    private String datePattern = "yyyy.MM.dd";

    public PswAdapter() {
        super(R.layout.item_psw_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PswListInfo item) {
        helper.setText(R.id.psw_txt, item.keyPwd);
        // The start date and the end date are each passed through DateUtil.times with datePattern,
        // then joined by a hyphen after a fixed prefix.
        helper.setText(R.id.time_txt, "有效期 " + DateUtil.times(item.startDate, datePattern) + "-" + DateUtil.times(item.endDate, datePattern));
        EasySwipeMenuLayout esl = helper.getView(R.id.es);
        helper.getView(R.id.delete_img).setOnClickListener(v -> {
            if (lisner != null) {
                // The listener gets keyPwd, keyPwdNo and the row's swipe layout rather than a
                // position.
                lisner.onItemDelete(item.keyPwd, item.keyPwdNo, esl);
            }
        });
    }

    private OnDeleteItemLisner lisner;

    public void setOnDeleteItemLisner(OnDeleteItemLisner lisner) {
        this.lisner = lisner;
    }

    public interface OnDeleteItemLisner {
        void onItemDelete(String psw, String pswId, EasySwipeMenuLayout layout);
    }
}
