/*
 * Carries one log entry about a supplier: when it happened, which supplier and which acting user
 * by numeric ID, and a free-text remark. No field is pre-filled, so logTime and logRemark stay
 * null and both IDs stay 0 until their setters run.
 */
package com.dorvonia.ouda.android.model.client;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.Date;

/**
 * 供应商日志
 * 
 */
public class SupplierLog extends BaseEntity{
	
	/**
	 * 操作日期
	 */
	private Date logTime;
	
	/**
	 * 供应商ID
	 */
	private int supplierId;
	
	/** 
	 * 操作使用者UserID 
	 */
	private int userId;
	
	/**
	 * 处理信息
	 */
	private String logRemark;

	
	public Date getLogTime() {
		return logTime;
	}

	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}
	
	public int getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getLogRemark() {
		return logRemark;
	}

	public void setLogRemark(String logRemark) {
		this.logRemark = logRemark;
	}

	@Override
	public String toString() {
		// A null logTime or logRemark appears as the text null.
		return "SupplierLog [logTime=" + logTime + ", supplierId=" + supplierId + ", userId=" + userId + ", logRemark="
				+ logRemark + "]";
	}
}
