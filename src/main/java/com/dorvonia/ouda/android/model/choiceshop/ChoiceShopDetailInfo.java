/*
 * Shop detail holding an htmp string, collect and comment counts, the collect state and one nested
 * ChoiceShopServiceInfo.
 */
package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 店铺详情
 */
public class ChoiceShopDetailInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String htmp;
	private int collectNum;
	private int commentNum;
	/**
	 * isCollect is an int flag, and collectNum is a separate count that this class does not update
	 * when the flag changes.
	 */
	private int isCollect;
	/**
	 * The field and its accessors use the spelling serivces.
	 */
	private ChoiceShopServiceInfo serivces;

	public String getHtmp() {
		return htmp;
	}

	public void setHtmp(String htmp) {
		this.htmp = htmp;
	}

	public int getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(int collectNum) {
		this.collectNum = collectNum;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public int getIsCollect() {
		return isCollect;
	}

	public void setIsCollect(int isCollect) {
		this.isCollect = isCollect;
	}

	public ChoiceShopServiceInfo getSerivces() {
		return serivces;
	}

	public void setSerivces(ChoiceShopServiceInfo serivces) {
		this.serivces = serivces;
	}

}
