// Stand-in for the HG ad SDK's pop-up dialog.
package com.hgsdk.floatview;

import android.app.AlertDialog;
import android.content.Context;

public class HGPopDlg extends AlertDialog {
    public HGPopDlg(Context context) {
        super(context);
        setMessage("More games");
    }
}
