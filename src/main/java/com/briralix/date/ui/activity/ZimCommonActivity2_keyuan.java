/*
 * List screen for one of four relation lists, picked by the "type" extra. initList sets the title
 * and starts a POST for the matching path, then sets up the RecyclerView and ZimRelateAdapter2. A
 * valid response replaces commonList and is pushed to the adapter on the UI thread; any failure
 * leaves the list as it was.
 */
package com.briralix.date.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.R;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.model.entity.ZimCommonBean;
import com.briralix.date.ui.adapter.ZimRelateAdapter2;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZimCommonActivity2_keyuan extends AppCompatActivity {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    /**
     * Starts empty and is swapped for the parsed list only on a successful response.
     */
    private List<ZimCommonBean> commonList = new ArrayList<>();

    private ZimRelateAdapter2 adapter;

    @BindView(R.id.title)
    TextView mTitle;
    /**
     * POSTs the stored user id to the base URL plus the given path; error callbacks are ignored.
     */
    private void loadList(String url){
        String userId = SharedPrefsUtil.getString3(getApplicationContext(), "userid","");
        final HashMap<String,String> params = new HashMap<>();
        params.put("userid",userId);
        HttpManager.getInstance().doPost("http://app.example/chatserver/" + url, params, new HttpCallback() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(String result) {
                if(result != null && result.length() > 0){
                    if(JsonUtil.isValidJson(result)){
                        JSONObject jsonObject = JSON.parseObject(result);
                        int code = jsonObject.getInteger("code");
                        String data = jsonObject.getString("data");
                        // Only code 0 with a data field counts as success; an empty body, invalid
                        // JSON or any other code returns early without touching the list or
                        // adapter.
                        if(data != null && code == 0){
                            commonList = JSON.parseArray(data,ZimCommonBean.class);
                        }else{
                            return;
                        }
                    }else {
                        return;
                    }
                }else{
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // adapter is created in initList right after loadList is started, so this
                        // runnable depends on it being set by then.
                        adapter.setItems(commonList);
                        adapter.notifyDataSetChanged();
                    }
                });


            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_relate_keyuan);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(getResources().getColor(R.color.select_page_top));
        }
        ButterKnife.bind(this);
        initList();
    }

    public void initList() {
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so this screen must be started
        // with a bundle holding type.
        String type =bundle.getString("type");

        // Only these four labels load anything; any other type leaves the title unset and the list
        // empty.
        if("关注".equals(type)){
            mTitle.setText("我关注的人");
            loadList("/api/attention/list");
        }else if("粉丝".equals(type)){
            mTitle.setText("我的粉丝");
            loadList("/api/fans/list");
        }else if("被喜欢".equals(type)){
            mTitle.setText("被喜欢");
            loadList("/api/beliked/list");
        }else if("谁看过我".equals(type)){
            mTitle.setText("谁看过我");
            loadList("/api/lookme/list");
        }

        recyclerView.setLayoutManager(new RecyclerViewBugLayoutManager(this));
        adapter = new ZimRelateAdapter2(this, type);
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

}
