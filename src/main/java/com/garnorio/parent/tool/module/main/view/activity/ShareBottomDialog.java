/*
 * Shows a bottom sheet that shares a web page to a WeChat chat or to Moments. The constructor
 * builds the WeChat API with the app id stored for payment and wires the three buttons. A share
 * button first checks that WeChat is installed, builds the page message, then loads the thumbnail
 * with Glide and sends the request once the picture arrives or fails to load. Every button click
 * closes the sheet, so the thumbnail load and the send finish after it is gone.
 */
package com.garnorio.parent.tool.module.main.view.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.common.module.image.GlideApp;
import com.common.module.utils.ToastUtil;
import com.garnorio.parent.tool.R;
import com.garnorio.parent.tool.manager.SPManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 底部分享框: 把网页 (标题、描述、缩略图、地址) 分享到微信好友或朋友圈; 未安装微信时提示
 */
public class ShareBottomDialog extends BottomSheetDialog implements View.OnClickListener {

    /** 缩略图边长 (px), 微信要求缩略图小于 32KB */
    private static final int THUMB_SIZE = 120;

    private final Activity mActivity;
    private final String mTitle;
    private final String mContent;
    private final String mThumbUrl;
    private final String mUrl;
    private final String mAppId;
    private final IWXAPI mApi;

    public ShareBottomDialog(@NonNull Activity activity, String title, String content, String thumbUrl, String url) {
        super(activity);
        mActivity = activity;
        mTitle = title;
        mContent = content;
        mThumbUrl = thumbUrl;
        mUrl = url;
        // 应用中唯一的微信 app id 是微信支付时保存的那个
        mAppId = SPManager.getInstance().getWXPayAppid("wxpay_appid");
        // The API object is bound to this app id; send registers the same id again before each
        // request.
        mApi = WXAPIFactory.createWXAPI(activity, mAppId);
        setContentView(R.layout.main_dialog_share);
        findViewById(R.id.tv_share_friend).setOnClickListener(this);
        findViewById(R.id.tv_share_moments).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_share_friend:
                share(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.tv_share_moments:
                share(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.tv_cancel:
                break;
        }
        // Runs for every button, including cancel, which only closes the sheet.
        dismiss();
    }

    private void share(final int scene) {
        // Stops before any message is built, so nothing is loaded or sent without WeChat.
        if (!mApi.isWXAppInstalled()) {
            ToastUtil.showToast(mActivity.getString(R.string.pay_no_install_wx));
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;
        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = mTitle;
        message.description = mContent;
        // 先取缩略图, 取不到时不带缩略图分享
        GlideApp.with(mActivity).asBitmap().load(mThumbUrl).into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                message.setThumbImage(resource);
                send(message, scene);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A missing or failing thumbnail still shares the page, just without a picture.
                send(message, scene);
            }
        });
    }

    private void send(WXMediaMessage message, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each request's transaction label differ from the last one.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // Registered right before sending so the request goes out under the stored app id.
        mApi.registerApp(mAppId);
        mApi.sendReq(req);
    }
}
