/*
 * A push-to-talk button that drives the shared ZimAudioRecordManager from touch events and reports
 * through RecordAudioListener. Pressing asks the listener whether recording may start and for a
 * file path, then prepares and starts recording; moving tracks whether the finger slid far enough
 * up to cancel; release cancels or stops. Without a listener every touch is consumed and nothing
 * records. The recording flag lets stop and cancel act only after a successful start.
 */
package com.briralix.date.ui.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

@SuppressLint("AppCompatCustomView")
public class ZimRecordAudioView extends Button {
    private RecordAudioListener listener=null;
    private boolean inCancelZone=false;
    private float startY;
    private ZimAudioRecordManager recordManager;
    private boolean recording;

    public ZimRecordAudioView(Context context) {
        super(context);
        initManager(context);
    }

    public ZimRecordAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initManager(context);
    }

    public ZimRecordAudioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initManager(context);
    }

    /**
     * Cancel needs the finger at least 150 view pixels above the DOWN point: startY 120 and y -40
     * differ by 160, so it cancels.
     */
    private boolean isCancelGesture(float y) {
        return startY - y >= 150;
    }

    private void initManager(Context context) {
        recordManager = ZimAudioRecordManager.getInstance();
    }

    /**
     * Runs for every move, so the listener gets repeated zone callbacks, not only on transitions.
     */
    private void handleMove(MotionEvent event) {
        //cancel
        boolean ret = isCancelGesture(event.getY());
        inCancelZone = ret;
        if (ret) {
            listener.onCancelZoneEntered();
        } else {
            listener.onSendZoneEntered();
        }
    }

    /**
     * Does nothing if recording never started; the cancel path clears the flag and reports through
     * onRecordError.
     */
    private void endRecording(){
        if(recording){
            if(inCancelZone){
                recording = false;
                recordManager.cancelRecording();
                listener.onRecordError();
            }else{
                stopRecording();
            }
        }
    }

    private void stopRecording() {
        if (recording) {
            try {
                // The flag is cleared before stopping, so a throwing stop still leaves recording
                // false and is reported as an error.
                recording = false;
                recordManager.stopRecording();
                listener.onRecordStopped();
            } catch (Exception e) {
                listener.onRecordError();
            }
        }
    }

    /**
     * recording is set only after both prepare and start succeed; on failure it stays false, so
     * the later release does nothing.
     */
    private void startRecording(){
        if(listener.canStartRecord()){
            String recordPath = listener.getRecordFilePath();
            try {
                recordManager.prepareRecording(recordPath);
                recordManager.startRecording();
                recording=true;
            } catch (Exception e) {
                listener.onRecordError();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super keeps the button's pressed and click handling, but true is always returned so the
        // rest of the gesture keeps arriving.
        super.onTouchEvent(event);
        if(listener==null){
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_UP:
                setSelected(false);
                endRecording();
                break;
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture is forced into the cancel zone, so the partial recording is
                // discarded rather than stopped normally.
                inCancelZone=true;
                endRecording();
                break;
            }
            case MotionEvent.ACTION_DOWN:
                setSelected(true);
                // startY is captured before recording starts so the first move compares against
                // this press.
                startY = event.getY();
                listener.onSendZoneEntered();
                startRecording();
                break;
        }
        return true;
    }

    public void setRecordAudioListener(RecordAudioListener listener){
        this.listener=listener;
    }

    public interface RecordAudioListener{
        boolean canStartRecord();
        void onSendZoneEntered();
        boolean onRecordError();
        void onCancelZoneEntered();
        boolean onRecordStopped();
        String getRecordFilePath();
    }
}
