/*
 * Binds the care questionnaire screen onto the target activity: layouts for questions one and two
 * and their two sub-options, matching text views, question three in two variants, a scroll view, a
 * root layout and a record-audio button. Nine views, which are the question and option layouts,
 * the two question-three texts and the back button, forward clicks to the target's single onClick,
 * which must switch on the clicked view. Each of those nine is also held privately, so unbind can
 * detach its listener after it nulls all twenty-one target fields.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.ui.weight.RecordAudioButton;

public class MyCareActivityBinder<T extends ZimMyCareActivity_keyuan> implements Unbinder {
  protected T target;

  /**
   * These nine fields exist only for unbind; backView has no target field, so this is its only
   * reference.
   */
  private View quest1View;

  private View quest1Quest1View;

  private View quest1Quest2View;

  private View quest2View;

  private View quest2Quest1View;

  private View quest2Quest2View;

  private View quest3Quest1View;

  private View quest3Quest2View;

  private View backView;

  /**
   * target is final because the nine anonymous listeners capture it.
   */
  public MyCareActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split so that one lookup both fills the typed field and
    // gets the listener; the description names both uses for the error text.
    view = finder.findRequiredView(source, R.id.care_quest1, "field 'mQuest1' and method 'onClick'");
    target.mQuest1 = finder.castView(view, R.id.care_quest1, "field 'mQuest1'", LinearLayout.class);
    quest1View = view;
    // Every listener calls the same target method with the clicked view, so telling the options
    // apart is left to onClick, for example by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.care_quest1_quest1, "field 'mQuest1_quest1' and method 'onClick'");
    target.mQuest1_quest1 = finder.castView(view, R.id.care_quest1_quest1, "field 'mQuest1_quest1'", LinearLayout.class);
    quest1Quest1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.care_quest1_quest2, "field 'mQuest1_quest2' and method 'onClick'");
    target.mQuest1_quest2 = finder.castView(view, R.id.care_quest1_quest2, "field 'mQuest1_quest2'", LinearLayout.class);
    quest1Quest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.care_quest2, "field 'mQuest2' and method 'onClick'");
    target.mQuest2 = finder.castView(view, R.id.care_quest2, "field 'mQuest2'", LinearLayout.class);
    quest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.care_quest2_quest1, "field 'mQuest2_quest1' and method 'onClick'");
    target.mQuest2_quest1 = finder.castView(view, R.id.care_quest2_quest1, "field 'mQuest2_quest1'", LinearLayout.class);
    quest2Quest1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.care_quest2_quest2, "field 'mQuest2_quest2' and method 'onClick'");
    target.mQuest2_quest2 = finder.castView(view, R.id.care_quest2_quest2, "field 'mQuest2_quest2'", LinearLayout.class);
    quest2Quest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text views for questions one and two are fields only; clicks on those questions are
    // handled through their parent layouts above.
    target.mQuest1Tv = finder.findRequiredViewAsType(source, R.id.care_quest1_tv, "field 'mQuest1Tv'", TextView.class);
    target.mQuest1_quest1Tv = finder.findRequiredViewAsType(source, R.id.care_quest1_quest1_tv, "field 'mQuest1_quest1Tv'", TextView.class);
    target.mQuest1_quest2Tv = finder.findRequiredViewAsType(source, R.id.care_quest1_quest2_tv, "field 'mQuest1_quest2Tv'", TextView.class);
    target.mQuest2Tv = finder.findRequiredViewAsType(source, R.id.care_quest2_tv, "field 'mQuest2Tv'", TextView.class);
    target.mQuest2_quest1Tv = finder.findRequiredViewAsType(source, R.id.care_quest2_quest1_tv, "field 'mQuest2_quest1Tv'", TextView.class);
    target.mQuest2_quest2Tv = finder.findRequiredViewAsType(source, R.id.care_quest2_quest2_tv, "field 'mQuest2_quest2Tv'", TextView.class);
    target.mScroll = finder.findRequiredViewAsType(source, R.id.care_scrollView, "field 'mScroll'", ScrollView.class);
    // mAutoView is taken as a plain View with no type check, so any view class with this id is
    // accepted.
    target.mAutoView = finder.findRequiredView(source, R.id.care_auto_view, "field 'mAutoView'");
    target.mOnlyVip = finder.findRequiredViewAsType(source, R.id.only_vip, "field 'mOnlyVip'", TextView.class);
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    // Both question-three containers, the plain one and the one suffixed Viped, are bound at once;
    // which one shows is decided in the target, not here.
    target.llQuestion3 = finder.findRequiredViewAsType(source, R.id.ll_question3, "field 'llQuestion3'", LinearLayout.class);
    target.llQuestion3Viped = finder.findRequiredViewAsType(source, R.id.ll_question3_viped, "field 'llQuestion3Viped'", LinearLayout.class);
    // Unlike the other text views, the two question-three texts are clickable, so they are both
    // fields and listener holders.
    view = finder.findRequiredView(source, R.id.quest3_1, "field 'mQuest3_quest1Tv' and method 'onClick'");
    target.mQuest3_quest1Tv = finder.castView(view, R.id.quest3_1, "field 'mQuest3_quest1Tv'", TextView.class);
    quest3Quest1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quest3_2, "field 'mQuest3_quest2Tv' and method 'onClick'");
    target.mQuest3_quest2Tv = finder.castView(view, R.id.quest3_2, "field 'mQuest3_quest2Tv'", TextView.class);
    quest3Quest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit button must be the app's RecordAudioButton; a view of another class with this id
    // fails the cast.
    target.mEditTextBtn = finder.findRequiredViewAsType(source, R.id.bar_edit_btn, "field 'mEditTextBtn'", RecordAudioButton.class);
    // The back view is click-only and is stored just in backView.
    view = finder.findRequiredView(source, R.id.care_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check runs before anything is cleared, so a second call changes nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // All twenty-one target fields are nulled first, matching every assignment in the constructor.
    target.mQuest1 = null;
    target.mQuest1_quest1 = null;
    target.mQuest1_quest2 = null;
    target.mQuest2 = null;
    target.mQuest2_quest1 = null;
    target.mQuest2_quest2 = null;
    target.mQuest1Tv = null;
    target.mQuest1_quest1Tv = null;
    target.mQuest1_quest2Tv = null;
    target.mQuest2Tv = null;
    target.mQuest2_quest1Tv = null;
    target.mQuest2_quest2Tv = null;
    target.mScroll = null;
    target.mAutoView = null;
    target.mOnlyVip = null;
    target.mRoot = null;
    target.llQuestion3 = null;
    target.llQuestion3Viped = null;
    target.mQuest3_quest1Tv = null;
    target.mQuest3_quest2Tv = null;
    target.mEditTextBtn = null;

    // Each of the nine listeners is removed before its holder is dropped, since the listener keeps
    // a reference to the target.
    quest1View.setOnClickListener(null);
    quest1View = null;
    quest1Quest1View.setOnClickListener(null);
    quest1Quest1View = null;
    quest1Quest2View.setOnClickListener(null);
    quest1Quest2View = null;
    quest2View.setOnClickListener(null);
    quest2View = null;
    quest2Quest1View.setOnClickListener(null);
    quest2Quest1View = null;
    quest2Quest2View.setOnClickListener(null);
    quest2Quest2View = null;
    quest3Quest1View.setOnClickListener(null);
    quest3Quest1View = null;
    quest3Quest2View.setOnClickListener(null);
    quest3Quest2View = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
