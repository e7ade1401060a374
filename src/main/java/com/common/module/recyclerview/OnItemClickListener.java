/*
 * Callback for a list row tap, given that row's binding and position.
 */
package com.common.module.recyclerview;

/**
 * 列表项点击: 回传该项的绑定和位置
 */
public interface OnItemClickListener<B> {
    void onClick(B binding, int position);
}
