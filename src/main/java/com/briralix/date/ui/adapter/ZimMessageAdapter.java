/*
 * Binds a list of ZimMessageBean chat rows into one RecyclerView item layout, drawing each as a
 * right bubble when isBeSelf() is true and as a left bubble otherwise. onBindViewHolder resolves
 * the peer id from preferences. For ids from 3 to 999999 it parses the message into currentRecord,
 * which bindPaiyipai and bindMessageContent then read; for other ids the raw text is sorted by
 * JSON shape, URL suffix and call markers. All voice rows share one MediaPlayer, the voicePlaying
 * flag and voiceAnimation. Video first frames are decoded on worker threads and delivered through
 * imageHandler into position-keyed maps. Taps go to the media and call listeners or start other
 * activities.
 */
package com.briralix.date.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.briralix.date.R;
import com.briralix.date.emoji.util.EmojiManager;
import com.briralix.date.emoji.util.ViewUtils;
import com.briralix.date.model.entity.ZimMessageBean;
import com.briralix.date.ui.activity.VideoActivity_keyuan;
import com.briralix.date.ui.activity.ZimAnchorDetailActivity_keyuan;
import com.briralix.date.ui.activity.ZimEnsurePayActivity_keyuan;
import com.briralix.date.ui.activity.ZimMyCareActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.GiftIconUtil;
import com.briralix.date.ui.entity.message.ZimMsgRuleRecord;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.RoundedCornersTransformation;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.DateDiff;
import com.briralix.date.utils.TimestampUtils;
import com.briralix.date.utils.db.MessageHiBean;
import com.briralix.date.utils.db.MessageHiDao;
import com.briralix.date.config.MessageTemplates;
import com.briralix.date.widget.ZimRoundRectImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Every row uses the same layout, so each binding must set the visibility of every part it relies
 * on; a recycled holder keeps whatever the previous message left visible or hidden.
 */
public class ZimMessageAdapter extends RecyclerView.Adapter<ZimMessageAdapter.MyViewHolder> {
    /**
     * Taken from the activity in the constructor and used only by onCreateViewHolder, so rows
     * inflate with that activity's theme.
     */
    protected final LayoutInflater inflater;
    /**
     * Maps an adapter position to the image view that should receive that position's first video
     * frame. Each caller puts the entry before calling loadVideoFrame, and imageHandler reads it
     * back using the position carried in Message.what.
     */
    private HashMap<Integer, ImageView> imageViews = new HashMap<>();
    /**
     * Maps an adapter position to its decoded first video frame, filled by imageHandler. When a
     * position already has an entry, binding sets the bitmap directly and starts no worker thread.
     */
    private HashMap<Integer, Bitmap> bitmaps = new HashMap<>();
    private Activity activity;
    private List<ZimMessageBean> messages;
    private ZimMsgRuleRecord currentRecord;
    /**
     * Send time of the last left row bound in the 3 to 999999 id branch. bindMessageContent
     * compares each new row against it to decide whether to show a time line, and then overwrites
     * it.
     */
    private String lastSendTime = "2019-01-01 00:00:00";
    private String leftAvatar;

    /**
     * Built with the Callback-only constructor, so it runs on the looper of the thread that
     * creates the adapter. The adapter must therefore be created on the main thread for
     * setImageBitmap to run there. The Bundle key "msg" must match the one loadVideoFrame uses.
     */
    private Handler imageHandler = new Handler(msg -> {
        Bundle bundle = msg.getData();
        Bitmap bitmap = (Bitmap) bundle.getParcelable("msg");
        // Looks up the target view by position; every caller of loadVideoFrame stores this entry
        // first, so the map entry for msg.what exists by the time the message arrives.
        ImageView iv = imageViews.get(msg.what);
        iv.setImageBitmap(bitmap);
        // Caching by position lets later bindings of the same row reuse the frame instead of
        // decoding the video again.
        bitmaps.put(msg.what, bitmap);
        return false;
    });

    /**
     * isHidden hides the question-row jump link in bindPaiyipai. When isRealZhuBo is true, a tap
     * on the left avatar sends realZhuBoName instead of leftUserId to the detail screen.
     * leftUserId must parse as a long, because binding compares it numerically.
     */
    public ZimMessageAdapter(Activity activity,
                             List<ZimMessageBean> messages,
                             String leftUrl,
                             String nickname,
                             String leftUserId,
                             String rightUrl,
                             boolean isHidden,
                             boolean isRealZhuBo,
                             String realZhuBoName) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.messages = messages;
        this.leftAvatar = leftUrl;
        this.peerName = nickname;
        this.userId = leftUserId;
        this.rightAvatar = rightUrl;
        this.jumpHidden = isHidden;
        this.isRealAnchor = isRealZhuBo;
        this.realUserId = realZhuBoName;

