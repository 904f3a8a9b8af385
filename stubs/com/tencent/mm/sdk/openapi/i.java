// Stand-in for the WeChat SDK's API factory, which is not served by a registry.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class i {
	public static d a(Context context, String appId) {
		return new d();
	}
}
