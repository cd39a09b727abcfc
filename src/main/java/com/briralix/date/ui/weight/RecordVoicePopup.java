/*
 * Shows voice-recording feedback in a full-screen popup with a transparent background. Each show
 * method sets the visibility of the status icon, volume icon, status text and countdown text for
 * one state. setVolumeLevel picks one of six volume images from a numeric level. The popup is not
 * touchable, so touch events pass to the window behind it.
 */
package com.briralix.date.ui.weight;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.briralix.date.R;

public class RecordVoicePopup extends PopupWindow {
    private View contentView;
    ImageView statusIcon;
    ImageView volumeIcon;
    TextView statusText;
    TextView timeText;

    public RecordVoicePopup(Context context) {
        super(context);
        // Inflated with a null parent, so the root's layout params are dropped; size is set
        // explicitly below.
        contentView = LayoutInflater.from(context).inflate(R.layout.community_pop_record_voice, null);
        setContentView(contentView);
        statusText = (TextView) contentView.findViewById(R.id.tv_rc_status);
        statusIcon = (ImageView) contentView.findViewById(R.id.iv_rc_status);
        volumeIcon = (ImageView) contentView.findViewById(R.id.iv_rc_volume);
        timeText = (TextView) contentView.findViewById(R.id.tv_rc_time);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showCancelState() {
        statusIcon.setVisibility(View.VISIBLE);
        volumeIcon.setVisibility(View.GONE);
        statusIcon.setImageResource(R.mipmap.community_record_volume_cancel);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.community_chat_list_loosen_cancel_send);
        timeText.setVisibility(View.GONE);
    }

    /**
     * Changes only the icon and text; it leaves the visibility of statusText and timeText as the
     * previous state set them.
     */
    public void showTooShortState() {
        statusIcon.setVisibility(View.VISIBLE);
        volumeIcon.setVisibility(View.GONE);
        statusIcon.setImageResource(R.mipmap.community_record_volume_warning);
        statusText.setText(R.string.community_chat_list_rec_voice_short);
    }

    public void showRecordingState() {
        statusIcon.setVisibility(View.VISIBLE);
        volumeIcon.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(R.mipmap.community_record_volume_microphone);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.community_chat_list_remove_above_cancel_send);
        timeText.setVisibility(View.GONE);
    }

    /**
     * Both icons are hidden and only the number is shown; for example, 9 displays as "9".
     */
    public void showCountdown(int countDown) {
        statusIcon.setVisibility(View.GONE);
        volumeIcon.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(R.string.community_chat_list_remove_above_cancel_send);
        timeText.setText(String.format("%s", countDown));
        timeText.setVisibility(View.VISIBLE);
    }

    public void setVolumeLevel(int level) {
        // Buckets of five: 0 to 9 map to image 01, 10 to 14 to image 02, and so on up to 30 to 34
        // for image 06. Values of 35 and above fall to the default and also show 06.
        switch (level / 5) {
            case 0:
                volumeIcon.setImageResource(R.mipmap.community_record_volume_01);
                break;

            case 1:
                volumeIcon.setImageResource(R.mipmap.community_record_volume_01);
                break;

            case 2:
                volumeIcon.setImageResource(R.mipmap.community_record_volume_02);
                break;

            case 3:
                volumeIcon.setImageResource(R.mipmap.community_record_volume_03);
                break;

            case 4:
                volumeIcon.setImageResource(R.mipmap.community_record_volume_04);
                break;

            case 5:
                volumeIcon.setImageResource(R.mipmap.community_record_volume_05);
                break;

            case 6:
                volumeIcon.setImageResource(R.mipmap.community_record_volume_06);
                break;

            default:
                volumeIcon.setImageResource(R.mipmap.community_record_volume_06);
                break;
        }
    }
}
