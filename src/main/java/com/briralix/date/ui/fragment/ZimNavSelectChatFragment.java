/*
 * Shows a screen whose single button opens the random video match activity; ButterKnife links the
 * button's click to onClick once the view is inflated.
 */
package com.briralix.date.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimGrabChatActivity_keyuan;

/**
 * 选择聊天: one button that switches to the random video match.
 */
public class ZimNavSelectChatFragment extends Fragment {

    public static ZimNavSelectChatFragment newInstance() {
        ZimNavSelectChatFragment fragment = new ZimNavSelectChatFragment();
        // Attaching an empty bundle means getArguments() returns a bundle here rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nav_select_chat_keyuan, container, false);
        // Binding after inflation is what wires the @OnClick handler below to the switch_video
        // button inside this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.switch_video)
    public void onClick(View view) {
        if (view.getId() == R.id.switch_video) {
            startActivity(new Intent(getActivity(), ZimGrabChatActivity_keyuan.class));
        }
    }
}
