/*
 * Hosts the main screen: a five-page pager driven by a bottom navigation bar whose titles depend
 * on the stored vip level, together with the background services and the RTM login. onCreate
 * registers with EventBus, builds the pages and the menu, starts and binds the services and runs
 * the update check. onDestroy unregisters and unbinds only the services whose bind flags are set.
 * Other code reaches it through the public bind methods and onVipSuccess, the message fragment
 * through onUnreadCount, and any poster of a ZimEventBean through onCallEvent.
 */
package com.briralix.date.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.model.entity.ZimEventBean;
import com.briralix.date.model.send.ZimSendMessageBean;
import com.briralix.date.ui.adapter.MainPagerAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.fragment.ZimNavMessageFragment;
import com.briralix.date.ui.service.ZimHeartService;
import com.briralix.date.ui.service.ZimMyChatService;
import com.briralix.date.ui.service.ZimMySocketService;
import com.briralix.date.ui.service.ZimMyTimerService;
import com.briralix.date.ui.service.ZimMyTimerServiceExperience;
import com.briralix.date.ui.service.ZimMyTimerTextService;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.widget.ZimViewPagerSlide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

/**
 * 主页面: five tabs in a pager, the background services, and the call command that the tabs post.
 */
public class ZimHomeActivity_keyuan extends AppCompatActivity implements ZimNavMessageFragment.UnreadCountListener {

    /**
     * Passed to ZimChatSocketListener.setHomeListener.
     */
    public interface MessageListener {
    }

