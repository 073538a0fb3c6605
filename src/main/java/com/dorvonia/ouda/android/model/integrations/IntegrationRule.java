/*
 * Describes how points are given for one action of an IntegrationType: first-time and regular
 * scores, a date window, an on/off flag, a frequency and a set of IntegrationIncrementRule
 * entries. A rule's identity is the pair actionName and integrationType. IntegrationLast relies on
 * this pair when it compares or hashes its rule.
 */
package com.dorvonia.ouda.android.model.integrations;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 积分规则表
 */
public class IntegrationRule extends BaseEntity {
	private Integer id;// id
	private IntegrationType integrationType;// 会员积分类型
	private String actionName;// 行为名称
	private Integer firstScores;// 首次奖励积分
	private Integer scores;// 奖励积分
	private Date startDate;// 赠送积分开始日期
	private Date endDate;// 赠送积分结束时间
	/**
	 * Starts false, and the full constructor does not set it, so it stays false until setIsScores
	 * changes it.
	 */
	private Boolean isScores = false;// 是否运行赠送积分
	private Integer times;// 多少次操作赠送 1次/times天
	private String timesType;// 时间类型 天/小时/分
	/**
	 * Defaults to an empty HashSet, but the full constructor replaces it with whatever set is
	 * passed, including null, and stores that set without copying it.
	 */
	private Set<IntegrationIncrementRule> rules = new HashSet<IntegrationIncrementRule>();// 积分递加规则

	public IntegrationRule() {
	}

	public IntegrationRule(IntegrationType integrationType, String actionName,
			Integer firstScores, Integer scores, Date startDate, Date endDate,
			Integer times, String timesType,
			Set<IntegrationIncrementRule> rules) {
		this.integrationType = integrationType;
		this.actionName = actionName;
		this.firstScores = firstScores;
		this.scores = scores;
		this.startDate = startDate;
		this.endDate = endDate;
		this.times = times;
		this.timesType = timesType;
		this.rules = rules;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Boolean getIsScores() {
		return isScores;
	}

	public void setIsScores(Boolean isScores) {
		this.isScores = isScores;
	}

	public IntegrationType getIntegrationType() {
		return integrationType;
	}

	public void setIntegrationType(IntegrationType integrationType) {
		this.integrationType = integrationType;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public Integer getFirstScores() {
		return firstScores;
	}

	public void setFirstScores(Integer firstScores) {
		this.firstScores = firstScores;
	}

	public Integer getScores() {
		return scores;
	}

	public void setScores(Integer scores) {
		this.scores = scores;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Integer getTimes() {
		return times;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	public String getTimesType() {
		return timesType;
	}

	public void setTimesType(String timesType) {
		this.timesType = timesType;
	}

	public Set<IntegrationIncrementRule> getRules() {
		// Returns the stored set itself, so callers that add or remove entries change this rule's
		// set directly.
		return rules;
	}

	public void setRules(Set<IntegrationIncrementRule> rules) {
		this.rules = rules;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Mixes in only actionName and then integrationType, matching equals; scores, dates and
		// rules do not affect the hash, so editing them does not change where a rule sits in a
		// hash set.
		result = prime * result + ((actionName == null) ? 0 : actionName.hashCode());
		result = prime * result + ((integrationType != null) ? integrationType.hashCode() : 0);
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
		IntegrationRule other = (IntegrationRule) obj;
		// Two rules with the same action name and type are equal even if their scores, dates,
		// flags or increment rules differ.
		if (actionName == null) {
			if (other.actionName != null)
				return false;
		} else if (!actionName.equals(other.actionName))
			return false;
		if (integrationType == null) {
			if (other.integrationType != null)
				return false;
		} else if (!integrationType.equals(other.integrationType))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Concatenation calls toString on integrationType and on every element of rules, so the
		// output grows with the size of the set.
		return "IntegrationRule [id=" + id + ", integrationType="
				+ integrationType + ", actionName=" + actionName
				+ ", firstScores=" + firstScores + ", scores=" + scores
				+ ", startDate=" + startDate + ", endDate=" + endDate
				+ ", times=" + times + ", timesType=" + timesType + ", rules="
				+ rules + "]";
	}

}
