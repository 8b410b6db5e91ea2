package com.mintegral.msdk.base.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public final class Logger {
    private Logger() {
    }

    /**
     * Logs a debug line; a null message is logged as "null".
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
