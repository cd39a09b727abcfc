/*
 * Runs the screen for posting a dynamic: a text body, at most one photo or video, and an optional
 * topic. Photos come from the camera or the gallery through ImagePickerDialog. Each picked photo
 * is compressed and uploaded at once, and its returned URL is kept in uploadedUrls. While an
 * upload is running, uploadReady stays false, which blocks both the image grid and the publish
 * button. Publishing sends the text, the user id and the comma-joined URLs in one POST, and closes
 * the screen once the reply contains the server's success text.
 */
package com.briralix.date.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.briralix.date.R;
import com.briralix.date.ui.adapter.ZimReleaseDynamicTopAdapter;
import com.briralix.date.ui.adapter.ZimShowImgAdapter2222;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.chat.ImagePickerDialog;
import com.briralix.date.ui.entity.ZimTopicEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.FileUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.ImageCompressUtils;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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
 * 发布动态
 */
public class ZimReleaseDynamicActivity extends AppCompatActivity {

    @BindView(R.id.ivAddImg)
    ImageView ivAddImg;
    @BindView(R.id.showImgRecycler)
    RecyclerView showImgRecycler;
    /**
     * Shows imgList in the 4-column grid. Its item clicks are handled in initViews.
     */
    private ZimShowImgAdapter2222 imgAdapter;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.ibBtnOn)
    ImageView ibBtnOn;
    @BindView(R.id.edtTextInfo)
    EditText edtTextInfo;
    @BindView(R.id.topic_rv)
    RecyclerView mTopRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Created once in setupPhotoDialog, which runs at the end of onCreate. Each tap on the add
     * tile calls create() again on this builder.
     */
    private ImagePickerDialog.Builder photoDialog;
    private String filePath;
    /**
     * Set in takePhoto and read back in onActivityResult for request code 100. The camera result
     * only makes sense after takePhoto has run in this activity instance.
     */
    private File cameraFile;

    /**
     * Local paths of picked media, newest first, with the "add" string as the last entry. That
     * entry is the plus tile, so the real-item count is size() - 1.
     */
    private final List<String> imgList = new ArrayList<>();
    /**
     * Server URLs from successful uploads, newest first. They are inserted at index 0, as paths
     * are in imgList, so iv_delete removes by the same grid position.
     */
    private final List<String> uploadedUrls = new ArrayList<>();
    /**
     * Toggled by the ibBtnOn switch, which also sets the yes/no label and the icon.
     */
    private boolean photoEnabled = true;

    /**
     * False from the start of uploadImage until its callback runs on the UI thread. Grid clicks
     * and publishing are ignored in the meantime.
     */
    private boolean uploadReady = true;

    /**
     * Counts mp4 files added from the gallery. The count goes up before the limit check in
     * onActivityResult and down when an mp4 item is deleted.
     */
    private int videoCount = 0;
    private ZimReleaseDynamicTopAdapter topicAdapter;
    /**
     * Backs the horizontal topic list. At most one entry is marked clicked at a time.
     */
    private final List<ZimTopicEntity.DataBean> topicList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The transparent status bar is set before setContentView. The colour is set on the window
        // afterwards.
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_release_dynamic);
        // With FLAG_SECURE set, the window content is kept out of screenshots and non-secure
        // displays.
        if (AppUtils.secureWindow) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // 改变状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.select_page_top));
        }
        // Binding must follow setContentView, because the views come from that layout. It must
        // also precede initViews, which uses the bound views straight away.
        ButterKnife.bind(this);
        initViews();

        setupPhotoDialog();
    }

    /**
     * Name of the topic last tapped in the topic list.
     */
    private String topicName;
    /**
     * Built in publishDynamic by appending each uploaded URL and a comma. For example, ["a", "b"]
     * gives "a,b,".
     */
    private String photoUrls = "";//图片上传后 回调的图片地址

    /**
     * 拍照
     */
    private void takePhoto() {
        // The photo gets a timestamped name under "image/" in external storage.
        // FileUtils.ensureDir is given that folder path before the File is made in it.
        String sdcardPath = Environment.getExternalStorageDirectory().getPath() + "/image/";
        cameraFile = new File(FileUtils.ensureDir(sdcardPath), System.currentTimeMillis() + ".jpg");
        //利用系统自带的相机应用:拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", cameraFile));


        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        }
        // Request code 100 is matched by the camera branch of onActivityResult.
        startActivityForResult(intent, 100);
    }


    /**
     * Sets up the media grid and the topic list and wires their click handlers. The "add"
     * placeholder is added before the adapter is built, so the grid starts with one plus tile.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {

        // GridLayoutManager extends LinearLayoutManager, so this gives a 4-column vertical grid.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 4);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        //添加+号占位图片
        imgList.add("add");

        showImgRecycler.setLayoutManager(linearLayoutManager);
        imgAdapter = new ZimShowImgAdapter2222(imgList);
        imgAdapter.setActivity(this);
        showImgRecycler.setAdapter(imgAdapter);

        AppUtils.getUserId(this);

        //话题
        topicAdapter = new ZimReleaseDynamicTopAdapter(topicList);

        LinearLayoutManager topicManager = new LinearLayoutManager(this);
        topicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRecyclerView.setLayoutManager(topicManager);
        mTopRecyclerView.setAdapter(topicAdapter);

        imgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // While an upload is running, taps on any grid item, including delete, do nothing.
                if (!uploadReady) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ivshowImg:
                        // Only the last position is the plus tile. With imgList = ["add"],
                        // position 0 equals size 1 - 1 and opens the picker. With [path, "add"],
                        // position 1 hits the size >= 2 check and shows the one-image toast.
                        if (position == imgList.size() - 1) {
                            Log.d("zml", "onItemChildClick:ivAddImg ");
                            // Without storage permission, the same limit check and dialog run only
                            // after the user grants it. A permanent denial shows a toast and opens
                            // the app's permission settings.
                            if (!XXPermissions.isGranted(ZimReleaseDynamicActivity.this, Permission.Group.STORAGE)) {
                                XXPermissions permissionRequest = XXPermissions.with(ZimReleaseDynamicActivity.this);
                                permissionRequest.permission(Permission.Group.STORAGE);
                                permissionRequest.request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        Log.e("zml", "hasPermission: " + allGranted);
                                        if (allGranted) {
                                            if (imgList.size() >= 2) {
                                                AppUtils.showToast(ZimReleaseDynamicActivity.this, "最多添加一张图片");
                                                return;
                                            }
                                            if (imgList.size() > 0) {
                                                photoDialog.setAlbumEnabled(false);
                                            } else {
                                                photoDialog.setAlbumEnabled(false);
                                            }
                                            photoDialog.create().show();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        Log.e("zml", "Permission2: " + doNotAskAgain);
                                        if (doNotAskAgain) {
                                            cn.trinea.android.common.util.ToastUtils.show(ZimChatApplication_keyuan.getInstance(), "打开读写权限才能发送图片");
                                            XXPermissions.startPermissionActivity(ZimReleaseDynamicActivity.this);
                                        }
                                    }
                                });

                            } else {
                                if (imgList.size() >= 2) {
                                    AppUtils.showToast(ZimReleaseDynamicActivity.this, "最多添加一张图片");
                                    return;
                                }
                                if (imgList.size() > 0) {
                                    photoDialog.setAlbumEnabled(false);
                                } else {
                                    photoDialog.setAlbumEnabled(false);
                                }
                                photoDialog.create().show();
                            }
                        } else {
                            // A tap on a real item opens it in ZimImagePreviewActivity with the
                            // path and position, using request code 320.
                            Intent intent = new Intent(ZimReleaseDynamicActivity.this, ZimImagePreviewActivity.class);
                            intent.putExtra("imgUrls", imgList.get(position));
                            intent.putExtra("position", position);
                            intent.putExtra("isHomeClick", false);
                            startActivityForResult(intent, 320);
                        }
                        break;
                    case R.id.iv_delete:
                        //点击删除图片
                        Log.e("zml", "点击删除");
                        Log.e("zml", "---urlList之前: " + new Gson().toJson(uploadedUrls));
                        // Deleting an mp4 lowers videoCount, which lets another video be picked
                        // later.
                        if (imgList.get(position).endsWith("mp4")) {
                            Log.e("zml", "视频点击删除");
                            videoCount--;
                        }
                        Log.e("zml", "删除path: " + imgList.get(position));
                        Log.e("zml", "---url: " + photoUrls);
                        // remove(Object) drops the first entry equal to this path. Identical paths
                        // are therefore removed one at a time from the front.
                        imgList.remove(imgList.get(position));
                        imgAdapter.notifyDataSetChanged();
                        // The URL is removed by the same grid position. Any exception here, such
                        // as an index past the URL list, is swallowed so the grid delete still
                        // stands.
                        try {
                            if (uploadedUrls != null && uploadedUrls.size() > 0) {
                                uploadedUrls.remove(position);
                            }
                            Log.e("zml", "---urlList: " + new Gson().toJson(uploadedUrls));
                        } catch (Exception ignore) {
                        }
                        break;


                }
            }
        });

        topicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks only the tapped topic as clicked and clears the rest, so the adapter shows
                // a single selection. It then copies the name into the text box, replacing what
                // was typed.
                for (int i = 0; i < topicList.size(); i++) {
                    if (i == position) {
                        topicList.get(position).setClick(true);//点击
                    } else {
                        topicList.get(i).setClick(false);//未点击
                    }
                }
                edtTextInfo.setText(topicList.get(position).getName());
                topicName = topicList.get(position).getName();
                topicAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Sends one file as a multipart form part named "file" with the saved login token in the
     * UTOKEN header. OkHttp calls back on a worker thread, so the flag and progress bar updates go
     * through runOnUiThread. A successful reply whose body is valid JSON has its "url" value put
     * at the front of uploadedUrls.
     */
    private void uploadImage(String imagePath) {
        Log.d("zml", "图片上传接口调用: ");
        progressBar.setVisibility(View.VISIBLE);
        uploadReady = false;
        OkHttpClient client = new OkHttpClient();

        File file = new File(imagePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

// 构建请求体
        String name = file.getName();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", name, requestFile)
                .build();

// 构建请求
        Request request = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))

                .url("https://api.example/chatserver//api/image/upload")
                .post(body)
                .build();

