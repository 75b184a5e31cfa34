/*
 * Bind code request response: the common status plus a nested errors object whose message holds
 * the failure text.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

/**
 * 获取绑定验证码：失败时错误信息在 errors.message
 */
public class PhoneBindResp extends WnAppApiResp {

    private Errors errors;

    public Errors getErrors() {
        return errors;
    }

    public static class Errors {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
