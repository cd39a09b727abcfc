/*
 * Binds the place-description screen by finding thirteen views by id in the source and writing
 * them into the target activity's fields; unbind writes null back into each of them. Every lookup
 * is required, so a missing id or a view of the wrong class throws during construction instead of
 * leaving a null field. Each binder must be unbound exactly once, because a second unbind finds
 * target already null and throws.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class PlaceDescBinder<T extends ZimPlaceDescActivity_keyuan> implements Unbinder {
  /**
   * Non-null from construction until unbind, and that state is the only record of whether the
   * bindings are still live.
   */
  protected T target;

  public PlaceDescBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.descRecycler = finder.findRequiredViewAsType(source, R.id.descRecycler, "field 'descRecycler'",
        RecyclerView.class);
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivPhoto = finder.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvPeople is found under tv_people_num; the quoted text only names the field in the error
    // raised when the lookup fails.
    target.tvPeople = finder.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeople'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llCollectPlace = finder.findRequiredViewAsType(source, R.id.llCollectPlace, "field 'llCollectPlace'",
        LinearLayout.class);
    target.ivWantLike = finder.findRequiredViewAsType(source, R.id.ivWantLike, "field 'ivWantLike'", ImageView.class);
    // The five photo slots map item_place_photo1 through item_place_photo5 onto placePhotot1
    // through placePhotot5 in order; a new slot needs a matching null write in unbind.
    target.placePhotot1 = finder.findRequiredViewAsType(source, R.id.item_place_photo1, "field 'placePhotot1'",
        ImageView.class);
    target.placePhotot2 = finder.findRequiredViewAsType(source, R.id.item_place_photo2, "field 'placePhotot2'",
        ImageView.class);
    target.placePhotot3 = finder.findRequiredViewAsType(source, R.id.item_place_photo3, "field 'placePhotot3'",
        ImageView.class);
    target.placePhotot4 = finder.findRequiredViewAsType(source, R.id.item_place_photo4, "field 'placePhotot4'",
        ImageView.class);
    target.placePhotot5 = finder.findRequiredViewAsType(source, R.id.item_place_photo5, "field 'placePhotot5'",
        ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Reads the field once into a local, so the guard and all the writes below use the same
    // instance even though this.target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.descRecycler = null;
    target.ivLeft = null;
    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvPeople = null;
    target.tvName = null;
    target.llCollectPlace = null;
    target.ivWantLike = null;
    target.placePhotot1 = null;
    target.placePhotot2 = null;
    target.placePhotot3 = null;
    target.placePhotot4 = null;
    target.placePhotot5 = null;
    // Setting this last means a later unbind stops at the guard instead of writing into an
    // activity that is already released.
    this.target = null;
  }
}
