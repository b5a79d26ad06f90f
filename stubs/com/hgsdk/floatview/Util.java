// Stand-in for the HG ad SDK's holder of the floating ball's context.
package com.hgsdk.floatview;

import android.content.Context;

public class Util {
    private static Context context;

    public static void setContext(Context c) { context = c; }
    public static Context getContext() { return context; }
}
