package com.garnorio.parent.tool.module.campsite.model;

/**
 * @desc Campsite-活动图片 JSON 数组中的一项
 */
public class HeadPortraitBean {

    /**
     * Null when an item of the JSON array has no url.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
