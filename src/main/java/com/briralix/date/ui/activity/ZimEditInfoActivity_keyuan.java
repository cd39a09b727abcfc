/*
 * Lets the signed-in user view and change profile fields: name, height, weight, emotion state,
 * address, career, hobby, labels and avatar. onCreate binds the views, then loadUserInfo fills
 * them from the launching Intent's extras and from SharedPreferences. onClick opens one picker
 * dialog per field, and each dialog's callback updates the label and then either sends the change
 * through postUpdate or stores it locally through saveLocalInfo. Names pass a server-side content
 * check in updateName before they are applied. Avatars travel from the document picker through
 * onActivityResult to uploadPhoto, whose returned URL is then posted and cached.
 */
package com.briralix.date.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.donkingliang.labels.LabelsView;
import com.lzy.imagepicker.view.CropImageView;
import com.briralix.date.R;
import com.briralix.date.config.FilePathUtils;
import com.briralix.date.model.entity.ZimLabelBean;
import com.briralix.date.ui.adapter.ZimGlideImageLoader;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.AddressPickerDialog;
import com.briralix.date.ui.dialog.CareerPickerDialog;
import com.briralix.date.ui.dialog.EmotionPickerDialog;
import com.briralix.date.ui.dialog.HeightPickerDialog;
import com.briralix.date.ui.dialog.HobbyPickerDialog;
import com.briralix.date.ui.dialog.LabelPickerDialog;
import com.briralix.date.ui.dialog.NamePickerDialog;
import com.briralix.date.ui.dialog.PhotoPickDialog;
import com.briralix.date.ui.dialog.chat.WeightPickerDialog;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.HttpManager;
import com.briralix.date.utils.JsonUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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

/**
 * 修改个人信息
 */
public class ZimEditInfoActivity_keyuan extends AppCompatActivity {

    private static final String TAG = ZimEditInfoActivity_keyuan.class.getName();

    @BindView(R.id.userid)
    TextView mUserId;

    @BindView(R.id.name)
    TextView mName;

    @BindView(R.id.tall)
    TextView mTall;

    @BindView(R.id.address)
    TextView mAddress;

    @BindView(R.id.photo)
    ImageView mPhoto;

    @BindView(R.id.labels)
    LabelsView labelsView;

    @BindView(R.id.career)
    TextView mCareer;

    @BindView(R.id.hobby)
    TextView mHobby;

    @BindView(R.id.emotion)
    TextView mEmotion;

    @BindView(R.id.weight)
    TextView mWeight;

    /**
     * Id read from preferences in loadUserInfo; postUpdate sends it as "userid" with every field
     * change.
     */
    private String userId;
    /**
     * Current nickname; it seeds NamePickerDialog and is replaced only after updateName's content
     * check passes.
     */
    private String name;
    /**
     * Height in centimetres, parsed from the "height" extra and used as the HeightPickerDialog
     * start value.
     */
    private int height;
    private int weight;
    /**
     * Starts as "单身", but loadUserInfo overwrites it with the "emotionState" extra, which is null
     * if the caller omits that extra.
     */
    private String emotionState = "单身";
    /**
     * Selection limit handed to the image picker in initImagePicker.
     */
    private int maxImageCount = 8;

