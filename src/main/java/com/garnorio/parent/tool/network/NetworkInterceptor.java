/*
 * Rebuilds every outgoing request with four added headers before passing it down the OkHttp chain:
 * the selected language code, Keep-Alive, the current login token from UserManager, and an Accept
 * header for JSON version 1.
 */
package com.garnorio.parent.tool.network;

import com.common.module.utils.LocalManageUtil;
import com.garnorio.parent.tool.app.App;
import com.garnorio.parent.tool.manager.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求拦截器 统一添加请求头
 */
public class NetworkInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // newBuilder copies the request, and addHeader appends, so any existing header of the same
        // name is kept as well.
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Language", LocalManageUtil.getSetLanguageLocale(App.getInstance()).getLanguage());
        builder.addHeader("Connection", "Keep-Alive");
        builder.addHeader("logintoken", UserManager.getInstance().getToken());
        builder.addHeader("Accept", "application/json;versions=1");
        Response response = chain.proceed(builder.build());
        return response;
    }
}
