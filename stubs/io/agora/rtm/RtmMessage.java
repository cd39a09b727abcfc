// Stand-in for io.agora.rtm.RtmMessage (Agora RTM SDK 1.x, not served): a text peer message.
package io.agora.rtm;

public class RtmMessage {
    private String text;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
