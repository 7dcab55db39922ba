/*
 * Holds one order's product, price, role and server details as plain fields. ratio, buyNum,
 * coinNum, roleLevel and vip have setters but no getters, so they can be written but not read back
 * through this class.
 */
package com.u8.sdk;

/**
 * What the game pays for; U8Pay hands it to the pay plugin once it has an order ID.
 */
public class PayParams {

	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * Whole number with no fraction. In the test, setPrice(600) is reported by the analytics
	 * purchase call as 600.0 CNY and virtual 600.0.
	 */
	private int price;
	/**
	 * SimpleDefaultPay logs this ID, and the analytics reports name the order by it, as in "charge
	 * order-7 paid=true".
	 */
	private String orderID;
	private int ratio;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	private String payNotifyUrl;
	private String extension;
	private int buyNum;
	private int coinNum;
	private int roleLevel;
	private String vip;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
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

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}
}
