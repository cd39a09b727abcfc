/*
 * Bottom-sheet dialog that sells a coin pack for a given coin count and starts payment by one of
 * three routes. onCreate sizes the window, hides the pay rows whose ChatConfig flag is off, then
 * calls initChargeOptions. The request methods read the price fields and wxApi that
 * initChargeOptions fills, so it must run before any click. The WeChat row first asks the server
 * for a config value: "sd" leads to requestShanDdOrder, whose parsed order goes to
 * PayOrderRunnable, and any other answer or a failure falls back to requestWxPay and the WeChat
 * SDK. The Alipay row calls requestAliPayOrder, which runs PayTask on a worker thread and hands
 * the result to payHandler.
 */
package com.briralix.date.ui.dialog.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.briralix.date.ui.activity.ZimEnsurePayActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.LoadingDialog;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.pay.paytypelibrary.base.OnPayResultListener;
import com.pay.paytypelibrary.base.OrderInfo;
import com.pay.paytypelibrary.base.PayUtil;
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

public class ZimChargePayDialog extends Dialog {

    @BindView(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @BindView(R.id.ll_zhifubao)
    LinearLayout ll_zhifubao;
    @BindView(R.id.rmb_amount)
    TextView RMBAmount;
    @BindView(R.id.coin_amount)
    TextView coinAmount;

    private Activity activity;
    /**
     * Pack size chosen by the caller; initChargeOptions prices only 2500, 9000, 30000 and 65000,
     * and for any other value chargeAmount, goodsName and coinAmountValue keep their defaults.
     */
    private int coinCount;
    /**
     * Sent as the coinAmount parameter in all three order requests.
     */
    private int coinAmountValue;
    /**
     * Sent as "type" to the WeChat and cashier orders and as "subject" to the Alipay order.
     */
    private String chargeType;
    private String chargeAmount;
    private String goodsName;

    /**
     * Created and registered in initChargeOptions, then used by requestWxPay to send the pay
     * request.
     */
    private IWXAPI wxApi;
    /**
     * Filled from the Alipay order reply and reported in the analytics event; requestWxPay only
     * logs it.
     */
    private String orderId;

    /**
     * The dialog cannot be closed by touching outside it. The activity is kept for UI-thread
     * posts, toasts, the loading dialog and the success broadcast.
     */
    public ZimChargePayDialog(Activity activity, int coinCount) {
        super(activity, R.style.gift_style_dialog);
        this.activity = activity;
        this.coinCount = coinCount;
        setCanceledOnTouchOutside(false);
    }

    /**
     * Copies each order field into one JSON object for PayUtil. A product code with no comma, such
     * as "a", splits into 1 part and goes to CashierPaySingle with the loading dialog shown. "a,b"
     * splits into 2 and goes to CashierPayMulti, which takes no listener and shows no loading
     * dialog. loadingDialog is made in onCreate, so this must run after onCreate.
     */
    final void startPay(AliPayShanDdOrderBean.DataDTO data){
        org.json.JSONObject orderJson = new org.json.JSONObject();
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
        } catch (Exception e) {
            Log.e("ChargePay", "Exception:"+e.toString());
            e.getStackTrace();
        }

        if(data.getProduct_code().split(",").length == 1){
            loadingDialog.showLoading();
            // Flags three product codes for a delayed hide; onSuccess reads the flag only inside
            // its "02010005" branch.
            if ("02010005".equals(data.getProduct_code())||"02030001".equals(data.getProduct_code())||"02040001".equals(data.getProduct_code())) {
                hideLoadingDelayed = true;
            }else{
                hideLoadingDelayed = false;
            }
            PayUtil.CashierPaySingle(activity, orderJson.toString(), new OnPayResultListener() {
                @Override
                public void onError(String msg) {
                    Log.e("ChargePay","CashierPaySingle onError: "+msg);
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                    loadingDialog.hideLoading();
                }

                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    Log.e("ChargePay","CashierPaySingle onSuccess: ");
                    // Only "02010005" launches the WeChat mini-program with the returned order. The
                    // loading indicator is hidden 1000 ms after that launch.
                    if ("02010005".equals(data.getProduct_code())) {
                        ZimEnsurePayActivity_keyuan.launchMiniProgram(activity, orderInfo);
                        if (hideLoadingDelayed) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.hideLoading();
                                }
                            }, 1000);
                        }
                    } else {
                        loadingDialog.hideLoading();
                    }
                }
            });
        }else {
            PayUtil.CashierPayMulti(activity,orderJson.toString());
        }
    }

    /**
     * Asks the server which route to use for WeChat pay. Every failing path ends in requestWxPay,
     * so the WeChat row always leads to some payment attempt.
     */
    private void checkPayConfig() {
        String userId = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getAppContext(), "userid", "");
        HashMap<String, String> doGetMap = new HashMap<>();
        doGetMap.put("userid", userId);

        HttpManager.getInstance().doGet("https://chat.example/chatserver//sand-pay/config-info", doGetMap, new HttpCallback() {
            @Override
            public void onFailure(String result) {
                // On a request failure, the plain WeChat order is used instead.
                Log.e("exception", result);
                requestWxPay();
            }

            @Override
            public void onSuccess(String response) {
                // An empty or non-JSON reply also falls back to requestWxPay.
                if (response != null && response.length() > 0 && JsonUtil.isValidJson(response)) {
                    try{
                        activity.runOnUiThread(() -> {
                            Log.e("ChargePay", "launchWXPayShanDd onSuccess: ");
                            // A missing "data" field gives null, which does not equal "sd", so it
                            // too routes to requestWxPay.
                            String envType = JSON.parseObject(response).getString("data");
                            if ("sd".equals(envType)){
                                requestShanDdOrder();
                            }else {
                                requestWxPay();
                            }
                        });

                    }catch (Exception e){
                        Log.e("ChargePay","Exception1111111111: "+e.toString());
                        requestWxPay();
                    }
                }else {
                    requestWxPay();
                }
            }
        });
    }

    // Set once a WeChat pay request has been sent
    public static boolean wxPayStarted = false;

    /**
     * Maps the coin count to price, goods name and the two labels. For example, coinCount 9000
     * gives chargeAmount "99.00", goodsName "9000金币" and the label ¥99.00. It needs the views
     * bound by ButterKnife, which is why onCreate calls it last.
     */
    private void initChargeOptions() {
        // chargeType starts as "充值" here before any branch is tested.
        chargeType = "充值";
        if (coinCount == 2500) {
            coinAmountValue = coinCount;
            chargeType = "充值";
            chargeAmount = "29.00";
            goodsName = "2500金币";
            RMBAmount.setText("\u00a529.00");
            coinAmount.setText("金币数量:　" + coinCount);
        } else if (coinCount == 9000) {
            coinAmountValue = coinCount;
            chargeType = "充值";
            chargeAmount = "99.00";
            goodsName = "9000金币";
            RMBAmount.setText("\u00a599.00");
            coinAmount.setText("金币数量:　" + coinCount);
        } else if (coinCount == 30000) {
            coinAmountValue = coinCount;
            chargeType = "充值";
            chargeAmount = "299.00";
            goodsName = "30000金币";
            RMBAmount.setText("\u00a5299.00");
            coinAmount.setText("金币数量:　" + coinCount);
        } else if (coinCount == 65000) {
            coinAmountValue = coinCount;
            chargeType = "充值";
            chargeAmount = "599.00";
            goodsName = "65000金币";
            RMBAmount.setText("\u00a5599.00");
            coinAmount.setText("金币数量:　" + coinCount);
        } else if ("黄金会员".equals(chargeType)) {
            coinAmountValue = 1800;
            chargeAmount = "69.00";
            goodsName = "黄金会员";
            RMBAmount.setText("\u00a569.00");
            coinAmount.setText("会员类型: 　一个月");
        } else if ("铂金会员".equals(chargeType)) {
            coinAmountValue = 1800;
            chargeAmount = "138.00";
            goodsName = "铂金会员";
            RMBAmount.setText("\u00a5138.00");
            coinAmount.setText("会员类型: 　六个月");
        } else if ("钻石会员".equals(chargeType)) {
            coinAmountValue = 1800;
            chargeAmount = "139.00";
            goodsName = "钻石会员";
            RMBAmount.setText("\u00a5139.00");
            coinAmount.setText("会员类型: 　终身");
        }

        // Built on the application context and registered once per dialog, before any sendReq in
        // requestWxPay.
        wxApi = WXAPIFactory.createWXAPI(ZimChatApplication_keyuan.getAppContext(), "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Posts the order form with the login token in the UTOKEN header. A JSON reply becomes a
     * WeChat PayReq, which is built and sent on the UI thread. A network failure is only logged,
     * so the user sees nothing.
     */
    private void requestWxPay() {
        final String userId = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getAppContext(), "userid", "");
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder paramBuilder = new FormBody.Builder();
        paramBuilder.add("userid", userId);
        paramBuilder.add("chargeAmount", chargeAmount);
        // chargeType is a fixed "WN" here; the dialog's own chargeType goes in the "type" field.
        paramBuilder.add("chargeType", "WN");
        paramBuilder.add("type", chargeType);
        paramBuilder.add("coinAmount", coinAmountValue + "");

        paramBuilder.add("packName", "fujinyue");
        SharedPrefsUtil.getInt(getContext(), "sex", 0);
        paramBuilder.add("channel", "oppo_dsppl");
        FormBody formBody = paramBuilder.build();
        String loginToken = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getAppContext(), "loginToken", "");
        Request request = new Request.Builder().header("UTOKEN", loginToken)
                .url("https://chat.example/chatserver/api/wx/pay")
                .post(formBody)
                .build();

        Call call = okHttpClient.newBuilder().build().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ZimEnsurePayActivity", "http request error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp callback thread; UI work is posted to the
                // activity below.
                String result = response.body().string();
                // An empty or non-JSON body is ignored and no request is sent.
                if (result != null && result.length() > 0 && JsonUtil.isValidJson(result)) {
                    final com.alibaba.fastjson.JSONObject json = JSON.parseObject(result);
                    try {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PayReq request = new PayReq();
                                // Each PayReq field is copied only when the reply has the key, so
                                // a missing key leaves the SDK's default in place.
                                if (json.getString("appid") != null) {
                                    request.appId = json.getString("appid");
                                }
                                if (json.getString("mch_id") != null) {
                                    request.partnerId = json.getString("mch_id");
                                }
                                if (json.getString("prepayId") != null) {
                                    request.prepayId = json.getString("prepayId");
                                }
                                if (json.getString("nonceStr") != null) {
                                    request.nonceStr = json.getString("nonceStr");
                                }
                                if (json.getString("timeStamp") != null) {
                                    request.timeStamp = json.getString("timeStamp");
                                }
                                // packageValue is a fixed value, not taken from the reply.
                                request.packageValue = "Sign=WXPay";
                                if (json.getString("paySign") != null) {
                                    request.sign = json.getString("paySign");
                                }
                                request.extData = "app data";
                                // The server order id is saved in shared preferences under
                                // "WXorderid".
                                if (json.getLong("orderid") != null) {
                                    long orderId = json.getLong("orderid");
                                    SharedPrefsUtil.putLong(ZimChatApplication_keyuan.getAppContext(), "WXorderid", orderId);
                                }
                                Log.d("ZimEnsurePayActivity", "orderid : " + orderId);

                                // Reports the submission to Umeng as the "__submit_payment" event
                                // with user, order, item and amount.
                                Map<String, String> kvs = new HashMap<String, String>();
                                kvs.put("userid", "" + userId);
                                kvs.put("orderid", "" + orderId);
                                kvs.put("item", goodsName);
                                kvs.put("amount", "" + chargeAmount);
                                MobclickAgent.onEvent(ZimChatApplication_keyuan.getAppContext(), "__submit_payment", kvs);

                                // Set before sendReq so it is already true when the WeChat app
                                // takes over.
                                wxPayStarted = true;
                                wxApi.sendReq(request);
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Posts the Alipay order form with the same UTOKEN header; the reply carries a signed
     * orderString and an order id. A network failure is only logged.
     */
    private void requestAliPayOrder() {
        final String userId = SharedPrefsUtil.getString(getContext(), "userid", "");
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder paramBuilder = new FormBody.Builder();
        paramBuilder.add("userid", userId);
        paramBuilder.add("subject", chargeType);
        paramBuilder.add("totalAmount", chargeAmount);
        paramBuilder.add("coinAmount", coinAmountValue + "");

        paramBuilder.add("packName", "fujinyue");
        SharedPrefsUtil.getInt(getContext(), "sex", 0);
        paramBuilder.add("channel", "oppo_dsppl");
        FormBody formBody = paramBuilder.build();
        String loginToken = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getAppContext(), "loginToken", "");
        Request request = new Request.Builder().header("UTOKEN", loginToken)
                .url("https://chat.example/chatserver//api/ali/order/info")
                .post(formBody)
                .build();

        Call call = okHttpClient.newBuilder().build().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ZimEnsurePayActivity", "http request error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                Log.i("2021年7月2日", "onResponse: " + result);
                if (result != null && result.length() > 0 && JsonUtil.isValidJson(result)) {
                    final com.alibaba.fastjson.JSONObject json = JSON.parseObject(result);
                    // orderString is passed as is to PayTask; orderId is stored on the dialog so
                    // the worker thread can report it.
                    final String orderString = json.getString("orderString");
                    orderId = json.getString("orderid");
                    Log.d("2021年1月18日", "result : " + result);

                    // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread.
                    // Its result map reaches the UI thread through payHandler as a message with
                    // what = 1.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);
                            Map<String, String> result = alipay.payV2(orderString, true);

                            Map<String, String> kvs = new HashMap<String, String>();
                            kvs.put("userid", userId);
                            kvs.put("orderid", "" + orderId);
                            kvs.put("item", goodsName);
                            kvs.put("amount", "" + chargeAmount);
                            MobclickAgent.onEvent(ZimChatApplication_keyuan.getAppContext(), "__submit_payment", kvs);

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
     * Posts the cashier order through HttpManager, using ChatConfig.sessionId as clientIp and
     * empty front and return URLs. A JSON reply is parsed with Gson and handed to
     * PayOrderRunnable; a failure is only logged.
     */
    private void requestShanDdOrder() {
        String userId = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getAppContext(), "userid", "");
        String clientIp = ChatConfig.sessionId;
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("userid", userId);
        stringStringHashMap.put("type", chargeType);
        stringStringHashMap.put("chargeAmount", chargeAmount);
        stringStringHashMap.put("coinAmount", coinAmountValue + "");
        stringStringHashMap.put("packName", "com.fujinyue.date");
        stringStringHashMap.put("clientIp", clientIp + "");
        stringStringHashMap.put("frontUrl", "");
        stringStringHashMap.put("payType", "5");
        stringStringHashMap.put("returnUrl", "");

        HttpManager.getInstance().doPost("https://chat.example/chatserver/sand-pay/order", stringStringHashMap, new HttpCallback() {
            @Override
            public void onFailure(String result) {
                Log.e("exception", result);
            }

            @Override
            public void onSuccess(String response) {
                if (response != null && response.length() > 0 && JsonUtil.isValidJson(response)) {
                    activity.runOnUiThread(() -> {
                        Log.e("ChargePay", "launchWXPayShanDd onSuccess: ");
                        try{
                            AliPayShanDdOrderBean aliPayShanDdOrderBean = new Gson().fromJson(response, AliPayShanDdOrderBean.class);
                            // Returns without any message when Gson yields no object or no data.
                            if (aliPayShanDdOrderBean == null || aliPayShanDdOrderBean.getData()==null )
                                return;
                            Log.e("ChargePay","onSuccess: ");
                            Log.e("ChargePay","cashierPay getProductCode:"+aliPayShanDdOrderBean.getData().getProduct_code());
                            // Already on the UI thread, so runOnUiThread runs PayOrderRunnable at
                            // once.
                            activity.runOnUiThread(new PayOrderRunnable(ZimChargePayDialog.this,aliPayShanDdOrderBean));

                        }catch (Exception e){
                            // A parse error is logged and no payment starts.
                            Log.e("ChargePay","Exception1111111111: "+e.toString());
                        }
                    });
                }
            }
        });
    }
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * creates the dialog. It handles only what = 1, the Alipay result sent by requestAliPayOrder.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The message object is the result map from PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success here; it shows the alert and broadcasts
                    // "pay.dialog". Every other status is dropped without a message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessageDialog(activity, "支付成功"); //支付成功

                        Intent intent = new Intent();
                        intent.setAction("pay.dialog");
                        activity.sendBroadcast(intent);

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * The alert is shown only on API 17 or later; on older versions nothing appears and the
     * listener never runs, so the pay dialog stays open.
     */
    private void showAlert(Context ctx, String info, DialogInterface.OnDismissListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            new AlertDialog.Builder(ctx)
                    .setMessage(info)
                    .setPositiveButton(R.string.confirm, null)
                    .setOnDismissListener(listener)
                    .show();
        }
    }

    /**
     * Dismissing the alert also dismisses this pay dialog.
     */
    private void showMessageDialog(Context context, String text) {
        showAlert(context, text, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismiss();
            }
        });
    }


    /**
     * Back closes the dialog; the WeChat row goes through checkPayConfig, and the Alipay row
     * orders directly.
     */
    @OnClick({R.id.back, R.id.ll_weixin, R.id.ll_zhifubao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.ll_weixin:
                checkPayConfig();
                break;
            case R.id.ll_zhifubao:
                requestAliPayOrder();
                break;
        }
    }
    /**
     * Made in onCreate and used by startPay and its callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Set by startPay from the product code and read in its onSuccess callback.
     */
    private boolean hideLoadingDelayed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the bound views exist.
        setContentView(getLayoutInflater().inflate(R.layout.dialog_charge_pay_keyuan, null));
        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.gift_popwindow_anim_style);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 330 dp turned into pixels: at density 3.0 the height is 990 px.
        layoutParams.height = (int) (330 * activity.getResources().getDisplayMetrics().density);
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        layoutParams.dimAmount = 0.0f;
        window.setAttributes(layoutParams);


        loadingDialog = new LoadingDialog(activity);

        // soundEnabled off hides the Alipay row, and notifyEnabled off hides the WeChat row.
        if(!ChatConfig.soundEnabled){
            ll_zhifubao.setVisibility(View.GONE);
        }
        if(!ChatConfig.notifyEnabled){
            ll_weixin.setVisibility(View.GONE);
        }

        initChargeOptions();
    }
}
