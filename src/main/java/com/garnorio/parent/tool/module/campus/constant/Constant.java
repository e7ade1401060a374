/*
 * Relative page names. PRODUCT_URL ends with id= so that callers append a product id.
 */
package com.garnorio.parent.tool.module.campus.constant;

public interface Constant {

    String NOTICE_URL = "etonbuynotice.html";
    String PRODUCT_URL = "etonbuydetail.html?id=";

}
