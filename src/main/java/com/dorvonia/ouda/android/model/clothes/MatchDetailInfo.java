/*
 * Groups a match's detail into one coordinator record and a list of goods, each good carrying its
 * own list of SKU records. The nested types are plain holders with no logic, so callers walk
 * matchGoodsItem and then each item's skuList.
 */
package com.dorvonia.ouda.android.model.clothes;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.sku.SKUListInfo;

import java.util.List;

/**
 * 搭配详情
 */
public class MatchDetailInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private CoordinatorInfo coordinatorInfo;
	/**
	 * The setter keeps the caller's list itself, not a copy, so later changes to that list show
	 * through the getter; the field is null until set.
	 */
	private List<MatchGoodsItem> matchGoodsItem;

	/**
	 * 搭配师
	 */
	public static class CoordinatorInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private int id;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

	}

	/**
	 * 搭配中的商品
	 */
	public static class MatchGoodsItem extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private int id;
		private List<SKUListInfo> skuList;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public List<SKUListInfo> getSkuList() {
			return skuList;
		}

		public void setSkuList(List<SKUListInfo> skuList) {
			this.skuList = skuList;
		}

	}

	public CoordinatorInfo getCoordinatorInfo() {
		return coordinatorInfo;
	}

	public void setCoordinatorInfo(CoordinatorInfo coordinatorInfo) {
		this.coordinatorInfo = coordinatorInfo;
	}

	public List<MatchGoodsItem> getMatchGoodsItem() {
		return matchGoodsItem;
	}

	public void setMatchGoodsItem(List<MatchGoodsItem> matchGoodsItem) {
		this.matchGoodsItem = matchGoodsItem;
	}

}
