/*
 * Runs the payment confirmation screen for coin top-ups and memberships: it reads the chosen
 * product from the launching intent, shows its price, and lets the user pay through Alipay or a
 * WeChat route. Tapping the WeChat row first asks the backend which route is configured. It then
 * either requests WeChat prepay data from the server, or creates a sand-pay order whose data is
 * passed to AliPayOrderRunnable. Alipay results come back from a worker thread to payHandler,
 * which broadcasts a success and moves on to the binding or home screen. A WeChat payment leaves
 * its order id in shared preferences, and onResume uses that id to ask the server for the result
 * and leave the screen once the trade has succeeded.
 */
package com.briralix.date.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.briralix.date.pay.PayResult;
import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.model.entity.AliPayShanDdOrderBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.CustomDialog;
import com.briralix.date.ui.dialog.LoadingDialog;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ZimEnsurePayActivity_keyuan extends AppCompatActivity {

    /**
     * Built the first time showExitDialog runs and reused on every later back press.
     */
    private CustomDialog exitDialog;
    /**
     * Product key from the intent's "type" extra. readIntentExtras rewrites the coin keys "0" to
     * "3" to "充值", and this value is sent as the type or subject in every order request.
     */
    private String productType;
    /**
     * Price sent to every order endpoint. When readIntentExtras sets it, it always ends in ".00".
     * It stays null when the type matches none of its cases.
     */
    private String chargeAmount;
    /**
     * Coin count from the "amount" extra, sent as coinAmount with every order request.
     */
    private int coinCount;

    /**
     * onCreate hides each payment row when its ChatConfig flag is off, so a user may see one row,
     * both rows or neither.
     */
    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;

    /**
     * Filled by readIntentExtras, which is why ButterKnife.bind must run before it.
     */
    @BindView(R.id.rmb_amount)
    TextView RMBAmount;
    @BindView(R.id.coin_amount)
    TextView coinAmount;

    /**
     * Created and registered at the end of readIntentExtras. launchWxPay sends its PayReq through
     * it.
     */
    private IWXAPI wxApi;
    /**
     * Set by launchAliPay from the server's "orderid" on an OkHttp thread. The analytics events in
     * both payment paths read it.
     */
    private String orderId;
    /**
     * Label such as "600金币" or "黄金会员", reported as "item" in the analytics events.
     */
    private String itemName;

    /**
     * Created in onCreate. Only single-code cashier payments show it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Set on every single-code cashier call. Only the mini program branch reads it, to close the
     * loading dialog one second later.
     */
    private boolean delayDismiss;

    /**
     * Receives the Alipay results that launchAliPay's worker thread posts. The handler is created
     * together with the activity on the main thread, so handleMessage runs there and can show
     * dialogs and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1 is the only message code this screen sends. msg.obj is the map that
                // PayTask.payV2 returned.
                case 1: {
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    result.parseResult();
                    String status = result.getResultStatus();

                    // Only status "9000" is acted on. Any other status leaves the screen open and
                    // shows no message.
                    if (TextUtils.equals(status, "9000")) {
                        showPayMessage(ZimEnsurePayActivity_keyuan.this, "支付成功");
                        Intent mIntent = new Intent();
                        // The broadcast carries the static ZimVIPActivity_keyuan.selectedVipType,
                        // so receivers of "pay.reportsucc" learn which type was bought.
                        mIntent.putExtra("pay", ZimVIPActivity_keyuan.selectedVipType);
                        mIntent.setAction("pay.reportsucc");
                        ZimEnsurePayActivity_keyuan.this.sendBroadcast(mIntent);

                        // While "intentBinding" is still false, the first successful payment opens
                        // the binding screen with skip allowed. The flag is then stored as true,
                        // so every later payment goes straight to home.
                        if (!SharedPrefsUtil.getBoolean2(ZimEnsurePayActivity_keyuan.this,"intentBinding",false)) {
                            Intent intent = new Intent(ZimEnsurePayActivity_keyuan.this, ZimBinDingActivity_keyuan.class);
                            intent.putExtra("isBinDing", true);
                            intent.putExtra("skip", true);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(ZimEnsurePayActivity_keyuan.this, ZimHomeActivity_keyuan.class);
                            startActivity(intent);
                        }
                        SharedPrefsUtil.putBoolean(ZimEnsurePayActivity_keyuan.this,"intentBinding",true);
                        // finish runs right away, so the screen closes without waiting for the
                        // alert's dismiss listener.
                        finish();
                    }
                }
                break;
            }
        }
    };

    /**
     * Turns the server's sand-pay order data into the JSON that the PayUtil cashier expects, then
     * starts either a single-product or a multi-product cashier. Each field is copied under its
     * snake_case key. An exception while building the JSON is only logged, and the cashier call
     * still goes ahead with whatever keys were already added.
     */
    final void launchCashierPay(AliPayShanDdOrderBean.DataDTO data) {
        JSONObject orderJson = new JSONObject();

        try {
            orderJson.put("version", data.getVersion());
            orderJson.put("sign_type", data.getSign_type());
            orderJson.put("mer_no", data.getMer_no());
            orderJson.put("mer_key", data.getMer_key());
            orderJson.put("mer_order_no", data.getMer_order_no());
            orderJson.put("create_time", data.getCreate_time());
            orderJson.put("expire_time", data.getExpire_time());
            orderJson.put("order_amt", data.getOrder_amt());
            orderJson.put("notify_url", data.getNotify_url());
            orderJson.put("return_url", data.getReturn_url());
            orderJson.put("create_ip", data.getCreate_ip());
            orderJson.put("goods_name", data.getGoods_name());
            orderJson.put("store_id", data.getStore_id());
            orderJson.put("product_code", data.getProduct_code());
            orderJson.put("clear_cycle", data.getClear_cycle());
            orderJson.put("pay_extra", data.getPay_extra());
            orderJson.put("accsplit_flag", data.getAccsplit_flag());
            orderJson.put("jump_scheme", data.getJump_scheme());

            orderJson.put("extend", data.getExtend());
            orderJson.put("sign", data.getSign());

            // The order carries the merchant key and signature, so only the order number is logged
            Log.e("PayTrace", "orderJson:  mer_order_no=" + data.getMer_order_no());
        } catch (Exception e) {
            Log.e("PayTrace", "Exception:" + e.toString());
            e.getStackTrace();
        }

        // The comma-separated product code picks the cashier. "02010005" splits into one element
        // and goes to CashierPaySingle. "02010005,02030001" splits into two and goes to
        // CashierPayMulti, which gets no result listener and shows no loading dialog.
        String[] preCodeArray = data.getProduct_code().split(",");
        if (preCodeArray.length == 1) {
            loadingDialog.show();
            // Only these three codes set delayDismiss; every other single code clears it.
            if ("02010005".equals(data.getProduct_code()) ||
                    "02030001".equals(data.getProduct_code()) ||
                    "02040001".equals(data.getProduct_code())) {
                delayDismiss = true;
            } else {
                delayDismiss = false;
            }
            // The listener reports the cashier's outcome for this order. The loading dialog shown
            // just before is closed here only on error or in the mini program case.
            PayUtil.CashierPaySingle(ZimEnsurePayActivity_keyuan.this, orderJson.toString(), new OnPayResultListener() {
                @Override
                public void onError(String s) {
                    // Shows the cashier's error text to the user as a long toast and closes the
                    // loading dialog.
                    Log.e("PayTrace", "CashierPaySingle onError: " + s);
                    Toast.makeText(ZimEnsurePayActivity_keyuan.this, s, Toast.LENGTH_LONG).show();
                    loadingDialog.dismiss();
                }

                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    Log.e("PayTrace", "CashierPaySingle onSuccess: ");

                    // Only code 02010005 gets a follow-up: it opens the WeChat mini program that
                    // orderInfo describes. Because delayDismiss is true for this code, the dialog
                    // closes 1000 ms later instead of at once. Success with any other code leaves
                    // the dialog as it is.
                    if ("02010005".equals(data.getProduct_code())) {
                        launchMiniProgram(ZimEnsurePayActivity_keyuan.this, orderInfo);
                        if (delayDismiss) {
                            new Handler().postDelayed(new Runnable(){
                                public void run() {
                                    loadingDialog.dismiss();
                                }
                            }, 1000);
                        }
                    }
                }
            });
        } else {
            PayUtil.CashierPayMulti(ZimEnsurePayActivity_keyuan.this, orderJson.toString());
        }
    }

    /**
     * Asks the backend which WeChat route to use. A "data" value of "sd" starts launchSandPay. Any
     * other value, a request failure, an empty or non-JSON body, or an exception caught here falls
     * back to launchWxPay.
     */
    private void checkWxPayConfig() {
        final String userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        // Sent as a GET whose only parameter is the stored user id, read with an empty-string
        // default.
        HttpManager.getInstance().doGet("http://backend.example/chatserver//sand-pay/config-info", params, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                Log.e("exception", error);
                launchWxPay();
            }

            @Override
            public void onSuccess(final String json) {
                if (json != null && json.length() > 0 && JsonUtil.isValidJson(json)) {
                    try {
                        runOnUiThread(() -> {
                            Log.e("PayTrace", "launchWXPayShanDd onSuccess: ");
                            com.alibaba.fastjson.JSONObject result = JSON.parseObject(json);
                            String string = result.getString("data");
                            if ("sd".equals(string)) { //衫德支付
                                launchSandPay();
                            } else { // 微信支付
                                launchWxPay();
                            }
                        });
                    } catch (Exception ex) {
                        Log.e("PayTrace", "Exception1111111111: " + ex.toString());
                        launchWxPay();
                    }
                } else {
                    launchWxPay();
                }
            }
        });
    }

    /**
     * Reads the product chosen on the previous screen and fills the price, item name and labels
     * that the order requests reuse. The method ends by creating and registering wxApi, so
     * launchWxPay depends on it having run.
     */
    private void readIntentExtras() {
        final Intent intent = getIntent();

        final int coinCount = intent.getIntExtra("amount", 0);
        final String rmb = intent.getStringExtra("money");
        productType = intent.getStringExtra("type");
        Log.d("EnsurePayActivity", "需要充的金额 : " + intent.getIntExtra("amount", 2500));

        // Example: type "1", amount 600 and money "6" give itemName "600金币", chargeAmount "6.00"
        // and productType "充值". Membership types keep their own name as productType. "七日会员" always
        // costs "15.00", whatever "money" says. An unknown type changes nothing and leaves
        // chargeAmount null.
        switch (productType) {
            case "0":
            case "1":
            case "2":
            case "3":
                this.coinCount = coinCount;
                itemName = coinCount + "金币";
                chargeAmount = rmb + ".00";
                productType = "充值";

                RMBAmount.setText("￥" + chargeAmount);
                coinAmount.setText("金币数量:　" + coinCount);
                break;
            case "七日会员":
                this.coinCount = coinCount;
                itemName = "七日会员";
                chargeAmount = "15.00";
                RMBAmount.setText("￥" + chargeAmount);
                coinAmount.setText("会员类型: 　七日");
                break;
            case "黄金会员":
                this.coinCount = coinCount;
                itemName = "黄金会员";
                chargeAmount = rmb + ".00";
                RMBAmount.setText("￥" + chargeAmount);
                coinAmount.setText("会员类型: 　一个月");
                break;
            case "铂金会员":
                this.coinCount = coinCount;
                itemName = "铂金会员";
                chargeAmount = rmb + ".00";
                RMBAmount.setText("￥" + chargeAmount);
                coinAmount.setText("会员类型: 　六个月");
                break;
            case "钻石会员":
                this.coinCount = coinCount;
                itemName = "钻石会员";
                chargeAmount = rmb + ".00";
                RMBAmount.setText("￥" + chargeAmount);
                coinAmount.setText("会员类型: 　终身");
                break;
            default:
                break;
        }
        // The API object is built with the application context and registered before any request
        // is sent through it.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), "wx_app_id_placeholder", true);
        wxApi.registerApp("wx_app_id_placeholder");
    }

    /**
     * Creates a sand-pay order on the backend with payType "5", the session id as clientIp and a
     * fixed package name. The parsed order goes to AliPayOrderRunnable on the UI thread. A failed
     * request, a non-JSON body or an order without data is only logged, so the user sees nothing.
     */
    private void launchSandPay() {
        final String userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");

        HashMap<String, String> params = new HashMap<>();
        String ip = ChatConfig.sessionId;
        params.put("userid", userId);
        params.put("type", productType);
        params.put("chargeAmount", chargeAmount);
        params.put("coinAmount", coinCount + "");
        params.put("packName", "com.fujinyue.date");
        params.put("clientIp", "" + ip);
        params.put("frontUrl", "");
        params.put("payType", "5");
        params.put("returnUrl", "");
        HttpManager.getInstance().doPost("http://backend.example/chatserver/sand-pay/order", params, new HttpCallback() {
            @Override
            public void onFailure(String error) {
                Log.e("exception", error);
            }

            @Override
            public void onSuccess(final String json) {
                if (json != null && json.length() > 0 && JsonUtil.isValidJson(json)) {
                    runOnUiThread(() -> {
                        Log.e("PayTrace", "launchWXPayShanDd onSuccess: ");
                        try {
                            Gson gson = new Gson();
                            // Gson maps the whole body onto AliPayShanDdOrderBean. A body that
                            // does not fit throws into the catch below, which only logs.
                            AliPayShanDdOrderBean aliPayShanDdOrderBean = gson.fromJson(json, AliPayShanDdOrderBean.class);
                            if (aliPayShanDdOrderBean != null && aliPayShanDdOrderBean.getData() != null) {
                                Log.e("PayTrace", "onSuccess: ");
                                Log.e("PayTrace", "cashierPay getProductCode:" + aliPayShanDdOrderBean.getData().getProduct_code());
                                // This already runs inside runOnUiThread on the UI thread, so the
                                // runnable runs at once and is not queued.
                                runOnUiThread(new AliPayOrderRunnable(ZimEnsurePayActivity_keyuan.this, aliPayShanDdOrderBean));
                            }
                        } catch (Exception ex) {
                            Log.e("PayTrace", "Exception1111111111: " + ex.toString());
                        }
                    });
                }
            }
        });

    }

    /**
     * Gets an Alipay order string from the backend and pays it with the Alipay SDK's PayTask. The
     * request sends the login token in the UTOKEN header. A network failure is only logged.
     */
    private void launchAliPay() {
        String userId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");

        final OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("userid", userId);
        formBody.add("subject", productType);
        formBody.add("totalAmount", chargeAmount);
        formBody.add("coinAmount", coinCount + "");
        formBody.add("packName", "fujinyue");
        SharedPrefsUtil.getInt2(getApplicationContext(),"sex", 0);
        formBody.add("channel", "oppo_dsppl");

        FormBody requestBody = formBody.build();
        Request request = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))
                .url("http://backend.example/chatserver//api/ali/order/info")
                .post(requestBody).build();
        client.newBuilder().build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("EnsurePayActivity", "http request error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls this on a worker thread, so the body is parsed here without
                // touching any view.
                String result = response.body().string();
                Log.i("2021年7月2日", "onResponse: " + result);

                if (result != null && result.length() > 0 && JsonUtil.isValidJson(result)) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    final String orderInfo = jsonObject.getString("orderString");
                    // Stored in the orderId field so that the analytics event on the payment
                    // thread can report it.
                    orderId = jsonObject.getString("orderid");
                    Log.d("2021年1月18日", "result : " + result);

                    // payV2 blocks until the user leaves the Alipay page, so it runs on a thread
                    // of its own. Its result map goes to payHandler as message 1, which the main
                    // thread handles.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ZimEnsurePayActivity_keyuan.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Map<String, String> params = new HashMap<>();
                            params.put("userid", userId);
                            params.put("orderid", "" + orderId);
                            params.put("item", itemName);
                            params.put("amount", "" + chargeAmount);
                            // Recorded after payV2 returns, whether the payment succeeded or not.
                            MobclickAgent.onEvent(getApplicationContext(), "__submit_payment", params);

                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        });
    }

    /**
     * Asks the backend for WeChat prepay data with chargeType "WN", then hands a PayReq to the
     * WeChat app through wxApi. The outcome is only learned later, through queryWxPayStatus.
     */
    private void launchWxPay() {
        String userId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");

        final OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("userid", userId);
        formBody.add("chargeAmount", chargeAmount);
        formBody.add("chargeType", "WN");
        formBody.add("type", productType);
        formBody.add("coinAmount", coinCount + "");
        formBody.add("packName", "fujinyue");
        SharedPrefsUtil.getInt2(getApplicationContext(),"sex", 0);
        formBody.add("channel", "oppo_dsppl");

        FormBody requestBody = formBody.build();
        Request request = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))
                .url("http://backend.example/chatserver/api/wx/pay")
                .post(requestBody).build();
        client.newBuilder().build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("EnsurePayActivity", "http request error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();

                if (result != null && result.length() > 0 && JsonUtil.isValidJson(result)) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    try {
                        // Built on the UI thread. A non-empty "msg" from the server is shown as a
                        // toast first. Each PayReq field is then copied only when its key is
                        // present, so a missing key leaves that field null.
                        runOnUiThread(() -> {
                            PayReq req = new PayReq();
                            if (!cn.trinea.android.common.util.StringUtils.isEmpty(jsonObject.getString("msg"))) {
                                cn.trinea.android.common.util.ToastUtils.show(ZimChatApplication_keyuan.getInstance(), jsonObject.getString("msg"));
                            }
                            if (jsonObject.getString("appid") != null) {
                                req.appId = jsonObject.getString("appid");
                            }
                            if (jsonObject.getString("mch_id") != null) {
                                req.partnerId = jsonObject.getString("mch_id");
                            }
                            if (jsonObject.getString("prepayId") != null) {
                                req.prepayId = jsonObject.getString("prepayId");
                            }
                            if (jsonObject.getString("nonceStr") != null) {
                                req.nonceStr = jsonObject.getString("nonceStr");
                            }
                            if (jsonObject.getString("timeStamp") != null) {
                                req.timeStamp = jsonObject.getString("timeStamp");
                            }
                            // Fixed to "Sign=WXPay"; it is not read from the response.
                            req.packageValue = "Sign=WXPay";
                            if (jsonObject.getString("paySign") != null) {
                                req.sign = jsonObject.getString("paySign");
                            }
                            req.extData = "app data";

                            // The WeChat order id is saved under "WXorderid". When the user comes
                            // back from WeChat, onResume finds a non-zero id and calls
                            // queryWxPayStatus.
                            if (jsonObject.getLong("orderid") != null) {
                                long orderId = jsonObject.getLong("orderid");
                                SharedPrefsUtil.putLong(ZimEnsurePayActivity_keyuan.this, "WXorderid", orderId);
                            }

                            // This prints the orderId field set by launchAliPay, not the long
                            // saved just above.
                            Log.d("EnsurePayActivity", "orderid : " + orderId);

                            Map<String, String> params = new HashMap<>();
                            params.put("userid", "" + userId);
                            params.put("orderid", "" + orderId);
                            params.put("item", itemName);
                            params.put("amount", "" + chargeAmount);
                            MobclickAgent.onEvent(getApplicationContext(), "__submit_payment", params);

                            // Switches the user to the WeChat app. This activity gets no direct
                            // callback here.
                            wxApi.sendReq(req);
                        });
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Asks the backend whether the saved WeChat order was paid. On tradeState "SUCCESS" it opens
     * home and closes this screen.
     */
    private void queryWxPayStatus() {
        String userId = SharedPrefsUtil.getString3(getApplicationContext(), "userid", "");
        final OkHttpClient client = new OkHttpClient();
        FormBody.Builder formBody = new FormBody.Builder();
        formBody.add("userid", userId);
        long oldOrderId = SharedPrefsUtil.getLongCompat(this, "WXorderid", 0L);
        formBody.add("orderid", "" + oldOrderId);
        // The saved id is reset to 0 before the request is sent, so each order is checked once.
        // After a failed request or any other state, later resumes skip the check.
        SharedPrefsUtil.putLong(this, "WXorderid", 0L);

        FormBody requestBody = formBody.build();
        Request request = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))
                .url("http://backend.example/chatserver/api/wx/pay/query").post(requestBody).build();
        client.newBuilder().build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("EnsurePayActivity", "http request error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();

                if (result != null && result.length() > 0 && JsonUtil.isValidJson(result)) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                    final String tradeState = jsonObject.getString("tradeState");
                    runOnUiThread(() -> {
                        if ("SUCCESS".equals(tradeState)) {
                            Intent intent = new Intent(ZimEnsurePayActivity_keyuan.this, ZimHomeActivity_keyuan.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows the message in an alert and finishes the activity when the alert is dismissed.
     */
    private void showPayMessage(Context context, String message) {
        showAlert(context, message, new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * Builds the exit confirmation from dialog_charge_exit_tip_keyuan the first time and only
     * reshows it later. A touch outside does not close it. "ok" only closes the dialog and keeps
     * the user on this screen, while "cancel" closes it and finishes the activity.
     */
    private void showExitDialog() {
        if (exitDialog != null) {
            exitDialog.show();
            return;
        }
        final View view = getLayoutInflater().inflate(R.layout.dialog_charge_exit_tip_keyuan, null);
        exitDialog = new CustomDialog(this, view, R.style.DialogTheme);
        exitDialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                ZimEnsurePayActivity_keyuan.this.finish();
            }
        });
        exitDialog.show();
    }

    /**
     * Shows the alert only on API 17 and above, where AlertDialog.Builder.setOnDismissListener
     * exists. On older versions nothing is shown and the listener never runs.
     */
    private void showAlert(Context ctx, String msg, DialogInterface.OnDismissListener listener) {
        if (Build.VERSION.SDK_INT >= 17) {
            new AlertDialog.Builder(ctx)
                    .setMessage(msg).setPositiveButton(R.string.confirm, null)
                    .setOnDismissListener(listener).show();
        }
    }

    /**
     * 启动微信小程序
     *
     * @param orderInfo 订单信息
     */
    public static void launchMiniProgram(Context context, OrderInfo orderInfo) {
        // Registers an API object under the order's own WeChat app id, not the one behind wxApi,
        // and sends the launch request through it.
        String appId = orderInfo.getWxAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId(); // 填小程序原始id
        // The token is appended to getPathUrl with no separator, so the path URL itself must end
        // with any "?" or "&" it needs.
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();
        // Integer.parseInt throws NumberFormatException when the mini program type is not a
        // decimal number.
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());

        Log.e("PayTrace", "appId: " + appId);
        Log.e("PayTrace", "userName: " + orderInfo.getGhOriId());
        Log.e("PayTrace", "path: " + orderInfo.getPathUrl() + " token_id=" + orderInfo.getTokenId());
        Log.e("PayTrace", "miniprogramType: " + orderInfo.getMiniProgramType());
        api.sendReq(req);
    }

    /**
     * Back shows the exit dialog, the WeChat row first checks the configured route, and the Alipay
     * row goes straight to launchAliPay.
     */
    @OnClick({R.id.back, R.id.ll_zhifubao, R.id.ll_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                showExitDialog();
                break;
            case R.id.ll_weixin:
                checkWxPayConfig();
                break;
            case R.id.ll_zhifubao:
                launchAliPay();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AppUtils.secureWindow is set, FLAG_SECURE keeps this window out of screenshots and
        // non-secure displays.
        if (AppUtils.secureWindow)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_ensure_pay_keyuan);
        if (Build.VERSION.SDK_INT >= 21) {
            // Window.setStatusBarColor exists only from API 21, so older versions keep the theme's
            // status bar.
            getWindow().setStatusBarColor(getResources().getColor(R.color.select_page_top));
        }
        // Binding and the loading dialog are set up before readIntentExtras, which writes to the
        // bound labels.
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);

        // The Alipay row is hidden when ChatConfig.soundEnabled is false, and the WeChat row when
        // ChatConfig.notifyEnabled is false.
        if (!ChatConfig.soundEnabled) {
            ll_zhifubao.setVisibility(View.GONE);
        }
        if (!ChatConfig.notifyEnabled) {
            ll_weixin.setVisibility(View.GONE);
        }
        readIntentExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press shows the exit dialog. The method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics session covers only the time this
        // screen is visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // A non-zero saved id means a WeChat payment was handed off, so its status is checked each
        // time the screen returns to the foreground.
        long oldOrderId = SharedPrefsUtil.getLongCompat(this, "WXorderid", 0L);
        if (oldOrderId != 0) {
            queryWxPayStatus();
        }

    }

}
