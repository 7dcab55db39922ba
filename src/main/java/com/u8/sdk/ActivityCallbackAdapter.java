/*
 * Implements each IActivityCallback method as a no-op, so a subclass registered through
 * U8SDK.setActivityCallback overrides only what it handles. U8SDK loops its registered callbacks
 * for events such as onStart, onResume and onActivityResult.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Empty bodies, so a callback overrides only the events it needs.
 */
public class ActivityCallbackAdapter implements IActivityCallback {

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onNewIntent(Intent newIntent) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	}
}
