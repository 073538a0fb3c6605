/*
 * Links an IntegrationType to the two settings named in the field comments: how many points
 * exchange for one unit of money, and the largest share of a total they may cover. Both values are
 * stored exactly as given, and the 0 to 1 bound noted on the share is not checked here.
 */
package com.dorvonia.ouda.android.model.integrations;

import com.dorvonia.ouda.android.model.BaseEntity;

public class IntegrationDiscount extends BaseEntity{
	private Integer id;//id
	private IntegrationType integrationType;//交易类型
	private Integer discountExchange;//多少积分兑换 1.RMB
	private Double discountOfTotal;//支持最大算账比例 0-1 包含1
	
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public IntegrationType getIntegrationType() {
		return integrationType;
	}
	public void setIntegrationType(IntegrationType integrationType) {
		this.integrationType = integrationType;
	}
	public Integer getDiscountExchange() {
		return discountExchange;
	}
	public void setDiscountExchange(Integer discountExchange) {
		this.discountExchange = discountExchange;
	}
	public Double getDiscountOfTotal() {
		return discountOfTotal;
	}
	public void setDiscountOfTotal(Double discountOfTotal) {
		this.discountOfTotal = discountOfTotal;
	}
	public IntegrationDiscount() {
	}
	/**
	 * Leaves id null, so the object has no id until setId is called.
	 */
	public IntegrationDiscount(IntegrationType integrationType,
			Integer discountExchange, Double discountOfTotal) {
		this.integrationType = integrationType;
		this.discountExchange = discountExchange;
		this.discountOfTotal = discountOfTotal;
	}
	@Override
	public String toString() {
		// The integrationType is not included in this text.
		return "IntegrationDiscount [id=" + id + ", discountExchange="
				+ discountExchange + ", discountOfTotal=" + discountOfTotal
				+ "]";
	}
	
	
}
