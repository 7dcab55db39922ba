/*
 * Answers login and switch synchronously, building a JSON result from the guest ID and passing it
 * to U8SDK, which then has the server authenticate it. The ID is made once and reused, so every
 * login on one install yields the same account. signedInName holds the current guest name for the
 * account-center toast and is cleared on logout.
 */
package com.u8.sdk.impl;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.u8.sdk.IUser;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Sign-in stand-in: the user plugin U8User takes where no channel user plugin is configured. It
 * signs in a guest account of this device, whose id is kept in the app's preferences.
 */
public class SimpleDefaultUser implements IUser {

	private String signedInName;

	@Override
	public boolean isSupportMethod(String methodName) {
		return false;
	}

	@Override
	public void login() {
		U8SDK.getInstance().onLoginResult(signIn());
	}

	@Override
	public void switchLogin() {
		// The listener receives the bare switch notice first and then the new result, which U8SDK
		// also sends for authentication.
		U8SDK.getInstance().onSwitchAccount();
		U8SDK.getInstance().onSwitchAccount(signIn());
	}

	@Override
	public void logout() {
		signedInName = null;
		U8SDK.getInstance().onLogout();
	}

	@Override
	public void showAccountCenter() {
		String tip = signedInName == null ? "未登录" : "当前帐号:" + signedInName;
		Toast.makeText(U8SDK.getInstance().getContext(), tip, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		Log.d("U8SDK", "guest account: game data " + extraData.getDataType() + " of role " + extraData.getRoleID());
	}

	private String signIn() {
		SharedPreferences prefs = U8SDK.getInstance().getContext().getSharedPreferences("u8_guest", 0);
		String guestId = prefs.getString("guestId", null);
		if (guestId == null) {
			// A random UUID without dashes is 32 hex characters; the name below takes the first 8,
			// for example guest_1a2b3c4d.
			guestId = UUID.randomUUID().toString().replace("-", "");
			// apply writes to disk later, but the in-memory preferences hold the value at once, so
			// the next sign-in reads it back.
			prefs.edit().putString("guestId", guestId).apply();
		}
		signedInName = "guest_" + guestId.substring(0, 8);
		try {
			return new JSONObject().put("sdkUserID", guestId).put("sdkUsername", signedInName).toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
