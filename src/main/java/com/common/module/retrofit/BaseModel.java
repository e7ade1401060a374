package com.common.module.retrofit;

/**
 * 服务端统一返回格式: returncode 为 0 表示成功, message 为提示, result 为数据
 */
public class BaseModel<T> {
    /**
     * Check this against 0 before reading result.
     */
    private int returncode;
    private String message;
    /**
     * Gson fills these fields, and there are no setters.
     */
    private T result;

    public int getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
