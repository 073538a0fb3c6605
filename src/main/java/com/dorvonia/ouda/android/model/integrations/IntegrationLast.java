/*
 * Tracks, per rule and customer, the last points time and how many operations happened that day,
 * as the field comments describe. Equality and hashing use the rule, time and operation count but
 * not customerId or id, so matching tracking data for two customers compares equal. The
 * constructor fills every field except id.
 */
package com.dorvonia.ouda.android.model.integrations;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.Date;

/**
 * 积分关系表
 */
public class IntegrationLast extends BaseEntity{
	private Integer id;//id
	private IntegrationRule integrationRule;//积分规则
	private Integer customerId;//客户id
	private Date integrationTime;//上次积分时间
	private Integer operationTimes;//当天操作次数
	
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public IntegrationRule getIntegrationRule() {
		return integrationRule;
	}
	public void setIntegrationRule(IntegrationRule integrationRule) {
		this.integrationRule = integrationRule;
	}
	public Integer getCustomerId() {
		return customerId;
	}
	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}
	public Date getIntegrationTime() {
		return integrationTime;
	}
	public void setIntegrationTime(Date integrationTime) {
		this.integrationTime = integrationTime;
	}
	public Integer getOperationTimes() {
		return operationTimes;
	}
	public void setOperationTimes(Integer operationTimes) {
		this.operationTimes = operationTimes;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Relies on IntegrationRule.hashCode, which uses actionName and integrationType. Changing
		// the rule, time or operationTimes while this object is in a hash-based collection leaves
		// it under its old hash, so the collection can no longer find it.
		result = prime * result + ((integrationRule == null) ? 0 : integrationRule.hashCode());
		result = prime * result + ((integrationTime == null) ? 0 : integrationTime.hashCode());
		result = prime * result + ((operationTimes != null) ? operationTimes.hashCode() : 0);
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		IntegrationLast other = (IntegrationLast) obj;
		// Rules are compared through IntegrationRule.equals, so two separate rule objects with the
		// same name and type match.
		if (integrationRule == null) {
			if (other.integrationRule != null)
				return false;
		} else if (!integrationRule.equals(other.integrationRule))
			return false;
		if (integrationTime == null) {
			if (other.integrationTime != null)
				return false;
		} else if (!integrationTime.equals(other.integrationTime))
			return false;
		// Integer values are compared by value through equals, not by identity.
		if (operationTimes == null) {
			if (other.operationTimes != null)
				return false;
		} else if (!operationTimes.equals(other.operationTimes))
			return false;
		return true;
	}
	public IntegrationLast() {
	}
	public IntegrationLast(IntegrationRule integrationRule,
			Integer customerId, Date integrationTime, Integer operationTimes) {
		this.integrationRule = integrationRule;
		this.customerId = customerId;
		this.integrationTime = integrationTime;
		this.operationTimes = operationTimes;
	}
	@Override
	public String toString() {
		// The rule is left out, and the Date prints in its default toString form.
		return "IntegrationLast [id=" + id + ", customerId=" + customerId
				+ ", integrationTime=" + integrationTime + ", operationTimes="
				+ operationTimes + "]";
	}
	
	
}
