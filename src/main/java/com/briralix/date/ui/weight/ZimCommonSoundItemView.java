/*
 * Shows one voice message as a tappable row with a duration label and an animated horn icon, and
 * plays it through the shared VoicePlayer when tapped. setSoundData stores the entity, formats its
 * duration into the label and resets the horn to its stopped state. A click passes the URL and
 * this view, as listener, to VoicePlayer, whose onStart, onStop and onComplete callbacks start or
 * reset the horn. The hornAnimation field holds the drawable those callbacks act on, and
 * resetHornAnimation and setHornDrawable each replace it.
 */
package com.briralix.date.ui.weight;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimAudioEntity;
import com.briralix.date.utils.TimeFormatUtil;

public class ZimCommonSoundItemView extends RelativeLayout implements VoicePlayer.PlaybackListener {
    protected Context context;
    protected RelativeLayout itemLayout;
    protected ZimAudioEntity audioEntity;

    protected TextView durationView;
    protected ImageView hornView;
    protected AnimationDrawable hornAnimation;

    public ZimCommonSoundItemView(Context context) {
        super(context);
        initView(context);
    }

    public ZimCommonSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ZimCommonSoundItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The cast of the horn image to AnimationDrawable requires the inflated layout's image to be
     * an animation drawable, otherwise construction fails with ClassCastException;
     * setOneShot(false) makes it loop once started.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.sound_item_keyuan, this);
        itemLayout = (RelativeLayout) findViewById(R.id.layout_sound_item);
        itemLayout.setBackgroundDrawable(null);
        hornView = (ImageView) findViewById(R.id.iv_sound_horn);
        hornAnimation = (AnimationDrawable) hornView.getDrawable();
        hornAnimation.setOneShot(false);
        itemLayout = (RelativeLayout) findViewById(R.id.layout_sound_item);
        durationView = (TextView) findViewById(R.id.tv_sound_duration);
        final int minWidth = context.getResources().getDimensionPixelSize(R.dimen.pp_sound_item_length);
        // The whole view, not just the horn, is the click target.
        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                play();
            }
        });
    }

    /**
     * With no entity or an empty URL the click does nothing and no playback callback will arrive.
     */
    protected void play() {
        if (audioEntity != null&&!TextUtils.isEmpty(audioEntity.getUrl())) {
            VoicePlayer.getInstance().play(audioEntity.getUrl(), this);
        }
    }

    public ZimAudioEntity getAudioInfo() {
        return audioEntity;
    }

    /**
     * Before setSoundData has stored an entity, audioEntity is null and this throws
     * NullPointerException; getSoundUrl below has the same precondition.
     */
    public long getSoundDuration() {
        return audioEntity.getDuration();
    }

    public String getSoundUrl() {
        return audioEntity.getUrl();
    }

    /**
     * Replaces the horn with the drawable loaded from ar_sound_play_animation, discarding any
     * drawable given to setHornDrawable, then stops it and sets it to loop so a later start()
     * cycles continuously.
     */
    protected void resetHornAnimation() {
        hornView.clearAnimation();
        AnimationDrawable tmpAnimation = (AnimationDrawable) context
                .getResources().getDrawable(
                        R.drawable.ar_sound_play_animation);
        hornAnimation = tmpAnimation;
        hornView.setImageDrawable(tmpAnimation);
        hornAnimation.stop();
        hornAnimation.setOneShot(false);
    }

    @Override
    public void onStart() {
        // Resetting first means the animation that starts is the one now shown in hornView.
        resetHornAnimation();
        hornAnimation.start();
        invalidate();
    }

    @Override
    public void onStop() {
        // The old drawable is stopped before it is replaced, so it does not keep running off
        // screen.
        hornAnimation.stop();
        resetHornAnimation();
        invalidate();
    }

    @Override
    public void onComplete() {
        hornAnimation.stop();
        resetHornAnimation();
        invalidate();
    }

    public void setItemBackground(Drawable back) {
        itemLayout.setBackgroundDrawable(back);
    }

    /**
     * Image and field are updated together so later stop calls hit the visible drawable, but the
     * next playback callback swaps it back to the resource animation.
     */
    public void setHornDrawable(AnimationDrawable back) {
        hornView.setImageDrawable(back);
        hornAnimation = back;
    }

    public void setSoundData(ZimAudioEntity data) {
        // Null data is ignored and the previous entity and label stay.
        if (data == null) {
            return;
        }
        audioEntity = data;
        // The duration is cast to int before formatting, so values beyond the int range wrap.
        durationView.setText(TimeFormatUtil
                .formatDuration((int) audioEntity.getDuration()));
        audioEntity.getDuration();
        // Calling onComplete puts the horn into its stopped, reset state for the new data.
        onComplete();
    }

}
