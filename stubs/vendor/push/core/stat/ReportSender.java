// Stand-in for the push SDK's ReportSender (no registry serves it): keeps the reports it is given;
// nothing is sent anywhere.
package vendor.push.core.stat;

import push.message.ReportItem;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ReportSender {
    private static final List<ReportItem> kept = new ArrayList<ReportItem>();

    public static synchronized boolean send(Context context, List<ReportItem> items) {
        return kept.addAll(items);
    }
}
