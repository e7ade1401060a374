/*
 * Holds one cover picture URL from the picurls JSON array, plus a position used while editing.
 */
package com.garnorio.parent.tool.module.campus.bean;

import com.google.gson.annotations.Expose;

public class CoverBean {
    public String url;


    @Expose(serialize = false, deserialize = false)
    public int position;//编辑内容时，为适配器提供position
}
