/*
 * Minimum view contract every page offers presenters: close itself and show a message.
 */
package com.garnorio.parent.tool.module.base.view;

/**
 * @desc 基类View
 */

public interface BaseView {

    void closePage();

    void showMsg(String msg);
}
