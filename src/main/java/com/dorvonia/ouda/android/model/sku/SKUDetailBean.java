/*
 * Holds an item's detail: lists of image and label strings, a name, and a price kept as text.
 */
package com.dorvonia.ouda.android.model.sku;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.List;

/**
 * 单品详情
 */
public class SKUDetailBean extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists are stored by reference and read null until set, so callers showing images or
	 * labels must handle null as well as empty.
	 */
	private List<String> imageList;
	private String name;
	private String price;
	private List<String> labelList;

	public List<String> getImageList() {
		return imageList;
	}

	public void setImageList(List<String> imageList) {
		this.imageList = imageList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public List<String> getLabelList() {
		return labelList;
	}

	public void setLabelList(List<String> labelList) {
		this.labelList = labelList;
	}

}
