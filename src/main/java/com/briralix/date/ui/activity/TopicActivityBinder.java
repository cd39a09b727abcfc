package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * Binds ZimTopicActivity_keyuan from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class TopicActivityBinder<T extends ZimTopicActivity_keyuan> implements Unbinder {
  /**
   * This is null after unbind(), which is how a second unbind is caught.
   */
  protected T target;

  public TopicActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The back field is bound to topic_back, not the shared back id.
    target.back = finder.findRequiredViewAsType(source, R.id.topic_back, "field 'back'", ImageView.class);
    target.topic = finder.findRequiredViewAsType(source, R.id.topic_topic, "field 'topic'", TextView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.topic_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.topic = null;
    target.rv = null;

    this.target = null;
  }
}
