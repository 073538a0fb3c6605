/*
 * Ties an IntegrationType to an Integer cashExchange value on top of BaseEntity, with no checks on
 * either; the getters and setters read and write the fields directly.
 */
package com.dorvonia.ouda.android.model.integrations;

import com.dorvonia.ouda.android.model.BaseEntity;

public class IntegrationExchange extends BaseEntity{
	private Integer id;//id
	private IntegrationType integrationType;//交易类型
	private Integer cashExchange;
	
	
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
	public Integer getCashExchange() {
		return cashExchange;
	}
	public void setCashExchange(Integer cashExchange) {
		this.cashExchange = cashExchange;
	}
	
	public IntegrationExchange() {
	}
	/**
	 * Sets only the type and cashExchange, so id stays null.
	 */
	public IntegrationExchange(IntegrationType integrationType,
			Integer cashExchange) {
		this.integrationType = integrationType;
		this.cashExchange = cashExchange;
	}
	@Override
	public String toString() {
		// Leaves out the integrationType and shows only id and cashExchange.
		return "IntegrationExchange [id=" + id + ", cashExchange="
				+ cashExchange + "]";
	}
	
	
}
