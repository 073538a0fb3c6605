/*
 * Holds a figure tip: a type kept as a String, the figure's name and a description, each stored
 * unchanged and null until set; the type is never matched against any known value here.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 体型提示
 */
public class FigureTip extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String type;
	private String figureName;
	private String description;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFigureName() {
		return figureName;
	}

	public void setFigureName(String figureName) {
		this.figureName = figureName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