    @BindView(R.id.view_pager)
    ZimViewPagerSlide viewPager;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.tiyan)
    Button tiyan;

    /**
     * Both arrays have five entries, one per page, and differ only at index 2.
     */
    private static final String[] TAB_TITLES = {"首页", "约会", "动态", "消息", "我的"};
    private static final String[] CHAT_TAB_TITLES = {"首页", "约会", "视频", "消息", "我的"};

    private MainPagerAdapter pagerAdapter;
    /**
     * Each flag holds the result of bindService, so it is true only when a bind succeeded.
     * onDestroy unbinds only flagged connections, since unbinding a connection that is not bound
     * throws IllegalArgumentException.
     */
    private boolean chatBound, socketBound, timerBound, timerTextBound, experienceBound;

    /**
     * The services give back a plain Binder, so the connections only keep them bound.
     */
    private final ServiceConnection chatConnection = new EmptyConnection();
    private final ServiceConnection socketConnection = new EmptyConnection();
    private final ServiceConnection timerConnection = new EmptyConnection();
    private final ServiceConnection timerTextConnection = new EmptyConnection();
    private final ServiceConnection experienceConnection = new EmptyConnection();

    /**
     * Neither callback touches the bound flags, so after a disconnect the connection is still
     * unbound in onDestroy.
     */
    private static class EmptyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i("ZimHomeActivity", "connected " + name);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        ZimChatApplication_keyuan.getInstance().addActivity(this);
        setContentView(R.layout.activity_home_keyuan);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without this registration onCallEvent never
        // receives events.
        EventBus.getDefault().register(this);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
        // A limit of 5 pages on each side keeps all five page fragments alive while switching.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.setMessageCallback(this);
        // A stored vip above 0 picks the titles with the video tab.
        initNavigation(SharedPrefsUtil.getInt3(getApplicationContext(), "vip", 0) > 0 ? CHAT_TAB_TITLES : TAB_TITLES);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Menu items were added in index order, so the page position is also the item
                // position.
                bottomNavigation.getMenu().getItem(position).setChecked(true);
                refreshPage(position);
            }
        });

        // The free trial button shows for users without vip while the server switch is on.
        boolean trial = SharedPrefsUtil.getInt3(getApplicationContext(), "vip", 0) == 0
                && "on".equals(SharedPrefsUtil.getValue(getApplicationContext(), "free.show", "off"));
        tiyan.setVisibility(trial ? View.VISIBLE : View.GONE);
        // The experience service is bound at most once, and the button then stays hidden until the
        // screen is rebuilt.
        tiyan.setOnClickListener(v -> {
            if (!experienceBound) {
                experienceBound = bindService(new Intent(this, ZimMyTimerServiceExperience.class), experienceConnection, BIND_AUTO_CREATE);
            }
            tiyan.setVisibility(View.GONE);
        });

        // Started rather than bound, so nothing in onDestroy stops it.
        startService(new Intent(this, ZimHeartService.class));
        // BIND_AUTO_CREATE also creates the service if it is not running. The results go into the
        // flags that onDestroy checks.
        chatBound = bindService(new Intent(this, ZimMyChatService.class), chatConnection, BIND_AUTO_CREATE);
        socketBound = bindService(new Intent(this, ZimMySocketService.class), socketConnection, BIND_AUTO_CREATE);
        ZimChatSocketListener.getInstance("ws://chat.example/chatserver/robot/chat/" + AppUtils.getUserId(this))
                .setHomeListener(new MessageListener() {
                });
        RtmClient rtmClient = ZimChatApplication_keyuan.getInstance().getRtmManager().getRtmClient();
        // Without an RTM client no login happens, and onCallEvent later drops events for the same
        // reason. The login passes no token and no result callback.
        if (rtmClient != null) {
            rtmClient.login(null, AppUtils.getUserId(this), null);
        }

        checkUpdate();
    }

    /**
     * Clears and refills the menu, so it can run again when the vip level changes. Each item's id
     * and order equal its index, which the item listener uses directly as the pager position.
     */
    private void initNavigation(String[] titles) {
        Menu menu = bottomNavigation.getMenu();
        menu.clear();
        for (int i = 0; i < titles.length; i++) {
            menu.add(Menu.NONE, i, i, titles[i]);
        }
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // false switches pages without the scroll animation.
                viewPager.setCurrentItem(item.getItemId(), false);
                return true;
            }
        });
    }

    private void refreshPage(int position) {
        // Pages 0 and 1 get no refresh. Page 2 is the dynamic or video page, 3 is messages and 4
        // is the my page.
        switch (position) {
            case 2:
                pagerAdapter.refreshDynamicFragment();
                pagerAdapter.updateVideoFragment();
                break;
            case 3:
                pagerAdapter.setMessageVisible(true);
                pagerAdapter.refreshMessageFragment();
                break;
            case 4:
                pagerAdapter.refreshMyFragment();
                pagerAdapter.updateMyFragment();
                break;
        }
    }

    /**
     * The server settings (from /api/sys/setting/list) may name a newer version and its apk. The
     * download needs storage permission, which HomePermissionCallback waits for.
     */
    private void checkUpdate() {
        String url = SharedPrefsUtil.getValue(getApplicationContext(), "apk.url", "");
        // Non-digits are stripped and a 0 is prefixed, so "1.2.3" becomes 0123 = 123. An empty
        // value becomes 0, which is never greater than a positive installed code.
        int version = Integer.parseInt("0" + SharedPrefsUtil.getValue(getApplicationContext(), "apk.version", "").replaceAll("\\D", ""));
        try {
            // No url, or a version not above the installed versionCode, means no update. A failed
            // lookup of this package also stops the check.
            if (url == null || url.length() == 0 || version <= getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                return;
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return;
        }
        // The url is handed to the callback along with the storage group request.
        XXPermissions permissionRequest = XXPermissions.with(this);
        permissionRequest.permission(Permission.Group.STORAGE);
        permissionRequest.request(new HomePermissionCallback(this, url));
    }

    @Override
    public void onUnreadCount(int count) {
        // Posted to the UI thread so the fragment may report from any thread. Badge 3 is the
        // message tab because menu ids equal page indexes, and a count of 0 or less removes the
        // badge.
        runOnUiThread(() -> {
            if (count > 0) {
                bottomNavigation.getOrCreateBadge(3).setNumber(count);
            } else {
                bottomNavigation.removeBadge(3);
            }
        });
    }

    /**
     * Guarded by the flag so repeated calls bind only once. A failed bind leaves the flag false
     * and allows a retry.
     */
    public void bindTimerService() {
        if (!timerBound) {
            timerBound = bindService(new Intent(this, ZimMyTimerService.class), timerConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Uses the same once-only binding as bindTimerService, here for the text timer service.
     */
    public void bindTimerTextService() {
        if (!timerTextBound) {
            timerTextBound = bindService(new Intent(this, ZimMyTimerTextService.class), timerTextConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * The vip level from the server differs from the stored one. The caller stores the new level
     * right after this call, so the tabs are rebuilt once it is stored: with vip the video tab takes
     * the place of the dynamic tab; without (expired) the screen is rebuilt with the plain tabs.
     */
    public void onVipSuccess() {
        viewPager.post(() -> {
            if (SharedPrefsUtil.getInt3(getApplicationContext(), "vip", 0) > 0) {
                // showChatTabs changes the pages before notifyDataSetChanged, and the menu is
                // rebuilt to match them.
                pagerAdapter.showChatTabs();
                pagerAdapter.notifyDataSetChanged();
                initNavigation(CHAT_TAB_TITLES);
                tiyan.setVisibility(View.GONE);
                pagerAdapter.updateVideoFragment();
            } else {
                // recreate runs onDestroy, which unbinds, and then onCreate again. onCreate reads
                // vip 0, builds the plain titles and may show the trial button again.
                recreate();
            }
        });
    }

    /**
     * 发送通话命令: the call invitation goes to the peer as an RTM message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(ZimEventBean event) {
        RtmClient rtmClient = ZimChatApplication_keyuan.getInstance().getRtmManager().getRtmClient();
        // Events without a peer id, or arriving before an RTM client exists, are dropped silently.
        if (rtmClient == null || event.getFriendid() == null) {
            return;
        }
        ZimSendMessageBean bean = new ZimSendMessageBean();
        // The content is left empty; the receiver gets only the sender fields and the type, as
        // JSON text.
        bean.setContent("");
        bean.setSenderid(event.getSenderid());
        bean.setSenderName(event.getSenderName());
        bean.setSenderPhoto(event.getSenderPhoto());
        bean.setType(event.getType());
        RtmMessage message = rtmClient.createMessage();
        message.setText(JSON.toJSONString(bean));
        // Delivery results are only logged; a failure is not reported back to whoever posted the
        // event.
        rtmClient.sendMessageToPeer(event.getFriendid(), message, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.i("ZimHomeActivity", "call sent to " + event.getFriendid());
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                Log.i("ZimHomeActivity", "call failed: " + errorInfo.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first start right after onCreate.
        pagerAdapter.refreshMessageFragment();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app in the background instead of closing the home screen.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (chatBound) unbindService(chatConnection);
        if (socketBound) unbindService(socketConnection);
        if (timerBound) unbindService(timerConnection);
        if (timerTextBound) unbindService(timerTextConnection);
        if (experienceBound) unbindService(experienceConnection);
    }
}
