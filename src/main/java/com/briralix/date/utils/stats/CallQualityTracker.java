/*
 * Keeps per-stream quality stats by integer stream id and turns numeric quality codes into short
 * labels. Stats for a stream are returned only when its id is in both the reported list and the
 * stats map; otherwise the result is null.
 */
package com.briralix.date.utils.stats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallQualityTracker {
    private List<Integer> reportedIds = new ArrayList<>();
    private Map<Integer, StreamStats> statsById = new HashMap<>();
    private boolean active = false;

    /**
     * Clears both collections but leaves the active flag unchanged.
     */
    public void reset() {
        reportedIds.clear();
        statsById.clear();
    }

    public StreamStats getStats(int streamId) {
        if (reportedIds.contains(streamId) && statsById.containsKey(streamId)) {
            return statsById.get(streamId);
        } else {
            return null;
        }
    }

    public boolean isActive() {
        return active;
    }

    public String qualityLabel(int quality) {
        switch (quality) {
            case 1:
                return "Exc";
            case 2:
                return "Good";
            case 3:
                return "Poor";
            case 4:
                return "Bad";
            case 5:
                return "VBad";
            case 6:
                return "Down";
            // Codes outside 1 to 6, such as 0 or 7, map to "Unk".
            default:
                return "Unk";
        }
    }
}
