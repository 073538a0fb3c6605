/*
 * Holds one customer order as a serializable data holder: ids, order number, several amounts,
 * status and flags, timestamps, and the customer, address and goods details tied to it. Every
 * field is read and written only through a getter and setter pair, with no checks or derived
 * values. Any rule about amounts or status therefore lives in the callers. The order carries a
 * list of CustomerOrderItem rows, and toString prints every field including that list.
 */
package com.dorvonia.ouda.android.model.order;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.clothes.ClothesGroup;
import com.dorvonia.ouda.android.model.user.Customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CustomerOrder extends BaseEntity implements Serializable {

	/**
	 * The fixed serialVersionUID lets a stored instance still read back after fields are added,
	 * with new fields left at their defaults; removing or retyping a field can still break that.
	 */
	private static final long serialVersionUID = 1L;
	
	// 我的订单基本信息
	private int id;
	private int customerId;
	// 订单号
	private String customerOrderNo;
	/**
	 * The Integer fields, such as this one, mainOrderId and score, start null, while the primitive
	 * ids, status and flags start at 0 or false, so a caller unboxing one of these must check for
	 * null first.
	 */
	private Integer DeliveryAddressId;
	private double Amount;
	private double OrgiAmount;
	private double paidAmount;
	private boolean isDel;
	/**
	 * A bare int with no range check here, so an order never given a status reads as 0.
	 */
	private int status;
	private Date orderTime;
	private boolean isSplit;
	// 主订单号
	private Integer mainOrderId;
	/**
	 * Starts as an empty list, so getOrderItems returns an empty list rather than null until
	 * setOrderItems replaces it; a null passed to that setter is kept as is.
	 */
	List<CustomerOrderItem> OrderItems = new ArrayList<CustomerOrderItem>();
	private Date payTime;
	// 确认收货
	private Date receiveDate;
	// 返回的是否已经确认时间
	private Date confirmDate;
	// 评价的
	private Integer score;
	// 玩单品和玩搭配
	private ClothesGroup clothesGroup;
	private Goods goods;
	// 基本信息
	private Customer customer;
	private String customerHeaderPic;
	// 收货地址
	private String deliveryAddress;
	private String PostalCode;

	public double getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public double getOrgiAmount() {
		return OrgiAmount;
	}

	public void setOrgiAmount(double orgiAmount) {
		OrgiAmount = orgiAmount;
	}

	public String getCustomerHeaderPic() {
		return customerHeaderPic;
	}

	public void setCustomerHeaderPic(String customerHeaderPic) {
		this.customerHeaderPic = customerHeaderPic;
	}

	public ClothesGroup getClothesGroup() {
		return clothesGroup;
	}

	public void setClothesGroup(ClothesGroup clothesGroup) {
		this.clothesGroup = clothesGroup;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public String getPostalCode() {
		return PostalCode;
	}

	public void setPostalCode(String postalCode) {
		PostalCode = postalCode;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}

	public Date getConfirmDate() {
		return confirmDate;
	}

	public void setConfirmDate(Date confirmDate) {
		this.confirmDate = confirmDate;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getCustomerOrderNo() {
		return customerOrderNo;
	}

	public void setCustomerOrderNo(String customerOrderNo) {
		this.customerOrderNo = customerOrderNo;
	}

	public Integer getDeliveryAddressId() {
		return DeliveryAddressId;
	}

	public void setDeliveryAddressId(Integer deliveryAddressId) {
		DeliveryAddressId = deliveryAddressId;
	}

	public double getAmount() {
		return Amount;
	}

	public void setAmount(double amount) {
		Amount = amount;
	}

	public boolean isDel() {
		return isDel;
	}

	public void setDel(boolean isDel) {
		this.isDel = isDel;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Date getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(Date orderTime) {
		this.orderTime = orderTime;
	}

	public boolean isSplit() {
		return isSplit;
	}

	public void setSplit(boolean isSplit) {
		this.isSplit = isSplit;
	}

	public Integer getMainOrderId() {
		return mainOrderId;
	}

	public void setMainOrderId(Integer mainOrderId) {
		this.mainOrderId = mainOrderId;
	}

	/**
	 * Returns the stored list itself, so items added through it change this order directly.
	 */
	public List<CustomerOrderItem> getOrderItems() {
		return OrderItems;
	}

	/**
	 * Keeps the given reference without copying it and without setting each item's customerOrder
	 * back reference, so that link has to be set separately.
	 */
	public void setOrderItems(List<CustomerOrderItem> orderItems) {
		this.OrderItems = orderItems;
	}

	@Override
	public String toString() {
		// Each item is printed through CustomerOrderItem.toString, which leaves out its
		// customerOrder field, so an item pointing back at this order does not recurse.
		return "CustomerOrder [id=" + id + ", customerId=" + customerId
				+ ", customerOrderNo=" + customerOrderNo
				+ ", DeliveryAddressId=" + DeliveryAddressId + ", Amount="
				+ Amount + ", isDel=" + isDel + ", status=" + status
				+ ", orderTime=" + orderTime + ", isSplit=" + isSplit
				+ ", mainOrderId=" + mainOrderId + ", OrderItems=" + OrderItems
				+ ", payTime=" + payTime + ", receiveDate=" + receiveDate
				+ ", confirmDate=" + confirmDate + ", score=" + score
				+ ", OrgiAmount=" + OrgiAmount + ", paidAmount=" + paidAmount
				+ ", clothesGroup=" + clothesGroup + ", goods=" + goods
				+ ", customer=" + customer + ", customerHeaderPic="
				+ customerHeaderPic + ", deliveryAddress=" + deliveryAddress
				+ ", PostalCode=" + PostalCode + "]";
	}
	
	
}