        // The DAO is created once here and queried on every binding in the 3 to 999999 id range to
        // decide whether the read mark is shown.
        messageDao = new MessageHiDao(activity);
    }

    /**
     * One player shared by every voice row. Binding a voice row stops, releases and nulls it, and
     * a tap on any voice row replaces it, so at most one clip plays at a time.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * True while a clip started by a tap is playing. The next tap on any voice row uses it to stop
     * playback instead of starting a new clip.
     */
    private boolean voicePlaying = false;
    /**
     * The icon animation of whichever voice row started playing last; stopping or completing
     * playback stops this animation.
     */
    private AnimationDrawable voiceAnimation;

    private String peerName;
    /**
     * Read by setCallDrawables; only the values "voice" and "video" change the call icons.
     */
    private String mediaType;
    /**
     * Peer id string. onBindViewHolder may replace it with a mapped id from preferences. Its
     * numeric value selects the record-driven branch for 3 to 999999 and the purchase shortcut for
     * "1".
     */
    private String userId;
    private String rightAvatar;
    private boolean jumpHidden;
    private boolean isRealAnchor;
    private String realUserId;

    /**
     * Loads all four icons first, then applies a pair: for "voice" the voice icons go on the right
     * of call_r and the left of call_l, and for "video" the video-call icons are used. Any other
     * mediaType, null included, leaves the icons from the layout or an earlier binding.
     */
    private void setCallDrawables(MyViewHolder holder) {
        Drawable drawableLeft = activity.getResources().getDrawable(R.drawable.home_near_icon_videocall);
        Drawable drawableLeftVoice = activity.getResources().getDrawable(R.drawable.voice_left_message);
        Drawable drawableRightVoice = activity.getResources().getDrawable(R.drawable.voice_right_message);
        Drawable drawableRight = activity.getResources().getDrawable(R.drawable.home_near_icon_videocall_r);
        // TextUtils.equals accepts null on either side, so an unset mediaType simply matches
        // neither branch.
        if (TextUtils.equals("voice", mediaType)) {
            holder.call_r.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRightVoice, null);
            holder.call_l.setCompoundDrawablesWithIntrinsicBounds(drawableLeftVoice, null, null, null);
        } else if (TextUtils.equals("video", mediaType)) {
            holder.call_l.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            holder.call_r.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        }
    }

    /**
     * Extracts a frame from a video URL on a new thread and posts it to imageHandler tagged with
     * the position. A URL containing ';' is only logged and skipped; the callers that pass such
     * combined contents also start a Glide video decode of the part after ';' into the same view.
     */
    private void loadVideoFrame(final String videoUrl, final int position) {
        if (videoUrl.contains(";")) {
            Log.d("ZimMessageAdapter", "videoUrl : " + videoUrl);
            return;
        }
        new Thread(() -> {
            final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {


                // The Map overload of setDataSource takes HTTP request headers (here none), which
                // lets the retriever read a network URL.
                mmr.setDataSource(videoUrl, new HashMap<>());
                // getFrameAtTime() without a time argument lets the retriever choose a
                // representative frame rather than one at a set offset.
                final Bitmap bitmap = mmr.getFrameAtTime();
                Message msg = new Message();
                // The position travels in Message.what so imageHandler can find both the view and
                // the cache slot.
                msg.what = position;
                Bundle bundle = new Bundle();
                bundle.putParcelable("msg", bitmap);
                msg.setData(bundle);
                // The bitmap is handed to the handler instead of being set here, because this
                // lambda runs off the main thread and views may only be touched on their own
                // thread.
                imageHandler.sendMessage(msg);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }).start();
    }

    /**
     * Reads the clip length on a worker thread and shows it in whole seconds, unless the view has
     * been bound to another clip in the meantime.
     */
    private void loadVoiceDuration(final TextView tv, final String url) {
        // The tag is set before the thread starts. If this TextView is rebound to another clip
        // before the read ends, its tag changes and the check in the posted block drops the stale
        // result.
        tv.setTag(url);
        new Thread(() -> {
            final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                mmr.setDataSource(url, new HashMap<>());
                // The duration metadata is a millisecond string. A missing value makes parseLong
                // throw, which the catch below absorbs, so the text is simply not updated.
                final long duration = Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                tv.post(() -> {
                    if (url.equals(tv.getTag())) {
                        // Integer division truncates; a clip of 61999 ms is shown as 61''.
                        tv.setText(duration / 1000 + "''");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Releasing in finally frees the retriever's native resources whether the read
                    // succeeded or threw; release failures are only printed.
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Chooses what one row shows. Right rows and left rows each split on whether the peer id lies
     * in 3..999999: those rows read currentRecord, while others inspect bean.getMessage() in order
     * for a JSON object, then media URLs, then call markers, then plain text. The branches leave
     * parts hidden or shown by earlier bindings unless they set them, and several paths return or
     * break without touching every view.
     */
    private void bindMessageContent(MyViewHolder holder, int position, ZimMessageBean bean) {

        // Holders are recycled, so each binding starts with the gift logo and the reminder hidden,
        // the send-time line empty and the bubble row shown.
        holder.rightGiftLogo.setVisibility(View.GONE);
        // Cleared first because the time line is also used for map distance text, and the later
        // check in the record branch reads this text to decide visibility.
        holder.sendTime.setText("");


        Log.i("2021年4月15日", "适配器 " + bean.getMessage());
        holder.mTextReminder.setVisibility(View.GONE);
        holder.rlParent.setVisibility(View.VISIBLE);
        // Own messages fill the right half of the row; bindLayoutSides later hides the half that
        // is not used.
        if (bean.isBeSelf()) {
            /**
             *  右侧视图部分
             */
            readImageView = holder.readImage;
            // Loads the right avatar as a center-cropped bitmap through a custom target, so it can
            // be wrapped before being shown.
            Glide.with(activity).load(rightAvatar).asBitmap().centerCrop().into(new BitmapImageViewTarget(holder.photo_r) {
                @Override
                protected void setResource(final Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.photo_r.setImageDrawable(circularBitmapDrawable);
                }
            });
            // Ids from 3 to 999999 take their content from currentRecord, parsed in
            // onBindViewHolder, instead of from the bean text. Every other id reads
            // bean.getMessage() directly. userId must be numeric here.
            if (Long.valueOf(userId) < 1000000 && Long.valueOf(userId) > 2) {
                /**
                 *  右侧  假ID
                 */
                switch (currentRecord.getType()) {
                    // The record content can itself be a JSON object holding another record; in
                    // that case only the inner record's content is displayed, otherwise the
                    // content string is used as is.
                    case "word":

                        String content;
                        if (currentRecord.getContent().startsWith("{") && currentRecord.getContent().endsWith("}")) {
                            ZimMsgRuleRecord recordTips = JSON.parseObject(currentRecord.getContent(), ZimMsgRuleRecord.class);
                            content = recordTips.getContent();
                        } else {
                            content = currentRecord.getContent();
                        }

                        holder.fl_container_r.setVisibility(View.GONE);
                        holder.call_r.setVisibility(View.GONE);
                        holder.voice_r.setVisibility(View.GONE);
                        holder.ll_voice_r.setVisibility(View.GONE);
                        holder.textViewSelfMsg.setVisibility(View.VISIBLE);

                        // EmojiManager turns emoji codes in the text into image spans, so the
                        // bubble shows pictures rather than raw codes.
                        SpannableString spannableString = EmojiManager.buildEmojiSpannable(activity, content);
                        holder.textViewSelfMsg.setText(spannableString);
                        if (currentRecord.getShowTips()) {
                            holder.mTextReminder.setVisibility(View.VISIBLE);
                        }

                        // When the gift flag is absent, the logo stays hidden from the start of
                        // binding and the padding set by an earlier binding is left unchanged.
                        if (currentRecord.getIsGift() == null) {
                            break;
                        }
                        if (!currentRecord.getIsGift()) {
                            holder.rightGiftLogo.setVisibility(View.GONE);
                            // Normal bubble padding is 15 dp left and right and 8 dp top and
                            // bottom; the gift branch below widens the left padding to 35 dp to
                            // leave room for the gift logo.
                            holder.textViewSelfMsg.setPadding(ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 8.0F), ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 8.0F));
                        } else {
                            holder.textViewSelfMsg.setText("赠送了一个" + content);
                            holder.rightGiftLogo.setVisibility(View.VISIBLE);
                            // The gift icon is chosen from bean.getMessage() here, while the text
                            // shows the record content; GiftIconUtil maps that string to a
                            // drawable id.
                            holder.rightGiftLogo.setImageResource(GiftIconUtil.getGiftIcon(bean.getMessage()));
                            holder.textViewSelfMsg.setPadding(ViewUtils.dp2px(activity, 35.0F), ViewUtils.dp2px(activity, 8.0F), ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 8.0F));
                        }

                        break;
                    // Voice records hand the URL to playRightVoice, which shows the voice row and
                    // hides the text, call and media views; an empty URL leaves the row as the
                    // earlier resets set it.
                    case "voice":
                        String content2 = currentRecord.getContent();
                        if (content2.isEmpty()) {
                            break;
                        }
                        playRightVoice(holder, content2);
                        break;
                    // Images load through GlideUtil with the holder's 5 dp rounded-corner
                    // transform, and a tap on the image reports its content and on-screen bounds
                    // through showImagePopup.
                    case "pic":
                        holder.fl_container_r.setVisibility(View.VISIBLE);
                        GlideUtil.loadTransformImage(activity, holder.roundTransform, currentRecord.getContent(), holder.image_and_video_r);
                        showImagePopup(holder.image_and_video_r, currentRecord.getContent());
                        holder.play_r.setVisibility(View.GONE);
                        holder.textViewSelfMsg.setVisibility(View.GONE);
                        holder.call_r.setVisibility(View.GONE);
                        holder.voice_r.setVisibility(View.GONE);
                        holder.ll_voice_r.setVisibility(View.GONE);
                        showImagePopup(holder.image_and_video_r, currentRecord.getContent());
                        break;
                    // A content equal to the cancel word gets the cancelled label; any other
                    // content gets the refused label. A tap reports this position to the call
                    // listener when one is set.
                    case "call":
                        holder.call_r.setVisibility(View.VISIBLE);
                        if (currentRecord.getContent().equals("取消")) {
                            holder.call_r.setText("已取消  ");
                        } else {
                            holder.call_r.setText("已拒绝  ");
                        }
                        holder.call_r.setOnClickListener(view -> {
                            if (callClickListener != null) {
                                callClickListener.onCallClick(position);
                            }
                        });
                        holder.textViewSelfMsg.setVisibility(View.GONE);
                        holder.fl_container_r.setVisibility(View.GONE);
                        holder.voice_r.setVisibility(View.GONE);
                        holder.ll_voice_r.setVisibility(View.GONE);
                        break;

                    // Tip records hide the whole bubble row and show only the reminder line, so
                    // nothing but the tip text is visible for this message.
                    case "tips":
                        Log.d("加强版模拟通话2", "ZimMessageActivity , tips: " + currentRecord.getType());
                        holder.rlParent.setVisibility(View.GONE);
                        holder.mTextReminder.setVisibility(View.VISIBLE);

                        break;
                    default:
                        break;
                }
            } else {
                Log.i("2021年4月15日", "真实主播2" + bean.getMessage());

                /**
                 *  右侧  真实ID
                 */


                if (bean.getMessage().startsWith("{") && bean.getMessage().endsWith("}")) {
                    ZimMsgRuleRecord record = JSON.parseObject(bean.getMessage(), ZimMsgRuleRecord.class);

                    switch (record.getType()) {
                        case "word":
                            holder.fl_container_r.setVisibility(View.GONE);
                            holder.call_r.setVisibility(View.GONE);
                            holder.voice_r.setVisibility(View.GONE);
                            holder.ll_voice_r.setVisibility(View.GONE);
                            holder.textViewSelfMsg.setVisibility(View.VISIBLE);
                            holder.tvReverse.setVisibility(View.GONE);

                            SpannableString spannableString = EmojiManager.buildEmojiSpannable(activity, record.getContent());
                            holder.textViewSelfMsg.setText(spannableString);
                            if (record.getShowTips()) {
                                holder.mTextReminder.setVisibility(View.VISIBLE);
                            }

                            if (record.getIsGift() == null) {
                                break;
                            }
                            if (!record.getIsGift()) {
                                holder.rightGiftLogo.setVisibility(View.GONE);
                                holder.textViewSelfMsg.setPadding(ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 8.0F), ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 8.0F));
                            } else {
                                holder.textViewSelfMsg.setText("赠送了一个" + record.getContent());
                                holder.rightGiftLogo.setVisibility(View.VISIBLE);
                                holder.rightGiftLogo.setImageResource(GiftIconUtil.getGiftIcon(record.getContent()));
                                holder.textViewSelfMsg.setPadding(ViewUtils.dp2px(activity, 35.0F), ViewUtils.dp2px(activity, 8.0F), ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 8.0F));
                            }


                            break;
                        case "voice":
                            String content = record.getContent();
                            if (content.isEmpty()) {
                                break;
                            }
                            playRightVoice(holder, content);
                            break;
                        case "pic":
                            holder.fl_container_r.setVisibility(View.VISIBLE);
                            // Unlike the non-JSON image path below, this loads without the
                            // rounded-corner transform.
                            Glide.with(activity).load(record.getContent()).asBitmap().into(holder.image_and_video_r);
                            showImagePopup(holder.image_and_video_r, record.getContent());
                            holder.textViewSelfMsg.setVisibility(View.GONE);
                            holder.call_r.setVisibility(View.GONE);
                            holder.voice_r.setVisibility(View.GONE);
                            holder.ll_voice_r.setVisibility(View.GONE);
                            holder.fl_container_l.setVisibility(View.VISIBLE);
                            holder.play_r.setVisibility(View.GONE);
                            holder.fl_map_container.setVisibility(View.GONE);
                            holder.tvReverse.setVisibility(View.GONE);

                            break;
                        // Call records from this branch always show the refused label, whatever
                        // their content.
                        case "call":
                            holder.call_r.setVisibility(View.VISIBLE);

                            holder.call_r.setText("已拒绝  ");

                            holder.call_r.setOnClickListener(view -> {
                                if (callClickListener != null) {
                                    callClickListener.onCallClick(position);
                                }
                            });
                            holder.textViewSelfMsg.setVisibility(View.GONE);
                            holder.fl_container_r.setVisibility(View.GONE);
                            holder.voice_r.setVisibility(View.GONE);
                            holder.ll_voice_r.setVisibility(View.GONE);
                            holder.tvReverse.setVisibility(View.GONE);
                            break;

                        case "tips":
                            Log.d("加强版模拟通话2", "ZimMessageActivity , tips: " + record.getType());
                            holder.rlParent.setVisibility(View.GONE);
                            holder.mTextReminder.setVisibility(View.VISIBLE);

                            break;
                        // A recalled message hides the content views and the time line and shows
                        // tvReverse next to the avatar; this branch does not set tvReverse's text.
                        case "reverse":
                            holder.fl_map_container.setVisibility(View.GONE);
                            holder.fl_container_r.setVisibility(View.GONE);
                            holder.call_r.setVisibility(View.GONE);
                            holder.textViewSelfMsg.setVisibility(View.GONE);
                            holder.sendTime.setVisibility(View.GONE);
                            holder.photo_r.setVisibility(View.VISIBLE);
                            holder.tvReverse.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                } else if (!isHttpUrlWithSuffix(bean.getMessage(), ".jpg") && !isHttpUrlWithSuffix(bean.getMessage(), ".png")
                        && !isHttpUrlWithSuffix(bean.getMessage(), ".jpeg")) {
                    // A non-image http URL that mentions .mp4 is drawn as a video tile. The first
                    // frame comes from the cache or from loadVideoFrame, and the play button opens
                    // the part before any ';'.
                    if (bean.getMessage().contains(".mp4") && bean.getMessage().contains("http")) {
                        holder.fl_container_r.setVisibility(View.VISIBLE);
                        if (bitmaps.get(position) == null) {
                            imageViews.put(position, holder.image_and_video_r);
                            loadVideoFrame(bean.getMessage(), position);
                        } else {
                            holder.image_and_video_r.setImageBitmap(bitmaps.get(position));
                        }

                        // The URL is re-read at tap time; with a ';' only the first part is the
                        // playable address, so "v.mp4;thumb.jpg" plays "v.mp4".
                        holder.play_r.setOnClickListener(view -> {
                            String videoUrl;
                            if (bean.getMessage().contains(";")) {
                                videoUrl = bean.getMessage().split(";")[0];
                            } else {
                                videoUrl = bean.getMessage();
                            }
                            openVideo(videoUrl);
                        });
                        holder.textViewSelfMsg.setVisibility(View.GONE);
                        holder.call_r.setVisibility(View.GONE);
                        holder.voice_r.setVisibility(View.GONE);
                        holder.ll_voice_r.setVisibility(View.GONE);
                    } else if (bean.getMessage().contains(".mp3") && bean.getMessage().contains("http")) {
                        String content = bean.getMessage();
                        if (content.isEmpty()) {
                            return;
                        }
                        playRightVoice(holder, content);
                    } else if (!bean.getMessage().contains("#取消y#")
                            && !bean.getMessage().contains("#拒绝y#")
                            && !bean.getMessage().contains("#通话时长y#")
                            && !bean.getMessage().contains("#取消s#")
                            && !bean.getMessage().contains("#拒绝s#")
                            && !bean.getMessage().contains("#通话时长s#")
                            && !bean.getMessage().contains("语音请求")
                            && !bean.getMessage().contains("#通话时长#")
                            && !bean.getMessage().contains("#未接听s#")
                            && !bean.getMessage().contains("#未接听y#")) {
                        // Only text that carries none of the call markers listed above reaches
                        // this plain-text path; it is rendered with emoji spans, and bean.isGift()
                        // switches to the gift label, logo and 35 dp left padding.
                        holder.fl_container_r.setVisibility(View.GONE);
                        holder.call_r.setVisibility(View.GONE);
                        holder.voice_r.setVisibility(View.GONE);
                        holder.ll_voice_r.setVisibility(View.GONE);
                        holder.textViewSelfMsg.setVisibility(View.VISIBLE);
                        SpannableString spannableString = EmojiManager.buildEmojiSpannable(activity, bean.getMessage());
                        holder.textViewSelfMsg.setText(spannableString);

                        if (bean.isGift()) {
                            holder.textViewSelfMsg.setText("赠送一个" + bean.getMessage());
                            holder.rightGiftLogo.setVisibility(View.VISIBLE);
                            holder.rightGiftLogo.setImageResource(GiftIconUtil.getGiftIcon(bean.getMessage()));
                            holder.textViewSelfMsg.setPadding(ViewUtils.dp2px(activity, 35.0F), ViewUtils.dp2px(activity, 8.0F), ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 8.0F));
                        } else {
                            holder.rightGiftLogo.setVisibility(View.GONE);
                            holder.textViewSelfMsg.setPadding(ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 8.0F), ViewUtils.dp2px(activity, 15.0F), ViewUtils.dp2px(activity, 8.0F));
                        }


                    } else {
                        // Call messages are labelled by their marker in this order: cancelled,
                        // refused, missed, then duration; the first match wins. A message whose
                        // only marker is the request word keeps the label from the previous
                        // binding.
                        holder.call_r.setVisibility(View.VISIBLE);
                        if (bean.getMessage().contains("#取消s#")||bean.getMessage().contains("#取消y#")) {
                            holder.call_r.setText("已取消  ");
                        } else if (bean.getMessage().contains("#拒绝s#") || bean.getMessage().contains("#拒绝y#")) {
                            holder.call_r.setText("已拒绝  ");
                        } else if (bean.getMessage().contains("#") && bean.getMessage().contains("未接听")) {
                            holder.call_r.setText("未接听  ");
                        } else if (bean.getMessage().contains("#通话时长s#") || bean.getMessage().contains("#通话时长y#") || (bean.getMessage().contains("#通话时长#")) || bean.getMessage().contains("通话时长#")) {
                            // The duration is everything after the '#' that closes the marker:
                            // "#通话时长s#05:12" gives "通话时长 05:12  ".
                            holder.call_r.setText("通话时长 " + bean.getMessage().substring(bean.getMessage().indexOf("#", bean.getMessage().indexOf("通话时长")) + 1) + "  ");
                        }
                        // The whole call label is tappable and reports the adapter position, so
                        // the listener can look up the message itself.
                        holder.call_r.setOnClickListener(view -> {
                            if (callClickListener != null) {
                                callClickListener.onCallClick(position);
                            }
                        });
                        holder.textViewSelfMsg.setVisibility(View.GONE);
                        holder.fl_container_r.setVisibility(View.GONE);
                        holder.voice_r.setVisibility(View.GONE);
                        holder.ll_voice_r.setVisibility(View.GONE);

                    }
                } else {
                    // A URL starting with http that contains .jpg, .png or .jpeg is shown as a
                    // rounded image; play, text, call and voice views are hidden so only the
                    // picture remains.
                    holder.fl_container_r.setVisibility(View.VISIBLE);
                    GlideUtil.loadTransformImage(activity, holder.roundTransform, bean.getMessage(), holder.image_and_video_r);
                    showImagePopup(holder.image_and_video_r, bean.getMessage());
                    holder.play_r.setVisibility(View.GONE);
                    holder.textViewSelfMsg.setVisibility(View.GONE);
                    holder.call_r.setVisibility(View.GONE);
                    holder.voice_r.setVisibility(View.GONE);
                    holder.ll_voice_r.setVisibility(View.GONE);
                }
            }
        } else {
            /**
             *  左侧视图部分
             */
            Glide.with(activity)
                    .load(leftAvatar)
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(holder.photo_l) {
                        // Same circular wrapping as the right avatar, applied to the peer's
                        // picture.
                        @Override
                        protected void setResource(final Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.photo_l.setImageDrawable(circularBitmapDrawable);
                        }
                    });


            // Peer id "1" ignores avatar taps. Other ids open the detail screen with realUserId
            // when isRealAnchor is set and with userId otherwise, plus the peer name.
            holder.photo_l.setOnClickListener(view -> {
                if (userId.equals("1")) {
                    return;
                }

                String userid;
                if (isRealAnchor) {
                    userid = realUserId;
                } else {
                    userid = userId;
                }
                Intent intent = new Intent(activity, ZimAnchorDetailActivity_keyuan.class);
                intent.putExtra("userid", userid);
                intent.putExtra("name", peerName);
                activity.startActivity(intent);
            });

            // Shown here because the recall branches of the real-id path hide it, and a recycled
            // holder could keep that state.
            holder.photo_l.setVisibility(View.VISIBLE);
            if (Long.valueOf(userId) < 1000000 && Long.valueOf(userId) > 2) {
                /**
                 *  左侧  假ID
                 */
                holder.sendTime.setVisibility(View.GONE);
                // currentRecord was parsed from this bean in onBindViewHolder just before this
                // call, so it always belongs to the row being bound.
                switch (currentRecord.getType()) {
                    // A pic record whose content has text after a ';' is drawn as a video: the
                    // part before ';' is the play URL and the part after is decoded by Glide as a
                    // thumbnail. Splitting "a;" gives only ["a"], so it is drawn as an image.
                    case "pic":
                        if (currentRecord.getContent().split(";").length > 1) {
                            holder.fl_container_l.setVisibility(View.VISIBLE);

                            if (currentRecord.getContent().contains(";")) {
                                holder.play_l.setOnClickListener(view -> {
                                    String videoUrl = currentRecord.getContent().split(";")[0];
                                    openVideo(videoUrl);
                                });
                                if (bitmaps.get(position) == null) {
                                    imageViews.put(position, holder.image_and_video_l);
                                    loadVideoFrame(currentRecord.getContent(), position);
                                } else {
                                    holder.image_and_video_l.setImageBitmap(bitmaps.get(position));
                                }
                                // VideoBitmapDecoder takes its frame time in microseconds, so 6 *
                                // 1000 * 1000 asks for the frame six seconds in.
                                // FileDescriptorBitmapDecoder uses it with Glide's shared bitmap
                                // pool and ARGB_8888 output.
                                VideoBitmapDecoder videoBitmapDecoder = new VideoBitmapDecoder(6 * 1000 * 1000);
                                BitmapPool bitmapPool = Glide.get(activity).getBitmapPool();
                                FileDescriptorBitmapDecoder decoder = new FileDescriptorBitmapDecoder(videoBitmapDecoder, bitmapPool, DecodeFormat.PREFER_ARGB_8888);
                                // This Glide load and the loadVideoFrame call above target the
                                // same view; loadVideoFrame returns at once for contents
                                // containing ';', so the Glide thumbnail is what appears.
                                Glide.with(activity).load(currentRecord.getContent().split(";")[1])
                                        .asBitmap()
                                        .videoDecoder(decoder)
                                        .into(holder.image_and_video_l);
                            }

                            holder.textViewOtherMsg.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.fl_map_container.setVisibility(View.GONE);
                            holder.tvReverse.setVisibility(View.GONE);
                        } else {
                            holder.fl_container_l.setVisibility(View.VISIBLE);
                            GlideUtil.loadTransformImage(activity, holder.roundTransform, currentRecord.getContent(), holder.image_and_video_l);
                            showImagePopup(holder.image_and_video_l, currentRecord.getContent());
                            holder.play_l.setVisibility(View.GONE);
                            holder.textViewOtherMsg.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.fl_map_container.setVisibility(View.GONE);
                            holder.tvReverse.setVisibility(View.GONE);
                        }
                        break;
                    // Left text records are set as plain text, without the emoji spans used on the
                    // right side.
                    case "word":
                        holder.fl_container_l.setVisibility(View.GONE);
                        holder.call_l.setVisibility(View.GONE);
                        holder.ll_voice_l.setVisibility(View.GONE);
                        holder.textViewOtherMsg.setVisibility(View.VISIBLE);
                        holder.tvReverse.setVisibility(View.GONE);

                        holder.textViewOtherMsg.setText(currentRecord.getContent());
                        break;
                    case "voice":
                        String content = currentRecord.getContent();
                        holder.ll_voice_l.setVisibility(View.VISIBLE);
                        // The duration is read on a worker thread, so binding does not wait for
                        // the source. Integer division gives whole seconds: 4500 ms shows as 4''.
                        if (mediaPlayer != null) {
                            // Any clip still playing is stopped, reset and released as soon as a
                            // voice row binds, and mediaPlayer is left null until the next tap
                            // creates one.
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        loadVoiceDuration(holder.voice_l, content);
                        holder.textViewOtherMsg.setVisibility(View.GONE);
                        holder.call_l.setVisibility(View.GONE);
                        holder.fl_container_l.setVisibility(View.GONE);
                        holder.fl_map_container.setVisibility(View.GONE);
                        holder.tvReverse.setVisibility(View.GONE);

                        // Tapping toggles playback. If a player exists it is stopped and released;
                        // when a clip was playing, the tap ends there and restores the idle icon.
                        // Otherwise a new player is built for this clip.
                        holder.ll_voice_l.setOnClickListener(view -> {
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                mediaPlayer.release();
                                if (voicePlaying) {
                                    voicePlaying = false;
                                    mediaPlayer = null;
                                    voiceAnimation.stop();
                                    holder.item_voice_l_image.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                                    return;
                                }
                            }

                            mediaPlayer = new MediaPlayer();
                            try {

                                mediaPlayer.setDataSource(content);
                                // prepare() is synchronous, so the tap does not return until the
                                // source is ready to play.
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                            }

                            if (mediaPlayer != null) {
                                voicePlaying = true;
                                holder.item_voice_l_image.setBackgroundResource(R.drawable.voice_progress);
                                // voice_progress must be an animation-list drawable, since the
                                // background is cast to AnimationDrawable and started.
                                voiceAnimation = (AnimationDrawable) holder.item_voice_l_image.getBackground();
                                voiceAnimation.start();
                                mediaPlayer.start();

                            }
                            // On natural completion the animation stops, the idle icon returns and
                            // voicePlaying is cleared, so the next tap starts the clip again
                            // instead of stopping it.
                            mediaPlayer.setOnCompletionListener(mp -> {
                                voiceAnimation.stop();
                                holder.item_voice_l_image.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                                voicePlaying = false;
                                Log.d("ZimMessageAdapter", "play completion");
                            });
                        });
                        break;
                    case "call":
                        holder.call_l.setVisibility(View.VISIBLE);
                        holder.call_l.setText("  已拒绝");
                        holder.call_l.setOnClickListener(view -> {
                            if (callClickListener != null) {
                                callClickListener.onCallClick(position);
                            }
                        });
                        holder.fl_container_l.setVisibility(View.GONE);
                        holder.textViewOtherMsg.setVisibility(View.GONE);
                        holder.ll_voice_l.setVisibility(View.GONE);
                        holder.fl_map_container.setVisibility(View.GONE);
                        holder.tvReverse.setVisibility(View.GONE);

                        break;
                    // Video records need the "play;thumbnail" form. Without a ';' the frame stays
                    // visible but no thumbnail load and no play click are set up in this binding.
                    case "video":
                        holder.fl_container_l.setVisibility(View.VISIBLE);
                        if (currentRecord.getContent().contains(";")) {
                            holder.play_l.setOnClickListener(view -> {
                                String videoUrl = currentRecord.getContent().split(";")[0];
                                openVideo(videoUrl);
                            });
                            if (bitmaps.get(position) == null) {
                                imageViews.put(position, holder.image_and_video_l);
                                loadVideoFrame(currentRecord.getContent(), position);
                            } else {
                                holder.image_and_video_l.setImageBitmap(bitmaps.get(position));
                            }
                            VideoBitmapDecoder videoBitmapDecoder = new VideoBitmapDecoder(6 * 1000 * 1000);
                            BitmapPool bitmapPool = Glide.get(activity).getBitmapPool();
                            FileDescriptorBitmapDecoder decoder = new FileDescriptorBitmapDecoder(videoBitmapDecoder, bitmapPool, DecodeFormat.PREFER_ARGB_8888);
                            Glide.with(activity).load(currentRecord.getContent().split(";")[1])
                                    .asBitmap()
                                    .videoDecoder(decoder)
                                    .into(holder.image_and_video_l);
                        }
                        holder.textViewOtherMsg.setVisibility(View.GONE);
                        holder.call_l.setVisibility(View.GONE);
                        holder.ll_voice_l.setVisibility(View.GONE);
                        holder.fl_map_container.setVisibility(View.GONE);
                        holder.tvReverse.setVisibility(View.GONE);
                        break;
                    case "map":
                        if (messages != null && messages.size() > 0) {
                            Log.e("map_lock", "" + messages.size());
                        }

                        final String[] contents = currentRecord.getContent().split("#");
                        if (contents.length >= 4) {
                            final String title = contents[1];
                            final String urls = contents[2];
                            // Double.valueOf throws on a non-numeric distance, which aborts the
                            // binding of this row.
                            final double s = Double.valueOf(contents[3]);
                            holder.title.setText(title);
                            GlideUtil.loadImage(activity, urls, holder.mapImage);
                            String distance = "";
                            if (s > 1000.0) {
                                distance = s / 1000 + "km";
                            } else {
                                distance = s + "m";
                            }
                            String time = (int) (s * 0.02) + "分钟";
                            Log.e("title", title);
                            // The time line is reused for the distance text. The check further
                            // down sees "距您" in it and keeps it visible instead of replacing it
                            // with a time.
                            holder.sendTime.setText("距您约" + distance);
                            holder.sendTime.setVisibility(View.VISIBLE);
                        }
                        holder.fl_map_container.setVisibility(View.VISIBLE);
                        holder.fl_container_l.setVisibility(View.GONE);
                        holder.call_l.setVisibility(View.GONE);
                        holder.ll_voice_l.setVisibility(View.GONE);
                        holder.textViewOtherMsg.setVisibility(View.GONE);
                        holder.tvReverse.setVisibility(View.GONE);
                        break;
                    // Recall records here also hide the right voice row, set the recall text
                    // explicitly and keep the avatar visible.
                    case "reverse":
                        holder.fl_map_container.setVisibility(View.GONE);
                        holder.fl_container_l.setVisibility(View.GONE);
                        holder.call_l.setVisibility(View.GONE);
                        holder.ll_voice_l.setVisibility(View.GONE);
                        holder.textViewOtherMsg.setVisibility(View.GONE);
                        holder.ll_voice_r.setVisibility(View.GONE);
                        holder.tvReverse.setText("撤回了一条消息");
                        holder.tvReverse.setVisibility(View.VISIBLE);
                        holder.sendTime.setVisibility(View.GONE);
                        holder.photo_l.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // The time line is shown only for send times longer than 10 characters. When the
                // gap to lastSendTime is at least one day or one hour, or more than five minutes,
                // the last three characters are dropped, so "yyyy-MM-dd HH:mm:ss" shows as
                // "yyyy-MM-dd HH:mm".
                if (bean.getSendTime() != null && bean.getSendTime().length() > 10) {
                    DateDiff dateDiff = TimestampUtils.getDateDiff(bean.getSendTime(), lastSendTime);
                    if (holder.sendTime.getText() != null && (holder.sendTime.getText().toString().contains("距您") || holder.sendTime.getText().toString().contains("撤回了一条消息"))) {
                        holder.sendTime.setVisibility(View.VISIBLE);
                    } else {
                        // The check reads each part of the difference separately; a gap of 0 days,
                        // 0 hours and 6 minutes shows the time, while one of 5 minutes does not.
                        if (Math.abs(dateDiff.getDays()) >= 1 || Math.abs(dateDiff.getHours()) >= 1 || Math.abs(dateDiff.getMinutes()) > 5) {
                            holder.sendTime.setText(bean.getSendTime().substring(0, bean.getSendTime().length() - 3));
                            holder.sendTime.setVisibility(View.VISIBLE);
                        }
                    }
                    // Updated for every row with a usable time, so the comparison follows the
                    // order in which rows are bound, which on scroll is not always list order.
                    lastSendTime = bean.getSendTime();
                }
            } else {
                /**
                 *  左侧  真实ID
                 */
                if (bean.getMessage().startsWith("{") && bean.getMessage().endsWith("}")) {
                    final ZimMsgRuleRecord record = JSON.parseObject(bean.getMessage(), ZimMsgRuleRecord.class);
                    switch (record.getType()) {
                        case "pic":
                            if (record.getContent().split(";").length > 1) {
                                holder.fl_container_l.setVisibility(View.VISIBLE);

                                if (record.getContent().contains(";")) {
                                    holder.play_l.setOnClickListener(view -> {
                                        String videoUrl = record.getContent().split(";")[0];
                                        openVideo(videoUrl);
                                    });
                                    if (bitmaps.get(position) == null) {
                                        imageViews.put(position, holder.image_and_video_l);
                                        loadVideoFrame(record.getContent(), position);
                                    } else {
                                        holder.image_and_video_l.setImageBitmap(bitmaps.get(position));
                                    }
                                    VideoBitmapDecoder videoBitmapDecoder = new VideoBitmapDecoder(6 * 1000 * 1000);
                                    BitmapPool bitmapPool = Glide.get(activity).getBitmapPool();
                                    FileDescriptorBitmapDecoder decoder = new FileDescriptorBitmapDecoder(videoBitmapDecoder, bitmapPool, DecodeFormat.PREFER_ARGB_8888);
                                    Glide.with(activity).load(record.getContent().split(";")[1])
                                            .asBitmap()
                                            .videoDecoder(decoder)
                                            .into(holder.image_and_video_l);
                                }
                                holder.textViewOtherMsg.setVisibility(View.GONE);
                                holder.call_l.setVisibility(View.GONE);
                                holder.ll_voice_l.setVisibility(View.GONE);
                                holder.fl_map_container.setVisibility(View.GONE);
                            } else {
                                holder.fl_container_l.setVisibility(View.VISIBLE);
                                GlideUtil.loadTransformImage(activity, holder.roundTransform, record.getContent(), holder.image_and_video_l);
                                showImagePopup(holder.image_and_video_l, record.getContent());
                                holder.play_l.setVisibility(View.GONE);
                                holder.textViewOtherMsg.setVisibility(View.GONE);
                                holder.call_l.setVisibility(View.GONE);
                                holder.ll_voice_l.setVisibility(View.GONE);
                                holder.fl_map_container.setVisibility(View.GONE);
                            }

                            break;
                        case "word":
                            holder.fl_container_l.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.textViewOtherMsg.setVisibility(View.VISIBLE);
                            holder.textViewOtherMsg.setText(record.getContent());
                            break;
                        // Same shared-player handling as the record-driven voice case, reading the
                        // URL from this row's parsed record.
                        case "voice":
                            holder.ll_voice_l.setVisibility(View.VISIBLE);
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }
                            loadVoiceDuration(holder.voice_l, record.getContent());

                            holder.ll_voice_l.setOnClickListener(view -> {
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.reset();
                                    mediaPlayer.release();
                                    if (voicePlaying) {
                                        voicePlaying = false;
                                        mediaPlayer = null;
                                        voiceAnimation.stop();
                                        holder.item_voice_l_image.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                                        return;
                                    }
                                }

                                mediaPlayer = new MediaPlayer();
                                try {
                                    mediaPlayer.setDataSource(record.getContent());
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                }


                                if (mediaPlayer != null) {
                                    voicePlaying = true;
                                    holder.item_voice_l_image.setBackgroundResource(R.drawable.voice_progress);
                                    voiceAnimation = (AnimationDrawable) holder.item_voice_l_image.getBackground();
                                    voiceAnimation.start();
                                    mediaPlayer.start();

                                }
                                mediaPlayer.setOnCompletionListener(mp -> {
                                    voiceAnimation.stop();
                                    holder.item_voice_l_image.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                                    voicePlaying = false;
                                    Log.d("ZimMessageAdapter", "play completion");
                                });
                            });

                            holder.textViewOtherMsg.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.fl_container_l.setVisibility(View.GONE);
                            holder.fl_map_container.setVisibility(View.GONE);
                            break;

                        case "call":
                            holder.call_l.setVisibility(View.VISIBLE);

                            holder.call_l.setText("  已拒绝");
                            holder.fl_container_l.setVisibility(View.GONE);
                            holder.textViewOtherMsg.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.fl_map_container.setVisibility(View.GONE);

                            break;
                        case "video":
                            holder.fl_container_l.setVisibility(View.VISIBLE);
                            if (record.getContent().contains(";")) {
                                holder.play_l.setOnClickListener(view -> {
                                    String videoUrl = record.getContent().split(";")[0];
                                    openVideo(videoUrl);
                                });
                                if (bitmaps.get(position) == null) {
                                    imageViews.put(position, holder.image_and_video_l);
                                    loadVideoFrame(record.getContent(), position);
                                } else {
                                    holder.image_and_video_l.setImageBitmap(bitmaps.get(position));
                                }
                                VideoBitmapDecoder videoBitmapDecoder = new VideoBitmapDecoder(6 * 1000 * 1000);
                                BitmapPool bitmapPool = Glide.get(activity).getBitmapPool();
                                FileDescriptorBitmapDecoder decoder = new FileDescriptorBitmapDecoder(videoBitmapDecoder, bitmapPool, DecodeFormat.PREFER_ARGB_8888);
                                Glide.with(activity).load(record.getContent().split(";")[1])
                                        .asBitmap()
                                        .videoDecoder(decoder)
                                        .into(holder.image_and_video_l);
                            }
                            holder.textViewOtherMsg.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.fl_map_container.setVisibility(View.GONE);
                            break;
                        case "map":
                            final String[] contents2 = record.getContent().split("#");
                            if (contents2.length >= 4) {
                                final String title2 = contents2[1];
                                final String urls2 = contents2[2];
                                final double s2 = Double.valueOf(contents2[3]);
                                holder.title.setText(title2);
                                GlideUtil.loadImage(activity, urls2, holder.mapImage);
                                String distance2 = "";
                                if (s2 > 1000.0) {
                                    distance2 = s2 / 1000 + "km";
                                } else {
                                    distance2 = s2 + "m";
                                }


                                String time2 = (int) (s2 * 0.02) + "分钟";
                                holder.sendTime.setText("距您约" + distance2);
                                holder.sendTime.setVisibility(View.VISIBLE);
                            }
                            holder.fl_map_container.setVisibility(View.VISIBLE);
                            holder.fl_container_l.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.textViewOtherMsg.setVisibility(View.GONE);
                            break;
                        // A recalled real-id message hides the avatar and shows the time line,
                        // unlike the record-driven recall branch, which keeps the avatar and hides
                        // the time.
                        case "reverse":
                            holder.fl_map_container.setVisibility(View.GONE);
                            holder.fl_container_l.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.textViewOtherMsg.setVisibility(View.GONE);
                            holder.sendTime.setVisibility(View.VISIBLE);
                            holder.photo_l.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } else if (bean.getMessage().contains(".mp4") && bean.getMessage().contains("http")) {
                    holder.fl_container_l.setVisibility(View.VISIBLE);
                    if (bean.getMessage().contains(";")) {
                        holder.play_l.setOnClickListener(view -> {
                            bean.getMessage().split(";");
                            openVideo(bean.getMessage().split(";")[0]);
                        });
                        if (bitmaps.get(position) == null) {
                            imageViews.put(position, holder.image_and_video_l);
                            loadVideoFrame(bean.getMessage(), position);
                        } else {
                            holder.image_and_video_l.setImageBitmap(bitmaps.get(position));
                        }

                        VideoBitmapDecoder videoBitmapDecoder = new VideoBitmapDecoder(6 * 1000 * 1000);
                        BitmapPool bitmapPool = Glide.get(activity).getBitmapPool();
                        FileDescriptorBitmapDecoder decoder = new FileDescriptorBitmapDecoder(videoBitmapDecoder, bitmapPool, DecodeFormat.PREFER_ARGB_8888);
                        Glide.with(activity).load(bean.getMessage().split(";")[1])
                                .asBitmap()
                                .videoDecoder(decoder)
                                .into(holder.image_and_video_l);
                    }
                    holder.textViewOtherMsg.setVisibility(View.GONE);
                    holder.call_l.setVisibility(View.GONE);
                    holder.ll_voice_l.setVisibility(View.GONE);
                    holder.fl_map_container.setVisibility(View.GONE);
                    holder.tvReverse.setVisibility(View.GONE);
                } else if (!isHttpUrlWithSuffix(bean.getMessage(), ".jpg") && !isHttpUrlWithSuffix(bean.getMessage(), ".png")
                        && !isHttpUrlWithSuffix(bean.getMessage(), ".jpeg")) {
                    // A left voice clip is either an http URL mentioning .mp3 or any text
                    // containing ".voice".
                    if ((bean.getMessage().contains(".mp3") && bean.getMessage().contains("http")) || bean.getMessage().contains(".voice")) {
                        holder.ll_voice_l.setVisibility(View.VISIBLE);
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.reset();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        loadVoiceDuration(holder.voice_l, bean.getMessage());

                        holder.ll_voice_l.setOnClickListener(view -> {
                            if (mediaPlayer != null) {
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                mediaPlayer.release();
                                if (voicePlaying) {
                                    voicePlaying = false;
                                    mediaPlayer = null;
                                    voiceAnimation.stop();
                                    holder.item_voice_l_image.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                                    return;
                                }
                            }

                            mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(bean.getMessage());
                                mediaPlayer.prepare();
                            } catch (IOException e) {
                            }


                            if (mediaPlayer != null) {
                                voicePlaying = true;
                                holder.item_voice_l_image.setBackgroundResource(R.drawable.voice_progress);
                                voiceAnimation = (AnimationDrawable) holder.item_voice_l_image.getBackground();
                                voiceAnimation.start();
                                mediaPlayer.start();

                            }
                            mediaPlayer.setOnCompletionListener(mp -> {
                                voiceAnimation.stop();
                                holder.item_voice_l_image.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3);
                                voicePlaying = false;
                                Log.d("ZimMessageAdapter", "play completion");
                            });
                        });

                        holder.textViewOtherMsg.setVisibility(View.GONE);
                        holder.call_l.setVisibility(View.GONE);
                        holder.fl_container_l.setVisibility(View.GONE);
                        holder.fl_map_container.setVisibility(View.GONE);
                        holder.tvReverse.setVisibility(View.GONE);
                    } else if (!bean.getMessage().contains("#取消y#")
                            && !bean.getMessage().contains("#拒绝y#")
                            && !bean.getMessage().contains("#通话时长y#")
                            && !bean.getMessage().contains("#取消s#")
                            && !bean.getMessage().contains("#拒绝s#")
                            && !bean.getMessage().contains("#通话时长s#")
                            && !bean.getMessage().contains("#通话时长#")
                            && !bean.getMessage().contains("#未接听s#")
                            && !bean.getMessage().contains("#未接听y#")) {
                        // Text containing "$$$#" carries a location in the same '#'-separated form
                        // as map records: title, image URL and distance in metres, with fewer than
                        // four parts showing only an empty map frame.
                        if (bean.getMessage().contains("$$$#")) {
                            final String[] contents2 = bean.getMessage().split("#");
                            if (contents2.length >= 4) {
                                final String title2 = contents2[1];
                                final String urls2 = contents2[2];
                                final double s2 = Double.valueOf(contents2[3]);
                                holder.title.setText(title2);
                                GlideUtil.loadImage(activity, urls2, holder.mapImage);
                                String distance2 = "";
                                if (s2 > 1000.0) {
                                    distance2 = s2 / 1000 + "km";
                                } else {
                                    distance2 = s2 + "m";
                                }


                                String time2 = (int) (s2 * 0.02) + "分钟";
                                holder.sendTime.setText("距您约" + distance2);
                                holder.sendTime.setVisibility(View.VISIBLE);
                            }
                            holder.fl_map_container.setVisibility(View.VISIBLE);
                            holder.fl_container_l.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.textViewOtherMsg.setVisibility(View.GONE);
                            holder.tvReverse.setVisibility(View.GONE);
                        } else if (bean.getMessage().contains("撤回了一条消息")) {
                            holder.fl_map_container.setVisibility(View.GONE);
                            holder.fl_container_l.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.textViewOtherMsg.setVisibility(View.GONE);
                            holder.tvReverse.setText("撤回了一条消息");
                            holder.tvReverse.setVisibility(View.VISIBLE);
                            holder.sendTime.setVisibility(View.GONE);
                            holder.photo_l.setVisibility(View.GONE);
                        } else {
                            holder.fl_container_l.setVisibility(View.GONE);
                            holder.call_l.setVisibility(View.GONE);
                            holder.ll_voice_l.setVisibility(View.GONE);
                            holder.textViewOtherMsg.setVisibility(View.VISIBLE);
                            holder.tvReverse.setVisibility(View.GONE);
                            holder.textViewOtherMsg.setText(bean.getMessage());
                            // The request word is not among the excluded markers on this side, so
                            // plain text containing it is redrawn as a call label instead of a
                            // bubble.
                            if (bean.getMessage().contains("#拒绝s#")) {
                                holder.call_l.setVisibility(View.VISIBLE);
                                holder.textViewOtherMsg.setVisibility(View.GONE);
                                holder.call_l.setText("   视频请求");
                            } else if (bean.getMessage().contains("#拒绝y#")||bean.getMessage().contains("语音请求")) {
                                holder.call_l.setVisibility(View.VISIBLE);
                                holder.textViewOtherMsg.setVisibility(View.GONE);
                                holder.call_l.setText("   语音请求");
                            }
                        }
                    } else {
                        // Call labels on the left are matched in the order cancelled, refused,
                        // duration, then missed, with text padded on the left side to sit beside
                        // the icon.
                        holder.call_l.setVisibility(View.VISIBLE);
                        if (bean.getMessage().contains("#取消y#") || bean.getMessage().contains("#取消s#")) {
                            holder.call_l.setText("  已取消");
                        } else if (bean.getMessage().contains("#拒绝y#") || bean.getMessage().contains("#拒绝s#")) {
                            holder.call_l.setText("  已拒绝");
                        } else if (bean.getMessage().contains("#通话时长y#") || bean.getMessage().contains("#通话时长s#") || bean.getMessage().contains("#通话时长#") || bean.getMessage().contains("通话时长#")) {
                            // The duration is everything after the '#' that closes the marker:
                            // "#通话时长y#1:30" gives "  通话时长 1:30".
                            holder.call_l.setText("  通话时长 " + bean.getMessage().substring(bean.getMessage().indexOf("#", bean.getMessage().indexOf("通话时长")) + 1));
                        } else if (bean.getMessage().contains("#") && bean.getMessage().contains("未接听")) {
                            holder.call_l.setText("  未接听");
                        }
                        holder.call_l.setOnClickListener(view -> {
                            if (callClickListener != null) {
                                callClickListener.onCallClick(position);
                            }
                        });
                        holder.fl_container_l.setVisibility(View.GONE);
                        holder.textViewOtherMsg.setVisibility(View.GONE);
                        holder.ll_voice_l.setVisibility(View.GONE);
                        holder.fl_map_container.setVisibility(View.GONE);
                        holder.tvReverse.setVisibility(View.GONE);
                    }
                } else {
                    // Image URLs show as rounded images. This branch also hides the right voice
                    // row, which could otherwise stay visible on a recycled holder.
                    holder.fl_container_l.setVisibility(View.VISIBLE);
                    GlideUtil.loadTransformImage(activity, holder.roundTransform, bean.getMessage(), holder.image_and_video_l);
                    showImagePopup(holder.image_and_video_l, bean.getMessage());
                    holder.play_l.setVisibility(View.GONE);
                    holder.textViewOtherMsg.setVisibility(View.GONE);
                    holder.ll_voice_r.setVisibility(View.GONE);
                    holder.call_l.setVisibility(View.GONE);
                    holder.ll_voice_l.setVisibility(View.GONE);
                    holder.fl_map_container.setVisibility(View.GONE);
                    holder.tvReverse.setVisibility(View.GONE);
                }

                // 用户ID为1时，点击与配置文案相同的消息进入会员购买页
                if (TextUtils.equals("1", userId)) {
                    // For peer id "1", tapping a left text opens the purchase screen only when the
                    // text exactly matches MessageTemplates.getUserAgreement().
                    holder.textViewOtherMsg.setOnClickListener(view -> {
                        if (TextUtils.equals(MessageTemplates.getUserAgreement(), bean.getMessage())) {
                            Intent intent = new Intent(activity, ZimEnsurePayActivity_keyuan.class);
                            intent.putExtra("type", "七日会员");
                            activity.startActivity(intent);
                        }
                    });
                } else {
                    // Cleared for other peers so a recycled holder does not keep the purchase tap
                    // from an earlier binding.
                    holder.textViewOtherMsg.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Reads two boolean preferences keyed by userId plus the record content: the first, with
     * "auction" appended, decides whether the question row is shown at all, and the second picks
     * which side asked. It needs currentRecord to be set, so only the 3..999999 path calls it.
     */
    private void bindPaiyipai(MyViewHolder holder, ZimMessageBean bean) {
        boolean hasShangPaiGood = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(),
                userId + currentRecord.getContent() + "auction", false);
        if (hasShangPaiGood) {
            boolean currentMsgIsReplay = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(),
                    userId + currentRecord.getContent(), false);
            if (currentMsgIsReplay) {
                holder.paiyipai.setText("\"" + peerName + "\"  对我发起了提问");
            } else {
                holder.paiyipai.setText("我对 \"" + peerName + "\" 发起了提问");
            }

            // jumpHidden comes from the constructor and hides only the jump link; the question
            // text and its row stay visible.
            if (jumpHidden) {
                holder.paiyipaiJump.setVisibility(View.GONE);
            } else {
                holder.paiyipaiJump.setVisibility(View.VISIBLE);
            }
            holder.paiyipai.setVisibility(View.VISIBLE);
            holder.llPyp.setVisibility(View.VISIBLE);
        } else {
            holder.paiyipaiJump.setVisibility(View.GONE);
            holder.paiyipai.setVisibility(View.GONE);
            holder.llPyp.setVisibility(View.GONE);
        }

        // Attached on every binding; while the link is hidden it cannot be tapped, so the listener
        // has no effect.
        holder.paiyipaiJump.setOnClickListener(view -> {
            Intent i = new Intent(activity, ZimMyCareActivity_keyuan.class);
            activity.startActivity(i);
        });
    }

    /**
     * Exactly one half of the row is visible: the right half for own messages, the left half
     * otherwise.
     */
    private void bindLayoutSides(MyViewHolder holder, ZimMessageBean bean) {
        holder.layoutRight.setVisibility(bean.isBeSelf() ? View.VISIBLE : View.GONE);
        holder.layoutLeft.setVisibility(bean.isBeSelf() ? View.GONE : View.VISIBLE);
    }

    private boolean isHttpUrlWithSuffix(String url, String suffix) {
        return url.contains(suffix) && url.length() > 4 && url.substring(0, 5).contains("http");
    }

    /**
     * Starts the video screen with the URL under the "url" extra; callers have already dropped any
     * ";thumbnail" part.
     */
    private void openVideo(String url) {
        Intent intent = new Intent(activity, VideoActivity_keyuan.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Binds a right-side voice row to the shared player. It reads the length of content on a worker
     * thread to show it in whole seconds and wires the same tap-to-toggle as the left rows, with
     * right-facing icons. The text, call and media views of this row are hidden.
     */
    private void playRightVoice(MyViewHolder holder, String content) {
        // Shown first so the voice row appears even before the duration arrives from the worker
        // thread.
        holder.ll_voice_r.setVisibility(View.VISIBLE);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        loadVoiceDuration(holder.voice_r, content);

        // Toggle as on the left rows: a tap while voicePlaying stops and releases the clip, and
        // any other tap builds a new player for this content.
        holder.ll_voice_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    if (voicePlaying) {
                        voicePlaying = false;
                        mediaPlayer = null;
                        voiceAnimation.stop();
                        // The right-side idle icon is restored here and on completion, so the row
                        // never keeps the animated background after playback ends.
                        holder.item_voice_r_image.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3_right);
                        return;
                    }
                }

                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(content);
                    mediaPlayer.prepare();

                } catch (IOException e) {
                }

                if (mediaPlayer != null) {
                    voicePlaying = true;
                    holder.item_voice_r_image.setBackgroundResource(R.drawable.voice_progress_right);
                    voiceAnimation = (AnimationDrawable) holder.item_voice_r_image.getBackground();
                    voiceAnimation.start();
                    mediaPlayer.start();
                }
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        voiceAnimation.stop();
                        holder.item_voice_r_image.setBackgroundResource(R.drawable.rc_ic_voice_receive_play3_right);
                        voicePlaying = false;
                    }
                });
            }
        });
        // The left text view is hidden too; the other right parts that this call touches leave
        // only the voice row visible.
        holder.textViewOtherMsg.setVisibility(View.GONE);
        holder.textViewSelfMsg.setVisibility(View.GONE);
        holder.call_r.setVisibility(View.GONE);
        holder.fl_container_r.setVisibility(View.GONE);
        holder.fl_map_container.setVisibility(View.GONE);
    }

    /**
     * Set by right-row bindings and read by showReadImage; it stays null until a right row has
     * been bound.
     */
    private ImageView readImageView;
    private OnMediaClickListener onMediaClickListener;
    private OnCallClickListener callClickListener;
    /**
     * Created in the constructor; read in onBindViewHolder to decide whether the read mark shows.
     */
    private MessageHiDao messageDao;

    /**
     * Attaches a tap handler that computes the view's screen position, adds the status bar height
     * on API 19 and above, and passes content, width, height, x, y, offset 0 and true to
     * onMediaClickListener. Nothing happens when no listener is set.
     */
    private void showImagePopup(ImageView iv, String content) {
        iv.setOnClickListener(v -> {
            int[] location = new int[2];
            int offest = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //获取状态栏高度
                Rect frame = new Rect();
                // The visible display frame's top edge equals the status bar height, which is
                // added to the y position.
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                int statusBarHeight = frame.top;
                offest = statusBarHeight;
                v.getLocationOnScreen(location);
                location[1] += offest;
            } else {
                v.getLocationOnScreen(location);
            }
            v.invalidate();
            int width = v.getWidth();
            int height = v.getHeight();
            if (onMediaClickListener != null) {
                onMediaClickListener.onMediaClick(content, width, height, location[0], location[1], 0,
                        true);
            }
        });
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        setCallDrawables(holder);
        ZimMessageBean bean = messages.get(position);
        boolean isTips = false;
        if (1 == bean.getStat()) {
            isTips = true;
        }
        if (isTips) {
            return;
        }
        // The peer id may be remapped through a preference keyed by the current id plus
        // "MessageSpecialIds", defaulting to itself. The key uses the current value, so after a
        // mapping the next binding looks up the mapped id.
        userId = SharedPrefsUtil.getString3(activity, userId + "MessageSpecialIds", String.valueOf(userId));
        if (Long.valueOf(userId) < 1000000 && Long.valueOf(userId) > 2) {
            // In this id range every message must be a JSON ZimMsgRuleRecord; currentRecord is
            // overwritten on each binding and read by bindPaiyipai and bindMessageContent right
            // after.
            currentRecord = JSON.parseObject(bean.getMessage(), ZimMsgRuleRecord.class);
            bindPaiyipai(holder, bean);
            // Loads all saved entries on each binding and scans them in order; a row counts as
            // read when an entry has this peer id and exactly this record content.
            List<MessageHiBean> messageHiBeens = messageDao.getMessages();
            boolean hasRead = false;
            for (int i = 0; i < messageHiBeens.size(); i++) {
                MessageHiBean messageHiBean = messageHiBeens.get(i);
                if (messageHiBean.getZhubo_id().equals(userId) && messageHiBean.getContent().equals(currentRecord.getContent())) {
                    hasRead = true;
                    break;
                }
            }
            if (hasRead) {
                holder.readImage.setVisibility(View.VISIBLE);
            } else {
                holder.readImage.setVisibility(View.GONE);
            }
        } else {
            // Outside the 3..999999 range the question row is always hidden, because bindPaiyipai
            // is not called.
            holder.paiyipaiJump.setVisibility(View.GONE);
            holder.paiyipai.setVisibility(View.GONE);
            holder.llPyp.setVisibility(View.GONE);
        }
        bindMessageContent(holder, position, bean);
        // Called last so the visible half is set after the content branches, whatever paths they
        // took.
        bindLayoutSides(holder, bean);

    }

    public void releasePlayer() {
        // Stops and releases the shared player if one exists.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    public ZimMessageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.msg_item_layout_keyuan, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    public void showReadImage() {
        // Shows the read mark of the last right row bound; a right row must have been bound first.
        readImageView.setVisibility(View.VISIBLE);
    }

    public void setOnMediaClickListener(OnMediaClickListener onMediaClickListener) {
        this.onMediaClickListener = onMediaClickListener;
    }

    public void setOnCallClickListener(OnCallClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnMediaClickListener {
        /**
         * x and y are the view's screen coordinates, with the status bar height already added on
         * API 19 and above. This adapter always passes offest as 0 and isContentImage as true.
         */
        void onMediaClick(String content, int width, int height, int x, int y, int offest, boolean isContentImage);
    }

    public interface OnCallClickListener {
        /**
         * Receives the adapter position of the tapped call label; the message itself must be
         * looked up by the listener.
         */
        void onCallClick(int position);
    }

    /**
     * An inner class, not static, so it can use the adapter's activity to build its rounded-corner
     * transform.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.play_l)
        ImageView play_l;

        @BindView(R.id.item_msg_l)
        TextView textViewOtherMsg;

        @BindView(R.id.item_msg_r)
        TextView textViewSelfMsg;

        @BindView(R.id.ll_weixin_pyp)
        LinearLayout llPyp;

        @BindView(R.id.item_voice_r_image)
        ImageView item_voice_r_image;

        @BindView(R.id.item_voice_l_image)
        ImageView item_voice_l_image;

        @BindView(R.id.rl_parent)
        RelativeLayout rlParent;

        @BindView(R.id.item_photo_l)
        ImageView photo_l;

        @BindView(R.id.item_photo_r)
        ImageView photo_r;

        @BindView(R.id.item_voice_l)
        TextView voice_l;

        @BindView(R.id.item_voice_r)
        TextView voice_r;

        @BindView(R.id.play_r)
        ImageView play_r;

        @BindView(R.id.item_layout_l)
        RelativeLayout layoutLeft;

        @BindView(R.id.item_layout_r)
        RelativeLayout layoutRight;

        @BindView(R.id.item_call_r)
        TextView call_r;

        /**
         * 左侧视频
         */
        @BindView(R.id.image_and_video_l)
        ZimRoundRectImageView image_and_video_l;

        /**
         * 右侧视频
         */
        @BindView(R.id.image_and_video_r)
        ZimRoundRectImageView image_and_video_r;

        @BindView(R.id.item_call_l)
        TextView call_l;

        @BindView(R.id.fl_voice_l)
        LinearLayout ll_voice_l;

        @BindView(R.id.fl_voice_r)
        LinearLayout ll_voice_r;

        @BindView(R.id.mapImage)
        ImageView mapImage;

        @BindView(R.id.fl_map_container)
        FrameLayout fl_map_container;

        @BindView(R.id.fl_container_r)
        FrameLayout fl_container_r;

        @BindView(R.id.fl_container_l)
        FrameLayout fl_container_l;

        @BindView(R.id.readImage)
        ImageView readImage;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.send_time)
        TextView sendTime;

        @BindView(R.id.weixin_pyp)
        TextView paiyipai;

        @BindView(R.id.text_reminder)
        TextView mTextReminder;

        @BindView(R.id.weixin_pyp_jump)
        TextView paiyipaiJump;

        @BindView(R.id.tv_reverse)
        TextView tvReverse;

        @BindView(R.id.item_call_r_gift)
        ImageView rightGiftLogo;

        /**
         * Each holder builds its own 5 dp rounded-corner transform, passed to GlideUtil whenever
         * an image is loaded with rounded corners.
         */
        RoundedCornersTransformation roundTransform = new RoundedCornersTransformation(activity,
                RoundedCornersTransformation.dpToPx(activity, 5.0F));

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills every @BindView field from itemView here; the fields are null
            // until this runs, so it must come right after super.
            ButterKnife.bind(this, itemView);
        }
    }
}
