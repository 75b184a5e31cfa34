package com.gardatra.wnapp.biz.resp;

/**
 * 推荐（只作接口返回类型）
 */
public class RecommandResp {
}
