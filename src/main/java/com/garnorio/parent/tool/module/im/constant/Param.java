/*
 * Holds the conversation id constant used for the online customer service chat.
 */
package com.garnorio.parent.tool.module.im.constant;

/**
 * 常用数据
 */

public interface Param {
    String CUSTOM_CONVERSATION_ID = "YOUR_CUSTOMER_SERVICE_ID"; /*在线客服*/
}
