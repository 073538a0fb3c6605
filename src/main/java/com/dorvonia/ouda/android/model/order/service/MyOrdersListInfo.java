/*
 * Plain data holder for one row in a list of service orders: brand and shop details, size, the
 * three price amounts, points and coin counts, the coordinator and outfit shown with it, its
 * status and service type. It does no parsing or checking; callers fill it with the setters and
 * read it with the getters, so each value is whatever was last set, or the Java default if nothing
 * was.
 */
package com.dorvonia.ouda.android.model.order.service;

public class MyOrdersListInfo {

	private String brandName;// 衣服品牌

	private String logoPath;// 商家logo

	private String tel;// 联系电话

	private String size;// 衣服大小

	/**
	 * Amounts are doubles, so arithmetic on them can carry binary rounding: 0.1 + 0.2 evaluates to
	 * 0.30000000000000004, so round before showing or comparing these values.
	 */
	private double originalPrice;// 原价

	private double needPaid;// 需要支付

	private double realPaid;// 实际支付

	/**
	 * Kept apart from the amounts; nothing in this class deducts it from needPaid or realPaid.
	 */
	private int usedIntegral;// 已经使用的积分

	/**
	 * Boxed, so it is null until setOrderId is called; unboxing getOrderId() into an int before
	 * then throws NullPointerException.
	 */
	private Integer orderId;// 订单编号

	/**
	 * Boxed like orderId, with the same null-until-set behavior.
	 */
	private Integer coordinatorId;// 搭配师编号

	private String coordinatorNike;// 搭配师昵称

	private String coordinatorHeader;// 搭配师头像

	private String coordinatorLevelName;// 搭配师等级

	private String matcherPath;// 搭配图片

	private String matcherName;// 搭配名称

	private double matcherPrice;// 搭配价格

	private String matcherDescription;// 搭配描述

	private int clothesCount;// 包含件数

	/**
	 * setStatus stores any int without checking it; a fresh object reports 0, which is none of the
	 * listed states.
	 */
	private int status;// 订单状态 1 待支付 2 待确定 3 待开始 4 待评价 5 退 款中 6 退款成功

	/**
	 * Also 0 until set, which is neither listed service type.
	 */
	private int type;// 服务类型 1：登门服务 2：到店服务

	/**
	 * These three explicit zeros equal the int default, so they start at 0 just as maxEarnIntegral
	 * does without an initializer.
	 */
	private int maxObtainCoinNum = 0;// 最大搭配币获取数

	private int obtainCoinNum = 0;// 消费搭配币获取数

	private int consumeCoinNum = 0;// 搭配币消费数

	private int maxEarnIntegral;// 最大积分获取数

	public Integer getOrderId() {
		return orderId;
	}

	/**
	 * Passing null is allowed and clears the id.
	 */
	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer getCoordinatorId() {
		return coordinatorId;
	}

	public void setCoordinatorId(Integer coordinatorId) {
		this.coordinatorId = coordinatorId;
	}

	public String getCoordinatorNike() {
		return coordinatorNike;
	}

	public void setCoordinatorNike(String coordinatorNike) {
		this.coordinatorNike = coordinatorNike;
	}

	public String getCoordinatorHeader() {
		return coordinatorHeader;
	}

	public void setCoordinatorHeader(String coordinatorHeader) {
		this.coordinatorHeader = coordinatorHeader;
	}

	public String getCoordinatorLevelName() {
		return coordinatorLevelName;
	}

	public void setCoordinatorLevelName(String coordinatorLevelName) {
		this.coordinatorLevelName = coordinatorLevelName;
	}

	public String getMatcherPath() {
		return matcherPath;
	}

	public void setMatcherPath(String matcherPath) {
		this.matcherPath = matcherPath;
	}

	public String getMatcherName() {
		return matcherName;
	}

	public void setMatcherName(String matcherName) {
		this.matcherName = matcherName;
	}

	public String getMatcherDescription() {
		return matcherDescription;
	}

	public void setMatcherDescription(String matcherDescription) {
		this.matcherDescription = matcherDescription;
	}

	public double getMatcherPrice() {
		return matcherPrice;
	}

	public void setMatcherPrice(double matcherPrice) {
		this.matcherPrice = matcherPrice;
	}

	public int getClothesCount() {
		return clothesCount;
	}

	public void setClothesCount(int clothesCount) {
		this.clothesCount = clothesCount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getMaxEarnIntegral() {
		return maxEarnIntegral;
	}

	public void setMaxEarnIntegral(int maxEarnIntegral) {
		this.maxEarnIntegral = maxEarnIntegral;
	}

	public int getUsedIntegral() {
		return usedIntegral;
	}

	public void setUsedIntegral(int usedIntegral) {
		this.usedIntegral = usedIntegral;
	}

	public double getRealPaid() {
		return realPaid;
	}

	public void setRealPaid(double realPaid) {
		this.realPaid = realPaid;
	}

	public double getNeedPaid() {
		return needPaid;
	}

	public void setNeedPaid(double needPaid) {
		this.needPaid = needPaid;
	}

	public double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getLogoPath() {
		return logoPath;
	}

	public void setLogoPath(String logoPath) {
		this.logoPath = logoPath;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public int getMaxObtainCoinNum() {
		return maxObtainCoinNum;
	}

	public void setMaxObtainCoinNum(int maxObtainCoinNum) {
		this.maxObtainCoinNum = maxObtainCoinNum;
	}

	public int getObtainCoinNum() {
		return obtainCoinNum;
	}

	public void setObtainCoinNum(int obtainCoinNum) {
		this.obtainCoinNum = obtainCoinNum;
	}

	public int getConsumeCoinNum() {
		return consumeCoinNum;
	}

	public void setConsumeCoinNum(int consumeCoinNum) {
		this.consumeCoinNum = consumeCoinNum;
	}

}
