package com.gardatra.wnapp.biz.resp;

/**
 * 用于接收想服务器发起注册账号请求响应的实体类
 *
 */
public class RegisterResp {
}
