/*
 * Stand-in for Umeng push's UMessage (com.umeng.message.entity.UMessage): one pushed message, as
 * the message and click handlers receive it.
 */
package com.umeng.message.entity;

public class UMessage {
    /** Notification title. */
    public String title;
    /** Notification text. */
    public String text;
}
