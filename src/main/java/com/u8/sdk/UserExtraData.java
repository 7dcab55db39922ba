/*
 * Holds one game event's role, server, money and item fields. The test shows how the analytics
 * side reads them: type 2 reports the account as REGISTERED, type 11 reports itemID and itemNum as
 * bought, and types 12 and 14 report them as used.
 */
package com.u8.sdk;

/**
 * Game data that the page submits; dataType tells what happened (2 create role, 3 enter game,
 * 4 level up, 11 item bought, 12 and 14 item used).
 */
public class UserExtraData {

	private int dataType;
	private String roleID;
	private String roleName;
	/**
	 * Kept as text and not checked here. In the test, "1" with type 2 and "twelve" with type 4 are
	 * both reported as level 0, while "12" with type 3 from the page is reported as 12.
	 */
	private String roleLevel;
	private int serverID;
	private String serverName;
	private int moneyNum;
	private long roleCreateTime;
	private long roleLevelUpTime;
	private String vip;
	private long dataModifyTime;
	/**
	 * With itemID "gem" and itemNum 2, the test's types 11, 12 and 14 report "item gem bought: 2"
	 * or "item gem used: 2".
	 */
	private String itemID;
	private int itemNum;
	private int moneyType;
	private String rolePreLevel;
	private String customType;
	private String customData;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public void setRoleLevelUpTime(long roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public void setDataModifyTime(long dataModifyTime) {
		this.dataModifyTime = dataModifyTime;
	}

	public String getItemID() {
		return itemID;
	}

	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	public int getItemNum() {
		return itemNum;
	}

	public void setItemNum(int itemNum) {
		this.itemNum = itemNum;
	}

	public void setMoneyType(int moneyType) {
		this.moneyType = moneyType;
	}

	public void setRolePreLevel(String rolePreLevel) {
		this.rolePreLevel = rolePreLevel;
	}

	public void setCustomType(String customType) {
		this.customType = customType;
	}

	public void setCustomData(String customData) {
		this.customData = customData;
	}
}
