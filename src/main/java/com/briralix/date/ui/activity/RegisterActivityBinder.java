/*
 * Binds seven fields of a ZimBoyRegisterActivity_keyuan and routes clicks on seven views to its
 * single onClick, undoing both on unbind. Two views, photo and text_log_in, serve as both a field
 * and a click source; the other five click views are kept only in this binder. RoundedPhotoTarget
 * writes its circular drawable to the photo field, so that load relies on photo being bound.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.widget.ZimWheelView;

public class RegisterActivityBinder<T extends ZimBoyRegisterActivity_keyuan> implements Unbinder {
    protected T target;

    /**
     * Each private view is held only so unbind can remove its listener.
     */
    private View photoView;
    private View logInView;
    private View okView;
    private View randomNameView;
    private View privacyView;
    private View protocolView;
    private View registerBackView;

    public RegisterActivityBinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Combined binding: the view is found once, then castView checks it is an ImageView before
        // storing it, and the same instance gets the listener.
        View photo = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
        target.photo = finder.castView(photo, R.id.photo, "field 'photo'", ImageView.class);
        photoView = photo;
        // Every listener forwards the clicked view to target.onClick, so that view is the only
        // thing telling the seven clicks apart. Debouncing drops taps that arrive before it
        // resets.
        photo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nickName = finder.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
        target.boyTv = finder.findRequiredViewAsType(source, R.id.register_boy_tv, "field 'boyTv'", TextView.class);
        target.ll_terms = finder.findRequiredViewAsType(source, R.id.ll_terms, "field 'll_terms'", LinearLayout.class);
        // age_wv is a ZimWheelView; the lookup rejects a view of any other class under that ID.
        target.age_wv = finder.findRequiredViewAsType(source, R.id.age_wv, "field 'age_wv'", ZimWheelView.class);
        View log_in = finder.findRequiredView(source, R.id.text_log_in, "field 'mTextLogIn' and method 'onClick'");
        target.mTextLogIn = finder.castView(log_in, R.id.text_log_in, "field 'mTextLogIn'", TextView.class);
        logInView = log_in;
        log_in.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mTextKefuQq is a plain field with no listener, unlike mTextLogIn just above.
        target.mTextKefuQq = finder.findRequiredViewAsType(source, R.id.text_kefu_qq, "field 'mTextKefuQq'", TextView.class);

        // ok, random_name, privacy, protocol and register_back are method-only bindings, so the
        // target has no field for them.
        View ok = finder.findRequiredView(source, R.id.ok, "method 'onClick'");
        okView = ok;
        ok.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View random_name = finder.findRequiredView(source, R.id.random_name, "method 'onClick'");
        randomNameView = random_name;
        random_name.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View privacy = finder.findRequiredView(source, R.id.privacy, "method 'onClick'");
        privacyView = privacy;
        privacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View protocol = finder.findRequiredView(source, R.id.protocol, "method 'onClick'");
        protocolView = protocol;
        protocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View register_back = finder.findRequiredView(source, R.id.register_back, "method 'onClick'");
        registerBackView = register_back;
        register_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Target fields are cleared first. Then each listener is removed before its view reference
        // is dropped, since the listeners capture target.
        target.photo = null;
        target.nickName = null;
        target.boyTv = null;
        target.ll_terms = null;
        target.age_wv = null;
        target.mTextLogIn = null;
        target.mTextKefuQq = null;

        photoView.setOnClickListener(null);
        photoView = null;
        logInView.setOnClickListener(null);
        logInView = null;
        okView.setOnClickListener(null);
        okView = null;
        randomNameView.setOnClickListener(null);
        randomNameView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        registerBackView.setOnClickListener(null);
        registerBackView = null;
        // Nulling target last arms the guard, so a second unbind throws.
        this.target = null;
    }
}
