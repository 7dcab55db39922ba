/*
 * Contract for the host activity's lifecycle, back press, new intents, permission results,
 * activity results and configuration changes; TalkingdataSDK registers an ActivityCallbackAdapter
 * with U8SDK.setActivityCallback to receive these events.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityCallback{
	
	void onCreate(Activity activity);
	void onCreate();
	void onResume();
	void onPause();
	void onStop();
	void onDestroy();
	void onBackPressed();
	void onNewIntent(Intent newIntent);
	void onStart();
	void onRestart();
	void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
	void onActivityResult(int requestCode, int resultCode, Intent data);
	void onConfigurationChanged(Configuration newConfig);
}
