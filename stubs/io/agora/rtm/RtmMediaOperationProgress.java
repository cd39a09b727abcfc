// Stand-in for io.agora.rtm.RtmMediaOperationProgress (Agora RTM SDK 1.x, not served).
package io.agora.rtm;

public class RtmMediaOperationProgress {
    public long totalSize;
    public long currentSize;
}
