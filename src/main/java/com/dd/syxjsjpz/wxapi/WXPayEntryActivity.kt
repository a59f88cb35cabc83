/*
 * Gives WeChat's callback intents to the SDK through MyApplication.api, which calls back onReq or
 * onResp on this activity. A response's errCode is posted on the default EventBus as EB_PayResult,
 * and then the activity closes itself.
 */
package com.dd.syxjsjpz.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dd.syxjsjpz.MyApplication
import com.dd.syxjsjpz.bean.EB_PayResult
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/** WeChat's pay-result entry: hands the result to VipPackageActivity as EB_PayResult. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyApplication.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so getIntent returns the new one when this instance is
        // reused.
        setIntent(intent)
        MyApplication.api.handleIntent(intent, this)
    }

    /**
     * Requests are ignored; only responses are acted on.
     */
    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Forwards only the error code, whatever kind of response arrived.
        EventBus.getDefault().post(EB_PayResult(resp.errCode))
        finish()
    }
}
