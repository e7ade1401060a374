/*
 * Binds one course row inside a camp order card. The row's bean is handed to the data binding
 * first. Then the headPic JSON string is decoded into picture beans, and the first one's url, when
 * non-empty, is loaded into the portrait view. The course name is written into the title only when
 * it is non-empty. Each bind reads only its own bean, so rows do not depend on one another.
 */
package com.garnorio.parent.tool.module.my.view.adapter;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.common.module.recyclerview.BaseDataBindingAdapter;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.databinding.MyRecyclerItemCampsiteDetailBinding;
import com.garnorio.parent.tool.module.main.model.DiscoverBannerInnerBean;
import com.garnorio.parent.tool.module.my.model.ExtraOrderListBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.List;

/**
 * 类描述：我的订单-营地订单-一行为一个课 适配器
 */
public class CampsiteDetailRecyclerAdapter extends BaseDataBindingAdapter<ExtraOrderListBean.ListBean.OrderDetailListBean, MyRecyclerItemCampsiteDetailBinding> {

    private Context mContext;

    public CampsiteDetailRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_recycler_item_campsite_detail;
    }

    @Override
    protected void bindData(final MyRecyclerItemCampsiteDetailBinding binding, final ExtraOrderListBean.ListBean.OrderDetailListBean bean, int position) {
        //Item布局
        binding.setBean(bean);

        String courseName = bean.getCourseName();
        String headPic = bean.getHeadPic();
        // headPic holds a JSON array string; JsonUtils turns it into picture beans, and the check
        // below also covers a null result, so a missing or unparsable string simply leaves the
        // portrait untouched.
        List<DiscoverBannerInnerBean> headPicList = JsonUtils.jsonToList(headPic, DiscoverBannerInnerBean.class);
        // Only the first picture in the decoded headPic list is used; an empty or missing list
        // leaves no url.
        DiscoverBannerInnerBean discoverBannerInnerBean = (headPicList == null || headPicList.isEmpty()) ? null : headPicList.get(0);
        String url = discoverBannerInnerBean == null ? null : discoverBannerInnerBean.getUrl();
        if (!StringUtils.isEmpty(url)) {
            ImageLoadUtil.loadImage(binding.ivPortrait, url);
        }
        if (!StringUtils.isEmpty(courseName)) {
            binding.tvTitle.setText(courseName);
        }
    }
}
