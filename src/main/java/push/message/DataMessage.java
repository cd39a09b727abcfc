/*
 * Plain holder for one received push message: setters fill its fields, getters expose a subset,
 * and toString prints most of them. It is the TypedMessage subtype handed to PushCallback. Fields
 * without getters, such as appPackage, messageId and the start, end and balance time strings, can
 * be read back only through toString.
 */
package push.message;

public class DataMessage extends TypedMessage {
    private String appPackage;
    private int notifyId;
    private int priority;
    private int messageType;
    private String messageId;
    /**
     * Only taskId starts as an empty string; every other String field starts null until its setter
     * runs.
     */
    private String taskId = "";
    private String globalId;
    private String title;
    private String content;
    private String extra;
    private String channel;
    private String groupKey;
    private String summary;
    private String startDate;
    private String balanceTime;
    private String endDate;
    private String timeRanges;
    private String distinctContent;
    private String rule;
    private String appId;
    private String forcedDelivery;

    public int getNotifyId() {
        return this.notifyId;
    }

    public String getContent() {
        return this.content;
    }

    public String getGroupKey() {
        return this.groupKey;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getGlobalId() {
        return this.globalId;
    }

    public String getExtra() {
        return this.extra;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public int getKind() {
        // A fixed kind value, the same for every instance, which fulfils TypedMessage.getKind.
        return 4103;
    }

    public void setAppPackage(String value) {
        this.appPackage = value;
    }

    public void setAppId(String value) {
        this.appId = value;
    }

    public void setBalanceTime(String value) {
        this.balanceTime = value;
    }

    /**
     * Setters store values as given, with no trimming, null check or validation.
     */
    public void setContent(String value) {
        this.content = value;
    }

    public void setSummary(String value) {
        this.summary = value;
    }

    public void setGroupKey(String value) {
        this.groupKey = value;
    }

    public void setDistinctContent(String value) {
        this.distinctContent = value;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    public void setExtra(String value) {
        this.extra = value;
    }

    public void setEndDate(String value) {
        this.endDate = value;
    }

    public void setForcedDelivery(String value) {
        this.forcedDelivery = value;
    }

    public void setGlobalId(String value) {
        this.globalId = value;
    }

    // Accepted but not stored.
    public void setReserved(String value) {
    }

    public void setMessageType(int value) {
        this.messageType = value;
    }

    public void setPriority(int value) {
        this.priority = value;
    }

    public void setRule(String value) {
        this.rule = value;
    }

    /**
     * notifyId and the other int fields stay 0 when never set.
     */
    public void setNotifyId(int value) {
        this.notifyId = value;
    }

    public void setStartDate(String value) {
        this.startDate = value;
    }

    public void setChannel(String value) {
        this.channel = value;
    }

    public void setTaskId(String value) {
        this.taskId = value;
    }

    public void setTimeRanges(String value) {
        this.timeRanges = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    @Override
    public String toString() {
        // Omits priority, extra, channel, groupKey and summary, prints null fields as null, and
        // some fields are not separated by a comma.
        return "DataMessage{mMessageID='" + this.messageId + "'mMessageType='" + this.messageType + "'mAppPackage='" + this.appPackage + "', mTaskID='" + this.taskId + "'mTitle='" + this.title + "'mNotifyID='" + this.notifyId + "', mContent='" + this.content + "', mGlobalId='" + this.globalId + "', mBalanceTime='" + this.balanceTime + "', mStartDate='" + this.startDate + "', mEndDate='" + this.endDate + "', mTimeRanges='" + this.timeRanges + "', mRule='" + this.rule + "', mForcedDelivery='" + this.forcedDelivery + "', mDistinctContent='" + this.distinctContent + "', mAppId='" + this.appId + "'}";
    }
}
