// Stand-in for the HG ad SDK: pause and resume log, exit asks for confirmation.
package com.hgsdk.until;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class HGSDK {
    public static void sdkPause(Activity activity) { Log.i("HGSDK", "sdkPause"); }
    public static void sdkResume(Activity activity) { Log.i("HGSDK", "sdkResume"); }
    public static void sdkExit(Activity activity, HGExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton("Exit", (dialog, which) -> callback.onExitSuccess())
                .setNegativeButton("Stay", (dialog, which) -> callback.onExitFail())
                .show();
    }
}
