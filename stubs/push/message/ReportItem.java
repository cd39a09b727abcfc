// Stand-in for the push SDK's ReportItem (no registry serves it): holds one report entry, of a
// message or of an app token alone.
package push.message;

public class ReportItem {
    private int messageType;
    private String packageName;
    private String globalId;
    private String taskId;
    private String appToken;
    private String extra;
    private String channel;
    private String groupKey;

    public ReportItem(String packageName, String appToken) {
        this.packageName = packageName;
        this.appToken = appToken;
    }

    public ReportItem(int messageType, String packageName, String globalId, String taskId, String appToken, String extra, String channel, String groupKey) {
        this.messageType = messageType;
        this.packageName = packageName;
        this.globalId = globalId;
        this.taskId = taskId;
        this.appToken = appToken;
        this.extra = extra;
        this.channel = channel;
        this.groupKey = groupKey;
    }
}
