// Stand-in for the HG ad SDK's rewarded video: it plays through at once.
package com.hgsdk.until.ad;

import android.app.Activity;

public class HGMovie {
    public void create(Activity activity, HGMovieCallback callback) {
        callback.onAdSuccess();
        callback.onVideoPlayStart();
        callback.onVideoPlayComplete();
        callback.onVideoPlayClose();
    }
}
