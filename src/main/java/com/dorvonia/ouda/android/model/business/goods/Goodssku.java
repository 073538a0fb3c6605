/*
 * Data holder for one stock-keeping unit of a Goods: two prices, a stock count, codes, a path, a
 * static URL, two sizes and a list of PropertyOption entries. Fields start with defaults rather
 * than null: -1 in the numeric ones, empty strings in the text ones, a new Goods and an empty
 * list. equals and hashCode compare the same fields by value but leave out standardSize and
 * commonSize, so two skus differing only in those sizes are equal.
 */
package com.dorvonia.ouda.android.model.business.goods;

import android.annotation.SuppressLint;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.sku.PropertyOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences the lint warning about the new Double and new Long constructors used for the defaults
 * below.
 */
@SuppressLint("UseValueOf")
public class Goodssku extends BaseEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as a new Goods, so getGoods returns non-null until null is set.
	 */
	private Goods goods = new Goods();
	/**
	 * A fresh sku reports -1 for both prices and for the stock until they are set.
	 */
	private Double goodsSkuprice = new Double(-1); // 商品单位售价
	private Double goodsSkugroupPrice = new Double(-1);// 商品团购价
	private Long goodsSkustore = new Long(-1);// 默认库存

	private String barCode = "";
	private String goodesCode = "";
	private String goodsSkupath = "";
	private String staticUrl = "";

	private String standardSize = "";
	private String commonSize = "";
	//属性选项表
	private List<PropertyOption> propertyOptions = new ArrayList<PropertyOption>();
	/**
	 * A primitive int, so it is 0 when the no-argument constructor is used.
	 */
	private int id;
	public Goodssku() {
	}
	/**
	 * Only id and the unit price are set; the double is autoboxed, and every other field keeps its
	 * default.
	 */
	public Goodssku(int id, double goodsSkuprice) {
		super();
		this.id = id;
		this.goodsSkuprice = goodsSkuprice;
	}
	public String getStandardSize() {
		return standardSize;
	}
	public void setStandardSize(String standardSize) {
		this.standardSize = standardSize;
	}
	public String getCommonSize() {
		return commonSize;
	}
	public void setCommonSize(String commonSize) {
		this.commonSize = commonSize;
	}
	public List<PropertyOption> getPropertyOptions() {
		return propertyOptions;
	}
	/**
	 * Stores the given list itself, and the getter hands back that same list, so changes a caller
	 * makes show up in the sku.
	 */
	public void setPropertyOptions(List<PropertyOption> propertyOptions) {
		this.propertyOptions = propertyOptions;
	}
    public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}


	public Goods getGoods() {
		return goods;
	}


	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	public Double getGoodsSkuprice() {
		return goodsSkuprice;
	}

	public void setGoodsSkuprice(Double goodsSkuprice) {
		this.goodsSkuprice = goodsSkuprice;
	}

	public Double getGoodsSkugroupPrice() {
		return goodsSkugroupPrice;
	}

	public void setGoodsSkugroupPrice(Double goodsSkugroupPrice) {
		this.goodsSkugroupPrice = goodsSkugroupPrice;
	}

	public Long getGoodsSkustore() {
		return goodsSkustore;
	}

	public void setGoodsSkustore(Long goodsSkustore) {
		this.goodsSkustore = goodsSkustore;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	public String getGoodesCode() {
		return goodesCode;
	}

	public void setGoodesCode(String goodesCode) {
		this.goodesCode = goodesCode;
	}

	public String getGoodsSkupath() {
		return goodsSkupath;
	}

	public void setGoodsSkupath(String goodsSkupath) {
		this.goodsSkupath = goodsSkupath;
	}

	public String getStaticUrl() {
		return staticUrl;
	}

	public void setStaticUrl(String staticUrl) {
		this.staticUrl = staticUrl;
	}

	@Override
	public String toString() {
		return "Goodssku [id=" + id + ", goods=" + goods + ", goodsSkuprice="
				+ goodsSkuprice + ", goodsSkugroupPrice=" + goodsSkugroupPrice
				+ ", goodsSkustore=" + goodsSkustore + ", barCode=" + barCode
				+ ", goodesCode=" + goodesCode + ", goodsSkupath="
				+ goodsSkupath + ", staticUrl=" + staticUrl + ", standardSize="
				+ standardSize + ", commonSize=" + commonSize
				+ ", propertyOptions=" + propertyOptions + "]";
	}
	/**
	 * Starts at 1 and, for each field in turn, multiplies by 31 and adds its hash: 0 for null, the
	 * raw value for id. Int overflow simply wraps. It covers the same fields as equals, so equal
	 * skus hash alike; changing one of those fields while the sku is a HashMap key or in a HashSet
	 * leaves it in the wrong bucket.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((barCode == null) ? 0 : barCode.hashCode());
		result = prime * result + ((goodesCode == null) ? 0 : goodesCode.hashCode());
		result = prime * result + ((goods == null) ? 0 : goods.hashCode());
		result = prime * result + ((goodsSkugroupPrice == null) ? 0 : goodsSkugroupPrice.hashCode());
		result = prime * result + ((goodsSkupath == null) ? 0 : goodsSkupath.hashCode());
		result = prime * result + ((goodsSkuprice == null) ? 0 : goodsSkuprice.hashCode());
		result = prime * result + ((goodsSkustore == null) ? 0 : goodsSkustore.hashCode());
		result = prime * result + id;
		result = prime * result + ((propertyOptions == null) ? 0 : propertyOptions.hashCode());
		result = prime * result + ((staticUrl == null) ? 0 : staticUrl.hashCode());
		return result;
	}
	/**
	 * Demands the exact same class, so a subclass instance never equals a Goodssku. Each field is
	 * compared null-safely, and the prices use Double.equals, so two NaN prices count as equal
	 * while 0.0 and -0.0 do not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		Goodssku other = (Goodssku) obj;
		if (barCode == null) {
			if (other.barCode != null) return false;
		} else if (!barCode.equals(other.barCode)) return false;
		if (goodesCode == null) {
			if (other.goodesCode != null) return false;
		} else if (!goodesCode.equals(other.goodesCode)) return false;
		if (goods == null) {
			if (other.goods != null) return false;
		} else if (!goods.equals(other.goods)) return false;
		if (goodsSkugroupPrice == null) {
			if (other.goodsSkugroupPrice != null) return false;
		} else if (!goodsSkugroupPrice.equals(other.goodsSkugroupPrice)) return false;
		if (goodsSkupath == null) {
			if (other.goodsSkupath != null) return false;
		} else if (!goodsSkupath.equals(other.goodsSkupath)) return false;
		if (goodsSkuprice == null) {
			if (other.goodsSkuprice != null) return false;
		} else if (!goodsSkuprice.equals(other.goodsSkuprice)) return false;
		if (goodsSkustore == null) {
			if (other.goodsSkustore != null) return false;
		} else if (!goodsSkustore.equals(other.goodsSkustore)) return false;
		// Compared as a primitive, unlike the boxed fields around it.
		if (id != other.id) return false;
		if (propertyOptions == null) {
			if (other.propertyOptions != null) return false;
		} else if (!propertyOptions.equals(other.propertyOptions)) return false;
		if (staticUrl == null) {
			if (other.staticUrl != null) return false;
		} else if (!staticUrl.equals(other.staticUrl)) return false;
		return true;
	}

	

}
