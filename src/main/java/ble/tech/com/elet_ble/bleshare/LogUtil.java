package ble.tech.com.elet_ble.bleshare;

import android.util.Log;

public class LogUtil {
    /**
     * Writes one debug line to the log under tag.
     */
    public static void log(String tag, String text) {
        Log.d(tag, text);
    }
}
