/*
 * Fills twenty-four view fields of the post details target from one layout source, each found by
 * id and checked against an expected class, and clears the same fields in unbind. No click
 * listeners are installed here, so teardown is only a matter of nulling references. The target
 * stays referenced until unbind runs, and unbind may run only once.
 */
package com.briralix.date.ui.activity;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class DynamicDetailsActivityUnbinder<T extends ZimDynamicDetailsActivity_keyuan> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as proof of an earlier call.
   */
  protected T target;

  public DynamicDetailsActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or its view is not of the given class,
    // and the quoted string names the field in that error. A failure partway leaves the earlier
    // fields already assigned.
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.topic = finder.findRequiredViewAsType(source, R.id.topic, "field 'topic'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.onlyOneImage = finder.findRequiredViewAsType(source, R.id.onlyOneImage, "field 'onlyOneImage'", ImageView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvCommentNum = finder.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.likeIcon = finder.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeNum = finder.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    // These three comment-input views have ids that differ from their field names, so search by id
    // when changing the layout.
    target.tvWriteBefore = finder.findRequiredViewAsType(source, R.id.tv_write_vip_before, "field 'tvWriteBefore'", TextView.class);
    target.tvWriteEd = finder.findRequiredViewAsType(source, R.id.tv_write_vip_ed, "field 'tvWriteEd'", EditText.class);
    target.tvWriteEdButCommented = finder.findRequiredViewAsType(source, R.id.tv_write_vip_ed_but_commented, "field 'tvWriteEdButCommented'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.comment_scroll, "field 'scrollView'", ScrollView.class);
    target.commentRecycler = finder.findRequiredViewAsType(source, R.id.commentRecycler, "field 'commentRecycler'", RecyclerView.class);
    target.topInfo = finder.findRequiredViewAsType(source, R.id.top_info, "field 'topInfo'", LinearLayout.class);
    target.play = finder.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.comment = finder.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    target.llLiked = finder.findRequiredViewAsType(source, R.id.ll_liked, "field 'llLiked'", LinearLayout.class);
    target.fl_dynamic_photo = finder.findRequiredViewAsType(source, R.id.fl_dynamic_photo, "field 'fl_dynamic_photo'", FrameLayout.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.likeIcons = finder.findRequiredViewAsType(source, R.id.like_icon_s, "field 'likeIcons'", ImageView.class);
    // Id vp feeds the field named ViewPager, which has the same spelling as its type.
    target.ViewPager = finder.findRequiredViewAsType(source, R.id.vp, "field 'ViewPager'", ViewPager.class);
    target.commentRelayout = finder.findRequiredViewAsType(source, R.id.commentRelayout, "field 'commentRelayout'", RelativeLayout.class);
    target.bottom = finder.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and all clears work from one read of the field.
    T target = this.target;
    // A second unbind ends here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same twenty-four fields set in the constructor, so the target keeps no views
    // after teardown; any field added to the constructor needs a matching line here.
    target.name = null;
    target.photo = null;
    target.topic = null;
    target.back = null;
    target.onlyOneImage = null;
    target.time = null;
    target.tvCommentNum = null;
    target.likeIcon = null;
    target.likeNum = null;
    target.tvWriteBefore = null;
    target.tvWriteEd = null;
    target.tvWriteEdButCommented = null;
    target.scrollView = null;
    target.commentRecycler = null;
    target.topInfo = null;
    target.play = null;
    target.comment = null;
    target.llLiked = null;
    target.fl_dynamic_photo = null;
    target.tvNumber = null;
    target.likeIcons = null;
    target.ViewPager = null;
    target.commentRelayout = null;
    target.bottom = null;

    // Nulled last, which marks the binder as cleared for the check above.
    this.target = null;
  }
}
