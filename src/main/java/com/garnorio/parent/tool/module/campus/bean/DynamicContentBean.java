/*
 * Shape of the JSON held in Data.content: a description text and a list of photos.
 */
package com.garnorio.parent.tool.module.campus.bean;

import java.util.List;

public class DynamicContentBean {
    public String desc;
    public List<PhotoItemBean> imageArray;
}
