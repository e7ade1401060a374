/*
 * The code is fixed at construction; data stays null when the one-argument constructor is used.
 */
package com.garnorio.parent.tool.event;

/**
 * 总线事件: code 区分事件类型, data 为可选数据
 */
public class RxEvent<T> {
    private final int code;
    private T data;

    public RxEvent(int code) {
        this.code = code;
    }

    public RxEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
