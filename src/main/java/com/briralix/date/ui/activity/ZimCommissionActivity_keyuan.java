/*
 * Screen for answering an invitation. The back icon closes it, and the confirm button shows a
 * success toast, posts a Description with the typed text on the default EventBus, and finishes.
 */
package com.briralix.date.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briralix.date.event.Description;
import com.briralix.date.R;
import com.briralix.date.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

public class ZimCommissionActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.btnConfirmationShould)
    Button btnConfirmationShould;
    @BindView(R.id.edtContent)
    EditText edtContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_commission_keyuan_keyuan);
        AppUtils.setTransparentStatusBar(this);
        ButterKnife.bind(this);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnConfirmationShould.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast appears before the event is posted, whatever the text field holds.
                Toast.makeText(ZimCommissionActivity_keyuan.this, "应约成功", Toast.LENGTH_SHORT).show();
                Description description = new Description();
                // An empty field leaves the description unset, so subscribers still get an event
                // but without text.
                if (!TextUtils.isEmpty(edtContent.getText().toString())) {
                    description.setDescription(edtContent.getText().toString());
                }

                // The event is the only path by which the typed text leaves this screen; no result
                // intent is set.
                EventBus.getDefault().post(description);
                finish();
            }
        });

    }
}
