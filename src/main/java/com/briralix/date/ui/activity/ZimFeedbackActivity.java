/*
 * Lets the user type feedback and attach up to four images, taken with the camera or picked from
 * the album, and uploads each image as soon as it is added. imagePaths is the same list the
 * thumbnail adapter shows and drives the grid, while imageUrls collects the URLs parsed from
 * upload responses. The idle flag is cleared while uploads run. It is set back when uploadedCount
 * reaches the number of paths or when an upload fails, and preview, delete and submit check it
 * first. onCreate binds views before the init methods, since each of them uses bound fields.
 */
package com.briralix.date.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.FileUtils;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 意见反馈页面
 */
public class ZimFeedbackActivity extends AppCompatActivity {
    /**
     * Built in initPhotoDialog and shown by the add button; it stays null until onCreate has run
     * initPhotoDialog.
     */
    private ImagePickerDialog.Builder photoDialog;
    /**
     * Local paths of the attached images; the adapter holds this same list, so each change needs
     * notifyDataSetChanged, and the add button and pickImages cap it at four.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * URLs from upload responses, appended in the order the responses arrive, on OkHttp's callback
     * thread.
     */
    private List<String> imageUrls = new ArrayList<>();
    @BindView(R.id.report_add_image)
    ImageView addIv;//添加按钮
    @BindView(R.id.report_commit)
    TextView commit;//提交
    @BindView(R.id.report_editv)
    EditText editv;//内容
    private ZimShowImgAdapter4 imgAdapter;
    @BindView(R.id.report_rv)
    RecyclerView rv;
    @BindView(R.id.back)
    ImageView back;//返回
    @BindView(R.id.report_ll)
    LinearLayout linearLayout;
    @BindView(R.id.report_sure)
    TextView sure;
    /**
     * False while an upload is running; set back to true on a failure or once every path has had a
     * response.
     */
    private boolean idle = true;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Target file for the camera capture, read back in onActivityResult for request code 100.
     */
    private File cameraFile;
    private String imagePath;

