/*
 * Sends a feedback entry, made of the parent id, the submitter's name and the text, to the
 * suggestion endpoint, and tells the view when the server accepts it.
 */
package com.garnorio.parent.tool.module.my.presenter;

import android.content.Context;

import com.common.module.retrofit.BaseModel;
import com.garnorio.parent.tool.module.base.presenter.RxPresenter;
import com.garnorio.parent.tool.module.my.inf.FeedbackSuggestionSet;
import com.garnorio.parent.tool.network.Api;
import com.garnorio.parent.tool.network.ApiCallback;

import java.util.HashMap;
import java.util.Map;

public class FeedbackSuggesstionPresenter extends RxPresenter<FeedbackSuggestionSet.View> implements FeedbackSuggestionSet.Presenter {

    private Context mContext;

    public FeedbackSuggesstionPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void submitSuggestion(int parentId, String submitName, String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("submitName", submitName);
        map.put("content", content);
        // The view is called only from onSuccess. On failure nothing in this class reaches it, so
        // failures are handled only by ApiCallback's own default behaviour.
        addSubscription(Api.Builder.getBaseService().addSuggest(map), new ApiCallback<BaseModel<Object>>(mContext, false) {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                mView.addSuggestionSuccess();
            }
        });
    }
}
