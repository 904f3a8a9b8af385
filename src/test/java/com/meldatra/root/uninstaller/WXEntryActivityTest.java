package com.meldatra.root.uninstaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.meldatra.root.uninstaller.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	@Test
	public void reportsEachShareResultAndFinishes() {
		int[] codes = { 0, -2, -4, -1 };
		String[] events = { "weixin_share_succeed", "weixin_share_canceled", "weixin_share_denied", null };
		for (int i = 0; i < codes.length; i++) {
			ShadowLog.clear();
			Intent intent = new Intent().putExtra(d.RESULT_CODE, codes[i]);
			WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
			assertTrue(activity.isFinishing());
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("analytics");
			assertEquals(events[i] == null ? 0 : 1, logs.size());
			if (events[i] != null) {
				assertEquals(events[i], logs.get(0).msg);
			}
		}
	}
}
