/*
 * Hosts the Unity player as the whole screen, forwarding input, focus, configuration and lifecycle
 * events to it, and wires in the HG ad and exit SDK. onCreate builds the player, stores the
 * activity in a static field, asks NativeLoader.getNum for a number (0 if the native library fails
 * to load) and passes it to exeAd.init. A floating popup appears two seconds later. Its click
 * opens an HGPopDlg. The static ShowMsg turns string commands into UI-thread work, so it depends
 * on onCreate having already set m_activity and exeAd.
 */
package com.dratavex.pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.hgsdk.floatview.FloatPopup;
import com.hgsdk.floatview.HGPopDlg;
import com.hgsdk.floatview.Util;
import com.hgsdk.until.HGExeAd;
import com.hgsdk.until.HGExitCallback;
import com.hgsdk.until.HGSDK;
import com.hgsdk.until.ad.HGMovie;
import com.hgsdk.until.ad.HGMovieCallback;
import com.dratavex.nativeload.vivo.NativeLoader;
import com.unity3d.player.UnityPlayer;

public class MainActivity extends Activity implements FloatPopup.OnClickListener {

    /**
     * Static so ShowMsg can reach it. It stays null until onCreate, which is why onDestroy checks
     * it.
     */
    static HGExeAd exeAd = null;
    protected UnityPlayer mUnityPlayer;
    private static MainActivity m_activity = null;
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		// Only ACTION_MULTIPLE key events go straight to Unity. All others take normal dispatch,
		// and releases still reach Unity through onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)    { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onTouchEvent(MotionEvent event)         { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Called before setContentView, since window features can't be requested once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.RGBX_8888);
		// Must be assigned here, before any of the input or lifecycle overrides dereference
		// mUnityPlayer.
		mUnityPlayer=new CUnityPlayer(this);
		setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        m_activity = this;
		int num = NativeLoader.getNum();
        exeAd = new HGExeAd();
        exeAd.init(this, num);
		initPopup();
    }
	private void initPopup(){
		Util.setContext(this);
		Runnable runnable = new Runnable() {
			public void run() {
				FloatPopup.getInstance().show();
			}
		};
		// The Handler is created on the main thread, so the popup shows on the UI thread after
		// 2000 ms. Util.setContext runs first so the popup has a context.
		new Handler().postDelayed(runnable, 2000);
	}
	@Override
	public void onXfqClick() {
		new HGPopDlg(this).show();
	}

	/**
	 * Shuts down Unity before the activity is destroyed. Then exeAd is released if init ran.
	 */
	@Override protected void onDestroy ()    { mUnityPlayer.quit();  super.onDestroy();  if(exeAd != null) exeAd.onDestroy();}
	/**
	 * Stores the new intent so a later getIntent returns it instead of the launch intent.
	 */
	@Override protected void onNewIntent(Intent intent) { setIntent(intent); }
	@Override protected void onPause()       { super.onPause();      mUnityPlayer.pause();  HGSDK.sdkPause(this);}
	@Override protected void onResume()      { super.onResume();     mUnityPlayer.resume();  HGSDK.sdkResume(this);}
	@Override public void onLowMemory()      { super.onLowMemory(); }
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
	}
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	/**
	 * Matches msg with equals, so a null msg throws. "more" and unknown commands do nothing. Each
	 * action goes through runOnUiThread, which runs at once on the UI thread and posts otherwise.
	 */
	public static void ShowMsg(final String msg) {
		if (msg.equals("exit")){
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					// onExitSuccess finishes the activity and then ends the process with status 0.
					// On failure the app keeps running.
					HGSDK.sdkExit(m_activity, new HGExitCallback() {
						public void onExitSuccess() {
							m_activity.finish();
							System.exit(0);
						}
						public void onExitFail() {

						}
					});
				}
			});
		}else if(msg.equals("more")) {

		}else if(msg.equals("setting")) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					// Each command picks its own exeAd field for loadNative, e.g. "task" passes
					// raAdTask.
					exeAd.loadNative(exeAd.raAdSetting);
				}
			});
		}else if(msg.equals("task")) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					exeAd.loadNative(exeAd.raAdTask);
				}
			});
		}else if(msg.equals("pet")) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					exeAd.loadNative(exeAd.raAdPet);
				}
			});
		}else if(msg.equals("skill1")) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					exeAd.loadNative(exeAd.raAdSkill1);
				}
			});
		}else if(msg.equals("skill2")) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					exeAd.loadNative(exeAd.raAdSkill2);
				}
			});
		}else if(msg.equals("skill3")) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					exeAd.loadNative(exeAd.raAdSkill3);
				}
			});
		}else if(msg.equals("clean")) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					exeAd.loadNative(exeAd.raAdClean);
				}
			});
		}else if(msg.equals("spin")) {
			m_activity.runOnUiThread(new Runnable() {
				public void run() {
					// Cancel just closes the dialog. Confirm starts a video ad.
					new AlertDialog.Builder(m_activity)
							.setTitle("免费领取")
							.setMessage("观看广告,免费领取奖励？")
							.setNegativeButton("取消", null)
							.setPositiveButton("确认", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {
									// Only onVideoPlayComplete acts, so the reward comes only
									// after the video plays to the end. Failed, closed or clicked
									// ads grant nothing.
									new HGMovie().create(m_activity, new HGMovieCallback() {
										public void onAdSuccess() {
										}

										public void onAdFailed() {
										}

										public void onAdClick() {
										}

										public void onFrequency() {
										}

										public void onVideoPlayStart() {
										}

										public void onVideoPlayError() {
										}

										public void onVideoPlayComplete() {
											m_activity.ExeSpin();
										}

										public void onVideoPlayClose() {
										}

										public void onLandingPageOpen() {
										}

										public void onLandingPageClose() {
										}
									});
								}
							}).show();

				}
			});
		}
	}
	public void ExeSpin(){
		// Targets the Unity object "HUD" and its method "exeSpin" by name with an empty argument,
		// so both names must match the Unity side.
		UnityPlayer.UnitySendMessage("HUD", "exeSpin", "");
	}
}
