/*
 * Binds a view holder's fields and click handling to the views of an inflated layout. The
 * constructor looks up each view by resource id through the given Finder, stores most of them into
 * the target holder's fields, and attaches debounced click listeners that all forward to the
 * holder's single onClick method. Ten clicked views are also kept in this binding's own fields so
 * that unbind can later remove their listeners. The constructor runs first and unbind at most once
 * after it: unbind clears the holder's fields and this binding's references, and a second call
 * throws.
 */
package com.briralix.date.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.donkingliang.labels.LabelsView;
import com.briralix.date.R;
import com.briralix.date.ijkplayer.media.IjkVideoView;

/**
 * The type parameter lets this binding serve AnchorViewHolder or any subclass of it; all it
 * touches are the listed fields and an onClick(View) method.
 */
public class AnchorViewHolder_ViewBinding<T extends AnchorAdapter.AnchorViewHolder> implements Unbinder {

    /**
     * The holder being bound. It is non-null from construction until unbind, and unbind uses its
     * null state to detect a repeated call.
     */
    protected T target;

    /**
     * These ten fields keep every view that received a click listener, including four at the end
     * that have no matching holder field, so unbind can detach each listener.
     */
    private View attentionView;
    private View dynamicContentView;
    private View flDynamicView;
    private View flDynamicPhotoView;
    private View showMenuView;
    private View appointView;
    private View backView;
    private View flDynamicTvView;
    private View flDynamicIvView;
    private View wantIvView;

