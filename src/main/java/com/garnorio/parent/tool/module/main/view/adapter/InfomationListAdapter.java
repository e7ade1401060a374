/*
 * Lists news items in a RecyclerView, one row per item with its first picture, title, source and
 * publish time. Each bind parses the item's picture JSON to find the thumbnail and attaches a
 * click handler that passes the item's id, title, source, thumbnail address, content type and
 * comment count to the registered listener. addData either replaces the list or appends a page to
 * it.
 */
package com.garnorio.parent.tool.module.main.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.common.module.utils.JsonUtils;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.module.main.model.DiscoverInfomationBean;
import com.garnorio.parent.tool.module.main.model.InfomationListPictureBean;
import com.garnorio.parent.tool.utils.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表：每行显示首张图片、标题、来源和发布时间，点击时把资讯 id 和分享所需的内容交给监听器
 */
public class InfomationListAdapter extends RecyclerView.Adapter<InfomationListAdapter.ItemHolder> {

    private Context mContext;
    /**
     * Owned by the adapter and changed only through addData; starts empty so getItemCount is 0
     * before the first page.
     */
    private List<DiscoverInfomationBean.ListBean> models = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public InfomationListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.discover_item_infomation_picture, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        // Final so the click handler below reports the item of this bind, not whatever the holder
        // shows later.
        final DiscoverInfomationBean.ListBean item = models.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvSource.setText(item.getSourceUserName());
        holder.tvTime.setText(item.getPublishDate());

        // newsPicurls is a JSON array of pictures; the first one is shown and shared as the thumb.
        String thumbUrl = null;
        // Rows with no picture text keep a null thumbnail and skip parsing; a parse that yields
        // null or an empty list does the same.
        if (!StringUtils.isEmpty(item.getNewsPicurls())) {
            List<InfomationListPictureBean> pictures = JsonUtils.jsonToList(item.getNewsPicurls(), InfomationListPictureBean.class);
            if (pictures != null && pictures.size() > 0) {
                thumbUrl = pictures.get(0).getUrl();
            }
        }
        ImageLoadUtil.loadImage(holder.ivPicture, thumbUrl);

        // Copied into a final local so the anonymous listener can capture it.
        final String shareThumbUrl = thumbUrl;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item.getInformationId(), item.getTitle(), item.getSourceUserName(),
                            shareThumbUrl, item.getContentType(), item.getCommentCount());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Appends the page when isLoadMore is true; otherwise the page replaces the list.
     */
    public void addData(boolean isLoadMore, List<DiscoverInfomationBean.ListBean> list) {
        // list must not be null, since addAll would throw on it; callers pass an empty list
        // instead.
        if (!isLoadMore) {
            models.clear();
        }
        models.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The second and third arguments are the item's title and its source name, used as the
         * share title and text.
         */
        void onItemClick(int informationId, String shareTitle, String shareContent, String thumbUrl, int contentType, int commentCount);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivPicture;
        TextView tvTitle;
        TextView tvSource;
        TextView tvTime;

        ItemHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
