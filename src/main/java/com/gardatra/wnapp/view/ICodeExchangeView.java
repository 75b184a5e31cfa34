/*
 * View contract extending BaseView that receives the CodeExchangeResp after a successful exchange.
 */
package com.gardatra.wnapp.view;

import com.tortetro.lib.base.BaseView;
import com.gardatra.wnapp.biz.resp.CodeExchangeResp;

public interface ICodeExchangeView extends BaseView {
    void renderSuccess(CodeExchangeResp codeExchangeResp);
}
