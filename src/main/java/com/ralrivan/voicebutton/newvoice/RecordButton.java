/*
 * A press-and-hold voice recording button. ACTION_DOWN needs the RECORD_AUDIO permission and then
 * starts a MediaRecorder writing a new file under the cache's voice directory. While the finger
 * moves, lifting it above the button's top edge switches to the cancel state. On ACTION_UP the
 * recording is finished with that state, and ACTION_CANCEL always discards it. finishRecording()
 * stops and releases the recorder. It deletes the file if the recording was cancelled, failed to
 * stop or was too short; otherwise it gives the path and whole seconds to the listener. A non-null
 * recorder is the shared sign that a recording is running.
 */
package com.ralrivan.voicebutton.newvoice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrivan.voicebutton.utils.PermissionChecker;

import java.io.File;
import java.io.IOException;

import chat.rocket.android.R;

/**
 * Press and hold to record a voice message, release to finish it. Recording runs with
 * MediaRecorder (AAC in an .m4a file in the app's cache). Sliding the finger up off the button
 * and releasing cancels; a recording shorter than a second is dropped. A finished recording goes
 * to the {@link OnFinishedRecordListener} with its length in seconds.
 */
public class RecordButton extends AppCompatTextView {

    /** Gets each finished recording. */
    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int seconds);
    }

    private static final String TAG = "RecordButton";
    /**
     * Recordings shorter than this many milliseconds are deleted instead of being reported.
     */
    private static final long MIN_MILLIS = 1000;

    private OnFinishedRecordListener listener;
    /**
     * Non-null only between a successful startRecording() and finishRecording(), and both
     * setCancel() and finishRecording() check it.
     */
    private MediaRecorder recorder;
    private File file;
    /**
     * elapsedRealtime is monotonic, so changes to the wall clock don't alter the measured length.
     */
    private long startTime;
    private boolean cancel;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.record_button_background);
        setText(R.string.record_button_normal);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false here means the rest of the gesture does not come to this view,
                // so no recording starts.
                if (!PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    return false;
                }
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // getY is relative to the view's top, so only sliding above the button cancels.
                // Sliding sideways or below keeps the recording.
                setCancel(event.getY() < 0);
                return true;
            case MotionEvent.ACTION_UP:
                finishRecording(cancel);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken away by the system is always discarded, whatever the finger's
                // position was.
                finishRecording(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setCancel(boolean cancel) {
        // Does nothing when no recording is running or the state is unchanged, so the text only
        // changes on a transition.
        if (recorder != null && this.cancel != cancel) {
            this.cancel = cancel;
            setText(cancel ? R.string.record_button_cancel : R.string.record_button_recording);
        }
    }

    private void startRecording() {
        File dir = new File(getContext().getCacheDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp in the name gives each recording its own file.
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        // MediaRecorder requires this order: source, format, encoder, output, prepare, start.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "could not start recording", e);
            recorder.release();
            recorder = null;
            file.delete();
            return;
        }
        // Timing starts only once start() has succeeded.
        startTime = SystemClock.elapsedRealtime();
        // Clears the cancel state left over from the previous gesture.
        cancel = false;
        setPressed(true);
        setText(R.string.record_button_recording);
    }

    private void finishRecording(boolean cancelled) {
        // The button is reset before the recorder check, so it also resets when nothing was
        // recording.
        setPressed(false);
        setText(R.string.record_button_normal);
        if (recorder == null) {
            return;
        }
        // For a 2.7 s hold, millis is 2700 and 2 seconds are reported, while 999 ms is dropped.
        long millis = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopping right after starting throws: no audio was written
            stopped = false;
        }
        // The recorder is released on every path, and nulling it lets the next press start a new
        // one.
        recorder.release();
        recorder = null;
        if (cancelled || !stopped || millis < MIN_MILLIS) {
            file.delete();
            // The too-short toast also shows when stop failed, but not when the user cancelled.
            if (!cancelled) {
                Toast.makeText(getContext(), R.string.record_button_too_short, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (listener != null) {
            // Seconds are truncated. Without a listener the file stays in the cache unreported.
            listener.onFinishedRecord(file.getAbsolutePath(), (int) (millis / 1000));
        }
    }
}
