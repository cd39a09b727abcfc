/*
 * Flattens a map of app tokens to data messages into report items tagged with this app's package
 * name, then sends them all in one call; a null map returns false without sending.
 */
package app.report;

import push.message.DataMessage;
import push.message.ReportItem;
import vendor.push.core.stat.ReportSender;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppReporter {

	public static boolean reportPackages(Context context, Map<String, List<DataMessage>> packages) {
		if (packages == null) {
			return false;
		}

		String packageName = context.getPackageName();
		List<ReportItem> reportItems = new ArrayList<ReportItem>();
		for (String appToken: packages.keySet()) {
			List<DataMessage> messages = packages.get(appToken);
			if (messages != null) {
				for (DataMessage message : messages) {
					reportItems.add(new ReportItem(message.getMessageType(), packageName, message.getGlobalId(),
							message.getTaskId(), appToken, null, message.getChannel(), message.getGroupKey()));
				}
			} else {
				// No messages for this key: report the key alone
				reportItems.add(new ReportItem(packageName, appToken));
			}
		}

		// The result is whatever the sender returns; an empty map still reaches it with an empty
		// list.
		return ReportSender.send(context, reportItems);
	}

}
