/*
 * Records one points entry for a customer: the rule applied, when it happened, the points, a
 * remark and the source form. The four-argument constructor fills the rule, customer, time and
 * remark, and copies the rule's type id into typeId. The points and form fields are set afterwards
 * through setters. Records count as equal when their customer and time match, whatever else they
 * hold.
 */
package com.dorvonia.ouda.android.model.integrations;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.Date;

/**
 * 积分历史记录表
 */
public class IntegrationHistory extends BaseEntity{
	private Integer id;//id
	private IntegrationRule integrationRule;//积分规则
	private Integer customerId;//客户id
	private Date integrationTime;//积分时间
	/**
	 * Defaults to true, so a new record counts as valid until setValid changes it.
	 */
	private Boolean valid = true;//是否有效
	private String remark;//积分备注
	/**
	 * Only the constructor fills this from the rule; setIntegrationRule does not update it.
	 */
	private Integer typeId;//规则type
	private String formNO;//单号
	private String formType;//单据类型
	private Integer num;//积分
	
	
	
	public String getFormNO() {
		return formNO;
	}
	public void setFormNO(String formNO) {
		this.formNO = formNO;
	}
	public String getFormType() {
		return formType;
	}
	public void setFormType(String formType) {
		this.formType = formType;
	}
	public Integer getTypeId() {
		return typeId;
	}
	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}
	public Integer getNum() {
		return num;
	}
	public void setNum(Integer num) {
		this.num = num;
	}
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
	public Boolean getValid() {
		return valid;
	}
	public void setValid(Boolean valid) {
		this.valid = valid;
	}
	
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Built from the same two fields that equals compares, time and then customer, so equal
		// records share a hash; with both null the result is 31*(31*1+0)+0 = 961.
		result = prime * result + ((integrationTime == null) ? 0 : integrationTime.hashCode());
		result = prime * result + ((customerId != null) ? customerId.hashCode() : 0);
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
		IntegrationHistory other = (IntegrationHistory) obj;
		// Rule, points, id and form fields play no part, so the same customer at the same instant
		// counts as a duplicate.
		if (integrationTime == null) {
			if (other.integrationTime != null)
				return false;
		} else if (!integrationTime.equals(other.integrationTime))
			return false;
		if (customerId == null) {
			if (other.customerId != null)
				return false;
		} else if (!customerId.equals(other.customerId))
			return false;
		return true;
	}
	public IntegrationHistory() {
	}
	public IntegrationHistory(IntegrationRule integrationRule,
			Integer customerId, Date integrationTime, String remark) {
		this.integrationRule = integrationRule;
		// A non-null rule must carry a non-null IntegrationType, because its id is read right
		// away; with a null rule, typeId stays null.
		if(null != integrationRule)
			this.typeId = integrationRule.getIntegrationType().getId();
		this.customerId = customerId;
		this.integrationTime = integrationTime;
		this.remark = remark;
	}
	@Override
	public String toString() {
		return "IntegrationHistory [id=" + id + ", remark=" + remark + "]";
	}
	
	
}
