/*
 * Binds the anchor detail screen by looking up views by id in the source and storing them in the
 * target activity's fields. Four of those views also get a click listener that forwards to the
 * target's onClick. The binder keeps those four views in its own private fields because unbind
 * nulls the target fields first and only then detaches the listeners. The listeners capture the
 * target, so detaching them drops that reference. The back view has no target field and is
 * reachable here only through backView.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class RealAnchorDetailBinder<T extends ZimRealAnchorDetailActivity_keyuan> implements Unbinder {
  protected T target;
  /**
   * Same view object as target.imShowMenu, kept here because unbind clears that target field
   * before it removes this view's listener.
   */
  private View showMenuView;
  private View vipAfterChatTView;
  private View vipAfterChatVView;
  /**
   * The only reference to the back view anywhere in this binder, since it is bound for its click
   * alone.
   */
  private View backView;

  /**
   * target is final because each anonymous click listener below captures it and calls its onClick.
   */
  public RealAnchorDetailBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The target field ViewPager has the same name as its class; it is looked up under the id vp.
    target.ViewPager = finder.findRequiredViewAsType(source, R.id.vp, "field 'ViewPager'", ViewPager.class);
    target.scrollContainer = finder.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'",
        LinearLayout.class);
    target.videoContainer = finder.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'",
        LinearLayout.class);
    target.videoEnter = finder.findRequiredViewAsType(source, R.id.fl_video_enter, "field 'videoEnter'",
        FrameLayout.class);
    // findRequiredView skips the cast, so any View class under viewVideo is accepted; llview below
    // is bound the same way.
    target.viewVideo = finder.findRequiredView(source, R.id.viewVideo, "field 'viewVideo'");
    target.llOnline = finder.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.height = finder.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.constellation = finder.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'",
        TextView.class);
    target.age = finder.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.personalSign = finder.findRequiredViewAsType(source, R.id.personal_sign, "field 'personalSign'",
        TextView.class);
    target.mAttention = finder.findRequiredViewAsType(source, R.id.attention, "field 'mAttention'", ImageView.class);
    target.ll_video_container = finder.findRequiredViewAsType(source, R.id.ll_video_container,
        "field 'll_video_container'", LinearLayout.class);
    target.ll_anchor_detail = finder.findRequiredViewAsType(source, R.id.ll_anchor_detail, "field 'll_anchor_detail'",
        LinearLayout.class);
    target.noVideo = finder.findRequiredViewAsType(source, R.id.noVideo, "field 'noVideo'", ImageView.class);
    target.noVideoTip = finder.findRequiredViewAsType(source, R.id.noVideoTip, "field 'noVideoTip'", TextView.class);
    target.identity_on = finder.findRequiredViewAsType(source, R.id.identity_on, "field 'identity_on'",
        ImageView.class);
    target.phone_on = finder.findRequiredViewAsType(source, R.id.phone_on, "field 'phone_on'", ImageView.class);
    target.video_on = finder.findRequiredViewAsType(source, R.id.video_on, "field 'video_on'", ImageView.class);
    target.voice_on = finder.findRequiredViewAsType(source, R.id.voice_on, "field 'voice_on'", ImageView.class);
    target.mDistance = finder.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.realBg = finder.findRequiredViewAsType(source, R.id.real_img_bg, "field 'realBg'", ImageView.class);
    // Found once as a plain View so that one object is cast for the field, kept for unbind and
    // given the listener; the description names both uses so a missing id reports each of them.
    View view = finder.findRequiredView(source, R.id.show_menu, "field 'imShowMenu' and method 'onClick'");
    target.imShowMenu = finder.castView(view, R.id.show_menu, "field 'imShowMenu'", ImageView.class);
    showMenuView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself. The same
    // target.onClick serves all four clickable views and receives the clicked view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flVideo = finder.findRequiredViewAsType(source, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
    target.ll_label = finder.findRequiredViewAsType(source, R.id.ll_label, "field 'll_label'", LinearLayout.class);
    target.llview = finder.findRequiredView(source, R.id.ll_view, "field 'llview'");
    target.llName = finder.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // The local variable view is reused for each clickable lookup, so each result has to be copied
    // into its binder field before the next reassignment.
    view = finder.findRequiredView(source, R.id.btn_vip_after_chat_t, "field 'tvVipater' and method 'onClick'");
    target.tvVipater = finder.castView(view, R.id.btn_vip_after_chat_t, "field 'tvVipater'", TextView.class);
    vipAfterChatTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern for the video-chat button: find, cast to TextView for chatVipater, keep it in
    // vipAfterChatVView, then attach the listener.
    view = finder.findRequiredView(source, R.id.btn_vip_after_chat_v, "field 'chatVipater' and method 'onClick'");
    target.chatVipater = finder.castView(view, R.id.btn_vip_after_chat_v, "field 'chatVipater'", TextView.class);
    vipAfterChatVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLabelRv = finder.findRequiredViewAsType(source, R.id.label_rv, "field 'mLabelRv'", RecyclerView.class);
    // The description names only the method because back is bound for its click and gets no target
    // field.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here because the previous call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ViewPager = null;
    target.scrollContainer = null;
    target.videoContainer = null;
    target.videoEnter = null;
    target.viewVideo = null;
    target.llOnline = null;
    target.name = null;
    target.height = null;
    target.photo = null;
    target.constellation = null;
    target.age = null;
    target.personalSign = null;
    target.mAttention = null;
    target.ll_video_container = null;
    target.ll_anchor_detail = null;
    target.noVideo = null;
    target.noVideoTip = null;
    target.identity_on = null;
    target.phone_on = null;
    target.video_on = null;
    target.voice_on = null;
    target.mDistance = null;
    target.realBg = null;
    target.imShowMenu = null;
    target.flVideo = null;
    target.ll_label = null;
    target.llview = null;
    target.llName = null;
    target.tvVipater = null;
    target.chatVipater = null;
    target.mLabelRv = null;

    // The constructor sets all four of these views before it returns, so they are non-null here.
    // Clearing each listener removes the captured target from that view.
    showMenuView.setOnClickListener(null);
    showMenuView = null;
    vipAfterChatTView.setOnClickListener(null);
    vipAfterChatTView = null;
    vipAfterChatVView.setOnClickListener(null);
    vipAfterChatVView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Done last so that only a fully finished unbind marks the binder as cleared.
    this.target = null;
  }
}
