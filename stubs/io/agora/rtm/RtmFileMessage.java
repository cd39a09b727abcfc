// Stand-in for io.agora.rtm.RtmFileMessage (Agora RTM SDK 1.x, not served); the stand-in client never sends one.
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
}
