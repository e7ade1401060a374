package com.garnorio.parent.tool.module.extra.model;

/**
 * One picture of a course summary; the summary's picurls field is a JSON array of these.
 */
public class ImageBean {

    /**
     * Only url is kept from each picture element.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
