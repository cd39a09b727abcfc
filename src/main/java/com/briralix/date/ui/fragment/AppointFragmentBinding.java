/*
 * Attaches the tab strip, pager, tab bar and two images of a ZimNavAppointFragment's layout to its
 * fields, then releases them in unbind, which may be called once per binding.
 */
package com.briralix.date.ui.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.widget.ZimTabLayoutView;

public class AppointFragmentBinding<T extends ZimNavAppointFragment> implements Unbinder {
  protected T target;

  public AppointFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", ZimTabLayoutView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.lltabar = finder.findRequiredViewAsType(source, R.id.lltabar, "field 'lltabar'", LinearLayout.class);
    target.ivEditMarry = finder.findRequiredViewAsType(source, R.id.ivEditMarry, "field 'ivEditMarry'", ImageView.class);
    // The field mImgShield is filled from the img_shield id. A missing view, or one that is not an
    // ImageView, makes the constructor throw with the field named in the message.
    target.mImgShield = finder.findRequiredViewAsType(source, R.id.img_shield, "field 'mImgShield'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so that this.target can be cleared last. A second unbind finds null
    // here and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.viewPager = null;
    target.lltabar = null;
    target.ivEditMarry = null;
    target.mImgShield = null;

    this.target = null;
  }
}
