/*
 * Shows one of three web pages in a WebView, chosen by the isProtocol intent extra, and lets those
 * pages ask for image files. onCreate may mark the window secure, colours the status bar, binds
 * the views and calls initWebView, which sets the title and url and installs a chrome client. When
 * a page asks for files, its callback is stored in fileCallbackMulti and a system chooser opens
 * under request code 10000. onActivityResult sends the matching result through
 * handleFileChooserResult, which answers the stored callback once and then clears it.
 */
package com.briralix.date.ui.activity;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briralix.date.R;
import com.briralix.date.config.AppSettings;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;

public class ZimTermsActivity_keyuan extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Callback for a single-URI result; onActivityResult answers and clears it only when no multi
     * callback is pending.
     */
    private ValueCallback<Uri> fileCallbackSingle;
    /**
     * Holds the callback from onShowFileChooser until the chooser result arrives; non-null means a
     * request is outstanding.
     */
    private ValueCallback<Uri[]> fileCallbackMulti;
    /**
     * Page address set by initWebView before loading; it stays empty until then.
     */
    private String url = "";

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is passed as both value and mask so only that flag changes, blocking
        // screenshots while the global switch is on.
        if(AppUtils.secureWindow){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,

                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.select_page_top));//设置颜色
        }

        setContentView(R.layout.activity_terms_keyuan);
        ButterKnife.bind(this);

        initWebView();

    }
    private void initWebView() {
        Intent intent = getIntent();
        // equals is called on the extra directly, and any value other than yes or kefu falls
        // through to the privacy page.
        String type=intent.getStringExtra("isProtocol");
        //type=yes,用户协议;type=kefu,客服;否则就是隐私政策
        if(type.equals("yes")){
            mTitle.setText("用户协议");
            url= "http://chat.example:81/file/contracts.html";
        }else{

            if(type.equals("kefu")){
                mTitle.setText("客服");
                // Customer-service address: the configured base url plus the visitor id, a
                // nickname made of a fixed prefix, the stored userName and the user id, and the
                // stored photoUrl as avatar; missing stored values become empty strings.
                url= AppSettings.serviceUrl+"&visitorid="+ AppUtils.getUserId(this)+
                        "&nickname="+"P1男用户_"+SharedPrefsUtil.getString3(getApplicationContext(),"userName","")+"_"+ AppUtils.getUserId(this)+ "&avatar="+SharedPrefsUtil.getString3(getApplicationContext(),"photoUrl","");
            }else{
                mTitle.setText("隐私政策");
                url= "http://chat.example:81/file/privacy-policy.html";
            }

        }


        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true commits to calling this callback later; handleFileChooserResult
                // answers it, with null if the user cancels.
                fileCallbackMulti = filePathCallback;
                ZimTermsActivity_keyuan.this.openFileChooser();
                return true;
            }
        });
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Both the request code and a pending callback are required, so an unrelated result
        // changes nothing.
        if (requestCode == 10000 && fileCallbackMulti != null) {
            Uri[] results = null;
            if (resultCode == RESULT_OK && intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select result fills one slot per clip item; if the intent also carries a
                // data string, that single URI replaces the whole list.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // Null tells the page that nothing was chosen; clearing the field lets the next file
            // request store a fresh callback.
            fileCallbackMulti.onReceiveValue(results);
            fileCallbackMulti = null;
        }
    }
    /**
     * 打开文件选择器
     */
    private void openFileChooser() {
        Intent mGetContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mGetContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        mGetContentIntent.setType("image/*");
        // Request code 10000 links this launch to the checks in onActivityResult and
        // handleFileChooserResult.
        startActivityForResult(Intent.createChooser(mGetContentIntent, "Image Chooser"), 10000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        //当用户选择完文件之后，系统会执行onActivityResult方法
        if (requestCode == 10000) {

            if (fileCallbackSingle == null && fileCallbackMulti == null) {
                return;
            }

            // Null when the chooser was cancelled or returned no intent; this value is used only
            // on the single-callback branch.
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();

            if (fileCallbackMulti != null) {

                //5.0及以上
                handleFileChooserResult(requestCode, resultCode, data);

            } else if (fileCallbackSingle != null) {

                //5.0以下
                fileCallbackSingle.onReceiveValue(result);
                fileCallbackSingle = null;
            }
        }
    }
}
