/*
 * Registration form with an age wheel, a nickname field and an invite code field. A random
 * nickname from AppUtils' pool fills the field at start and on the random button, with the cursor
 * at the end. The next button checks only that the invite code is non-empty. Taps outside the
 * focused text field hide the soft keyboard.
 */
package com.briralix.date.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briralix.date.R;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.widget.ZimWheelView;

import java.util.Arrays;
import java.util.Random;

/**
 * 注册页面
 */
public class ZimGirlRegisterActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.register_boy_tv)
    TextView boyTv;
    @BindView(R.id.age_wv)
    ZimWheelView age_wv;
    String selectedAge;
    private ProgressDialog loginDialog;
    @BindView(R.id.invite_code)
    EditText inviteCode;
    @BindView(R.id.nickName)
    EditText nickName;
    /**
     * The wheel shows these strings in this order; 30岁 appears twice.
     */
    private static final String[] ageOptions = new String[]{"18岁", "19岁", "20岁", "21岁", "22岁", "23岁", "24岁", "25岁", "26岁", "27岁", "28岁", "29岁", "30岁", "30岁","31岁", "32岁", "33岁", "34岁", "35岁", "36岁", "37岁", "38岁", "39岁", "40岁", "41岁", "42岁", "43岁", "44岁", "45岁", "46岁", "47岁", "48岁", "49岁", "50岁", "51岁", "52岁", "53岁", "54岁","55岁", "56岁", "57岁", "58岁", "59岁", "60岁", "61岁", "62岁", "63岁", "64岁", "65岁", "66岁", "67岁", "68岁", "69岁"};
    private Handler handler = new Handler();

    @OnClick({R.id.register_back, R.id.next_step, R.id.random_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.next_step:
                // An empty code shows a toast and stops here.
                if (inviteCode.getText() == null || inviteCode.getText().length() == 0) {
                    Toast.makeText(this, "邀请码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Whatever the code says, after a delay of (0..2 + 1) × 1000 ms, so 1, 2 or 3
                // seconds, the incorrect-code toast shows.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ZimGirlRegisterActivity_keyuan.this, "邀请码不正确", Toast.LENGTH_SHORT).show();
                    }
                }, (new Random().nextInt(3) + 1) * 1000);

                break;
            case R.id.random_name:
                // Picks a uniform random index into the pool, which must not be empty or nextInt
                // throws.
                int index = new Random().nextInt(AppUtils.getNicknamePool().length);
                String name = AppUtils.getNicknamePool()[index];

                nickName.setText(name);
                nickName.setSelection(nickName.getText().length());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_girl_register_keyuan);
        AppUtils.setTransparentStatusBar(this);
        ButterKnife.bind(this);

        loginDialog = new ProgressDialog(this);
        loginDialog.setTitle("正在登陆...");
        loginDialog.setCancelable(true);

        boyTv.setText(Html.fromHtml("选择<font color='#E91E63'>真实</font>的年龄，帮你推荐合适的对象哦"));
        age_wv.setOffset(1);
        age_wv.setItems(Arrays.asList(ageOptions));
        age_wv.setSeletion(15);
        age_wv.setOnWheelViewListener(new ZimWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // selectedAge only changes when the wheel reports a selection.
                selectedAge = item;
            }
        });

        int index = new Random().nextInt(AppUtils.getNicknamePool().length);
        String name = AppUtils.getNicknamePool()[index];
        nickName.setText(name);
        nickName.setSelection(nickName.getText().length());
    }


    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds;
     * bounds are strict, so for a field at left 100 and width 200, x must satisfy 100 < x < 300 to
     * count as inside.
     */
    private boolean isOutsideEditText(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bom = view.getHeight() + top;
            int rit = view.getWidth() + left;
            if (event.getX() > left && event.getX() < rit && event.getY() > top && event.getY() < bom
            ) {
                return false;
            } else {
                return true;
            }
        } else {
            // A null or non-text focus returns false, so hideKeyboard is never reached with a null
            // view.
            return false;
        }

    }

    /**
     * A null token is skipped, so no request reaches the input manager.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only the first touch of a gesture is checked, and the event still goes on to normal
        // dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {
                hideKeyboard(v.getWindowToken());
            }

        }
        return super.dispatchTouchEvent(event);
    }
}
