/*
 * One product with its name, brand, two prices and pictures, plus nested lists of SKU variants,
 * property strings, image entries and collocation pictures. All state lives in private fields
 * reached through getter and setter pairs. Each list field starts null and changes only through
 * its setter.
 */
package com.dorvonia.ouda.android.model.business.goods;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;

import java.util.List;

/**
 * 商品
 */
public class Goods extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String goodsName;
	private String brandName;
	/**
	 * price and groupPrice are independent doubles, and this class neither links them nor rounds
	 * them.
	 */
	private double price;
	private double groupPrice;
	private String goodsGroupPicture;
	private String goodsPicturePath;
	/**
	 * Stays null until setGoodsskuList runs, so readers must handle a null list.
	 */
	private List<Goodssku> goodsskuList;
	/**
	 * The accessors are getIsLove and setIsLove rather than isLove. Bean introspection therefore
	 * names this property isLove, not love.
	 */
	private boolean isLove;
	/**
	 * The on date is kept as raw text and is not parsed into a date type.
	 */
	private String onDate;
	private List<String> goodsProperties;
	private List<GoodsImages> goodsImages;
	/**
	 * This uses the same ClothesGroupPicture type that ClothesGroup lists, so a change to that
	 * class affects both.
	 */
	private List<ClothesGroupPicture> clothesGroupPictures;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getGroupPrice() {
		return groupPrice;
	}

	public void setGroupPrice(double groupPrice) {
		this.groupPrice = groupPrice;
	}

	public String getGoodsGroupPicture() {
		return goodsGroupPicture;
	}

	public void setGoodsGroupPicture(String goodsGroupPicture) {
		this.goodsGroupPicture = goodsGroupPicture;
	}

	public String getGoodsPicturePath() {
		return goodsPicturePath;
	}

	public void setGoodsPicturePath(String goodsPicturePath) {
		this.goodsPicturePath = goodsPicturePath;
	}

	public List<Goodssku> getGoodsskuList() {
		return goodsskuList;
	}

	public void setGoodsskuList(List<Goodssku> goodsskuList) {
		this.goodsskuList = goodsskuList;
	}

	public boolean getIsLove() {
		return isLove;
	}

	public void setIsLove(boolean isLove) {
		this.isLove = isLove;
	}

	public String getOnDate() {
		return onDate;
	}

	public void setOnDate(String onDate) {
		this.onDate = onDate;
	}

	public List<String> getGoodsProperties() {
		return goodsProperties;
	}

	public void setGoodsProperties(List<String> goodsProperties) {
		this.goodsProperties = goodsProperties;
	}

	public List<GoodsImages> getGoodsImages() {
		return goodsImages;
	}

	public void setGoodsImages(List<GoodsImages> goodsImages) {
		this.goodsImages = goodsImages;
	}

	public List<ClothesGroupPicture> getClothesGroupPictures() {
		return clothesGroupPictures;
	}

	public void setClothesGroupPictures(List<ClothesGroupPicture> clothesGroupPictures) {
		this.clothesGroupPictures = clothesGroupPictures;
	}

}
