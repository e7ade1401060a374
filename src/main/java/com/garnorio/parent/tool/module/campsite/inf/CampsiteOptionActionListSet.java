/*
 * Contract for the list of optional activities. The presenter loads the list, which mixes activity
 * items and month headers, and adds or removes cart entries. Its results come back through
 * setDatas, requestComplete and addOrDelCartSucc.
 */
package com.garnorio.parent.tool.module.campsite.inf;

import com.garnorio.parent.tool.module.base.presenter.BasePresenter;
import com.garnorio.parent.tool.module.base.view.BaseView;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionItemActionBean;
import com.garnorio.parent.tool.module.campsite.model.CampsiteOptionalActionListBean;
import com.garnorio.parent.tool.module.campsite.model.ICampsiteOptionalActionItem;

import java.util.List;

/**
 * @desc Campsite-活动可选项接口
 */
public interface CampsiteOptionActionListSet {

    interface View extends BaseView {
        /**
         * 点击行项item后，图标选择成功/失败
         *
         * @param flag     true-选中，false-取消选中
         * @param dataIndex item元素所在索引位置
         */
        void addOrDelCartSucc(CampsiteOptionalActionListBean.ItemAction itemAction, boolean flag, int isSucc, int dataIndex);

        /**
         * The schedule id is returned along with the list items.
         */
        void setDatas(List<ICampsiteOptionalActionItem> list, int scheduleId);

        void requestComplete();

        void refresh();
    }

    interface Presenter extends BasePresenter<View> {
        void requestCampsiteList();

        /**
         * Adding takes the raw ItemAction, while delCart takes the wrapper bean. Both pass
         * dataIndex so that addOrDelCartSucc can find the same row again.
         */
        void addToCart(CampsiteOptionalActionListBean.ItemAction itemAction, int dataIndex);

        void delCart(CampsiteOptionalActionItemActionBean temp, int dataIndex);

    }

}
