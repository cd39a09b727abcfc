/*
 * Builds OkHttp calls against a fixed chatserver base path, each carrying a UTOKEN header taken
 * from the stored loginToken preference. Callers get the Call back unexecuted and must execute or
 * enqueue it themselves.
 */
package com.briralix.date.utils.http;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The token is read when each request is built, so a Call created before login keeps whatever
 * token was stored at that moment.
 */
public class RequestUtils {
    /**
     * 创建 POST 请求
     *
     * @param formBody        请求的表单数据
     * @param api             请求的API路径
     * @return 返回待执行的HTTP调用
     */
    public static Call postRequest(FormBody.Builder formBody, String api) {
        // A fresh client is created on each call, and newBuilder().build() copies its settings
        // into the client that issues the request.
        OkHttpClient client = new OkHttpClient();
        // 创建请求体
        FormBody body = formBody.build();
        // 创建POST请求
        Request request = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken",""))
                .url("https://api.example/chatserver/" + api)
                .post(body)
                .build();

        // 创建请求调用
        return client.newBuilder().build().newCall(request);
    }

    /**
     * 创建 GET 请求
     *
     * @param formBody        请求的表单数据（构建后不会发送）
     * @param api             请求的API路径
     * @param zhuBoId         拼接到请求地址末尾的参数
     * @return 返回待执行的HTTP调用
     */
    public static Call getRequest(FormBody.Builder formBody, String api , String zhuBoId) {
        // The API path and zhuBoId are joined with no separator, so api "user/" plus zhuBoId "42"
        // gives the path user/42 under the base.
        OkHttpClient client = new OkHttpClient();
        // 构建表单，结果未被使用
        formBody.build();
        // 创建GET请求
        Request request = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken",""))
                .url("https://api.example/chatserver/" + api + zhuBoId)
                .get()
                .build();

        // 创建请求调用
        return client.newBuilder().build().newCall(request);

    }

}
