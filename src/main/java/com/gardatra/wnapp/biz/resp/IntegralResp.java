package com.gardatra.wnapp.biz.resp;

/**
 * 查询积分（只作接口返回类型）
 */
public class IntegralResp {
}
