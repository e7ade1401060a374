/*
 * Holds one carousel slide: its picture address, the id of the news item it opens, and a title and
 * text used when sharing that item.
 */
package com.garnorio.parent.tool.module.main.model;

/**
 * 轮播图的一页：图片地址、资讯 id、标题和内容
 */
public class CarouselPictureBean {

    private String pictureUrl;
    private int informationId;
    private String title;
    private String content;

    /**
     * Setters exist here, unlike the other beans, so slides can be filled in field by field.
     */
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setInformationId(int informationId) {
        this.informationId = informationId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getInformationId() {
        return informationId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
