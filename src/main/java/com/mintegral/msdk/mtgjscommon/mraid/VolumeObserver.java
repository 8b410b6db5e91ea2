/*
 * Turns the platform's volume-change broadcasts into percentages of the music stream's maximum for
 * one listener. start registers the one receiver and stop unregisters it; the started flag keeps
 * the two paired, so a repeated start or stop does nothing.
 */
package com.mintegral.msdk.mtgjscommon.mraid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Volume observer: while started, hands each change of the music stream's volume to its listener,
 * as a percentage of that stream's maximum.
 */
public final class VolumeObserver {
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    private final Context context;
    private final Listener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Each broadcast reads the current music volume rather than the intent's extras; e.g.
            // volume 7 of max 15 gives 7 * 100.0 / 15 ≈ 46.67.
            listener.onVolumeChanged(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100.0 / max);
        }
    };
    /**
     * Without this flag, stop could call unregisterReceiver for a receiver that is not registered,
     * which throws.
     */
    private boolean started;

    public VolumeObserver(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        if (!started) {
            context.registerReceiver(receiver, new IntentFilter(VOLUME_CHANGED_ACTION));
            started = true;
        }
    }

    public void stop() {
        if (started) {
            context.unregisterReceiver(receiver);
            started = false;
        }
    }

    /**
     * Receives the new volume, in percent.
     */
    public interface Listener {
        void onVolumeChanged(double volume);
    }
}