    /**
     * Must run after ButterKnife.bind, since nearly every line writes to a bound view. Name,
     * height, emotion state, labels and photo come from the Intent, while weight, career and hobby
     * come from preferences because those three are only saved locally.
     */
    private void loadUserInfo() {
        userId = SharedPrefsUtil.getString(getApplicationContext(), "userid", "");
        Intent intent = getIntent();
        String userid = intent.getStringExtra("userid");
        String photo = intent.getStringExtra("photo");
        name = intent.getStringExtra("name");
        String heightStr = intent.getStringExtra("height");
        intent.getStringExtra("address");
        String label = intent.getStringExtra("label");
        emotionState = intent.getStringExtra("emotionState");
        // The caller must supply a numeric "height" extra; a null or non-numeric string makes
        // parseInt throw, and the activity fails during onCreate.
        height = Integer.parseInt(heightStr);
        mUserId.setText(userid);
        mName.setText(name);
        mTall.setText(height + "cm");
        mAddress.setText("" + ZimChatSocketListener.titlePrefix);
        mEmotion.setText(emotionState);
        // Loads the photo URL as a bitmap, centre-crops it and wraps it in a circular drawable so
        // the avatar shows as a circle.
        Glide.with(getApplicationContext()).load(photo).asBitmap().centerCrop().into(new BitmapImageViewTarget(mPhoto) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                mPhoto.setImageDrawable(circularBitmapDrawable);
            }
        });
        // Labels arrive as one comma-joined string; "a,b," splits into ["a","b"] because split
        // drops trailing empty strings, giving beans at positions 0 and 1.
        if (label != null && label.length() > 0) {
            List<ZimLabelBean> label_list = new ArrayList<>();
            String[] split = label.split(",");
            for (int i = 0; i < split.length; i++) {
                label_list.add(new ZimLabelBean(split[i], i));
            }
            labelsView.setLabels(label_list, new LabelsView.LabelTextProvider<ZimLabelBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, ZimLabelBean zimQuestionJson) {
                    return zimQuestionJson.getName();
                }
            });
            // Set up for multi-select, then any selection is cleared so the labels start
            // unselected.
            labelsView.setSelectType(LabelsView.SelectType.MULTI);
            labelsView.setMaxSelect(0);
            labelsView.setMinSelect(0);
            labelsView.clearAllSelect();
        }
        // These defaults show until the user first picks a weight, career or hobby; the keys match
        // those written by saveLocalInfo.
        mWeight.setText(SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "mWeight", "59kg"));
        mCareer.setText(SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "mCareer", "大唐经理"));
        mHobby.setText(SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "mHobby", "健身"));
    }

    /**
     * Crops to a fixed 1000 by 1000 rectangle in single-image mode, with maxImageCount as the
     * selection limit, on the library's shared picker so the settings hold for later uses of it.
     */
    private void initImagePicker() {
        // Configures the shared image picker instance
        com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new ZimGlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImageCount);
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(1000);
        imagePicker.setFocusHeight(1000);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * The dialog is shown only while the activity isn't finishing, so no window opens over a
     * closing activity; the dialog is returned either way.
     */
    private PhotoPickDialog showOptionDialog(PhotoPickDialog.ItemListener listener, List<String> item) {
        PhotoPickDialog dialog = new PhotoPickDialog(ZimEditInfoActivity_keyuan.this, R.style.transparentFrameWindowStyle, listener, item);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * The only option is the album at position 0. If either storage permission is missing, the
     * full pair is requested with code 1000 and onRequestPermissionsResult opens the picker later;
     * if both are already granted, the document picker starts at once with code 169, the code
     * onActivityResult expects.
     */
    private void showPhotoPicker() {
        List<String> candidates = new ArrayList<>();
        candidates.add("相册");
        showOptionDialog(new PhotoPickDialog.ItemListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (pos == 0) {
                    boolean needRequestPermission = false;
                    String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    if (ContextCompat.checkSelfPermission(ZimEditInfoActivity_keyuan.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        needRequestPermission = true;
                        ActivityCompat.requestPermissions(ZimEditInfoActivity_keyuan.this, PERMISSIONS_STORAGE, 1000);
                    }
                    if (ContextCompat.checkSelfPermission(ZimEditInfoActivity_keyuan.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        needRequestPermission = true;
                        ActivityCompat.requestPermissions(ZimEditInfoActivity_keyuan.this, PERMISSIONS_STORAGE, 1000);
                    }
                    if (!needRequestPermission) {
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(intent, 169);
                    }
                }
            }
        }, candidates);
    }

    /**
     * Maps a field key to its preference key; keys other than weight, career and hobby store
     * nothing. These three values are not posted to the server here.
     */
    private void saveLocalInfo(String key, String value) {
        switch (key) {
            case "weight":
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "mWeight", value);
                break;
            case "career":
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "mCareer", value);
                break;
            case "hobby":
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "mHobby", value);
                break;
        }
    }

    /**
     * Sends the user id plus one field to the given path. Both callbacks are empty, so a failed
     * request is not reported and the label keeps the new value the caller already set.
     */
    private void postUpdate(String key, String value, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put(key, value);
        HttpManager.getInstance().doPost("https://api.chatapp.example/chatserver/" + url, params, new HttpCallback() {
            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onSuccess(String result) {

            }
        });
    }

    /**
     * Sends the file as multipart form field "file", with the stored login token in the UTOKEN
     * header. The call is queued, so its callbacks run on an OkHttp worker thread, not the UI
     * thread.
     */
    private void uploadPhoto(String filePath) {
        try {
            OkHttpClient httpClient = new OkHttpClient();
            // A null path makes the File constructor throw, and the catch below then shows the
            // unsupported-image toast.
            File file = new File(filePath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            String filename = file.getName();
            //创建RequestBody对象
            RequestBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", filename, fileBody)
                    .build();
            String loginToken = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "loginToken", "");
            final Request request = new Request.Builder()
                    .header("UTOKEN", loginToken)
                    .url("https://api.chatapp.example/chatserver/" + "/api/image/upload")
                    .post(requestBody)
                    .build();
            final OkHttpClient build = httpClient.newBuilder().build();
            build.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(TAG, "获取用户信息失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Reads the whole body as a string; the avatar changes only if the body is
                    // valid JSON with a non-empty "url".
                    String result = response.body().string();
                    Log.d(TAG, "result : " + result);
                    if (result != null && result.length() > 0) {
                        if (JsonUtil.isValidJson(result)) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                            String url = jsonObject.getString("url");
                            if (url != null && url.length() > 0) {
                                // Glide and view updates must run on the main thread, hence the
                                // hop back from the worker thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.with(getApplicationContext()).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(mPhoto) {
                                            @Override
                                            protected void setResource(Bitmap resource) {
                                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                                circularBitmapDrawable.setCircular(true);
                                                mPhoto.setImageDrawable(circularBitmapDrawable);
                                            }
                                        });
                                    }
                                });
                                // The update request and the cached "photoUrl" are issued from the
                                // worker thread, right after the UI update is queued.
                                postUpdate("photo", url, "/api/user/photo/update");
                                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "photoUrl", url);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "该图片暂不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null or empty name stops with a toast. Otherwise the text goes to the validation endpoint
     * without a token, and the name is applied only when the reply has code 0 and tips "normal";
     * other tips show the violation toast, and a failed call or other code changes nothing.
     */
    private void updateName(String name) {
        if (name == null || name.length() == 0) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("content", name);
            params.put("userid", ZimChatApplication_keyuan.appTag);
            HttpManager.getInstance().doPostWithoutToken("http://api.chatapp.example/chatserver/" + "/api/message/validate", params, new HttpCallback() {
                @Override
                public void onFailure(String error) {
                    Log.e(TAG, "onFailure" + error);
                }

                @Override
                public void onSuccess(final String result) {
                    Log.e(TAG, "onSuccess" + result);
                    if (result != null && result.length() > 0) {
                        if (JsonUtil.isValidJson(result)) {
                            com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.getInteger("code") == 0) {
                                if ("normal".equals(jsonObject.getString("tips"))) {
                                    // The parameter name shadows the field, so the field is set
                                    // through the outer this; label, field, update request and
                                    // "userName" preference all change together on the main
                                    // thread.
                                    runOnUiThread(() -> {
                                        mName.setText(name);
                                        ZimEditInfoActivity_keyuan.this.name = name;
                                        postUpdate("name", name, "/api/user/name/update");
                                        SharedPrefsUtil.putString(getApplicationContext(), "userName", name);
                                    });
                                } else {
                                    runOnUiThread(() -> Toast.makeText(getApplicationContext(), "您的名字包含违规信息，请修改", Toast.LENGTH_SHORT).show());
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 169 from the document picker is handled; a
        // null data intent gets the damaged-image toast.
        if (resultCode == Activity.RESULT_OK && requestCode == 169) {
            if (data != null) {
                Uri uri = data.getData();
                // Resolves the content URI to a file path for uploadPhoto.
                String photoPath = FilePathUtils.getPath(this, uri);
                uploadPhoto(photoPath);
            } else {
                Toast.makeText(this, "图片损坏，请重新选择", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({2131230839, 2131231394, 2131231404, 2131231379, 2131231388, 2131231549, 2131231413, 2131231373, 2131231384})
    public void onClick(View v) {
        // Each case opens one field's dialog, whose callback updates the label and then stores the
        // value.
        switch (v.getId()) {
            case R.id.ll_weight:
                // The weight picker always opens at 59, whatever weight was saved before.
                weight = 59;
                new WeightPickerDialog(this, new WeightPickerDialog.OnWeightSelectListener() {
                    @Override
                    public void onComplete(int h) {
                        weight = h;
                        mWeight.setText(weight + "kg");
                        // Weight is saved with its unit, so 62 becomes "62kg", matching the "59kg"
                        // default read in loadUserInfo.
                        saveLocalInfo("weight", weight + "kg");
                    }
                }, weight).show();
                break;
            case R.id.ll_tall:
                new HeightPickerDialog(this, new HeightPickerDialog.OnHeightSelectListener() {
                    @Override
                    public void onComplete(int h) {
                        height = h;
                        mTall.setText(height + "cm");
                        // Height goes to the server as a plain number string, e.g. 175 is sent as
                        // "175", unlike the locally stored weight.
                        postUpdate("height", "" + height, "/api/user/height/update");
                    }
                }, height).show();
                break;
            case R.id.ll_emotion:
                new EmotionPickerDialog(this, new EmotionPickerDialog.OnEmotionSelectListener() {
                    @Override
                    public void onSelected(String result) {
                        mEmotion.setText(result);
                        emotionState = result;
                        postUpdate("emotionState", result, "/api/user/emotion/state/update");
                    }
                }, emotionState).show();
                break;
            case R.id.ll_hobby:
                new HobbyPickerDialog(ZimEditInfoActivity_keyuan.this, new HobbyPickerDialog.OnHobbySelectListener() {
                    @Override
                    public void onSelected(List<ZimLabelBean> result) {
                        // Only the first chosen hobby is kept; the callback needs a non-empty
                        // list, as get(0) throws on an empty one.
                        mHobby.setText(result.get(0).getName());
                        saveLocalInfo("hobby", result.get(0).getName());
                    }
                }).show();
                break;
            case R.id.ll_career:
                new CareerPickerDialog(this, new CareerPickerDialog.OnCareerSelectListener() {
                    @Override
                    public void onSelected(List<ZimLabelBean> result) {
                        // As with hobby, only the first career is kept and the list must not be
                        // empty.
                        mCareer.setText(result.get(0).getName());
                        saveLocalInfo("career", result.get(0).getName());
                    }
                }).show();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_address:
                new AddressPickerDialog(this, new AddressPickerDialog.OnAddressSelectListener() {
                    @Override
                    public void onSelected(String address) {
                        mAddress.setText(address);
                        postUpdate("address", address, "/api/user/address/update");
                    }
                }).show();
                break;
            case R.id.ll_name:
                new NamePickerDialog(this, new NamePickerDialog.OnNameSelectListener() {
                    @Override
                    public void onSelected(String result) {
                        updateName(result);
                    }
                }, name).show();
                break;
            case R.id.ll_label:
                LabelPickerDialog dialog = new LabelPickerDialog(this, new LabelPickerDialog.OnLabelSelectListener() {
                    @Override
                    public void onSelected(List<ZimLabelBean> list) {
                        // Joins names with a trailing comma, so ["a","b"] becomes "a,b,"; the
                        // split in loadUserInfo reads this back as two labels.
                        String label = "";
                        for (ZimLabelBean bean : list) {
                            label = label + bean.getName() + ",";
                        }
                        // The view shows the new list at once, before the update request is sent.
                        labelsView.setLabels(list, new LabelsView.LabelTextProvider<ZimLabelBean>() {
                            @Override
                            public CharSequence getLabelText(TextView label, int position, ZimLabelBean zimQuestionJson) {
                                return zimQuestionJson.getName();
                            }
                        });
                        postUpdate("label", label, "/api/user/label/update");
                    }
                });
                dialog.show();
                break;
            case R.id.photo:
                showPhotoPicker();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the
        // app-wide switch is on.
        if (AppUtils.secureWindow) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_edit_info_keyuan);
        // setStatusBarColor exists only from API 21, so older devices keep the default colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.select_page_top));
        }
        // Binding must follow setContentView and precede loadUserInfo, which writes to the bound
        // views.
        ButterKnife.bind(this);
        loadUserInfo();
        initImagePicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1000 matches the storage request from showPhotoPicker; once any result arrives, the
        // document picker opens with code 169, whatever each grant entry holds.
        if (requestCode == 1000) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {

                }
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, 169);
            }
        }
    }
}
