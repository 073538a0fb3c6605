/*
 * Holds one line of a customer order: the SKU id, quantity, price, amounts, group id, flow source
 * fields and a creation time, plus a reference to the owning CustomerOrder. All access goes
 * through plain getters and setters, with no checks or computed totals.
 */
package com.dorvonia.ouda.android.model.order;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.Date;

public class CustomerOrderItem extends BaseEntity{

	public CustomerOrder getCustomerOrder() {
		return customerOrder;
	}

	public void setCustomerOrder(CustomerOrder customerOrder) {
		this.customerOrder = customerOrder;
	}

	private int id;
	private int goodsSKUId;
	private int num;
	private double price;
	/**
	 * Stored apart from price and num and never recomputed here, so price 9.5 with num 2 can still
	 * hold any amountt, not necessarily 19.0.
	 */
	private double amountt;
	private int groupID;
	private double invoiceAmount;
	private String  flowSource;
	private String  flowSourceUrl;
	/**
	 * Stamped with the device clock when the object is built, so a new item already has a time;
	 * setCreateTime overwrites it, null included.
	 */
	protected Date createTime=new Date();
	/**
	 * Not filled in by CustomerOrder.setOrderItems, and left out of toString so printing an order
	 * with its items cannot loop between the two.
	 */
	private CustomerOrder customerOrder;
	
	
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGoodsSKUId() {
		return goodsSKUId;
	}

	public void setGoodsSKUId(int goodsSKUId) {
		this.goodsSKUId = goodsSKUId;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getAmountt() {
		return amountt;
	}

	public void setAmountt(double amountt) {
		this.amountt = amountt;
	}

	public int getGroupID() {
		return groupID;
	}

	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}

	public double getInvoiceAmount() {
		return invoiceAmount;
	}

	public void setInvoiceAmount(double invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public String getFlowSource() {
		return flowSource;
	}

	public void setFlowSource(String flowSource) {
		this.flowSource = flowSource;
	}

	public String getFlowSourceUrl() {
		return flowSourceUrl;
	}

	public void setFlowSourceUrl(String flowSourceUrl) {
		this.flowSourceUrl = flowSourceUrl;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	@Override
	public String toString() {
		return "CustomerOrderItem [id=" + id + ", goodsSKUId=" + goodsSKUId
				+ ", num=" + num + ", price=" + price + ", amountt=" + amountt
				+ ", groupID=" + groupID + ", invoiceAmount=" + invoiceAmount
				+ ", flowSource=" + flowSource + ", flowSourceUrl="
				+ flowSourceUrl + ", createTime=" + createTime + "]";
	}
	
	
	
	
}
