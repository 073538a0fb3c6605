/*
 * Holds the logged-in user's account and profile values: ids, login name, password, names and
 * paths, counts, role and level, points, phone and coin count. Every member is a plain accessor
 * with no checks or conversions.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 登录用户
 */
public class User extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String loginName;
	private String password;
	private String customerName;
	private String headerPath;
	private String sex;
	/**
	 * Area is a String here, while Customer keeps an Area object.
	 */
	private String area;
	private String signature;
	private int fansNumber;
	/**
	 * guanzhu holds a count next to fansNumber; both are ints defaulting to 0.
	 */
	private int guanzhu;
	/**
	 * isDaPei is an int, not a boolean, and its getter is getIsDaPei; the values it takes are not
	 * defined here.
	 */
	private int isDaPei;
	private int roleId;
	/**
	 * customerLevel is a String, unlike Customer's CustomerLevel object.
	 */
	private String customerLevel;
	/**
	 * integration and coinNum are separate int counts; nothing here links either to the
	 * UserIntegration type.
	 */
	private int integration;
	private String cellPhone;
	private int coinNum;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getHeaderPath() {
		return headerPath;
	}

	public void setHeaderPath(String headerPath) {
		this.headerPath = headerPath;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public int getFansNumber() {
		return fansNumber;
	}

	public void setFansNumber(int fansNumber) {
		this.fansNumber = fansNumber;
	}

	public int getGuanzhu() {
		return guanzhu;
	}

	public void setGuanzhu(int guanzhu) {
		this.guanzhu = guanzhu;
	}

	public int getIsDaPei() {
		return isDaPei;
	}

	public void setIsDaPei(int isDaPei) {
		this.isDaPei = isDaPei;
	}

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public String getCustomerLevel() {
		return customerLevel;
	}

	public void setCustomerLevel(String customerLevel) {
		this.customerLevel = customerLevel;
	}

	public int getIntegration() {
		return integration;
	}

	public void setIntegration(int integration) {
		this.integration = integration;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public int getCoinNum() {
		return coinNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

}
