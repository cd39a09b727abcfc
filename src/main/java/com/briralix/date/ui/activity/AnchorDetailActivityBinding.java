/*
 * Wires the anchor detail screen's views into fields of the target activity and routes clicks on
 * fifteen views to the target's single onClick method, following ButterKnife's Unbinder contract.
 * The constructor looks up each view by id in source through the Finder and casts it to the
 * field's type. For clickable views it also keeps a private reference and attaches a debounced
 * listener. unbind later reverses both steps: it clears the target's view fields, detaches each
 * listener and drops the target, so it must follow construction and may run only once.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.donkingliang.labels.LabelsView;
import com.briralix.date.R;
import com.briralix.date.ijkplayer.media.IjkVideoView;

/**
 * T lets the binding also fill fields of any subclass of the activity; each field written here
 * must be accessible from this package for these direct assignments to compile.
 */
public class AnchorDetailActivityBinding<T extends ZimAnchorDetailActivity_keyuan> implements Unbinder {
  /**
   * Set in the constructor and nulled as the last step of unbind; a null value is what unbind
   * checks to reject a second call.
   */
  protected T target;

  /**
   * Each private View field below holds one view that got a click listener, kept only so unbind
   * can call setOnClickListener(null) on it; none of them is read anywhere else.
   */
  private View hiFlView;

  private View textChatView;

  private View attentionView;

  private View dynamicContentView;

  private View flDynamicView;

  private View flDynamicPhotoView;

  private View showMenuView;

  private View appointView;

  private View tvVipaterView;

  private View chatVipaterView;

  /**
   * backView and the four fields after it belong to views bound for clicks alone, so the target
   * has no field for them and these references are the only handle unbind has on them.
   */
  private View backView;

  private View flDynamicTvView;

  private View flDynamicIvView;

  private View wantIvView;

  private View videoChatView;

