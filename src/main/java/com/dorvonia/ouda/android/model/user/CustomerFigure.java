/*
 * Pairs a figure item, which holds a min and a max bound, with the customer's value for that item.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 客户体型数据
 */
public class CustomerFigure extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private FigureType figureType;
	/**
	 * Nothing clamps this value to minVal and maxVal, and setMinVal accepts a value above maxVal,
	 * so range checks fall to callers.
	 */
	private int figureTypeValue;

	/**
	 * 体型项
	 */
	public static class FigureType extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private int minVal;
		private int maxVal;

		public int getMinVal() {
			return minVal;
		}

		public void setMinVal(int minVal) {
			this.minVal = minVal;
		}

		public int getMaxVal() {
			return maxVal;
		}

		public void setMaxVal(int maxVal) {
			this.maxVal = maxVal;
		}

	}

	public FigureType getFigureType() {
		return figureType;
	}

	public void setFigureType(FigureType figureType) {
		this.figureType = figureType;
	}

	public int getFigureTypeValue() {
		return figureTypeValue;
	}

	public void setFigureTypeValue(int figureTypeValue) {
		this.figureTypeValue = figureTypeValue;
	}

}
