/*
 * Shows an anchor's profile details. newInstance stores the anchor and user-info objects as JSON
 * strings in the fragment arguments, onCreate parses them back into fields, and onViewCreated
 * fills the bound text views from both objects once the layout exists.
 */
package com.briralix.date.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import com.briralix.date.R;
import com.briralix.date.model.entity.ZimAnchorWrapper;
import com.briralix.date.ui.entity.ZimUserInfoEntity;

/**
 * 主播详情:主播信息
 */
public class ZimAnchorInfoFragment extends Fragment {
    @BindView(R.id.tvPersonalName)
    TextView tvPersonalName;
    @BindView(R.id.tvGrilHeight)
    TextView tvGrilHeight;
    @BindView(R.id.tvGrilWeight)
    TextView tvGrilWeight;
    @BindView(R.id.tvGrilHobby)
    TextView tvGrilHobby;
    @BindView(R.id.tvGrilJob)
    TextView tvGrilJob;
    private ZimAnchorWrapper anchor;
    private ZimUserInfoEntity userInfo;

    public ZimAnchorInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Passing the objects as JSON strings lets them live in the arguments Bundle, which the
     * framework keeps and restores when it recreates the fragment.
     */
    public static ZimAnchorInfoFragment newInstance(ZimAnchorWrapper anchor, ZimUserInfoEntity userInfo) {
        ZimAnchorInfoFragment fragment = new ZimAnchorInfoFragment();
        Bundle args = new Bundle();
        args.putString("anchor", JSON.toJSONString(anchor));
        args.putString("userInfo", JSON.toJSONString(userInfo));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on the arguments that newInstance sets; a fragment made with only the bare
        // constructor has no arguments to read here.
        anchor = JSON.parseObject(getArguments().getString("anchor"), ZimAnchorWrapper.class);
        userInfo = JSON.parseObject(getArguments().getString("userInfo"), ZimUserInfoEntity.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anchor_info_keyuan, container, false);
        // Binding has to follow inflation so the @BindView fields point at this layout's views
        // before onViewCreated writes to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData runs before any of the getters below are read.
        userInfo.initData();
        // Units are appended as plain text, so a height of 165 shows as "165cm" and a weight of 50
        // shows as "50kg".
        tvGrilHeight.setText(anchor.getHeight() + "cm");
        tvPersonalName.setText(anchor.getNickName());
        tvGrilWeight.setText(userInfo.getWeight() + "kg");
        tvGrilHobby.setText(userInfo.getHobby());
        tvGrilJob.setText(userInfo.getJob());
    }

}
