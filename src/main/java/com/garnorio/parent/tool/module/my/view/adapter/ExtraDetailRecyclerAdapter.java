/*
 * Binds one course row inside an order card, and serves as the nested list for both pending-order
 * adapters. The bean goes to the data binding first. The headPic JSON is decoded, and the first
 * picture's url, when non-empty, is loaded into the portrait. The course name fills the title only
 * when non-empty, so an empty name leaves whatever the layout or binding already shows.
 */
package com.garnorio.parent.tool.module.my.view.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyRecyclerItemExtraDetailBinding;
import com.garnorio.parent.tool.module.main.model.DiscoverBannerInnerBean;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.List;

/**
 * 类描述：我的订单-行外-一行为一个课 适配器
 */
public class ExtraDetailRecyclerAdapter extends BaseDataBindingAdapter<ExtraOrderListBean.ListBean.OrderDetailListBean, MyRecyclerItemExtraDetailBinding> {

    private Context mContext;

    public ExtraDetailRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_recycler_item_extra_detail;
    }

    @Override
    protected void bindData(final MyRecyclerItemExtraDetailBinding binding, final ExtraOrderListBean.ListBean.OrderDetailListBean bean, int position) {
        //Item布局
        binding.setBean(bean);

        String courseName = bean.getCourseName();
        String headPic = bean.getHeadPic();
        // headPic is a JSON array string; the check below also treats a null parse result as
        // having no picture, so nothing is loaded.
        List<DiscoverBannerInnerBean> headPicList = JsonUtils.jsonToList(headPic, DiscoverBannerInnerBean.class);
        // Only the first picture in the decoded headPic list is used; a missing or empty list skips the image.
        DiscoverBannerInnerBean discoverBannerInnerBean = headPicList == null || headPicList.isEmpty() ? null : headPicList.get(0);
        String url = discoverBannerInnerBean == null ? null : discoverBannerInnerBean.getUrl();
        if (!StringUtils.isEmpty(url)) {
            ImageLoadUtil.loadImage(binding.ivPortrait, url);
        }
        if (!StringUtils.isEmpty(courseName)) {
            binding.tvTitle.setText(courseName);
        }
    }
}
