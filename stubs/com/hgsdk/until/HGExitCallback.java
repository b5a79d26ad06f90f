// Stand-in for the HG ad SDK's exit callback.
package com.hgsdk.until;

public interface HGExitCallback {
    void onExitSuccess();
    void onExitFail();
}
