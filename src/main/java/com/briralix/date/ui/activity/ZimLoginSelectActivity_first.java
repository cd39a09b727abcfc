package com.briralix.date.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.briralix.date.R;

/**
 * 首次启动的登录选择页: the login choice screen with two more entries, registration (iv_login) and
 * phone login (iv_phone). Everything else is the same screen as ZimLoginSelectActivity_keyuan.
 */
public class ZimLoginSelectActivity_first extends ZimLoginSelectActivity_keyuan {
    @BindView(R.id.iv_login)
    ImageView iv_login;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;

    /**
     * The inherited onCreate sets the layout of the other screen; this one has its own.
     */
    @Override
    public void setContentView(int layoutResID) {
        // layoutResID is ignored, so any setContentView call on this screen loads the first-launch
        // layout.
        super.setContentView(R.layout.activity_login_select_first);
    }

    /**
     * The parent screen's ids are listed too. They fall to default and are handled by
     * super.onClick.
     */
    @OnClick({R.id.iv_login, R.id.iv_phone, R.id.text_log_in, R.id.setting, R.id.privacy, R.id.protocol})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login:
                // Both new entries need the agreement box to be checked before they open anything.
                if (!mCheckBox.isChecked()) {
                    Toast.makeText(this, "请勾选下列选项再进行下一步操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, ZimBoyRegisterActivity_keyuan.class);
                intent.putExtra("six", 0);
                startActivity(intent);
                break;
            case R.id.iv_phone:
                if (!mCheckBox.isChecked()) {
                    Toast.makeText(this, "请勾选下列选项再进行下一步操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(this, PhoneLoginActivity_keyuan.class));
                break;
            default:
                super.onClick(view);
        }
    }
}