    /**
     * Starts the camera app with its output going to a new JPEG named by the current millisecond
     * time, in an image folder on external storage; the result comes back through request code
     * 100.
     */
    private void openCamera() {
        // define the file-name to save photo taken by Camera activity

        cameraFile = new File(FileUtils.getOrCreateDir(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");

        //create parameters for Intent with filename
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(ZimFeedbackActivity.this, "com.jytvik.chat.fileProvider", cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, 100);
    }

    /**
     * Lets the layout draw under a transparent status bar and makes the add button open the picker
     * dialog.
     */
    private void initAddButton() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // idle is read once here and is true at creation, so the listener is always set.
        if (idle){
            addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With four images already attached the toast shows and no dialog opens.
                    if (imagePaths.size() >= 4) {
                        AppUtils.showToast(ZimFeedbackActivity.this, getString(R.string.add_photo_four));
                        return;
                    }
                    // Both branches tell the dialog that there are no images.
                    if (imagePaths.size() > 0) {
                        photoDialog.setHasImages(false);
                    } else {
                        photoDialog.setHasImages(false);
                    }
                    photoDialog.create().show();
                }
            });
        }
    }

    /**
     * Wires the back button and the four-column thumbnail grid, whose adapter works directly on
     * imagePaths.
     */
    private void initRecyclerView() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);

        imgAdapter = new ZimShowImgAdapter4(imagePaths);
        imgAdapter.setActivity(this);
        rv.setAdapter(imgAdapter);
        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on thumbnails are ignored while an upload is running.
                if (idle){
                    if (view.getId() == R.id.ivshowImg) {
                        Intent intent = new Intent(ZimFeedbackActivity.this, ZimImagePreviewActivity.class);
                        // Only the tapped path is passed, not the whole list, under request code
                        // 320.
                        intent.putExtra("imgUrls", imagePaths.get(position));
                        intent.putExtra("position", position);
                        intent.putExtra("isHomeClick", false);
                        startActivityForResult(intent, 320);
                    } else if (view.getId() == R.id.iv_delete) {
                        Log.e("feedback", "点击删除");
                        Log.e("feedback", "删除path: " + imagePaths.get(position));
                        // remove(Object) drops the first equal string, so when the same path is
                        // attached twice the earlier entry goes even if the later one was tapped.
                        imagePaths.remove(imagePaths.get(position));
                        // Keeps the counter no higher than the path count: for example, 3 of 3
                        // uploaded and one deleted gives 2 of 2, so later uploads compare against
                        // the new size.
                        uploadedCount = Math.min(uploadedCount, imagePaths.size());
                        imgAdapter.notifyDataSetChanged();
                        // Any exception from removing the URL, such as an index past the end when
                        // fewer URLs have arrived than the tapped position, is swallowed and the
                        // path removal stands.
                        try {
                            if (imageUrls != null && imageUrls.size() > 0) {
                                imageUrls.remove(position);
                            }

                            Log.e("feedback", "---urlList: " + new Gson().toJson(imageUrls));
                        } catch (Exception e) {

                        }

                    }
                }

            }
        });
    }


    /**
     * Posts one image as a multipart form part named file, with the saved login token in the
     * UTOKEN header, and counts the reply toward uploadedCount; each call starts its own request,
     * so several can run at once.
     */
    private void uploadImage(String path) {

        Log.d("feedback", "图片上传接口调用: " );
        progressBar.setVisibility(View.VISIBLE);
        idle = false;
        OkHttpClient okHttpClient = new OkHttpClient();

        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);

        String filename = file.getName();
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", filename, requestBody)
                .build();
        Request request = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))
                .url("https://api.example/chatserver//api/image/upload")
                .post(multipartBody)
                .build();
        final Call call = okHttpClient.newBuilder().build().newCall(request);

        // enqueue runs the callbacks off the main thread, so changes to views, idle and the
        // counter are posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        idle = true;
                        progressBar.setVisibility(View.GONE);
                        AppUtils.showToast(ZimFeedbackActivity.this, "图片上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so an error reply still counts as
                // done here; the body can be read only once.
                String responseText = response.body().string();
                Log.d("feedback", "图片上传成功: " + responseText);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The counter is cumulative: with one image already uploaded (count 1) and
                        // two more picked, paths become 3 and the count goes 2, then 3, and at 3
                        // the bar hides and idle returns.
                        uploadedCount++;
                        if (uploadedCount == imagePaths.size()){
                            idle = true;
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
                // A URL is kept only when the body is non-empty and JsonUtil accepts it as JSON;
                // this runs on the network thread.
                if (responseText != null && responseText.length() > 0 &&
                        JsonUtil.isValidJson(responseText)) {
                    JSONObject json = JSON.parseObject(responseText);
                    imageUrls.add(json.getString("url"));
                }
            }
        });

    }

    /**
     * Number of upload replies received so far; compared with imagePaths.size() to tell when every
     * upload is done.
     */
    private int uploadedCount = 0;

    /**
     * Opens the multi-select album picker, but only on API 24 and up; below that nothing happens.
     */
    public void pickImages() {
        int maxCount = 4;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


            RxPicker.of().single(false)
                    .camera(true)
                    .limit(1, maxCount - imagePaths.size())
                    .start(ZimFeedbackActivity.this).subscribe(new Consumer<List<ImageItem>>() {
                @Override
                public void accept(List<ImageItem> imageItems) {
                    // Rejects the whole selection if it would go past four, adding none of it.
                    if (imagePaths.size() + imageItems.size() > maxCount) {
                        AppUtils.showToast(ZimFeedbackActivity.this, getString(R.string.add_photo_four));
                        return;
                    }


                    if (imageItems != null) {
                        for (int i = 0; i < imageItems.size(); i++) {
                            imagePaths.add(imageItems.get(i).getPath());
                        }


                        // Uploads only the new selection, not paths already in the list.
                        for (int i = 0; i < imageItems.size(); i++) {
                            uploadImage(imageItems.get(i).getPath());
                        }

                        imgAdapter.notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * 初始化弹出框
     */
    public void initPhotoDialog() {
        // Builds the picker dialog that the add button shows and sets the submit handler. Without
        // camera permission, a camera tap asks for it with request code 5, only on API 23+ where
        // runtime permissions exist, and does not open the camera on that tap.
        ImagePickerDialog.Builder builder = new ImagePickerDialog.Builder(ZimFeedbackActivity.this);
        photoDialog = builder;

        builder.setOnCameraClickListener(new ImagePickerDialog.Builder.CameraClickListener() {
            @Override
            public void onClick() {
                if (ContextCompat.checkSelfPermission(ZimFeedbackActivity.this, Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ZimFeedbackActivity.this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 5);
                    }
                } else {
                    openCamera();
                }
            }
        });

        // Cancel has no action of its own.
        builder.setOnCancelClickListener(new ImagePickerDialog.Builder.CancelClickListener() {
            @Override
            public void onClick() {

            }
        });

        builder.setOnAlbumClickListener(new ImagePickerDialog.Builder.AlbumListener() {
            @Override
            public void onClick() {

                pickImages();


            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit only works while no upload is running.
                if (idle){
                    editv.getText().toString().length();
                    if (TextUtils.isEmpty(editv.getText().toString())) {
                        ToastUtil.showToast(ZimFeedbackActivity.this, "请填入内容,感谢配合");
                    } else if (editv.getText().toString().length() > 199) {
                        ToastUtil.showToast(ZimFeedbackActivity.this, "您填入的内容过多");
                    } else {
                        // On the accepted path a toast shows and the home screen starts; this
                        // activity is not finished.
                        cn.trinea.android.common.util.ToastUtils.show(ZimChatApplication_keyuan.getInstance(), "意见反馈成功!");
                        Intent intent = new Intent(ZimFeedbackActivity.this, ZimHomeActivity_keyuan.class);
                        startActivity(intent);
                    }
                }

            }
        });
    }


    /**
     * Handles only RESULT_OK for request code 100: the camera file becomes a path, is added to the
     * grid and is uploaded; cancelled captures and other codes are ignored.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (Uri.fromFile(cameraFile) == null) {
                        return;
                    }
                    imagePath = FileUtils.getPathFromUri(getApplicationContext(), Uri.fromFile(cameraFile));
                    imagePaths.add(imagePath);
                    imgAdapter.notifyDataSetChanged();
                    uploadImage(imagePath);
                    break;

            }

        }
    }

    /**
     * Views are bound before the init methods, which use them; initPhotoDialog also assigns
     * photoDialog, which the add button reads when clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        initAddButton();

        initRecyclerView();

        initPhotoDialog();
    }

}
