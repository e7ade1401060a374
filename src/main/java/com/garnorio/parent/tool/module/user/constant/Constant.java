/*
 * Holds one mutable phone number in a static field shared app-wide.
 */
package com.garnorio.parent.tool.module.user.constant;

/**
 * Description：常量类
 */

public class Constant {

    public static String phoneNum;
}
