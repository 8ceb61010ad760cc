/*
 * Adapts MediaPlayer completion to static hooks on the selfie and document activities, choosing
 * the target by the int code given at construction. Codes 0 and 1 go to SelfieActivity hooks, and
 * any other value goes to DocumentActivity.
 */
package com.drareza.vuonboardingsdk.selfie;

import android.media.MediaPlayer;

import com.drareza.capture.ScreenRecordActivity;
import com.drareza.vuonboardingsdk.document.DocumentActivity;

// Forwards media playback completion to the selfie or document activity chosen by "action".
public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int action;
    public final ScreenRecordActivity activity;

    public MediaCompletionListener(ScreenRecordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        int selected = this.action;
        ScreenRecordActivity screenRecordActivity = this.activity;
        // The stored activity is cast only at dispatch time, so the code must match the activity's
        // real class or a ClassCastException is thrown.
        switch (selected) {
            case 0:
                SelfieActivity.invokeOnWelcomeAudioDone((SelfieActivity) screenRecordActivity, mediaPlayer);
                return;
            case 1:
                SelfieActivity.invokeReleasePlayer((SelfieActivity) screenRecordActivity, mediaPlayer);
                return;
            default:
                DocumentActivity.loadSoundPlayerFor((DocumentActivity) screenRecordActivity, mediaPlayer);
                return;
        }
    }
}