    /**
     * source is whatever the given Finder searches in. Every lookup here is required, so an id
     * absent from the layout fails the whole binding at construction instead of leaving a null
     * field behind.
     */
    public AnchorViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts the view. The quoted text is used only in
        // the error message when the id is missing or the view has another type.
        target.scrollContainer = finder.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", LinearLayout.class);
        target.videoContainer = finder.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", LinearLayout.class);
        target.labelsView = finder.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
        target.goodAtLabelsView = finder.findRequiredViewAsType(source, R.id.goodAtLabels, "field 'goodAtLabelsView'", LabelsView.class);
        target.stateLabelsView = finder.findRequiredViewAsType(source, R.id.stateLabels, "field 'stateLabelsView'", LabelsView.class);
        target.videoEnter = finder.findRequiredViewAsType(source, R.id.fl_video_enter, "field 'videoEnter'", FrameLayout.class);
        // This is a plain View lookup with no cast, so any widget type under this id is accepted.
        target.viewVideo=finder.findRequiredView(source,R.id.viewVideo,"field 'viewVideo'");
        target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.height = finder.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
        target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
        target.constellation = finder.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
        target.age = finder.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
        target.personalSign = finder.findRequiredViewAsType(source, R.id.personal_sign, "field 'personalSign'", TextView.class);
        // Clickable views follow a fixed sequence: find the view once, cast it into the holder
        // field, keep the raw reference here for unbind, then attach the listener. The description
        // names both the field and the method, so a missing view reports both uses.
        View view = finder.findRequiredView(source, R.id.attention, "field 'mAttention' and method 'onClick'");
        target.mAttention = finder.castView(view, R.id.attention, "field 'mAttention'", ImageView.class);
        attentionView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread runs its posted re-enable, so a fast double tap reaches onClick once. Every
        // listener here calls the same target.onClick, which receives the clicked view to tell the
        // sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dynamicPhoto = finder.findRequiredViewAsType(source, R.id.dynamic_photo, "field 'dynamicPhoto'", ImageView.class);
        // This repeats the find, cast, keep and listen sequence used for the attention view, here
        // with a TextView.
        View view1= finder.findRequiredView(source, R.id.content, "field 'dynamicContent' and method 'onClick'");
        target.dynamicContent = finder.castView(view1, R.id.content, "field 'dynamicContent'", TextView.class);
        dynamicContentView= view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        View view2= finder.findRequiredView(source, R.id.fl_dynamic, "field 'flDynamic' and method 'onClick'");
        target.flDynamic = finder.castView(view2, R.id.fl_dynamic, "field 'flDynamic'", FrameLayout.class);
        flDynamicView=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The gap view is only referenced; it is never cast or given a listener.
        target.dynamicGap = finder.findRequiredView(source, R.id.dynamic_gap, "field 'dynamicGap'");
        View view3= finder.findRequiredView(source, R.id.fl_dynamic_photo, "field 'fl_dynamic_photo' and method 'onClick'");
        target.fl_dynamic_photo = finder.castView(view3, R.id.fl_dynamic_photo, "field 'fl_dynamic_photo'", FrameLayout.class);
        flDynamicPhotoView=view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.play = finder.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        // The layout must hold an IjkVideoView under this id, because any other widget type makes
        // the cast fail at bind time.
        target.videoView = finder.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
        target.ll_video_container = finder.findRequiredViewAsType(source, R.id.ll_video_container, "field 'll_video_container'", LinearLayout.class);
        target.ll_anchor_detail = finder.findRequiredViewAsType(source, R.id.ll_anchor_detail, "field 'll_anchor_detail'", LinearLayout.class);
        target.noVideo = finder.findRequiredViewAsType(source, R.id.noVideo, "field 'noVideo'", ImageView.class);
        target.noVideoTip = finder.findRequiredViewAsType(source, R.id.noVideoTip, "field 'noVideoTip'", TextView.class);
        target.identity_on = finder.findRequiredViewAsType(source, R.id.identity_on, "field 'identity_on'", ImageView.class);
        target.phone_on = finder.findRequiredViewAsType(source, R.id.phone_on, "field 'phone_on'", ImageView.class);
        // The field is filled from R.id.ll_fans_num, and the view there must be a TextView. The
        // id, not the field name, decides which view is found.
        target.ll_fans = finder.findRequiredViewAsType(source, R.id.ll_fans_num, "field 'll_fans'", TextView.class);
        target.video_on = finder.findRequiredViewAsType(source, R.id.video_on, "field 'video_on'", ImageView.class);
        target.voice_on = finder.findRequiredViewAsType(source, R.id.voice_on, "field 'voice_on'", ImageView.class);
        target.distance = finder.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.tvPersonalName=finder.findRequiredViewAsType(source,R.id.tvPersonalName,"field 'tvPersonalName'",TextView.class);
        target.tvGrilHeight = finder.findRequiredViewAsType(source, R.id.tvGrilHeight, "field 'tvGrilHeight'", TextView.class);
        target.tvGrilWeight =finder.findRequiredViewAsType(source, R.id.tvGrilWeight, "field 'tvGrilWeight'", TextView.class);
        target.tvMin = finder.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
        target.tvMin_d = finder.findRequiredViewAsType(source, R.id.tvMin_d, "field 'tvMin_d'", TextView.class);
        target.tvGrilHobby = finder.findRequiredViewAsType(source, R.id.tvGrilHobby, "field 'tvGrilHobby'", TextView.class);
        target.tvGrilJob = finder.findRequiredViewAsType(source, R.id.tvGrilJob, "field 'tvGrilJob'", TextView.class);
        target.tvNoMarry = finder.findRequiredViewAsType(source, R.id.tvNoMarry, "field 'tvNoMarry'", TextView.class);
        target.replay = finder.findRequiredViewAsType(source, R.id.replay, "field 'replay'", ImageView.class);
        // This field is likewise filled from R.id.ll_attention_num, which must hold a TextView.
        target.tvAttention = finder.findRequiredViewAsType(source, R.id.ll_attention_num, "field 'tvAttention'", TextView.class);
        // The menu view is kept in showMenuView as well as in the holder field so that unbind can
        // detach its listener.
        View view4 = finder.findRequiredView(source, R.id.show_menu, "field 'imShowMenu' and method 'onClick'");
        target.imShowMenu = finder.castView(view4, R.id.show_menu, "field 'imShowMenu'", ImageView.class);
        showMenuView=view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivChatRight = finder.findRequiredViewAsType(source, R.id.ivChatRight, "field 'ivChatRight'", ImageView.class);
        target.flVideo = finder.findRequiredViewAsType(source, R.id.flVideo, "field 'flVideo'", FrameLayout.class);
        target.flChat = finder.findRequiredViewAsType(source, R.id.flChat, "field 'flChat'", FrameLayout.class);
        target.placeFl = finder.findRequiredViewAsType(source, R.id.placeFl, "field 'placeFl'", FrameLayout.class);
        target.ll_label = finder.findRequiredViewAsType(source, R.id.ll_label, "field 'll_label'", LinearLayout.class);
        target.viewChat=finder.findRequiredView(source,R.id.viewChat,"field 'viewChat'");
        target.viewBottom=finder.findRequiredView(source,R.id.viewBottom,"field 'viewBottom'");

