/*
 * Describes one photo with its caption, network URL and pixel size.
 */
package com.garnorio.parent.tool.module.campus.bean;

import com.google.gson.annotations.Expose;

/**
 * 图片
 */
public class PhotoItemBean {
    public String imageDes;//图片描述
    public String url;//图片路径，网络形式
    public int width;
    public int height;

    @Expose(serialize = false, deserialize = false)
    public int position;//编辑内容时，为适配器提供position

    @Expose(serialize = false, deserialize = false)
    public String path;//编辑内容时，本地图片路径，编辑内容
}
