/*
 * Models one order's detail in three parts: an Order with the number, status, receiver and
 * amounts; a MatcherInfo for the match bought, which in turn holds a CoordinatorInfo with a head
 * string; and a list of GoodsInfo rows with image, unit price, quantity and SKU name. The nested
 * types only hold values, so callers reach a coordinator's head through
 * getMatcherInfo().getCoordinatorInfo().getHead(), and each step returns null if it was never set.
 */
package com.dorvonia.ouda.android.model.order.service;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.List;

/**
 * 订单详情
 */
public class OrderInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Order order;
	private MatcherInfo matcherInfo;
	/**
	 * The goods list reference is kept as given; an unset list is null rather than empty, so
	 * callers iterating it must check first.
	 */
	private List<GoodsInfo> goodsInfo;

	/**
	 * 订单
	 */
	public static class Order extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private int id;
		private String orderNo;
		/**
		 * Order status is a String here, while the order list item keeps status as an int, so
		 * values must be converted when moving between the two.
		 */
		private String status;
		private String receiverName;
		private String tel;
		private String deliveryAddress;
		/**
		 * Paid amount, paid points and received points are strings, while matcherPrice and
		 * GoodsInfo.price are doubles, so summing or comparing them means parsing these first.
		 */
		private String paidAmount;
		private String paidInter;
		private String receiveIntegral;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getOrderNo() {
			return orderNo;
		}

		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getReceiverName() {
			return receiverName;
		}

		public void setReceiverName(String receiverName) {
			this.receiverName = receiverName;
		}

		public String getTel() {
			return tel;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public String getDeliveryAddress() {
			return deliveryAddress;
		}

		public void setDeliveryAddress(String deliveryAddress) {
			this.deliveryAddress = deliveryAddress;
		}

		public String getPaidAmount() {
			return paidAmount;
		}

		public void setPaidAmount(String paidAmount) {
			this.paidAmount = paidAmount;
		}

		public String getPaidInter() {
			return paidInter;
		}

		public void setPaidInter(String paidInter) {
			this.paidInter = paidInter;
		}

		public String getReceiveIntegral() {
			return receiveIntegral;
		}

		public void setReceiveIntegral(String receiveIntegral) {
			this.receiveIntegral = receiveIntegral;
		}

	}

	/**
	 * 订单中的搭配
	 */
	public static class MatcherInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private String name;
		private String remark;
		private double matcherPrice;
		private String image;
		private CoordinatorInfo coordinatorInfo;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public double getMatcherPrice() {
			return matcherPrice;
		}

		public void setMatcherPrice(double matcherPrice) {
			this.matcherPrice = matcherPrice;
		}

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public CoordinatorInfo getCoordinatorInfo() {
			return coordinatorInfo;
		}

		public void setCoordinatorInfo(CoordinatorInfo coordinatorInfo) {
			this.coordinatorInfo = coordinatorInfo;
		}

	}

	/**
	 * 搭配师
	 */
	public static class CoordinatorInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		/**
		 * This CoordinatorInfo is a different type from the one nested in MatchDetailInfo; code
		 * importing both must qualify them by their outer class.
		 */
		private String head;

		public String getHead() {
			return head;
		}

		public void setHead(String head) {
			this.head = head;
		}

	}

	/**
	 * 订单中的商品
	 */
	public static class GoodsInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private String image;
		private double price;
		/**
		 * Quantity and unit price are stored separately; a line total, for example 2 at 59.5
		 * giving 119.0, has to be computed by the caller.
		 */
		private int num;
		/**
		 * Under JavaBeans naming getSKUName maps to the property SKUName, since its first two
		 * letters are capitals.
		 */
		private String SKUName;

		public String getImage() {
			return image;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public int getNum() {
			return num;
		}

		public void setNum(int num) {
			this.num = num;
		}

		public String getSKUName() {
			return SKUName;
		}

		public void setSKUName(String SKUName) {
			this.SKUName = SKUName;
		}

	}

	public Order getOrder() {
		return order;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public MatcherInfo getMatcherInfo() {
		return matcherInfo;
	}

	public void setMatcherInfo(MatcherInfo matcherInfo) {
		this.matcherInfo = matcherInfo;
	}

	public List<GoodsInfo> getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(List<GoodsInfo> goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

}
