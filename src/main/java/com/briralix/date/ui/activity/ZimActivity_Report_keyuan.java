/*
 * Collects a report against the user in the "anchorId" extra: a reason typed by the user plus up
 * to four evidence images from the camera or an album picker. Each image is uploaded as soon as it
 * is added, and the URL in the reply is stored under its local path. Submitting joins those URLs
 * with commas and posts them with the user id, anchor id and reason. uploadIdle and uploadedCount
 * are shared between the upload callbacks and the click handlers: while uploadIdle is false,
 * preview, delete, submit and the success dialog's navigation are ignored. ButterKnife must bind
 * the views in onCreate before the initializers touch them.
 */
package com.briralix.date.ui.activity;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caimuhao.rxpicker.RxPicker;
import com.caimuhao.rxpicker.bean.ImageItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.briralix.date.R;
import com.briralix.date.ui.adapter.ZimShowImgAdapter4;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.chat.ImagePickerDialog;
import com.briralix.date.ui.dialog.ConfirmDialog;
import com.briralix.date.utils.FileUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ZimActivity_Report_keyuan extends AppCompatActivity {


    /**
     * Local path of the latest camera photo, set in onActivityResult.
     */
    private String imagePath;
    /**
     * Target file chosen by openCamera and read back in onActivityResult for request 100, so it
     * must still be set when the camera returns.
     */
    private File cameraImageFile;


    @BindView(R.id.report_sure)
    TextView sure;

    @BindView(R.id.report_commit)
    TextView commit;


    @BindView(R.id.back)
    ImageView back;


    @BindView(R.id.report_add_image)
    ImageView addIv;
    @BindView(R.id.report_editv)
    EditText editv;
    @BindView(R.id.report_rv)
    RecyclerView rv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.report_ll)
    LinearLayout linearLayout;


    /**
     * Shares the imagePaths list itself, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    private ZimShowImgAdapter4 imageAdapter;
    /**
     * 图片地址list
     */
    private List<String> imagePaths = new ArrayList<>();

    /**
     * Server URLs by the local path of their image, in the order uploads complete. Deleting an
     * image drops its own URL.
     */
    private Map<String, String> uploadedUrls = new LinkedHashMap<>();

    /**
     * 当前没有图片在上传
     */
    private boolean uploadIdle = true;

    /**
     * 上传完成的图片
     */
    private int uploadedCount = 0;



    /**
     * 添加图片弹出框
     */
    private ImagePickerDialog.Builder imagePickerDialog;




    /**
     * 举报主播的id
     */
    private String anchorId;


    /**
     * 证据的地址,以逗号拼接
     */
    private String evidenceUrls = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setupActivity(this);
        setContentView(R.layout.activity_report_keyuan);
        ButterKnife.bind(this);
        // Requires extras holding an "anchorId" String; absent extras or another value type throw
        // here.
        anchorId = (String) getIntent().getExtras().get("anchorId");
        // setupListeners runs after this, but the add button's listener only reads
        // imagePickerDialog on a click, by which time onCreate has built it.
        initAddImageButton();
        initRecyclerView();
        setupListeners();

    }


    private void initAddImageButton() {
        // Draws under the status bar, which is made transparent on Lollipop and later.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Still true at this point, so the listener is always installed; later uploads do not gate
        // this button.
        if (uploadIdle) {
            addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Four images at most; the album picker enforces the same cap.
                    if (imagePaths.size() >= 4) {
                        AppUtils.showMessage(ZimActivity_Report_keyuan.this, getString(R.string.add_photo_four));
                    } else {
                        if (imagePaths.size() > 0) {
                            imagePickerDialog.setHasImages(false);
                        } else {
                            imagePickerDialog.setHasImages(false);
                        }
                        Dialog dialog = imagePickerDialog.create();
                        dialog.show();
                    }
                }
            });
        }
    }

    /**
     * 打开相机取照片
     */
    private void openCamera() {
        // 创建File对象，用于存储拍照后的图片
        cameraImageFile = new File(FileUtils.createDir(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(ZimActivity_Report_keyuan.this, "com.jytvik.chat" + ".fileProvider", cameraImageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
        }
        // Request code 100 is the one onActivityResult checks for.
        startActivityForResult(intent, 100);
    }

    /**
     * Also wires the back button to finish the screen; the grid shows four thumbnails per row.
     */
    private void initRecyclerView() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZimActivity_Report_keyuan.this.finish();
            }
        });
        LinearLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        imageAdapter = new ZimShowImgAdapter4(imagePaths);
        imageAdapter.setActivity(this);
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Preview and delete are ignored while uploadIdle is false.
                if (uploadIdle) {
                    if (view.getId() == R.id.ivshowImg) {
                        Intent intent = new Intent(ZimActivity_Report_keyuan.this, ZimImagePreviewActivity.class);
                        intent.putExtra("imgUrls", imagePaths.get(position));
                        intent.putExtra("position", position);
                        intent.putExtra("isHomeClick", false);
                        startActivityForResult(intent, 320);
                    } else if (view.getId() == R.id.iv_delete) {
                        Log.e("report", "点击删除");
                        Log.e("report", "删除path: " + imagePaths.get(position));
                        String deletedPath = imagePaths.get(position);
                        // remove(Object) drops the first equal path, so with the same path
                        // attached twice only one entry goes.
                        imagePaths.remove(imagePaths.get(position));
                        // Keeps the count no larger than the list so the completion check can
                        // still match: with three images all uploaded, deleting one gives min(3,
                        // 2) = 2, and then adding one and finishing its upload gives 3 == 3.
                        uploadedCount = Math.min(uploadedCount, imagePaths.size());
                        imageAdapter.notifyDataSetChanged();
                        // The deleted image's URL is dropped; a failed upload has none.
                        try {
                            if (uploadedUrls != null && uploadedUrls.size() > 0) {
                                // Keyed by path, so a path attached twice shares one URL and
                                // deleting either copy removes it.
                                uploadedUrls.remove(deletedPath);
                            }
                            Log.e("report", "---urlList: " + new Gson().toJson(uploadedUrls));
                        } catch (Exception e) {

                        }
                    }
                }

            }
        });
    }


    //  成功的对话框
    private void showSuccessDialog() {
        // Confirming opens the home screen only when no upload is marked busy; this activity is
        // not finished here.
        new ConfirmDialog(this, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (uploadIdle) {
                    Intent intent = new Intent(ZimActivity_Report_keyuan.this, ZimHomeActivity_keyuan.class);
                    startActivity(intent);
                }
            }
        }).show();
    }


    /**
     * Posts the file as the multipart field "file" with the stored login token in the UTOKEN
     * header; the token is "" when none is saved. The busy flag is set here. It is cleared on
     * failure, or once uploadedCount, which counts failures too, reaches imagePaths.size(). With 2
     * images, the spinner hides on the second response.
     */
    private void uploadImage(String pic) {
        Log.d("report", "图片上传接口调用: ");
        progressBar.setVisibility(View.VISIBLE);
        uploadIdle = false;
        // A new client per upload; the request is enqueued, so the method returns before any
        // response.
        OkHttpClient httpClient = new OkHttpClient();
        /**
         * 4.1文件请求体
         */
        File file = new File(pic);
        RequestBody REQUEST_HEADER = RequestBody.create(MediaType.parse("image/*"), file);
        String fileName = file.getName();
        /**
         * 4.2请求体对象  - 请求体对象代表了请求和服务器进行交互所携带的所有数据 - 包括数据
         */
        RequestBody REQUEST_BODY =
                new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", fileName, REQUEST_HEADER).build();
        /*
         * 5.2真正的请求
         */
        Request request =
                new Request.Builder().header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))
                        .url("https://chat.example/chatserver//api/image/upload").post(REQUEST_BODY).build();
        /**
         * 6.2获得回调
         */
        httpClient.newBuilder().build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so the counters and views are changed on
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Counted like a success so later images can still reach
                        // imagePaths.size(), but the busy flag clears at once even if other
                        // uploads are pending.
                        uploadedCount++;
                        uploadIdle = true;
                        progressBar.setVisibility(View.GONE);
                        AppUtils.showMessage(ZimActivity_Report_keyuan.this, "图片上传失败");

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error status is a failed upload.
                if (!response.isSuccessful()) {
                    response.close();
                    // Routes error statuses through the same failure handling, which also bumps
                    // uploadedCount.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // The body is read here on the worker thread; only the finished string is passed
                // to the UI thread.
                String responseData = response.body().string();
                Log.d("report", "图片上传成功: " + responseData);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Only a non-empty, valid JSON reply adds its "url" field, here on the UI
                        // thread like every other change to the URLs.
                        if (responseData != null && responseData.length() > 0) {
                            if (JsonUtil.isValidJson(responseData)
                            ) {

                                JSONObject jsonObject = JSON.parseObject(responseData);
                                // Keyed by the local path, so a later upload of the same path
                                // replaces the earlier URL.
                                uploadedUrls.put(pic, jsonObject.getString("url"));
                            }
                        }
                        uploadedCount++;
                        // Equality, not at-least: with two images the first reply leaves the count
                        // at 1 and the spinner showing.
                        if (uploadedCount == imagePaths.size()) {
                            uploadIdle = true;
                            progressBar.setVisibility(View.GONE);
                        }

                    }
                });

            }
        });
    }

    /**
     * 举报信息提交接口
     */
    public void submitReport(String reporetReson) {
        // The map always carries an evidence key, possibly with an empty string.
        HashMap map = new HashMap<>();
        map.put("userId", AppUtils.getUserId(this));
        map.put("anchorId", anchorId);
        map.put("reason", reporetReson);
        try {
            evidenceUrls = "";
            if (uploadedUrls != null && uploadedUrls.size() > 0) {
                // Iterates in LinkedHashMap insertion order, which is the order uploads finished,
                // not the order images appear in the grid.
                for (String uploadedUrl : uploadedUrls.values()) {
                    // Starts from "" on each submit. With URLs a and b, it yields "a,b," with a
                    // trailing comma.
                    evidenceUrls = evidenceUrls + uploadedUrl + ",";
                }
            }
        } catch (Exception e) {

        }
        // If every upload failed, evidenceUrls stays empty, so evidence is sent as "" though the
        // grid shows pictures.
        if (imagePaths.size() > 0 && !TextUtils.isEmpty(evidenceUrls)) {
            map.put("evidence", evidenceUrls);
        } else {
            map.put("evidence", "");
        }
        Log.d("report", "pathUrl: " + evidenceUrls);
        Log.d("report", "map: " + new Gson().toJson(map));
        HttpManager.getInstance().request("https://chat.example/chatserver/report/saveReport", map, new HttpCallback() {
            @Override
            public void onError(String msg) {
                // Errors are only logged; the form stays filled and no message is shown.
                Log.e("exception", msg);
            }

            @Override
            public void onSuccess(String response) {
                Log.d("report", "举报接口: " + response);
                // The UI changes are posted to the UI thread because they touch views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSuccessDialog();
                        // Hiding the commit button stops a second submission from this screen.
                        commit.setVisibility(View.GONE);
                        editv.setText("");
                    }
                });

            }
        });
    }


    /**
     * 打开图片库
     */
    public void openImagePicker() {
        // Below API 24 the album option does nothing.
        if (Build.VERSION.SDK_INT >= 24) {
            // The picker may return from one up to the remaining slots: with one image attached,
            // up to three.
            RxPicker.of().single(false).camera(true).limit(1, 4 - imagePaths.size()).start(ZimActivity_Report_keyuan.this).subscribe(new Consumer<List<ImageItem>>() {
                @Override
                public void accept(List<ImageItem> imageItems) {
                    // A selection that would pass four is refused as a whole.
                    if (imagePaths.size()+imageItems.size()>4){
                        AppUtils.showMessage(ZimActivity_Report_keyuan.this, getString(R.string.add_photo_four));
                    }else {
                        if (imageItems != null) {
                            for (int i = 0; i < imageItems.size(); i++) {
                                // All new paths are added before any upload starts, so
                                // uploadedCount is compared against the final size: picking two
                                // onto an empty list makes the size 2 before the first reply
                                // arrives.
                                imagePaths.add(imageItems.get(i).getPath());
                            }
                            // Uploads only the new selection, not paths already in the list.
                            for (int i = 0; i < imageItems.size(); i++) {
                                uploadImage(imageItems.get(i).getPath());
                            }
                            imageAdapter.notifyDataSetChanged();
                        }
                    }

                }
            });
        }
    }


    /**
     * 设置监听
     */
    public void setupListeners() {
        // Built here rather than on the first click; the add button's listener depends on it.
        imagePickerDialog = new ImagePickerDialog.Builder(ZimActivity_Report_keyuan.this);
        imagePickerDialog.setOnCameraClickListener(new ImagePickerDialog.Builder.CameraClickListener() {
            @Override
            public void onCameraClick() {
                // Without the camera permission, it is requested with code 5 on API 23 and later,
                // and the camera does not open on this tap.
                if (androidx.core.content.ContextCompat.checkSelfPermission(ZimActivity_Report_keyuan.this, Manifest.permission.CAMERA) !=
                        PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
                    }
                } else {
                    openCamera();
                }
            }
        });
        imagePickerDialog.setOnCancelClickListener(new ImagePickerDialog.Builder.CancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });
        imagePickerDialog.setOnAlbumClickListener(new ImagePickerDialog.Builder.AlbumListener() {
            @Override
            public void onAlbumClick() {
                openImagePicker();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is ignored while uploadIdle is false.
                if (uploadIdle) {
                    int contentLength = editv.getText().toString().length();
                    if (TextUtils.isEmpty(editv.getText().toString())) {
                        ToastUtil.showToast(ZimActivity_Report_keyuan.this, "请填入内容,感谢配合");
                    } else if (editv.getText().toString().length() > 199) {
                        ToastUtil.showToast(ZimActivity_Report_keyuan.this, "您填入的内容过多");
                    } else {
                        submitReport(editv.getText().toString().trim());
                    }
                }
            }
        });
    }


    /**
     * 拍照回调
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Only a successful camera capture (request 100) is handled; other requests and cancelled
        // captures leave the list unchanged, and the superclass is not called.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {

                if (Uri.fromFile(cameraImageFile) == null) {
                    return;
                }
                // The camera wrote to cameraImageFile, so its path is resolved through FileUtils
                // rather than read from the returned Intent.
                imagePath =
                        FileUtils.getPathFromUri(getApplicationContext(), Uri.fromFile(cameraImageFile));
                imagePaths.add(imagePath);
                imageAdapter.notifyDataSetChanged();
                // Added to the list before the upload starts, so the completion check counts it.
                uploadImage(imagePath);
            }
        }
    }


}
