/*
 * Feeds WXEntryActivity one share response per result code, delivered the way the WeChat SDK
 * delivers it. Each run must finish the activity, and the test then checks which analytics events
 * were reported.
 */
package com.meldatra.root.uninstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meldatra.root.uninstaller.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WXEntryActivityTest.ShadowMobclickAgent.class)
public class WXEntryActivityTest {
	/**
	 * Replaces MobclickAgent.onEvent under this test's Config, so event names are kept in order
	 * instead of being sent.
	 */
	@Implements(MobclickAgent.class)
	public static class ShadowMobclickAgent {
		static final List<String> events = new ArrayList<String>();

		@Implementation
		protected static void onEvent(Context context, String event) {
			events.add(event);
		}
	}

	@Test
	public void reportsEachShareResultAndFinishes() {
		Application application = RuntimeEnvironment.getApplication();
		// Four codes give three expected events, so code -1 must report nothing while still
		// finishing the activity.
		for (int code : new int[] { 0, -2, -4, -1 }) {
			// The share result as WeChat sends it back to this app's WXEntryActivity.
			SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
			resp.errCode = code;
			Bundle bundle = new Bundle();
			resp.toBundle(bundle);
			bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
			MMessageActV2.Args args = new MMessageActV2.Args();
			args.targetPkgName = application.getPackageName();
			args.content = "weixin://sendresp";
			args.bundle = bundle;
			// send starts an activity in the package that targetPkgName names; the shadow
			// application keeps that Intent for the test to take.
			MMessageActV2.send(application, args);
			Intent intent = shadowOf(application).getNextStartedActivity();
			// Only create runs, so the activity has to finish from onCreate itself.
			assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).create().get().isFinishing());
		}
		// The order follows the codes: 0, -2 and -4 give succeed, canceled and denied.
		assertEquals(Arrays.asList("weixin_share_succeed", "weixin_share_canceled", "weixin_share_denied"),
				ShadowMobclickAgent.events);
	}
}
