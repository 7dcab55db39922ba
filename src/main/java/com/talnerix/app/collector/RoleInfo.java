/*
 * Mutable holder for one role's SDK user id, role id, name, server id and level, plus first, last
 * and serverName; each field has a getter and a setter.
 */
package com.talnerix.app.collector;

public class RoleInfo {
	// 用户sdk id
	private String userId;
	// 角色id
	private String roleId;
	// 角色名称
	private String roleName;
	// 角色所在服务器id
	private String serverId;
	// 角色等级
	private String roleLevel;
	private String first;
	/**
	 * Unlike first, which is a String, last is an int.
	 */
	private int last;
	/**
	 * The constructor does not set this field, so it stays null until setServerName is called.
	 */
	private String serverName;


	/**
	 * Stores all seven arguments unchanged; the level is kept as a String, not parsed.
	 */
	public RoleInfo(String userId, String roleId, String roleName,
			String serverId, String roleLevel, String first, int last) {
		super();
		this.userId = userId;
		this.roleId = roleId;
		this.roleName = roleName;
		this.serverId = serverId;
		this.roleLevel = roleLevel;
		this.first = first;
		this.last = last;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setLast(int last) {
		this.last = last;
	}
	public int getLast(){
		return last;
	}
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}
}
