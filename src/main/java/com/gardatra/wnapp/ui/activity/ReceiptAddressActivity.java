/*
 * Shows the receipt address screen: a toolbar with back icon and title over
 * activity_receipt_address, with no other setup or data loading.
 */
package com.gardatra.wnapp.ui.activity;

import com.tortetro.lib.base.BaseToolbarActivity;
import com.gardatra.wnapp.R;

/**
 * @desc 收货地址管理
 */
public class ReceiptAddressActivity extends BaseToolbarActivity {

    @Override
    protected void initViewsAndEvents() {
        setToolBarBg(R.color.color_primary);
        setBackLeftIv();
        setTitleText(R.string.receipt_address);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_receipt_address;
    }
}
