// Stand-in for the HG ad SDK's rewarded video callback.
package com.hgsdk.until.ad;

public interface HGMovieCallback {
    void onAdSuccess();
    void onAdFailed();
    void onAdClick();
    void onFrequency();
    void onVideoPlayStart();
    void onVideoPlayError();
    void onVideoPlayComplete();
    void onVideoPlayClose();
    void onLandingPageOpen();
    void onLandingPageClose();
}
