package com.garnorio.parent.tool.module.user.model;

/**
 * 登录详情（parentApp/loginDetail 的结果）；代码中没有读取它的字段
 */
public class LoginDetailBean {
}
