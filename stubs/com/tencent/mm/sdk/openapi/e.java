// Stand-in for the WeChat SDK's response handler, which is not served by a registry.
package com.tencent.mm.sdk.openapi;

public interface e {
	void a(b resp);
}
