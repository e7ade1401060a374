/*
 * Holds one field, which SubmitMessageOnLinePresenter stores as the chat target id.
 */
package com.garnorio.parent.tool.module.user.model;

/**
 * 客服信息：客服的融云账号
 */
public class CustomerServiceBean {

    private String ryUserId;

    public String getRyUserId() {
        return ryUserId;
    }
}
