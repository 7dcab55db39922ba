/*
 * Holds the result of one login check. The no-argument constructor marks failure and leaves every
 * other field at its default, while the five-argument one marks success; no setters exist, so
 * neither changes afterwards.
 */
package com.u8.sdk.verify;

/**
 * The X8 server's answer to a login; isSuc is false when the login was not authenticated.
 */
public class UToken {

	private boolean suc;
	private int userID;
	private String sdkUserID;
	private String username;
	private String sdkUsername;
	private String token;

	/**
	 * Here the userID is 0 and the strings are null, so isSuc must be checked before they are
	 * read.
	 */
	public UToken() {
		this.suc = false;
	}

	public UToken(int userID, String sdkUserID, String username, String sdkUsername, String token) {
		this.suc = true;
		this.userID = userID;
		this.sdkUserID = sdkUserID;
		this.username = username;
		this.sdkUsername = sdkUsername;
		this.token = token;
	}

	public boolean isSuc() {
		return suc;
	}

	public int getUserID() {
		return userID;
	}

	public String getSdkUserID() {
		return sdkUserID;
	}

	public String getUsername() {
		return username;
	}

	public String getSdkUsername() {
		return sdkUsername;
	}

	public String getToken() {
		return token;
	}
}
