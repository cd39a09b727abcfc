/*
 * Coin top-up screen: it shows the cached balance, loads four coin packages, and refreshes the
 * balance from the server on each resume. Tapping a package fills an intent for
 * ZimEnsurePayActivity_keyuan and requests a charge warning. ChargeWarningCallback and
 * ChargeTipsDisplay then start that intent or show messageDialog, whose confirm action starts the
 * same intent. Network callbacks write coins and user, which the UI thread reads.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.model.entity.PriceBean;
import com.briralix.date.model.entity.ZimUserBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.MessageDialog;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.callback.ActionCallback;
import com.briralix.date.utils.http.RequestUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

public class ZimCoinActivity_keyuan extends AppCompatActivity {
    /**
     * Null until the price request succeeds; while null, onClick falls back to fixed amounts and
     * prices. Indexes 0 to 3 map to the four package buttons.
     */
    private List<PriceBean.Coin> coins;
    TextView goldOneView;
    TextView goldTwoView;
    TextView goldThreeView;
    TextView goldFourView;
    TextView priceOneView;
    TextView priceTwoView;
    TextView priceThreeView;
    TextView priceFourView;
    @BindView(R.id.coin_num)
    TextView coinNum;
    /**
     * Static, so it is shared by every instance and readable without one; it is false from
     * creation and from destruction until a package is tapped.
     */
    public static boolean paymentSelected = false;
    private ZimUserBean user = null;
    /**
     * Package-visible so ChargeTipsDisplay can show it and set its message from the warning
     * response.
     */
    MessageDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentSelected = false;
        // Created in onCreate, ahead of any click, because onClick sets its confirm action and the
        // warning callback shows it.
        this.messageDialog = new MessageDialog(this);

        if (AppUtils.secureWindow) {
            // FLAG_SECURE keeps the window out of screenshots and non-secure displays when the
            // app-wide switch is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(getResources().getColor(R.color.select_page_top));
        }
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_coin_keyuan);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        paymentSelected = false;
    }

    private void initViews() {
        // Shows the locally cached balance, defaulting to 0, until loadUserInfo in onResume
        // replaces it with the server value.
        int coin = SharedPrefsUtil.getInt3(getApplicationContext(),"coin",0);
        coinNum.setText(coin + "");
        goldOneView = findViewById(R.id.text_gold_one);
        goldTwoView = findViewById(R.id.text_gold_two);
        goldThreeView = findViewById(R.id.text_gold_three);
        goldFourView = findViewById(R.id.text_gold_four);
        priceOneView = findViewById(R.id.text_price_one);
        priceTwoView = findViewById(R.id.text_price_two);
        priceThreeView = findViewById(R.id.text_price_three);
        priceFourView = findViewById(R.id.text_price_four);

        loadCoinPrices();
    }

    private void loadCoinPrices() {
        FormBody.Builder params = new FormBody.Builder();
        // The package name is sent both as a form field and in the query string passed to
        // RequestUtils.getRequest.
        params.add("packName", "fujinyue");
        RequestUtils.getRequest(params, "/api/coin/control/get", "?packName=fujinyue")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String res = response.body().string();
                        Log.e("数据打印", "res:" + res);
                        if (res != null && res.length() > 0) {
                            if (JsonUtil.isValidJson(res)) {
                                JSONObject jsonObject = JSON.parseObject(res);
                                // Only a response with a data field updates coins; the outer code
                                // field is not checked here.
                                if (jsonObject.getString("data") != null) {
                                    PriceBean coinData = JSON.parseObject(jsonObject.getString("data"), PriceBean.class);
                                    coins = coinData.getCoins();
                                    // OkHttp delivers this callback on a background thread, so the
                                    // labels are set through runOnUiThread.
                                    runOnUiThread(() -> {
                                        // The list must hold at least four entries, or get throws
                                        // IndexOutOfBoundsException inside this runnable.
                                        goldOneView.setText(coins.get(0).getCoin() + "金币");
                                        goldTwoView.setText(coins.get(1).getCoin() + "金币");
                                        goldThreeView.setText(coins.get(2).getCoin() + "金币");
                                        goldFourView.setText(coins.get(3).getCoin() + "金币");

                                        priceOneView.setText("¥" + coins.get(0).getMoney());
                                        // The bonus percentages are fixed text, not read from the
                                        // package data; for example a money value of 99 shows as
                                        // ¥99(赠10%).
                                        priceTwoView.setText("¥" + coins.get(1).getMoney() + "(赠10%)");
                                        priceThreeView.setText("¥" + coins.get(2).getMoney() + "(赠20%)");
                                        priceFourView.setText("¥" + coins.get(3).getMoney() + "(赠30%)");

                                    });

                                }

                            }
                        }

                    }
                });
    }


    /**
     * Refreshes the balance from the server for the stored user id and writes it back to the
     * cache, so the next initViews starts from it.
     */
    public void loadUserInfo(){
        String userId = SharedPrefsUtil.getString3(getApplicationContext(),"userid","");
        // With no stored id there is no request and the cached balance stays on screen.
        if(userId == null || userId.length() == 0)return ;
        final HashMap<String, String> params = new HashMap<>();
        params.put("userid", userId);
        HttpManager.getInstance().doPost("http://app.example/chatserver//api/user/info", params, new HttpCallback() {
            @Override
            public void onError(String msg) {
                Log.e("exception",msg);
            }
            @Override
            public void onSuccess(String result) {
                Log.d("ZimCoinActivity","result : " + result);
                if (result != null && result.length() > 0) {
                    if (JsonUtil.isValidJson(result)) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        String userData = jsonObject.getString("data");
                        // The previous user is kept when data is missing, so the runnable below
                        // may show an older balance.
                        if (userData != null)
                            user = JSON.parseObject(userData, ZimUserBean.class);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (user != null) {
                            coinNum.setText(user.getCoin() + "");
                            SharedPrefsUtil.save(getApplicationContext(), "coin",user.getCoin());
                        }
                    }
                });
            }
        });
    }


    /**
     * Every click first builds the pay intent; each package case adds amount, money and a type
     * string from 0 to 3. For example, select_9000 tapped before prices load sends amount 9000,
     * money "99" and type "1".
     */
    @OnClick({R.id.back, R.id.select_2500, R.id.select_9000, R.id.select_30000, R.id.select_65000})
    public void onClick(View view) {
        Intent intent = new Intent(this, ZimEnsurePayActivity_keyuan.class);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_2500:
                paymentSelected = true;
                intent.putExtra("amount", coins != null ? coins.get(0).getCoin() : 2500);
                intent.putExtra("money", coins != null ? String.valueOf(coins.get(0).getMoney()) : "29");
                intent.putExtra("type", "0");
                break;
            case R.id.select_9000:
                paymentSelected = true;
                intent.putExtra("amount", coins != null ? coins.get(1).getCoin() : 9000);
                intent.putExtra("money", coins != null ? String.valueOf(coins.get(1).getMoney()) : "99");
                intent.putExtra("type", "1");
                break;
            case R.id.select_30000:
                paymentSelected = true;
                intent.putExtra("amount", coins != null ? coins.get(2).getCoin() : 30000);
                intent.putExtra("money", coins != null ? String.valueOf(coins.get(2).getMoney()) : "299");
                intent.putExtra("type", "2");
                break;
            case R.id.select_65000:
                paymentSelected = true;
                intent.putExtra("amount", coins != null ? coins.get(3).getCoin() : 65000);
                intent.putExtra("money", coins != null ? String.valueOf(coins.get(3).getMoney()) : "599");
                intent.putExtra("type", "3");
                break;
        }
        final HashMap<String,String> params =new HashMap<>();
        String userId = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),"userid","");
        params.put("userid",userId);
        // The warning result decides the next step: ChargeWarningCallback shows messageDialog or
        // starts this intent on the UI thread.
        HttpManager.getInstance().doGet("http://app.example/chatserver/charge/warning/"+userId,params
                ,new ChargeWarningCallback(this,intent)
        );

        // A new confirm action replaces the previous one on each click, so confirming opens the
        // intent from the latest tap.
        messageDialog.setConfirmAction(new ActionCallback() {
            @Override
            public void execute() {
                ZimCoinActivity_keyuan.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here updates the balance each time the screen returns, such as after the pay
        // screen closes.
        loadUserInfo();
    }


}
