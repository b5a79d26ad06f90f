// Stand-in for the HG ad SDK's floating ball.
package com.hgsdk.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

public class FloatPopup {
    public interface OnClickListener { void onXfqClick(); }

    private static final FloatPopup instance = new FloatPopup();

    public static FloatPopup getInstance() { return instance; }

    public void show() {
        Context context = Util.getContext();
        TextView ball = new TextView(context);
        ball.setText("HG");
        ball.setTextColor(Color.WHITE);
        ball.setBackgroundColor(Color.BLUE);
        ball.setOnClickListener(view -> {
            if (context instanceof OnClickListener) ((OnClickListener) context).onXfqClick();
        });
        ((Activity) context).addContentView(ball, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Log.i("FloatPopup", "floating ball shown");
    }
}