        target.viewLable=finder.findRequiredView(source,R.id.viewLable,"field 'viewLable'");
        target.peopleView=finder.findRequiredView(source,R.id.people_View,"field 'peopleView'");
        // The appoint layout gets the same find, cast, keep and listen sequence, with a
        // LinearLayout cast.
        View view5 = finder.findRequiredView(source, R.id.ll_appoint, "field 'appointLinear' and method 'onClick'");
        target.appointLinear = finder.castView(view5, R.id.ll_appoint, "field 'appointLinear'", LinearLayout.class);
        appointView=view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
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
        // From here on, four views are looked up for click handling only. The holder gets no field
        // for them, so these binding fields hold the only references unbind can use to detach the
        // listeners.
        backView=finder.findRequiredView(source, R.id.back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        flDynamicTvView=finder.findRequiredView(source, R.id.fl_dynamic_tv, "method 'onClick'");
        flDynamicTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        flDynamicIvView=finder.findRequiredView(source, R.id.fl_dynamic_iv, "method 'onClick'");
        flDynamicIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        wantIvView=finder.findRequiredView(source, R.id.want_iv, "method 'onClick'");
        wantIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor. It clears every holder field the constructor set, removes all ten
     * click listeners, and finally drops the target.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: a second unbind finds null and throws instead of
        // touching views that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each holder field drops the holder's hold on the layout's views, so a holder
        // kept past its layout's life does not keep them alive. This list must cover every field
        // the constructor sets.
        target.scrollContainer = null;
        target.videoContainer = null;
        target.labelsView = null;
        target.goodAtLabelsView = null;
        target.stateLabelsView = null;
        target.videoEnter = null;
        target.viewVideo=null;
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
        target.tvPersonalName=null;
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
        target.viewChat=null;
        target.viewBottom=null;
        target.viewLable=null;
        target.peopleView=null;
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
        // The listeners must be removed before these fields are nulled, since for views such as
        // back the fields are the only handle. Each removed listener also drops its captured
        // reference to the holder.
        attentionView.setOnClickListener(null);
        this.attentionView=null;
        dynamicContentView.setOnClickListener(null);
         dynamicContentView=null;
        flDynamicView.setOnClickListener(null);
        flDynamicView=null;
        flDynamicPhotoView.setOnClickListener(null);
        flDynamicPhotoView=null;
        showMenuView.setOnClickListener(null);
        showMenuView=null;
        appointView.setOnClickListener(null);
        appointView=null;
        backView.setOnClickListener(null);
        backView=null;
        flDynamicTvView.setOnClickListener(null);
        flDynamicTvView=null;
        flDynamicIvView.setOnClickListener(null);
        flDynamicIvView=null;
        wantIvView.setOnClickListener(null);
        wantIvView=null;

        // Cleared last so that the guard at the top trips on any later call.
        this.target = null;
    }
}
