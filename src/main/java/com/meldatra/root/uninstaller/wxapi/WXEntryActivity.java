/*
 * Receives WeChat SDK callbacks for the app. onCreate registers the app id and passes the
 * launching intent to the SDK, which calls back onReq or onResp on this activity. onResp logs the
 * share outcome as an analytics event and closes the activity.
 */
package com.meldatra.root.uninstaller.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldatra.root.uninstaller.config.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private Context appContext;
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity only relays the SDK result, so it is never shown.
        setVisible(false);
        appContext = getApplicationContext();

        try {
            // Uses the configured id, or a fixed string when the config value is null or empty.
            String appid = AppConfig.getString(getApplicationContext(), "weixin_appid");
            if (TextUtils.isEmpty(appid)) {
                appid = "YOUR_WEIXIN_APP_ID";
            }

            wxApi = WXAPIFactory.createWXAPI(this, appid);
            wxApi.registerApp(appid);
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    final public void onResp(BaseResp resp) {
        // 0: success, -2: canceled by user, -4: denied
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                MobclickAgent.onEvent(appContext, "weixin_share_succeed");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                MobclickAgent.onEvent(appContext, "weixin_share_canceled");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                MobclickAgent.onEvent(appContext, "weixin_share_denied");
                break;
            // Any other error code logs no event, but the activity still finishes below.
            default:
                break;
        }
        // Reached for every response code, so the hidden activity always closes after a reply.
        finish();
    }
}
