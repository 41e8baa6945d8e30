/*
 * Error body of a failed HTTP call: an int code, 0 when absent, and a message.
 */
package com.synovex.bhz.bean;

/**
 * HTTP 错误响应体
 */
public class ErrorBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
