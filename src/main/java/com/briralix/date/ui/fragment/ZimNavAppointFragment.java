/*
 * Runs the dating navigation screen: a ViewPager holding a people page and a place page, driven by
 * a custom tab bar. A blurred shield image takes the pager's place when location permission is
 * missing, and a category popup sends the picked index to the people page. onCreateView wires the
 * listeners, registers with EventBus and with a receiver for location-report broadcasts, and
 * builds the fragments before the pager adapter; onDestroy removes both registrations. Later
 * Spacer events and broadcasts refresh the shield and the city shown in the tab bar.
 */
package com.briralix.date.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briralix.date.event.Spacer;
import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimMyWantActivity_keyuan;
import com.briralix.date.ui.activity.ZimReleaseDateActivity_keyuan;
import com.briralix.date.ui.adapter.FragmentListPagerAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.dialog.PickerDialog;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.location.LocationUtils;
import com.briralix.date.widget.ZimTabLayoutView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 导航约会
 */
public class ZimNavAppointFragment extends Fragment implements ViewPager.OnPageChangeListener
		, ZimTabLayoutView.OnItemClickListener
		, ZimTabLayoutView.OnChatPlaceClickListener
		, ZimTabLayoutView.OnChatPeopleClickListener {


	@BindView(R.id.img_shield)
	ImageView mImgShield;
	@BindView(R.id.tablayout)
	ZimTabLayoutView tablayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	private List<Fragment> fragments;
	@BindView(R.id.lltabar)
	LinearLayout lltabar;
	@BindView(R.id.ivEditMarry)
	ImageView ivEditMarry;
	/**
	 * Created in the constructor so that one instance serves both as the pager's first page and as
	 * the type listener.
	 */
	private ZimChatPeopleFragment peopleFragment;
	private PopupWindow popupWindow;
	private TextView typeNameView;
	private OnTypeSelectListener typeListener;

	/**
	 * The assignment compiles only because ZimChatPeopleFragment implements OnTypeSelectListener.
	 * It must run after the constructor has created peopleFragment.
	 */
	private void initTypeListener() {
		typeListener = peopleFragment;
	}

	/**
	 * The index is what AppUtils.categoryToIndex returns for the category label the user picked.
	 */
	public interface OnTypeSelectListener {
		void onTypeSelected(int index);
	}

	public ZimNavAppointFragment() {
		peopleFragment = new ZimChatPeopleFragment();
	}

	public static ZimNavAppointFragment newInstance() {
		ZimNavAppointFragment fragment = new ZimNavAppointFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	private LocationReceiver locationReceiver;

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int positionOffset, float positionOffsetPixels, int positionOffsetPixels2) {

	}


	/**
	 * Keeps the tab bar in step with swipes and changes the shield background: page 0 loads
	 * ic_date and any other page loads ic_where, both blurred with radius 7 and sampling 4.
	 */
	@Override
	public void onPageSelected(int position) {
		tablayout.setSelectItem(position);
		Glide.with(ZimChatApplication_keyuan.getInstance())
				.load(position == 0 ? R.drawable.ic_date : R.drawable.ic_where)
				.bitmapTransform(new BlurTransformation(getContext(),7,4))
				.into(mImgShield);
	}

	@Override
	public void onItemClick(int position) {
		// Tab clicks move the pager, and the pager's onPageSelected then updates the tab
		// selection.
		viewPager.setCurrentItem(position);
	}

	@Override
	public void onChatPlaceClick() {
		startActivity(new Intent(getContext(), ZimMyWantActivity_keyuan.class));
	}

	/**
	 * The add order fixes the page positions, people at 0 and place at 1, and onPageSelected picks
	 * its shield image by that position.
	 */
	public void initFragments() {
		fragments = new ArrayList<>();
		fragments.add(peopleFragment);
		fragments.add(new ZimChatPlaceFragment());
	}

	public void initPopupWindow() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_appoint_layout_keyuan, null);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// 0xcc000000 is an ARGB color: black with alpha 0xcc, which is 204 of 255 or about 80%
		// opaque.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0xcc000000));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(false);
		popupWindow.setTouchable(true);
		popupWindow.setAnimationStyle(R.style.Animation_Popwindow);
		popupWindow.update();
		LinearLayout llType = (LinearLayout) view.findViewById(R.id.llType);
		typeNameView = (TextView) view.findViewById(R.id.tvTypeName);
		llType.setOnClickListener(view1 -> showTypePicker(AppUtils.getAllCategories()));
		// Any dismissal sets the window alpha back to 1, fully opaque.
		popupWindow.setOnDismissListener(() -> AppUtils.setWindowAlpha(1f,ZimNavAppointFragment.this.getContext()));
	}

	public void showTypePicker(List<String> options) {
		PickerDialog.Builder builder = new PickerDialog.Builder(getActivity());
		builder.setOptions(options, 800);
		builder.setOnOptionSelectedListener(new PickerDialog.Builder.OnOptionSelectedListener() {

			@Override
			public void onOptionSelected(String selected) {
				// The label is set first and then read back to get the index, so the index always
				// matches the text on screen.
				typeNameView.setText(selected);
				popupWindow.dismiss();
				if (typeListener != null) {
					typeListener.onTypeSelected(AppUtils.categoryToIndex(typeNameView.getText().toString()));
				}
			}
		});
		PickerDialog dialog = builder.create();
		dialog.show();
	}

	public void initPagerAdapter() {
		// Uses the list that initFragments builds, so it has to run after initFragments.
		FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_navigation_appoint_keyuan, container, false);
		ButterKnife.bind(this, view);
		viewPager.addOnPageChangeListener(this);
		tablayout.setOnItemClickListener(this);
		tablayout.setOnChatPalceClickListener(this);
		tablayout.setOnChatPeopleClickListener(this);
		// The guard is needed because EventBus throws if the same subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		initFragments();
		initTypeListener();
		initPopupWindow();
		initPagerAdapter();
		ivEditMarry.setOnClickListener(v->{
			// 跳转到编辑内容界面
			startActivity(new Intent(getContext(),ZimReleaseDateActivity_keyuan.class));
		});
		// 判断是否是会员,更新UI
		boolean isVip = SharedPrefsUtil.getBoolean2(ZimChatApplication_keyuan.getInstance(),"isvipsuccess",false);
		if(isVip){
			initPagerAdapter();
		}
		locationReceiver = new LocationReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("location.reportsucc");
		// The receiver is registered on the application context, and onDestroy unregisters it
		// through that same context.
		getActivity().getApplicationContext().registerReceiver(locationReceiver, intentFilter);
		// 条件是有权限而且开启了开关
		if (SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),"permission.use", "on").equals("on")){
			mImgShield.setVisibility(new LocationUtils().hasLocationPermission(getActivity()) ? View.GONE : View.VISIBLE);
			viewPager.setVisibility(new LocationUtils().hasLocationPermission(getActivity()) ? View.VISIBLE : View.GONE);
		}
		Glide.with(ZimChatApplication_keyuan.getInstance())
				.load(R.drawable.ic_date)//对应类型的背景图
				.bitmapTransform(new BlurTransformation(getContext(),7,4))//高斯模糊
				.into(mImgShield);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the EventBus and receiver registrations made in onCreateView.
		EventBus.getDefault().unregister(this);
		getActivity().getApplicationContext().unregisterReceiver(locationReceiver);
	}

	/**
	 * MAIN mode delivers the event on the UI thread, so views can be changed here. Each Spacer
	 * event re-checks permission, so the screen follows a permission that was granted later.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMessage(Spacer spacer) {
		// 条件是有权限而且开启了开关
		if (SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(),"permission.use", "on").equals("on")){
			mImgShield.setVisibility(new LocationUtils().hasLocationPermission(getActivity()) ? View.GONE : View.VISIBLE);
			viewPager.setVisibility(new LocationUtils().hasLocationPermission(getActivity()) ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 接收位置上报成功广播，更新城市显示
	 */
	public class LocationReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// 只处理地址更新请求
			if (intent.getAction().equals("location.reportsucc") && tablayout != null) {
				String city = intent.getStringExtra("city");
				// sex is 0 when nothing has been stored, and it is passed with the city so the tab
				// bar can show both.
				int sex = SharedPrefsUtil.getInt3(getContext(), "sex", 0);
				// 通知位置变更
				tablayout.setCity(city, sex);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
