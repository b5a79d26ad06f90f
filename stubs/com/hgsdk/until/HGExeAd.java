// Stand-in for the HG ad SDK's ad object: it only logs.
package com.hgsdk.until;

import android.app.Activity;
import android.util.Log;

public class HGExeAd {
    public int raAdSetting = 1, raAdTask = 2, raAdPet = 3, raAdSkill1 = 4, raAdSkill2 = 5, raAdSkill3 = 6, raAdClean = 7;

    public void init(Activity activity, int num) { Log.i("HGExeAd", "init " + num); }
    public void loadNative(int placement) { Log.i("HGExeAd", "native ad of placement " + placement); }
    public void onDestroy() { Log.i("HGExeAd", "onDestroy"); }
}
