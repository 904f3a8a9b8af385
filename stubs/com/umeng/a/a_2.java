// Stand-in for the Umeng analytics SDK, which is not served by a registry: it logs each event.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class a_2 {
	public static void a(Context context, String event) {
		Log.i("analytics", event);
	}
}
