/*
 * Binds every child view of a chat message row to its view holder. Left and right variants of the
 * avatar, media thumbnail, play icon, text, call, voice and container views are bound, plus send
 * time, map, title, read marker, reminder, gift logo and a few shared views. All thirty-two
 * lookups are required, so the layout must contain each id with a matching view type or
 * construction throws. unbind nulls the same fields and the target, and a second call throws.
 */
package com.briralix.date.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.widget.ZimRoundRectImageView;

public class MessageViewHolderBinding<T extends ZimMessageAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public MessageViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Several field names differ from their ids: photo_l and photo_r read item_photo_l and
    // item_photo_r, and the two message texts read item_msg_l and item_msg_r, so renaming an id
    // means editing the matching lookup here.
    target.photo_l = finder.findRequiredViewAsType(source, R.id.item_photo_l, "field 'photo_l'", ImageView.class);
    // Both media thumbnails use the app's rounded-rect image view class, so those layout views
    // must be of that type.
    target.image_and_video_l = finder.findRequiredViewAsType(source, R.id.image_and_video_l, "field 'image_and_video_l'", ZimRoundRectImageView.class);
    target.play_l = finder.findRequiredViewAsType(source, R.id.play_l, "field 'play_l'", ImageView.class);
    target.textViewOtherMsg = finder.findRequiredViewAsType(source, R.id.item_msg_l, "field 'textViewOtherMsg'", TextView.class);
    target.photo_r = finder.findRequiredViewAsType(source, R.id.item_photo_r, "field 'photo_r'", ImageView.class);
    target.image_and_video_r = finder.findRequiredViewAsType(source, R.id.image_and_video_r, "field 'image_and_video_r'", ZimRoundRectImageView.class);
    // These three fields read ids beginning weixin_pyp and ll_weixin_pyp, not ids that match the
    // field names.
    target.paiyipai = finder.findRequiredViewAsType(source, R.id.weixin_pyp, "field 'paiyipai'", TextView.class);
    target.paiyipaiJump = finder.findRequiredViewAsType(source, R.id.weixin_pyp_jump, "field 'paiyipaiJump'", TextView.class);
    target.llPyp = finder.findRequiredViewAsType(source, R.id.ll_weixin_pyp, "field 'llPyp'", LinearLayout.class);
    target.play_r = finder.findRequiredViewAsType(source, R.id.play_r, "field 'play_r'", ImageView.class);
    target.textViewSelfMsg = finder.findRequiredViewAsType(source, R.id.item_msg_r, "field 'textViewSelfMsg'", TextView.class);
    target.layoutLeft = finder.findRequiredViewAsType(source, R.id.item_layout_l, "field 'layoutLeft'", RelativeLayout.class);
    target.layoutRight = finder.findRequiredViewAsType(source, R.id.item_layout_r, "field 'layoutRight'", RelativeLayout.class);
    target.fl_container_l = finder.findRequiredViewAsType(source, R.id.fl_container_l, "field 'fl_container_l'", FrameLayout.class);
    target.fl_container_r = finder.findRequiredViewAsType(source, R.id.fl_container_r, "field 'fl_container_r'", FrameLayout.class);
    target.sendTime = finder.findRequiredViewAsType(source, R.id.send_time, "field 'sendTime'", TextView.class);
    target.call_l = finder.findRequiredViewAsType(source, R.id.item_call_l, "field 'call_l'", TextView.class);
    target.call_r = finder.findRequiredViewAsType(source, R.id.item_call_r, "field 'call_r'", TextView.class);
    target.voice_r = finder.findRequiredViewAsType(source, R.id.item_voice_r, "field 'voice_r'", TextView.class);
    target.voice_l = finder.findRequiredViewAsType(source, R.id.item_voice_l, "field 'voice_l'", TextView.class);
    // The voice containers are LinearLayout fields bound to ids named fl_voice_l and fl_voice_r;
    // the lookup checks only the Java class, so those layout views must be LinearLayouts whatever
    // their id prefix.
    target.ll_voice_l = finder.findRequiredViewAsType(source, R.id.fl_voice_l, "field 'll_voice_l'", LinearLayout.class);
    target.item_voice_l_image = finder.findRequiredViewAsType(source, R.id.item_voice_l_image, "field 'item_voice_l_image'", ImageView.class);
    target.fl_map_container = finder.findRequiredViewAsType(source, R.id.fl_map_container, "field 'fl_map_container'", FrameLayout.class);
    target.mapImage = finder.findRequiredViewAsType(source, R.id.mapImage, "field 'mapImage'", ImageView.class);
    target.item_voice_r_image = finder.findRequiredViewAsType(source, R.id.item_voice_r_image, "field 'item_voice_r_image'", ImageView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.readImage = finder.findRequiredViewAsType(source, R.id.readImage, "field 'readImage'", ImageView.class);
    target.mTextReminder = finder.findRequiredViewAsType(source, R.id.text_reminder, "field 'mTextReminder'", TextView.class);
    target.rlParent = finder.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.ll_voice_r = finder.findRequiredViewAsType(source, R.id.fl_voice_r, "field 'll_voice_r'", LinearLayout.class);
    target.tvReverse = finder.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
    // rightGiftLogo is read from item_call_r_gift, and no left-side gift view is bound here.
    target.rightGiftLogo = finder.findRequiredViewAsType(source, R.id.item_call_r_gift, "field 'rightGiftLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only once an earlier unbind has finished, so this check turns a repeated call
    // into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields set in the constructor; a field added there must also be nulled
    // here, or the holder keeps a reference to the old view.
    target.photo_l = null;
    target.image_and_video_l = null;
    target.play_l = null;
    target.textViewOtherMsg = null;
    target.photo_r = null;
    target.image_and_video_r = null;
    target.paiyipai = null;
    target.paiyipaiJump = null;
    target.llPyp = null;
    target.play_r = null;
    target.textViewSelfMsg = null;
    target.layoutLeft = null;
    target.layoutRight = null;
    target.fl_container_l = null;
    target.fl_container_r = null;
    target.sendTime = null;
    target.call_l = null;
    target.call_r = null;
    target.voice_r = null;
    target.voice_l = null;
    target.ll_voice_l = null;
    target.item_voice_l_image = null;
    target.fl_map_container = null;
    target.mapImage = null;
    target.item_voice_r_image = null;
    target.title = null;
    target.readImage = null;
    target.mTextReminder = null;
    target.rlParent = null;
    target.ll_voice_r = null;
    target.tvReverse = null;
    target.rightGiftLogo = null;

    // Cleared after the fields, so any later unbind hits the guard instead of running again on an
    // already cleared holder.
    this.target = null;
  }
}
