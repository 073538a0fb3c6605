/*
 * Plain data holder pairing a Goods with counters for purchases, grouped clothes, browses and
 * collections and a Double comprenhensiveQuantity. Everything is reached through getters and
 * setters, and toString prints every field.
 */
package com.dorvonia.ouda.android.model.business.goods;

import com.dorvonia.ouda.android.model.BaseEntity;

public class GoodsNew extends BaseEntity{

	/**
	 * All fields are boxed types, so each stays null until set, and unboxing a getter result
	 * before then throws NullPointerException.
	 */
	private Integer id;
	private Goods goods;
	private Integer purchaseAmount;
	private Integer groupClothesAmount;
	private Integer browseAmount;
	private Integer collectAmount;
	/**
	 * The only non-integer value here, kept as Double.
	 */
	private Double comprenhensiveQuantity;
	
	
	public Integer getId() {
		return id;
	}


	public void setId(Integer id) {
		this.id = id;
	}


	public Goods getGoods() {
		return goods;
	}


	public void setGoods(Goods goods) {
		this.goods = goods;
	}


	public Integer getPurchaseAmount() {
		return purchaseAmount;
	}


	public void setPurchaseAmount(Integer purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}


	public Integer getGroupClothesAmount() {
		return groupClothesAmount;
	}


	public void setGroupClothesAmount(Integer groupClothesAmount) {
		this.groupClothesAmount = groupClothesAmount;
	}


	public Integer getBrowseAmount() {
		return browseAmount;
	}


	public void setBrowseAmount(Integer browseAmount) {
		this.browseAmount = browseAmount;
	}


	public Integer getCollectAmount() {
		return collectAmount;
	}


	public void setCollectAmount(Integer collectAmount) {
		this.collectAmount = collectAmount;
	}


	public Double getComprenhensiveQuantity() {
		return comprenhensiveQuantity;
	}


	public void setComprenhensiveQuantity(Double comprenhensiveQuantity) {
		this.comprenhensiveQuantity = comprenhensiveQuantity;
	}


	/**
	 * Prints goods through its own toString and prints unset fields as null.
	 */
	@Override
	public String toString() {
		return "GoodsNew{" +
				"id=" + id +
				", goods=" + goods +
				", purchaseAmount=" + purchaseAmount +
				", groupClothesAmount=" + groupClothesAmount +
				", browseAmount=" + browseAmount +
				", collectAmount=" + collectAmount +
				", comprenhensiveQuantity=" + comprenhensiveQuantity +
				'}';
	}
}
