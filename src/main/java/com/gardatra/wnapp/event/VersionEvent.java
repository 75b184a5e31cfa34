/*
 * Wraps one VersionResp, the type IVersionApi.getVersion emits, for delivery as an event.
 */
package com.gardatra.wnapp.event;

import com.gardatra.wnapp.biz.resp.VersionResp;

/**
 * 版本信息通知
 *
 */
public class VersionEvent {
    private VersionResp resp;

    public VersionEvent(VersionResp resp) {
        this.resp = resp;
    }

    public VersionResp getResp() {
        return resp;
    }

}
