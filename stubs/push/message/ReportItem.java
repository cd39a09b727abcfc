// Stand-in for the push SDK's ReportItem (no registry serves it): one report entry, of a message or
// of an app token alone; it keeps nothing, since nothing reads an entry back.
package push.message;

public class ReportItem {
    public ReportItem(String packageName, String appToken) {
    }

    public ReportItem(int messageType, String packageName, String globalId, String taskId, String appToken, String extra, String channel, String groupKey) {
    }
}
