/*
 * Common response base holding an int status code and a message, with getters only; many response
 * classes here extend it to add their own payload.
 */
package com.gardatra.wnapp.biz.api;

/**
 * 接口通用响应：msgcode 为 1 表示成功，msg 为提示信息
 */
public class WnAppApiResp {

    private int msgcode;
    private String msg;

    public int getMsgcode() {
        return msgcode;
    }

    public String getMsg() {
        return msg;
    }
}
