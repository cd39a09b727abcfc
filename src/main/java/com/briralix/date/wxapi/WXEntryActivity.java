/*
 * Receives callbacks from the IWXAPI SDK and reacts to the result of a mini-program launch used
 * for payment. onCreate and onNewIntent hand each incoming intent to handleIntent, which calls
 * back onReq or onResp, and both finish the activity afterwards. A success result broadcasts two
 * in-app intents. Unless ZimChargePayDialog.wxPayStarted is set, it also opens the binding screen
 * the first time and the home screen after that.
 */
package com.briralix.date.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.briralix.date.ui.activity.ZimBinDingActivity_keyuan;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.activity.ZimVIPActivity_keyuan;
import com.briralix.date.ui.dialog.chat.ZimChargePayDialog;
import com.briralix.date.utils.SharedPrefsUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String logTag = WXEntryActivity.class.getSimpleName();
	private IWXAPI wxApi;

	private void showMessageFromWx(ShowMessageFromWX.Req req) {
		WXMediaMessage wxMsg = req.message;
		Log.d(logTag, "goToShowMsg:" + wxMsg);
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Log.e("zml","WXEntryActivity onCreate---------------: ");
		// Kept in a field because onNewIntent reuses it for later intents.
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		try {
			Intent intent = getIntent();
			wxApi.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// setIntent makes getIntent return the new intent rather than the one that first started
		// the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}
	
	@Override
	public void onReq(BaseReq req) {
		Log.d(logTag, "onReq: " + req.getType());
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			showMessageFromWx((ShowMessageFromWX.Req) req);
			break;
		default:
			break;
		}
		// The activity only routes callbacks, so it closes after every request whatever its type.
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d(logTag, "onResp: "+resp.getType());

		if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
			WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
			String extraData =launchMiniProResp.extMsg;

			Log.e(logTag, "onResp extraData: "+launchMiniProResp.extMsg);

			String result = "";
			// Only the exact string "0000" in extMsg counts as success; "9999", any other string
			// or null end in a failure result that is only logged.
			if ("0000".equals(extraData)) {
				result = "支付成功";
				Intent intent = new Intent();
				intent.putExtra("pay", ZimVIPActivity_keyuan.selectedVipType);
				intent.setAction("pay.reportsucc");
				// setPackage limits both broadcasts to receivers inside this app.
				intent.setPackage(getPackageName());
				sendBroadcast(intent);
				Intent intent2 = new Intent();
				intent2.setAction("pay.dialog");
				intent2.setPackage(getPackageName());
				sendBroadcast(intent2);
				// While the flag is true no screen is opened here; it is cleared below after each
				// success, so the next result navigates again.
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
					// Stored after the check, so the first success opens the binding screen and
					// later ones open home.
					SharedPrefsUtil.putBoolean(this, "intentBinding", true);
				}
				ZimChargePayDialog.wxPayStarted = false;
			} else if ("9999".equals(extraData)) {
				result = "支付失败";
			} else {
				result = "支付失败";
			}
			Log.d(logTag, "onPayFinish, result = " + result );
		}
		finish();
	}

}
