/*
 * Handles payment results returned through the IWXAPI SDK for a direct pay request. onCreate shows
 * a result layout and passes the intent to handleIntent, which calls back onResp. For pay
 * responses, errCode 0 runs the same success path as the mini-program handler, broadcasting inside
 * the app and navigating; other codes only pick a log message. Requests are ignored, and the
 * activity finishes after each response.
 */
package com.briralix.date.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimBinDingActivity_keyuan;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.activity.ZimVIPActivity_keyuan;
import com.briralix.date.ui.dialog.chat.ZimChargePayDialog;
import com.briralix.date.utils.SharedPrefsUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI wxApi;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.pay_result_keyuan);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode );
		// Responses of other types skip the switch and only close the activity.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			String result = "";
			switch (resp.errCode) {
			case 0:
				result = "支付成功";
				Intent intent = new Intent();
				intent.putExtra("pay", ZimVIPActivity_keyuan.selectedVipType);
				intent.setAction("pay.reportsucc");
				intent.setPackage(getPackageName());
				sendBroadcast(intent);
				Intent intent2 = new Intent();
				intent2.setAction("pay.dialog");
				intent2.setPackage(getPackageName());
				sendBroadcast(intent2);
				// Navigation is skipped while ZimChargePayDialog.wxPayStarted is true, and the
				// flag is reset right after either way.
				if (!ZimChargePayDialog.wxPayStarted) {
					if (!SharedPrefsUtil.getBoolean2(this, "intentBinding", false)) {
						Intent intentToBinDing = new Intent(this, ZimBinDingActivity_keyuan.class);
						intentToBinDing.putExtra("isBinDing", true);
						intentToBinDing.putExtra("skip", true);
						startActivity(intentToBinDing);
					} else {
						Intent intentToHome = new Intent(this, ZimHomeActivity_keyuan.class);
						startActivity(intentToHome);
					}
					// Once stored as true, later successful payments open the home screen instead
					// of binding.
					SharedPrefsUtil.putBoolean(this, "intentBinding", true);
				}
				ZimChargePayDialog.wxPayStarted = false;
				finish();
				break;
			case -1:
				result = "您已取消支付";
				break;
			default:
				result = "支付失败";
				break;
			}
			Log.d("WXPayEntryActivity", "onPayFinish, result = " + result );
		}
		finish();
	}
}
