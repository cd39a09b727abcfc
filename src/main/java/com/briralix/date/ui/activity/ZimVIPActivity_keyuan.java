/*
 * Lets the user pick one of three memberships and passes its price to the payment screen. onCreate
 * fills a fixed perks list and starts loadPrices, which fetches the price list and stores its vips
 * on the UI thread. A tap on a tier calls buy with 1, 2 or 3; buy looks the tier up in vips by its
 * vip string and, when prices are not loaded yet, asks the user to wait and requests them again.
 * On a match it records selectedVipType and starts ZimEnsurePayActivity_keyuan with the tier name,
 * money and coin amount.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.model.entity.PriceBean;
import com.briralix.date.ui.adapter.ZimMarryTimeDialogAdapter;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.ZimCustomReclerView;
import com.briralix.date.utils.http.RequestUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 会员中心: three memberships (gold one month, platinum six months, diamond lifetime), each paid on
 * ZimEnsurePayActivity_keyuan at the price from /api/coin/control/get.
 */
public class ZimVIPActivity_keyuan extends AppCompatActivity {
    /**
     * The membership being bought (1 gold, 2 platinum, 3 diamond); the pay screens broadcast it as
     * the new vip level once the payment succeeds.
     */
    public static int selectedVipType = 0;

    @BindView(R.id.freeRecycler)
    ZimCustomReclerView freeRecycler;

    /**
     * Indexed by level minus one, so level 1 maps to 黄金会员 and level 3 to 钻石会员.
     */
    private static final String[] VIP_TYPES = {"黄金会员", "铂金会员", "钻石会员"};
    /**
     * Null until a price request succeeds; buy treats null the same as a tier missing from the
     * list.
     */
    private List<PriceBean.Vip> vips;

    @OnClick({R.id.back, R.id.gold_vip, R.id.platinum_vip, R.id.diamond_vip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.gold_vip:
                buy(1);
                break;
            case R.id.platinum_vip:
                buy(2);
                break;
            case R.id.diamond_vip:
                buy(3);
                break;
        }
    }

    private void buy(int level) {
        PriceBean.Vip vip = null;
        // Each entry's vip string is compared with the level as text, so level 2 matches "2"; when
        // several entries match, the last one wins.
        for (int i = 0; vips != null && i < vips.size(); i++) {
            if (String.valueOf(level).equals(vips.get(i).getVip())) {
                vip = vips.get(i);
            }
        }
        if (vip == null) {
            Toast.makeText(this, "正在获取价格，请稍后", Toast.LENGTH_SHORT).show();
            loadPrices();
            return;
        }
        // Set only once a price is found, and before the payment screen starts, so the level is
        // already in place when the payment result is handled.
        selectedVipType = level;
        Intent intent = new Intent(this, ZimEnsurePayActivity_keyuan.class);
        intent.putExtra("type", VIP_TYPES[level - 1]);
        // The money is cut to a whole number by intValue, so 68.5 is sent as "68".
        intent.putExtra("money", "" + vip.getMoney().intValue());
        // A missing coin amount is sent as 0.
        intent.putExtra("amount", vip.getCoin() == null ? 0 : vip.getCoin());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_vip_keyuan);
        ButterKnife.bind(this);
        freeRecycler.setLayoutManager(new LinearLayoutManager(this));
        freeRecycler.setAdapter(new ZimMarryTimeDialogAdapter(Arrays.asList(
                "会员专属标识", "无限制查看动态与评论", "视频聊天专区", "每日签到领话费", "优先推荐给附近的人")));
        loadPrices();
    }

    private void loadPrices() {
        FormBody.Builder params = new FormBody.Builder();
        params.add("packName", "fujinyue");
        // The pack name travels both in the form body and in the query string.
        RequestUtils.getRequest(params, "/api/coin/control/get", "?packName=fujinyue")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request is only logged; the next tap on a tier retries through
                        // buy.
                        Log.e("exception", e.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // OkHttp runs this callback on a background thread, so vips is assigned
                        // through runOnUiThread, the thread buy reads it on.
                        String res = response.body().string();
                        if (res != null && res.length() > 0 && JsonUtil.isValidJson(res)) {
                            JSONObject jsonObject = JSON.parseObject(res);
                            if (jsonObject.getString("data") != null) {
                                PriceBean priceBean = JSON.parseObject(jsonObject.getString("data"), PriceBean.class);
                                runOnUiThread(() -> vips = priceBean.getVips());
                            }
                        }
                    }
                });
    }
}
