/*
 * A user plugin covering login, account switch, logout, account center and game data reports.
 */
package com.u8.sdk;

public interface IUser extends IPlugin {
	void login();
	void switchLogin();
	void logout();
	void showAccountCenter();
	void submitExtraData(UserExtraData extraData);
}
