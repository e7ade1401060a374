/*
 * One element of a picture JSON array, carrying only its address.
 */
package com.garnorio.parent.tool.module.main.model;

/**
 * 资讯等图片 JSON 数组中的一项
 */
public class InfomationListPictureBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
