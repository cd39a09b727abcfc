/*
 * Collects a date offer from the form and saves it on the device only. onCreate wires every
 * control: dialogs fill tvType, tvDate and tvTime, the map screen fills tvAddress through
 * onActivityResult, and TA/AA and the car box set payMethod and pickUp. publish validates the
 * form, builds a ZimChatPeopleEntity from the inputs and the stored user fields, and puts it at
 * the head of the JSON list kept under MyReleaseDateList before closing.
 */
package com.briralix.date.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布约会: type, day, time of day, place (typed or picked on the map), who pays (TA / AA), pick-up
 * by car, and a note. The date is kept locally in the pref MyReleaseDateList.
 */
public class ZimReleaseDateActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvAddress)
    EditText tvAddress;
    @BindView(R.id.tvTA)
    TextView tvTA;
    @BindView(R.id.tvAA)
    TextView tvAA;
    @BindView(R.id.edtInfo)
    EditText edtInfo;
    @BindView(R.id.ivCarCheckBox)
    ImageView ivCarCheckBox;
    @BindView(R.id.ivPhotoCamara)
    ImageView ivPhotoCamara;
    @BindView(R.id.tvPublish)
    TextView tvPublish;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;

    /**
     * Request code for the map screen; onActivityResult matches it so that only that result can
     * fill the address.
     */
    private static final int REQUEST_LOCATION = 100;
    private static final String[] TIMES = {"上午", "中午", "下午", "晚上"};
    /**
     * -1 means no category has been picked yet, which publish rejects; otherwise it holds the
     * index chosen in the category dialog.
     */
    private int type = -1;
    /**
     * Holds "TA" or "AA"; setPayMethod changes it together with the two selected states, so the
     * field and the UI never disagree.
     */
    private String payMethod = "TA";
    private boolean pickUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_release_date_keyuan);
        ButterKnife.bind(this);

        ivLeft.setOnClickListener(v -> finish());
        llType.setOnClickListener(v -> {
            List<String> categories = AppUtils.getAllCategories();
            // which indexes the same list that was shown, so type and the name shown on tvType
            // refer to the same category, and categoryNameByIndex(type) later gives that name
            // back.
            new AlertDialog.Builder(this).setItems(categories.toArray(new String[0]), (dialog, which) -> {
                type = which;
                tvType.setText(categories.get(which));
            }).show();
        });
        tvDate.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // DatePicker months start at zero, so the text adds one: a month index of 2 and day 5
            // show as year-3-5, with no zero padding.
            DatePickerDialog picker = new DatePickerDialog(this, (view, year, month, day) ->
                    tvDate.setText(year + "-" + (month + 1) + "-" + day), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            // The minimum is the current moment, so days before today cannot be picked.
            picker.getDatePicker().setMinDate(c.getTimeInMillis());
            picker.show();
        });
        tvTime.setOnClickListener(v -> new AlertDialog.Builder(this).setItems(TIMES, (dialog, which) -> tvTime.setText(TIMES[which])).show());
        ivLocation.setOnClickListener(v -> startActivityForResult(new Intent(this, ZimMapSearchActivity_keyuan.class), REQUEST_LOCATION));
        tvTA.setOnClickListener(v -> setPayMethod("TA"));
        tvAA.setOnClickListener(v -> setPayMethod("AA"));
        ivCarCheckBox.setOnClickListener(v -> {
            pickUp = !pickUp;
            ivCarCheckBox.setSelected(pickUp);
        });
        ivPhotoCamara.setOnClickListener(v -> ivPhotoCamara.setSelected(!ivPhotoCamara.isSelected()));
        tvPublish.setOnClickListener(v -> publish());
        // Called once so that TA shows as selected on opening, matching the default value of
        // payMethod.
        setPayMethod("TA");
    }

    private void setPayMethod(String method) {
        payMethod = method;
        tvTA.setSelected("TA".equals(method));
        tvAA.setSelected("AA".equals(method));
    }

    private void publish() {
        String address = tvAddress.getText().toString().trim();
        // The address is trimmed first, so an address of only spaces counts as empty; the note in
        // edtInfo and the pick-up flag are optional.
        if (type < 0 || TextUtils.isEmpty(tvDate.getText()) || TextUtils.isEmpty(tvTime.getText()) || address.length() == 0) {
            Toast.makeText(this, "请完善约会信息", Toast.LENGTH_SHORT).show();
            return;
        }
        ZimChatPeopleEntity entity = new ZimChatPeopleEntity();
        // The "0" prefix keeps an empty stored id parseable: "" becomes "0" and gives 0, while
        // "123" becomes "0123" and still gives 123.
        entity.setUserid(Long.parseLong("0" + SharedPrefsUtil.getString3(this, "userid", "")));
        entity.setName(SharedPrefsUtil.getString3(this, "userName", ""));
        entity.setPhoto(SharedPrefsUtil.getString3(this, "photoUrl", ""));
        entity.setType(type);
        entity.setTypeName(AppUtils.categoryNameByIndex(type));
        // The date text and the time slot are joined with a space, for example "year-3-5 晚上".
        entity.setTime(tvDate.getText() + " " + tvTime.getText());
        entity.setAddress(address);
        entity.setPayMothed(payMethod);
        // forMoney carries 接送 only when the car box is ticked and is empty otherwise.
        entity.setForMoney(pickUp ? "接送" : "");
        entity.setContent(edtInfo.getText().toString().trim());
        entity.setCreateTime(String.valueOf(System.currentTimeMillis()));
        entity.setLocal(true);

        String json = SharedPrefsUtil.getString3(this, "MyReleaseDateList", "");
        // A missing or empty pref starts a new list; otherwise the stored JSON array is parsed
        // back into entities.
        List<ZimChatPeopleEntity> list = TextUtils.isEmpty(json) ? new ArrayList<>() : JSON.parseArray(json, ZimChatPeopleEntity.class);
        // Inserting at index 0 keeps the newest date first in the stored list.
        list.add(0, entity);
        SharedPrefsUtil.putString(this, "MyReleaseDateList", JSON.toJSONString(list));
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the map screen returns without a result; only a non-null locationPoint
        // extra replaces the address, and the field stays editable afterwards.
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            String point = data.getStringExtra("locationPoint");
            if (point != null) {
                tvAddress.setText(point);
            }
        }
    }
}
