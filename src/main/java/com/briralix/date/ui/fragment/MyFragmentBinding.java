/*
 * Binds the profile screen of a ZimNavMyFragment: it stores 24 views on the fragment's fields and
 * attaches a click listener to 19 views. Each listener forwards the clicked View to the one
 * fragment.onClick. Eleven views are both stored and clickable, eight are only clickable, and the
 * rest are only stored. The binding keeps its own reference to every clickable view, so unbind can
 * detach the listeners after nulling the fragment's fields. unbind may be called only once; a
 * second call throws.
 */
package com.briralix.date.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class MyFragmentBinding<T extends ZimNavMyFragment> implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each private View field below holds one view that got a click listener. It is kept only so
   * that unbind can remove that listener.
   */
  private View photoView;

  private View attentionNumView;

  private View fanNumView;

  private View belikedNumView;

  private View signInView;

  private View llLookmeView;

  private View llDynamicView;

  private View contactView;

  private View llCoinView;

  private View llVipView;

  private View yinshenView1;

  private View llSettingView;

  private View flEditView;

  private View llAlbumView;

  private View attentionTxtView;

  private View fanTxtView;

  private View likeTxtView;

  private View llMyCareView;

  private View yinshenView;

  /**
   * fragment is final so the anonymous click listeners can capture it. Each listener then holds a
   * reference to the fragment until unbind detaches it.
   */
  public MyFragmentBinding(final T fragment, Finder finder, Object source) {
    this.target = fragment;

    // Reused for every view that needs both a field and a listener: the view is found once, cast
    // for the field, then kept for the listener.
    View view;
    // findRequiredView throws if photo is missing. The description names both the field and
    // onClick, so the error shows what needed the view.
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws otherwise, so the same object
    // ends up in the field and in photoView.
    fragment.photo = finder.castView(view, R.id.photo, "field 'photo'", ImageView.class);
    this.photoView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
    // re-enable runs. The flag is shared by all such listeners, so a quick second tap, even on
    // another bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor makes this same call. onClick receives the clicked
        // view, which is the only thing that tells the nineteen sources apart.
        fragment.onClick(v);
      }
    });
    // Plain lookups with no listener: the view is fetched and type-checked in one call.
    fragment.nickName = finder.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    // The field named id is filled from the userid view.
    fragment.id = finder.findRequiredViewAsType(source, R.id.userid, "field 'id'", TextView.class);
    // attention_num, fan_num and beliked_num each get a TextView field plus a listener. They
    // follow the same find, cast, keep and listen sequence as photo.
    view = finder.findRequiredView(source, R.id.attention_num, "field 'attentionNum' and method 'onClick'");
    fragment.attentionNum = finder.castView(view, R.id.attention_num, "field 'attentionNum'", TextView.class);
    this.attentionNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fan_num, "field 'fanNum' and method 'onClick'");
    fragment.fanNum = finder.castView(view, R.id.fan_num, "field 'fanNum'", TextView.class);
    this.fanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.beliked_num, "field 'belikedNum' and method 'onClick'");
    fragment.belikedNum = finder.castView(view, R.id.beliked_num, "field 'belikedNum'", TextView.class);
    this.belikedNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // Field coinNum comes from the corn_num id.
    fragment.coinNum = finder.findRequiredViewAsType(source, R.id.corn_num, "field 'coinNum'", TextView.class);
    fragment.photoBg = finder.findRequiredViewAsType(source, R.id.photo_bg, "field 'photoBg'", ImageView.class);
    // sign_in is stored as a TextView and is also made clickable.
    view = finder.findRequiredView(source, R.id.sign_in, "field 'signIn' and method 'onClick'");
    fragment.signIn = finder.castView(view, R.id.sign_in, "field 'signIn'", TextView.class);
    this.signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.lookmeLabel = finder.findRequiredViewAsType(source, R.id.lookme_label, "field 'lookmeLabel'", ImageView.class);
    // ll_lookme fills the field spelled lllookme. Its listener view is kept as llLookmeView.
    view = finder.findRequiredView(source, R.id.ll_lookme, "field 'lllookme' and method 'onClick'");
    fragment.lllookme = finder.castView(view, R.id.ll_lookme, "field 'lllookme'", LinearLayout.class);
    this.llLookmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llDynamic, "field 'llDynamic' and method 'onClick'");
    fragment.llDynamic = finder.castView(view, R.id.llDynamic, "field 'llDynamic'", LinearLayout.class);
    this.llDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    fragment.myCareNew = finder.findRequiredViewAsType(source, R.id.my_care_new, "field 'myCareNew'", ImageView.class);
    fragment.myAppointment = finder.findRequiredViewAsType(source, R.id.my_appointment_new, "field 'myAppointment'", ImageView.class);
    fragment.myDynamic = finder.findRequiredViewAsType(source, R.id.my_dynamic_new, "field 'myDynamic'", ImageView.class);
    // contact, ll_coin and ll_vip are stored as LinearLayouts named mContact, mLLCoin and mLlVip,
    // and each one is routed to onClick.
    view = finder.findRequiredView(source, R.id.contact, "field 'mContact' and method 'onClick'");
    fragment.mContact = finder.castView(view, R.id.contact, "field 'mContact'", LinearLayout.class);
    this.contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coin, "field 'mLLCoin' and method 'onClick'");
    fragment.mLLCoin = finder.castView(view, R.id.ll_coin, "field 'mLLCoin'", LinearLayout.class);
    this.llCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_vip, "field 'mLlVip' and method 'onClick'");
    fragment.mLlVip = finder.castView(view, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
    this.llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // findRequiredView with no type leaves mLLCoinView as a plain View, so no cast check happens
    // for this id.
    fragment.mLLCoinView = finder.findRequiredView(source, R.id.ll_coin_view, "field 'mLLCoinView'");
    fragment.mUnderTv = finder.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mUnderTv'", TextView.class);
    fragment.switch_btn = finder.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", ImageView.class);
    fragment.switch_btn_1 = finder.findRequiredViewAsType(source, R.id.switch_btn_1, "field 'switch_btn_1'", ImageView.class);
    fragment.ivSex = finder.findRequiredViewAsType(source, R.id.sex, "field 'ivSex'", ImageView.class);
    // yinshen_view_1 is the last view that is both a field and clickable. Its listener view goes
    // in yinshenView1, which is distinct from yinshenView below.
    view = finder.findRequiredView(source, R.id.yinshen_view_1, "field 'yinshen_view_1' and method 'onClick'");
    fragment.yinshen_view_1 = finder.castView(view, R.id.yinshen_view_1, "field 'yinshen_view_1'", LinearLayout.class);
    this.yinshenView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // From here on, the views only get listeners. The description mentions just the method,
    // nothing is written to the fragment, and the binding field is the only reference kept.
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    this.llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_edit, "method 'onClick'");
    this.flEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_album, "method 'onClick'");
    this.llAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.attention_txt, "method 'onClick'");
    this.attentionTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fan_txt, "method 'onClick'");
    this.fanTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.like_txt, "method 'onClick'");
    this.likeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_care, "method 'onClick'");
    this.llMyCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    // yinshen_view is the eighth listener-only view, separate from yinshen_view_1 bound above.
    view = finder.findRequiredView(source, R.id.yinshen_view, "method 'onClick'");
    this.yinshenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a repeated unbind throws IllegalStateException here instead
    // of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 24 fragment fields set in the constructor are nulled, so the fragment no longer points
    // at these views after this call.
    target.photo = null;
    target.nickName = null;
    target.id = null;
    target.attentionNum = null;
    target.fanNum = null;
    target.belikedNum = null;
    target.coinNum = null;
    target.photoBg = null;
    target.signIn = null;
    target.lookmeLabel = null;
    target.lllookme = null;
    target.llDynamic = null;
    target.myCareNew = null;
    target.myAppointment = null;
    target.myDynamic = null;
    target.mContact = null;
    target.mLLCoin = null;
    target.mLlVip = null;
    target.mLLCoinView = null;
    target.mUnderTv = null;
    target.switch_btn = null;
    target.switch_btn_1 = null;
    target.ivSex = null;
    target.yinshen_view_1 = null;

    // Each stored clickable view has its listener removed before the reference is dropped. The
    // listener holds the fragment, so leaving it in place would keep the fragment reachable from
    // the view.
    photoView.setOnClickListener(null);
    photoView = null;
    attentionNumView.setOnClickListener(null);
    attentionNumView = null;
    fanNumView.setOnClickListener(null);
    fanNumView = null;
    belikedNumView.setOnClickListener(null);
    belikedNumView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    llLookmeView.setOnClickListener(null);
    llLookmeView = null;
    llDynamicView.setOnClickListener(null);
    llDynamicView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    llCoinView.setOnClickListener(null);
    llCoinView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    yinshenView1.setOnClickListener(null);
    yinshenView1 = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    flEditView.setOnClickListener(null);
    flEditView = null;
    llAlbumView.setOnClickListener(null);
    llAlbumView = null;
    attentionTxtView.setOnClickListener(null);
    attentionTxtView = null;
    fanTxtView.setOnClickListener(null);
    fanTxtView = null;
    likeTxtView.setOnClickListener(null);
    likeTxtView = null;
    llMyCareView.setOnClickListener(null);
    llMyCareView = null;
    yinshenView.setOnClickListener(null);
    yinshenView = null;

    // Cleared last, after every step that needs the binding's state, which marks this binding as
    // spent.
    this.target = null;
  }
}
