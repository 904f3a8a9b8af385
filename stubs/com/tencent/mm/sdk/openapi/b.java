// Stand-in for the WeChat SDK's response, which is not served by a registry: a is its result code.
package com.tencent.mm.sdk.openapi;

public class b {
	public int a;
}
