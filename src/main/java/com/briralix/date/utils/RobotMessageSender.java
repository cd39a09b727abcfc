package com.briralix.date.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.briralix.date.config.MessageTemplates;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.RefreshMessageListEntity;
import com.briralix.date.ui.entity.SaveHiEvent;
import com.briralix.date.ui.entity.ZimGirlPagerRefreshEntity;
import com.briralix.date.ui.service.ZimMyGirlPagerService;
import com.briralix.date.ui.weight.ZimChatSocketListener;
import com.briralix.date.utils.db.MessageHiBean;
import com.briralix.date.utils.db.MessageHiDao;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends an opening message to a user and stores a reply locally after a randomized delay.
 */
public class RobotMessageSender {
    private final Context context;
    private ZimChatSocketListener chatSocket;
    private MessageHiDao messageStore;
    private String defaultMessage;
    private final Random random = new Random();

    /**
     * True unless the id is in pushUserIds. The match is an exact string compare, so callers pass
     * String.valueOf(userId).
     */
    private static boolean isNotBlocked(String str) {
        for (String item : ZimMyGirlPagerService.pushUserIds) {
            if (str.equals(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Delay in seconds: ids in pushUserIds get randomInt(8, 20); other non-new users get
     * randomInt(100, 200); new users get randomInt(8, 20) when scope < 50, else randomInt(20, 30).
     */
    private void scheduleReply(final boolean isNewUser, final long userId, final String reply, final int scope) {
        int len;
        if (!RobotMessageSender.isNotBlocked(String.valueOf(userId))) {
            len = RandomUtils.randomInt(8, 20);
        } else if (!isNewUser) {
            len = RandomUtils.randomInt(100, 200);
        } else if (scope < 50) {
            len = RandomUtils.randomInt(8, 20);
        } else {
            len = RandomUtils.randomInt(20, 30);
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The worker thread needs its own Looper for the Handler. The posted task quits it
                // in finally, so the thread ends even if the write throws.
                Looper.prepare();
                // Seconds become milliseconds here, so a delay of 15 posts after 15000 ms.
                new Handler().postDelayed(() -> {
                    try {
                        MessageHiBean messageHiBean = new MessageHiBean();
                        messageHiBean.setZhubo_id("" + userId);
                        messageHiBean.setContent(reply);
                        messageStore.addMessage(messageHiBean);
                        EventBus.getDefault().post(new RefreshMessageListEntity());
                    } catch (Exception e) {
                        Log.e("write", "writeStatus:error");
                    } finally {
                        Looper.myLooper().quit();
                    }
                }, len * 1000);
                Looper.loop();
            }
        };
        new Thread(task).start();
    }

    /**
     * The default text is picked once per instance, so every greeting from one sender uses the
     * same text.
     */
    public RobotMessageSender(Context context) {
        this.defaultMessage = MessageTemplates.randomReply();
        this.context = context;
        String wsUrl = "ws://app.example/chatserver/robot/chat/" + AppUtils.getUserId(ZimChatApplication_keyuan.getInstance());
        chatSocket = ZimChatSocketListener.getInstance(wsUrl);
        messageStore = new MessageHiDao(this.context);
    }

    public void startChat(final boolean isNewUser, final long userId, final String userName, final String userImg) {
        // Marks "hi_<userId>" as greeted before anything is sent.
        SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), "hi_" + userId, true);
        String botGreeting = "";

        // Ranges over 5 to 99 and is stored under "<userId>newShowRead".
        int newShowRead = random.nextInt(95) + 5;
        SharedPrefsUtil.putInt(ZimChatApplication_keyuan.getInstance(), userId + "newShowRead", newShowRead);

        int scope = RandomUtils.randomInt(0, 100);
        // Delay passed to the socket. Non-new users get randomInt(220, 240) either way. New users
        // get randomInt(26, 70) when scope < 50, else randomInt(50, 120).
        int delaySeconds = scope < 50
                ? (isNewUser ? RandomUtils.randomInt(26, 70) : RandomUtils.randomInt(220, 240))
                : (isNewUser ? RandomUtils.randomInt(50, 120) : RandomUtils.randomInt(220, 240));
        int method = RandomUtils.randomInt(0, 100);

        // method < 80 sends the default text. Within it, randomValue < 30 is local only, below 80
        // also sends the text over the socket, and otherwise sendHi goes out without text.
        if (method < 80) {

            // 随机发送简洁的招呼
            int randomValue = RandomUtils.randomInt(0, 100);
            if (randomValue < 30) {
                AppUtils.sendChatMessage(context, defaultMessage, "" + userId, AppUtils.getUserId(context), true);
                scheduleReply(isNewUser, userId, defaultMessage, scope);
            } else if (randomValue < 80) {
                AppUtils.sendChatMessage(context, defaultMessage, "" + userId, AppUtils.getUserId(context), true);
                scheduleReply(isNewUser, userId, defaultMessage, scope);
                chatSocket.sendHiSimple(String.valueOf(userId), defaultMessage, delaySeconds);
            } else {
                AppUtils.sendChatMessage(context, defaultMessage, "" + userId, AppUtils.getUserId(context), true);
                scheduleReply(isNewUser, userId, defaultMessage, scope);
                chatSocket.sendHi(String.valueOf(userId), delaySeconds);
            }
        } else {
            //随机发送关怀项
            int randomValue = RandomUtils.randomInt(0, 100);
            int sendRandomOne = random.nextInt(100);
            int sendRandomTwo = random.nextInt(100);
            String careChose = "";
            // sendRandomOne picks one of two questions and sendRandomTwo one of its two answers.
            // Stored prefs override the built-in defaults.
            if (sendRandomOne < 50) {
                botGreeting = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "care_quest1", "你是本地人吗？");
                careChose = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "care_quest1_quest1", "是的");
                if (sendRandomTwo >= 50) {
                    careChose = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "care_quest1_quest2", "不是");
                }
            } else {
                botGreeting = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "care_quest2", "你喜欢直男还是渣男？");
                careChose = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "care_quest2_quest1", "直男");
                if (sendRandomTwo >= 50) {
                    careChose = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "care_quest2_quest2", "渣男");
                }
            }
            // The key includes context.toString(), so it differs per Context instance.
            SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), context + botGreeting + "auction", true);
            AppUtils.sendChatMessage(context, botGreeting, "" + userId, AppUtils.getUserId(context), true);
            // Below 40 only the local reply is scheduled. Otherwise the chosen answer also goes
            // over the socket unless the id is in pushUserIds.
            if (randomValue < 40) {
                scheduleReply(isNewUser, userId, botGreeting, scope);
            } else {
                if (isNotBlocked(String.valueOf(userId))) {
                    chatSocket.sendChoose(String.valueOf(userId),careChose,  delaySeconds);
                }
                scheduleReply(isNewUser, userId, botGreeting, scope);
            }
        }

        // The event carries whichever text was actually sent: the default text or the question.
        SaveHiEvent saveHiEvent;
        if (method < 80) {
            saveHiEvent = new SaveHiEvent(this.defaultMessage, userId, userName, userImg);
        } else {
            saveHiEvent = new SaveHiEvent(botGreeting, userId, userName, userImg);
        }
        EventBus.getDefault().post(saveHiEvent);
        EventBus.getDefault().post(new ZimGirlPagerRefreshEntity(true));
    }
}
