/*
 * Builds Retrofit instances that return RxJava observables and parse bodies with Gson. Each
 * instance is backed by a fresh OkHttpClient with 30-second timeouts, the caller's header
 * interceptor and a logging interceptor. The helper itself is a lazy singleton, but getRetrofit
 * caches nothing, so every call creates a new client and a new Retrofit.
 */
package com.common.module.retrofit;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.common.module.utils.JsonUtils;
import com.orhanobut.logger.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitHelper instance;


    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * apiUrl goes to Retrofit's baseUrl, which rejects a URL whose path does not end in a slash.
     */
    public Retrofit getRetrofit(String apiUrl, Interceptor headInterceptor) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiUrl)
                .client(getHttpClient(headInterceptor))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                // 添加Gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    private OkHttpClient getHttpClient(Interceptor headInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        // Interceptors run in the order added, so the logger sees the request after the header
        // interceptor has changed it.
        builder.addInterceptor(headInterceptor);
        builder.addInterceptor(getLogInterceptor());

        OkHttpClient mOkHttpClient = builder.build();
        return mOkHttpClient;
    }

    private HttpLoggingInterceptor getLogInterceptor() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            // One buffer per thread, so lines from exchanges logged on different threads are not
            // mixed together.
            ThreadLocal<StringBuilder> local = new ThreadLocal<>();

            @Override
            public void log(String message) {
                StringBuilder mMessage;
                if (local.get() == null) {
                    mMessage = new StringBuilder();
                    local.set(mMessage);
                } else {
                    mMessage = local.get();
                }
                if (!StringUtils.isEmpty(message)) {
                    // A POST start line empties the buffer, while other requests rely on the flush
                    // at the END line. Lines from an exchange that never reaches that line stay
                    // buffered and print with a later exchange, unless a POST clears them first.
                    if (message.startsWith("--> POST")) {
                        //清空
                        mMessage.setLength(0);
                    }
                    //收到的内容是json格式 转化为中文
                    if ((message.startsWith("{") && message.endsWith("}")) || (message.startsWith("[") && message.endsWith("]"))) {
                        // JSON bodies are URL-decoded, then have their unicode escapes decoded,
                        // then are pretty-printed before buffering.
                        message = JsonUtils.formatJson(JsonUtils.decodeUnicode(EncodeUtils.urlDecode(message)));
                    }
                    mMessage.append(message);
                    mMessage.append("\n");
                    // The whole exchange is printed as one Logger entry, and then the buffer is
                    // emptied for reuse.
                    if (message.startsWith("<-- END HTTP")) {
                        Logger.i(mMessage.toString());
                        mMessage.delete(0, mMessage.length());
                    }
                }
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // This later call replaces BODY, so with NONE the interceptor passes no lines to the
        // logger above.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;

    }
}
