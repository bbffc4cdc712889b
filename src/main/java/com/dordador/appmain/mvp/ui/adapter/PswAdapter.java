package com.dordador.appmain.mvp.ui.adapter;

import com.chad.library.a.a.a_2;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.dordador.appmain.R;
import com.dordador.appmain.app.utils.DateUtil;
import com.dordador.appmain.mvp.model.entity.PswListInfo;

public class PswAdapter extends a_2<PswListInfo, com.chad.library.a.a.b_2> {
    /**
     * Date pattern for both ends of the validity range.
     */
    private String type = "yyyy.MM.dd";

    public PswAdapter() {
        super(R.layout.item_psw_list);
    }

    @Override
    protected void convert(com.chad.library.a.a.b_2 helper, PswListInfo item) {
        helper.a(R.id.psw_txt, item.keyPwd);
        // The output looks like "有效期 <start>-<end>", with both dates formatted with the same
        // pattern.
        helper.a(R.id.time_txt, "有效期 " + DateUtil.times(item.startDate, type) + "-" + DateUtil.times(item.endDate, type));
        EasySwipeMenuLayout esl = helper.a(R.id.es);
        helper.a(R.id.delete_img).setOnClickListener(v -> {
            if (lisner != null) {
                // The swipe layout is passed with the password and its number, so the caller can
                // act on this row's menu.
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
