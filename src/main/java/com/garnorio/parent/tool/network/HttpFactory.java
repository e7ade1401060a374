package com.garnorio.parent.tool.network;

import com.common.module.retrofit.RetrofitHelper;

public class HttpFactory {
    private static HttpFactory instance;

    private Object loginApi;

    public static HttpFactory getInstance() {
        if (instance == null) {
            synchronized (HttpFactory.class) {
                if (instance == null) {
                    instance = new HttpFactory();
                }
            }
        }
        return instance;
    }

    /**
     * The switch has only one outcome, so type is used solely as the base URL on first creation,
     * unless the system property parent.api.baseUrl points the app at another server.
     */
    public <T> T create(Class<T> clazz, String type) {
        // 所有域名当前共用同一个 service
        switch (type) {
            case "https://parent-api.example/":
            default:
                // The cached service is returned for any later clazz, so asking for a second
                // interface type gives a ClassCastException at the call site.
                if (loginApi == null) {
                    synchronized (HttpFactory.class) {
                        if (loginApi == null) {
                            loginApi = RetrofitHelper.getInstance().getRetrofit(System.getProperty("parent.api.baseUrl", type), new NetworkInterceptor())
                                    .create(clazz);
                        }
                    }
                }
                return (T) loginApi;
        }
    }
}
