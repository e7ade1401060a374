/*
 * Keeps one process-wide cache of JSON text keyed by string, created lazily with double-checked
 * locking on App.class and sized to one sixteenth of the maximum heap.
 */
package com.garnorio.parent.tool.utils;

import android.support.v4.util.LruCache;

import com.garnorio.parent.tool.app.App;

public class LruCacheUtil {
    private static LruCache<String, String> mLruCache;

    private LruCacheUtil() {
    }

    public static LruCache<String, String> getInstance() {
        // Computed on every call but used only on first creation; e.g. a 256 MB heap limit gives
        // about 16 MB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 16L);
        if (mLruCache == null) {
            synchronized (App.class) {
                if (mLruCache == null) {
                    mLruCache = new LruCache<String, String>(cacheSize) {
                        @Override
                        protected int sizeOf(String key, String value) {
                            // Counts each entry in bytes, two per char of key plus value, to match
                            // the byte-sized limit above.
                            return (key.length() + value.length()) * 2;
                        }
                    };
                }
            }
        }
        return mLruCache;
    }

    /**
     * 加入到内存缓存
     */
    public void addJsonToMemory(String key, String json) {
        // Puts only when the key is absent, so an existing value is kept; remove it first to
        // replace it.
        if (getJsonFromMemCache(key) == null) {
            //添加到内存缓存
            mLruCache.put(key, json);
        }
    }

    /**
     * 从内从缓存中获取Json数据
     */
    public String getJsonFromMemCache(String key) {
        String json = mLruCache.get(key);
        return json;
    }


    /**
     * 从内存缓存中移除
     */
    public void removeJsonFromMemory(String key) {
        mLruCache.remove(key);
    }
}