// 发起请求
        client.newBuilder().build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure clears the busy state so the user can retry or publish without
                        // the image.
                        uploadReady = true;
                        progressBar.setVisibility(View.GONE);
                        AppUtils.showToast(ZimReleaseDynamicActivity.this,
                                "图片上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();

                Log.d("zml", "图片上传成功: " + responseString);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The busy state is cleared on any HTTP response, even when the body has
                        // no usable URL.
                        uploadReady = true;
                        progressBar.setVisibility(View.GONE);
                    }
                });
                // Empty or non-JSON bodies add nothing, so publishing then goes ahead without that
                // photo's URL.
                if (responseString != null && responseString.length() > 0) {
                    if (JsonUtil.isValidJson(responseString)) {
                        JSONObject json = JSON.parseObject(responseString);
                        String url = json.getString("url");
                        uploadedUrls.add(0, url);

                    }
                }

            }
        });
    }


    /**
     * Posts the content and the user id. photoUrl is added only when imgList is non-empty and at
     * least one URL has been joined. The screen finishes only when the reply contains the server's
     * success text; failures are just logged.
     */
    public void publishDynamic(String textInfo) {
        HashMap<String, String> params = new HashMap<>();
        String userId = AppUtils.getUserId(this);
        params.put("userid", userId);
        params.put("content", textInfo);
        try {
            if (uploadedUrls != null && uploadedUrls.size() > 0) {
                // Each URL is appended to photoUrls, leaving a trailing comma.
                for (int i = 0; i < uploadedUrls.size(); i++) {
                    photoUrls += uploadedUrls.get(i) + ",";

                }
            }
        } catch (Exception ignore) {
        }
        if (imgList.size() > 0 && !TextUtils.isEmpty(photoUrls)) {
            params.put("photoUrl", photoUrls);
        }
        Log.d("zml", "pathUrl: " + photoUrls);
        HttpManager.getInstance().doPost("http://api.example/chatserver//api/user/dynamic/info/insert",
                params, new HttpCallback() {
                    @Override
                    public void onFailure(String e) {
                        Log.e("exception", e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        Log.d("zml", "发布动态接口: " + result);
                        if (result.contains("插入数据成功")) {
                            finish();
                        }

                    }
                });
    }


    /**
     * Both branches ask for an image pick with request code 101, which onActivityResult handles.
     * On devices whose manufacturer is exactly "vivo", a plain ACTION_PICK is sent; other devices
     * pick from external images inside a chooser.
     */
    public void openGallery() {
        Log.e("zml", "******************当前手机型号为1：" + Build.MANUFACTURER);


        if (Build.MANUFACTURER.equals("vivo")) {
            Intent in = new Intent(Intent.ACTION_PICK);
            in.setType("image/*");
            startActivityForResult(in, 101);
        } else {
            Intent in = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            in.setType("image/*");
            startActivityForResult(Intent.createChooser(in, "pilih foto"), 101);
        }

    }


    /**
     * Wires the picker dialog's buttons. Camera checks or requests CAMERA permission before
     * takePhoto, album opens the gallery, and cancel does nothing. A permanent camera denial shows
     * a toast and opens the permission settings page.
     */
    public void setupPhotoDialog() {
        photoDialog = new ImagePickerDialog.Builder(this);
        photoDialog.setCameraClickListener(new ImagePickerDialog.Builder.CameraClickListener() {
            @Override
            public void onCameraClick() {
                if (!XXPermissions.isGranted(ZimReleaseDynamicActivity.this, "android.permission.CAMERA")) {
                    XXPermissions permissionRequest = XXPermissions.with(ZimReleaseDynamicActivity.this);
                    permissionRequest.permission("android.permission.CAMERA");
                    permissionRequest.request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            Log.e("zml", "hasPermission: " + allGranted);
                            if (allGranted) {
                                takePhoto();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            Log.e("zml", "Permission2: " + doNotAskAgain);
                            if (doNotAskAgain) {
                                cn.trinea.android.common.util.ToastUtils.show(ZimChatApplication_keyuan.getInstance(), "打开相机权限才能拍照");
                                XXPermissions.startPermissionActivity(ZimReleaseDynamicActivity.this);
                            }
                        }
                    });
                } else {
                    takePhoto();
                }
            }

        });
        photoDialog.setCancelClickListener(new ImagePickerDialog.Builder.CancelClickListener() {
            @Override
            public void onCancelClick() {

            }
        });
        photoDialog.setAlbumListener(new ImagePickerDialog.Builder.AlbumListener() {
            @Override
            public void onAlbumClick() {
                openGallery();
            }
        });

    }


    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery leaves the lists as they were.
     * Both branches insert the new path at index 0, keeping the "add" tile last, and hide
     * ivAddImg.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100://拍照
                    if (Uri.fromFile(cameraFile) == null) {
                        return;
                    }

                    // The photo is uploaded only after compression, using the path
                    // ImageCompressUtils returns. imgList keeps the original camera path for
                    // display.
                    filePath = FileUtils.getFilePathFromUri(getApplicationContext(), Uri.fromFile(cameraFile));
                    imgList.add(0, filePath);
                    ivAddImg.setVisibility(View.GONE);
                    imgAdapter.notifyDataSetChanged();
                    uploadImage(ImageCompressUtils.compressImage(filePath));

                    break;
                case 101://选择图片或者视频
                    // The picked Uri is turned into a file path. Any exception from the existence
                    // and size checks, such as a null path, is caught and the flow continues.
                    Uri selectedImage = data.getData();
                    filePath = FileUtils.getFilePathFromUri(getApplicationContext(), selectedImage);
                    Log.d("zml", "文件路径: " + filePath);

                    try {
                        File file = new File(filePath);
                        if (!file.exists()) {
                            return;
                        }
                        // 524288000 bytes is 500 × 1024 × 1024, matching the 500M limit note.
                        if (file.length() > 524288000) {//限制500M
                            AppUtils.showToast(this, getString(R.string.add_video_limit));
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // An mp4 takes the video branch, which counts videos and allows at most one.
                    // With videoCount at 1, a second mp4 raises it to 2 and returns before adding.
                    // Other files are compressed and uploaded.
                    if (!TextUtils.isEmpty(filePath) && filePath.endsWith("mp4")) {//传的是视频
                        videoCount++;
                        if (videoCount > 1) {//不能超过一个视频
                            AppUtils.showToast(this, getString(R.string.add_video_one));
                            return;
                        }

                        AppUtils.showToast(this, "视频压缩上传中，请稍等。。。");
                        progressBar.setVisibility(View.VISIBLE);
                        Log.d("zml", "压缩前: " + filePath);
                    } else {
                        uploadImage(ImageCompressUtils.compressImage(filePath));
                    }
                    imgList.add(0, filePath);
                    imgAdapter.notifyDataSetChanged();
                    ivAddImg.setVisibility(View.GONE);
                    break;
            }
        }

    }


    /**
     * Back hides the progress bar and finishes. Publish needs uploadReady and non-empty text.
     * ibBtnOn toggles photoEnabled. The ivAddImg case only logs.
     */
    @OnClick({R.id.back, R.id.tvPublishDynamic, R.id.ibBtnOn, R.id.ivAddImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                progressBar.setVisibility(View.GONE);
                finish();
                break;
            case R.id.ivAddImg:
                Log.d("zml", "onClick:ivAddImg ");

                break;
            case R.id.tvPublishDynamic://发布动态
                if (!uploadReady) {//图片视频还没上传成功
                    return;
                }

                if (TextUtils.isEmpty(edtTextInfo.getText().toString())) {
                    AppUtils.showToast(this, getString(R.string.say_random));
                    return;
                }
                publishDynamic(edtTextInfo.getText().toString());
                break;
            case R.id.ibBtnOn:
                if (photoEnabled) {
                    tvYes.setText("否");
                    ibBtnOn.setImageResource(R.mipmap.btn_photo_gray);
                    photoEnabled = false;
                } else {
                    tvYes.setText("是");
                    ibBtnOn.setImageResource(R.mipmap.btn_photo_pink);
                    photoEnabled = true;
                }
                break;
        }
    }

    /**
     * For request code 1000 with a non-empty result array, the picker dialog is shown again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0) {
            for (int grantResult : grantResults) {
            }
            photoDialog.create().show();
        }
    }
}
