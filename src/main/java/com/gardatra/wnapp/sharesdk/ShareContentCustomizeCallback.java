/*
 * Callback that receives a target platform and its share parameters.
 */
package com.gardatra.wnapp.sharesdk;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
