// Stand-in for the WeChat SDK's API, which is not served by a registry. It registers the app id
// here only, and reads a result from the intent's extra RESULT_CODE.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public final class d {
	public static final String RESULT_CODE = "result_code";

	String appId = null;

	public boolean a(String appId) {
		this.appId = appId;
		return true;
	}

	/**
	 * Calls the handler back with the intent's result; an intent without one calls nothing back.
	 */
	public boolean a(Intent intent, e handler) {
		if (intent == null || !intent.hasExtra(RESULT_CODE)) {
			return false;
		}
		b resp = new b();
		resp.a = intent.getIntExtra(RESULT_CODE, 0);
		handler.a(resp);
		return true;
	}
}
