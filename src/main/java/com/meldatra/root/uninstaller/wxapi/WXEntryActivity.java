package com.meldatra.root.uninstaller.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldatra.root.uninstaller.config.AppConfig;
import com.tencent.mm.sdk.openapi.b;
import com.tencent.mm.sdk.openapi.d;
import com.tencent.mm.sdk.openapi.e;
import com.tencent.mm.sdk.openapi.i;
import com.umeng.a.a_2;

public class WXEntryActivity extends Activity implements e {

    private Context appContext;
    private d wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVisible(false);
        // Kept so the result callback reports events with the application context.
        appContext = getApplicationContext();

        try {
            String appid = AppConfig.getString(getApplicationContext(), "weixin_appid");
            // A missing or empty config value is replaced by the constant below, so the calls that
            // follow never get an empty id.
            if (TextUtils.isEmpty(appid)) {
                appid = "YOUR_WEIXIN_APP_ID";
            }

            wxApi = i.a(this, appid);
            wxApi.a(appid);
            wxApi.a(getIntent(), this);
        } catch (Exception e) {
        }

    }

    @Override
    final public void a(b resp) {
        // 0: success, -2: canceled by user, -4: denied
        switch (resp.a) {
            case 0:
                a_2.a(appContext, "weixin_share_succeed");
                break;
            case -2:
                a_2.a(appContext, "weixin_share_canceled");
                break;
            case -4:
                a_2.a(appContext, "weixin_share_denied");
                break;
            default:
                break;
        }
        // Runs for every result code, including ones the switch ignores, so the activity closes
        // after any single callback.
        finish();
    }
}