  /**
   * finder abstracts where views come from, and source is the object it searches. Lookups run in
   * the order written; if any required id is missing or has the wrong type, an exception stops the
   * constructor midway, leaving earlier fields assigned and earlier listeners attached, and no
   * binding object is returned to unbind them.
   */
  public AnchorDetailActivityBinding(final T target, Finder finder, Object source
      ) {
    this.target = target;

    // One scratch variable is reused for each clickable view: it carries the found view from the
    // lookup to the cast, the private field and the listener.
    View view;
    // The description text only feeds the error message thrown when the id is absent; naming both
    // the field and the method tells which binding needed it.
    view = finder.findRequiredView(source, R.id.hiFl, "field 'hiFl' and method 'onClick'");
    // castView checks the found view against FrameLayout and throws with a similar message on
    // mismatch, so a layout change to another widget fails here rather than later.
    target.hiFl = finder.castView(view, R.id.hiFl, "field 'hiFl'", FrameLayout.class);
    hiFlView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still pending on the main thread, so a double tap across any of these views reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen listeners call the same target.onClick, so the target must tell them apart
        // by the view passed in, for example by its id.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the find and the cast in one call; it is used for views that
    // take no click listener, so no reference is kept here.
    target.voiceFl = finder.findRequiredViewAsType(source, R.id.voiceFl, "field 'voiceFl'", FrameLayout.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = finder.findRequiredView(source, R.id.text_chat, "field 'text_chat' and method 'onClick'");
    target.text_chat = finder.castView(view, R.id.text_chat, "field 'text_chat'", RelativeLayout.class);
    textChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is named ViewPager after its type and is bound to id vp; the field name, not the
    // id, is what the description shows.
    target.ViewPager = finder.findRequiredViewAsType(source, R.id.vp, "field 'ViewPager'", ViewPager.class);
    target.scrollContainer = finder.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", LinearLayout.class);
    target.videoContainer = finder.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", LinearLayout.class);
    target.vipAgo = finder.findRequiredViewAsType(source, R.id.ll_vip_ago, "field 'vipAgo'", LinearLayout.class);
    target.vipAfter = finder.findRequiredViewAsType(source, R.id.ll_vip_after, "field 'vipAfter'", LinearLayout.class);
    target.labelsView = finder.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.goodAtLabelsView = finder.findRequiredViewAsType(source, R.id.goodAtLabels, "field 'goodAtLabelsView'", LabelsView.class);
    target.stateLabelsView = finder.findRequiredViewAsType(source, R.id.stateLabels, "field 'stateLabelsView'", LabelsView.class);
    target.videoEnter = finder.findRequiredViewAsType(source, R.id.fl_video_enter, "field 'videoEnter'", FrameLayout.class);
    // findRequiredView without a type leaves viewVideo as a plain View, so no cast can fail for it
    // whatever widget the layout uses.
    target.viewVideo = finder.findRequiredView(source, R.id.viewVideo, "field 'viewVideo'");
    target.llFans = finder.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.llPerson = finder.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.llOnline = finder.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.height = finder.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.constellation = finder.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.age = finder.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.personalSign = finder.findRequiredViewAsType(source, R.id.personal_sign, "field 'personalSign'", TextView.class);
    // Here the field mAttention and the id attention differ in name; castView and the listener
    // both use the id, and onClick sees the view with that id.
    view = finder.findRequiredView(source, R.id.attention, "field 'mAttention' and method 'onClick'");
    target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'", ImageView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dynamicPhoto = finder.findRequiredViewAsType(source, R.id.dynamic_photo, "field 'dynamicPhoto'", ImageView.class);
    // The content id comes from the app's R class imported above; this TextView both fills
    // dynamicContent and forwards taps to onClick.
    view = finder.findRequiredView(source, R.id.content, "field 'dynamicContent' and method 'onClick'");
    target.dynamicContent = finder.castView(view, R.id.content, "field 'dynamicContent'", TextView.class);
    dynamicContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_dynamic, "field 'flDynamic' and method 'onClick'");
    target.flDynamic = finder.castView(view, R.id.fl_dynamic, "field 'flDynamic'", FrameLayout.class);
    flDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // dynamicGap is kept as a plain View with no cast and no listener.
    target.dynamicGap = finder.findRequiredView(source, R.id.dynamic_gap, "field 'dynamicGap'");
    view = finder.findRequiredView(source, R.id.fl_dynamic_photo, "field 'fl_dynamic_photo' and method 'onClick'");
    target.fl_dynamic_photo = finder.castView(view, R.id.fl_dynamic_photo, "field 'fl_dynamic_photo'", FrameLayout.class);
    flDynamicPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.play = finder.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    // videoView must be an IjkVideoView in the layout; any other class makes the cast throw during
    // construction.
    target.videoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.ll_video_container = finder.findRequiredViewAsType(source, R.id.ll_video_container, "field 'll_video_container'", LinearLayout.class);
    target.ll_anchor_detail = finder.findRequiredViewAsType(source, R.id.ll_anchor_detail, "field 'll_anchor_detail'", LinearLayout.class);
    target.noVideo = finder.findRequiredViewAsType(source, R.id.noVideo, "field 'noVideo'", ImageView.class);
    target.noVideoTip = finder.findRequiredViewAsType(source, R.id.noVideoTip, "field 'noVideoTip'", TextView.class);
    target.identity_on = finder.findRequiredViewAsType(source, R.id.identity_on, "field 'identity_on'", ImageView.class);
    target.phone_on = finder.findRequiredViewAsType(source, R.id.phone_on, "field 'phone_on'", ImageView.class);
    // ll_fans is a TextView looked up by ll_fans_num, separate from llFans, which is the
    // LinearLayout with id ll_fans; unbind clears both.
    target.ll_fans = finder.findRequiredViewAsType(source, R.id.ll_fans_num, "field 'll_fans'", TextView.class);
    target.video_on = finder.findRequiredViewAsType(source, R.id.video_on, "field 'video_on'", ImageView.class);
    target.voice_on = finder.findRequiredViewAsType(source, R.id.voice_on, "field 'voice_on'", ImageView.class);
    target.distance = finder.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.tvPersonalName = finder.findRequiredViewAsType(source, R.id.tvPersonalName, "field 'tvPersonalName'", TextView.class);
    target.tvGrilHeight = finder.findRequiredViewAsType(source, R.id.tvGrilHeight, "field 'tvGrilHeight'", TextView.class);
    target.tvGrilWeight = finder.findRequiredViewAsType(source, R.id.tvGrilWeight, "field 'tvGrilWeight'", TextView.class);
    target.tvMin = finder.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
    target.tvMin_d = finder.findRequiredViewAsType(source, R.id.tvMin_d, "field 'tvMin_d'", TextView.class);
    target.tvGrilHobby = finder.findRequiredViewAsType(source, R.id.tvGrilHobby, "field 'tvGrilHobby'", TextView.class);
    target.tvGrilJob = finder.findRequiredViewAsType(source, R.id.tvGrilJob, "field 'tvGrilJob'", TextView.class);
    target.tvNoMarry = finder.findRequiredViewAsType(source, R.id.tvNoMarry, "field 'tvNoMarry'", TextView.class);
    target.replay = finder.findRequiredViewAsType(source, R.id.replay, "field 'replay'", ImageView.class);
    // tvAttention likewise reads its TextView from the id ll_attention_num.
    target.tvAttention = finder.findRequiredViewAsType(source, R.id.ll_attention_num, "field 'tvAttention'", TextView.class);
    view = finder.findRequiredView(source, R.id.show_menu, "field 'imShowMenu' and method 'onClick'");
    target.imShowMenu = finder.castView(view, R.id.show_menu, "field 'imShowMenu'", ImageView.class);
    showMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivChatRight = finder.findRequiredViewAsType(source, R.id.ivChatRight, "field 'ivChatRight'", ImageView.class);
    target.flVideo = finder.findRequiredViewAsType(source, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
    target.flChat = finder.findRequiredViewAsType(source, R.id.flChat, "field 'flChat'", FrameLayout.class);
    target.placeFl = finder.findRequiredViewAsType(source, R.id.placeFl, "field 'placeFl'", FrameLayout.class);
    target.ll_label = finder.findRequiredViewAsType(source, R.id.ll_label, "field 'll_label'", LinearLayout.class);
    // viewChat and the four plain View lookups after it skip casting, so the layout may use any
    // widget for those ids.
    target.viewChat = finder.findRequiredView(source, R.id.viewChat, "field 'viewChat'");
    target.viewBottom = finder.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    target.viewLable = finder.findRequiredView(source, R.id.viewLable, "field 'viewLable'");
    target.peopleView = finder.findRequiredView(source, R.id.people_View, "field 'peopleView'");
    target.llview = finder.findRequiredView(source, R.id.ll_view, "field 'llview'");
    target.llName = finder.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_appoint, "field 'appointLinear' and method 'onClick'");
    target.appointLinear = finder.castView(view, R.id.ll_appoint, "field 'appointLinear'", LinearLayout.class);
    appointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appointContent = finder.findRequiredViewAsType(source, R.id.appoint_content, "field 'appointContent'", TextView.class);
    target.appointDate = finder.findRequiredViewAsType(source, R.id.appoint_date, "field 'appointDate'", TextView.class);
    target.appointAddress = finder.findRequiredViewAsType(source, R.id.appoint_address, "field 'appointAddress'", TextView.class);
    target.appointKm = finder.findRequiredViewAsType(source, R.id.appoint_km, "field 'appointKm'", TextView.class);
    target.appointNumber = finder.findRequiredViewAsType(source, R.id.appoint_number, "field 'appointNumber'", TextView.class);
    target.tvWantPlaceName = finder.findRequiredViewAsType(source, R.id.tvWantPlaceName, "field 'tvWantPlaceName'", TextView.class);
    target.ivWantPlace = finder.findRequiredViewAsType(source, R.id.ivWantPlace, "field 'ivWantPlace'", ImageView.class);
    target.tvWantPlaceAddress = finder.findRequiredViewAsType(source, R.id.tvWantPlaceAddress, "field 'tvWantPlaceAddress'", TextView.class);
    target.llWantPlace = finder.findRequiredViewAsType(source, R.id.llWantPlace, "field 'llWantPlace'", LinearLayout.class);
    target.tvWantNumber = finder.findRequiredViewAsType(source, R.id.want_number, "field 'tvWantNumber'", TextView.class);
    // The two VIP buttons are separate TextViews with their own listeners, yet both end in the
    // same onClick.
    view = finder.findRequiredView(source, R.id.btn_vip_after_chat_t, "field 'tvVipater' and method 'onClick'");
    target.tvVipater = finder.castView(view, R.id.btn_vip_after_chat_t, "field 'tvVipater'", TextView.class);
    tvVipaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_vip_after_chat_v, "field 'chatVipater' and method 'onClick'");
    target.chatVipater = finder.castView(view, R.id.btn_vip_after_chat_v, "field 'chatVipater'", TextView.class);
    chatVipaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.videoFl = finder.findRequiredViewAsType(source, R.id.videoFl, "field 'videoFl'", FrameLayout.class);
    target.mLayoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
    target.mText1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'mText1'", TextView.class);
    target.mText2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'mText2'", TextView.class);
    // back and the next four ids are bound for clicks only: the description names just the method,
    // and the target gets no field, so only the private reference remembers the view.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_dynamic_tv, "method 'onClick'");
    flDynamicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_dynamic_iv, "method 'onClick'");
    flDynamicIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.want_iv, "method 'onClick'");
    wantIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // video_chat is the last lookup; once it succeeds every field and listener is in place and the
    // constructor returns.
    view = finder.findRequiredView(source, R.id.video_chat, "method 'onClick'");
    videoChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor's work and may run only once per binding.
   */
  @Override
  public void unbind() {
    // The local copy is read once and then used for all the field writes below; this.target itself
    // stays set until the final line.
    T target = this.target;
    // A second call finds target null and throws IllegalStateException rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor set on the target is set back to null in the same order, so the
    // activity stops holding view references once unbound; a field added to the constructor needs
    // a matching line here.
    target.hiFl = null;
    target.voiceFl = null;
    target.tvText = null;
    target.text_chat = null;
    target.ViewPager = null;
    target.scrollContainer = null;
    target.videoContainer = null;
    target.vipAgo = null;
    target.vipAfter = null;
    target.labelsView = null;
    target.goodAtLabelsView = null;
    target.stateLabelsView = null;
    target.videoEnter = null;
    target.viewVideo = null;
    target.llFans = null;
    target.llPerson = null;
    target.llOnline = null;
    target.name = null;
    target.height = null;
    target.photo = null;
    target.constellation = null;
    target.age = null;
    target.personalSign = null;
    target.mAttention = null;
    target.dynamicPhoto = null;
    target.dynamicContent = null;
    target.flDynamic = null;
    target.dynamicGap = null;
    target.fl_dynamic_photo = null;
    target.play = null;
    target.videoView = null;
    target.ll_video_container = null;
    target.ll_anchor_detail = null;
    target.noVideo = null;
    target.noVideoTip = null;
    target.identity_on = null;
    target.phone_on = null;
    target.ll_fans = null;
    target.video_on = null;
    target.voice_on = null;
    target.distance = null;
    target.tvPersonalName = null;
    target.tvGrilHeight = null;
    target.tvGrilWeight = null;
    target.tvMin = null;
    target.tvMin_d = null;
    target.tvGrilHobby = null;
    target.tvGrilJob = null;
    target.tvNoMarry = null;
    target.replay = null;
    target.tvAttention = null;
    target.imShowMenu = null;
    target.ivChatRight = null;
    target.flVideo = null;
    target.flChat = null;
    target.placeFl = null;
    target.ll_label = null;
    target.viewChat = null;
    target.viewBottom = null;
    target.viewLable = null;
    target.peopleView = null;
    target.llview = null;
    target.llName = null;
    target.appointLinear = null;
    target.appointContent = null;
    target.appointDate = null;
    target.appointAddress = null;
    target.appointKm = null;
    target.appointNumber = null;
    target.tvWantPlaceName = null;
    target.ivWantPlace = null;
    target.tvWantPlaceAddress = null;
    target.llWantPlace = null;
    target.tvWantNumber = null;
    target.tvVipater = null;
    target.chatVipater = null;
    target.videoFl = null;
    target.mLayoutBg = null;
    target.mText1 = null;
    target.mText2 = null;

    // Listeners are removed before the references are dropped; the anonymous listeners hold the
    // target, so leaving them on the views would keep the activity reachable through any view that
    // outlives it. These calls assume every reference is non-null, which holds because a
    // constructor that returns has set all fifteen.
    hiFlView.setOnClickListener(null);
    hiFlView = null;
    textChatView.setOnClickListener(null);
    textChatView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    dynamicContentView.setOnClickListener(null);
    dynamicContentView = null;
    flDynamicView.setOnClickListener(null);
    flDynamicView = null;
    flDynamicPhotoView.setOnClickListener(null);
    flDynamicPhotoView = null;
    showMenuView.setOnClickListener(null);
    showMenuView = null;
    appointView.setOnClickListener(null);
    appointView = null;
    tvVipaterView.setOnClickListener(null);
    tvVipaterView = null;
    chatVipaterView.setOnClickListener(null);
    chatVipaterView = null;
    backView.setOnClickListener(null);
    backView = null;
    flDynamicTvView.setOnClickListener(null);
    flDynamicTvView = null;
    flDynamicIvView.setOnClickListener(null);
    flDynamicIvView = null;
    wantIvView.setOnClickListener(null);
    wantIvView = null;
    videoChatView.setOnClickListener(null);
    videoChatView = null;

    // Clearing target last marks the binding as spent, so the check at the top rejects any later
    // call.
    this.target = null;
  }
}
