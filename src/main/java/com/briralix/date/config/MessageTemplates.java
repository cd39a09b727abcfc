package com.briralix.date.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Greeting texts. The reply pool is empty until {@link #fillTemplates(int, String, String)} has run with the
 * user's age, district and the part of the day; callers send nothing while it is empty.
 */
public class MessageTemplates {

    private static final String FIRST_GREETING = "你好呀，看到你的约会信息，很想认识你~";
    private static final String USER_AGREEMENT = "开通会员即可无限畅聊，点击这里立即开通哦~";

    /**
     * Guarded by the class lock, because every method that touches it is synchronized.
     */
    private static final List<String> replies = new ArrayList<>();
    private static final Random RANDOM = new Random();

    /** Rebuilds the reply pool for a user of this age, in this district, at this part of the day (上午, 中午 …). */
    public static synchronized void fillTemplates(int age, String district, String meridian) {
        replies.clear();
        // A null district or meridian becomes "", so no reply ever contains "null".
        String place = district == null ? "" : district;
        String time = meridian == null ? "" : meridian;
        replies.add(time + "好呀，在干嘛呢？");
        replies.add("hi，" + time + "好，可以认识一下吗？");
        // Without a district the two place lines are left out, and with age 0 or below the age
        // line is too, so the pool holds 3 to 6 replies.
        if (!place.isEmpty()) {
            replies.add("你也在" + place + "吗？好巧，我就在附近");
            replies.add(place + "有什么好玩的地方推荐吗？");
        }
        if (age > 0) {
            replies.add("看你资料" + age + "岁，我们年龄挺合适的呢");
        }
        replies.add("你好，很高兴认识你");
    }

    /** A random reply from the pool, "" when the pool is not filled yet. */
    public static synchronized String randomReply() {
        if (replies.isEmpty()) {
            return "";
        }
        return replies.get(RANDOM.nextInt(replies.size()));
    }

    public static String getFirstGreeting() {
        return FIRST_GREETING;
    }

    /** The service text that opens the VIP purchase when tapped in the service chat. */
    public static String getUserAgreement() {
        return USER_AGREEMENT;
    }
}
