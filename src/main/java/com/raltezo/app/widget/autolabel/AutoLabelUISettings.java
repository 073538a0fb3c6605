package com.raltezo.app.widget.autolabel;

/**
 * How an AutoLabelUI shows its labels and how many it takes. Resource values are ids: a drawable
 * for the background, a color and a dimension for the text. Built with {@link Builder}.
 */
public class AutoLabelUISettings {

	/** No limit on the number of labels. */
	public static final int NO_LIMIT = -1;
	/** No resource given; the view's default is used. */
	public static final int NO_RESOURCE = -1;

	private final int maxLabels;
	private final boolean showCross;
	private final int iconCross;
	private final int textColor;
	private final int textSize;
	private final int backgroundResource;
	private final boolean labelsClickables;

	private AutoLabelUISettings(Builder builder) {
		maxLabels = builder.maxLabels;
		showCross = builder.showCross;
		iconCross = builder.iconCross;
		textColor = builder.textColor;
		textSize = builder.textSize;
		backgroundResource = builder.backgroundResource;
		labelsClickables = builder.labelsClickables;
	}

	public int getMaxLabels() {
		return maxLabels;
	}

	public boolean isShowCross() {
		return showCross;
	}

	public int getIconCross() {
		return iconCross;
	}

	public int getTextColor() {
		return textColor;
	}

	public int getTextSize() {
		return textSize;
	}

	public int getBackgroundResource() {
		return backgroundResource;
	}

	public boolean isLabelsClickables() {
		return labelsClickables;
	}

	public static class Builder {
		private int maxLabels = NO_LIMIT;
		private boolean showCross = false;
		private int iconCross = NO_RESOURCE;
		private int textColor = NO_RESOURCE;
		private int textSize = NO_RESOURCE;
		private int backgroundResource = NO_RESOURCE;
		private boolean labelsClickables = false;

		/** At most this many labels; addLabel refuses more. */
		public Builder withMaxLabels(int maxLabels) {
			this.maxLabels = maxLabels;
			return this;
		}

		/** Whether each label shows a cross that removes it. */
		public Builder withShowCross(boolean showCross) {
			this.showCross = showCross;
			return this;
		}

		/** The drawable of the cross. */
		public Builder withIconCross(int iconCross) {
			this.iconCross = iconCross;
			return this;
		}

		/** A color resource for the label text. */
		public Builder withTextColor(int textColor) {
			this.textColor = textColor;
			return this;
		}

		/** A dimension resource for the label text. */
		public Builder withTextSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		/** A drawable (or color) resource behind each label. */
		public Builder withBackgroundColor(int backgroundResource) {
			this.backgroundResource = backgroundResource;
			return this;
		}

		/** Whether a click on a label goes to the OnLabelClickListener. */
		public Builder withLabelsClickables(boolean labelsClickables) {
			this.labelsClickables = labelsClickables;
			return this;
		}

		public AutoLabelUISettings build() {
			return new AutoLabelUISettings(this);
		}
	}
}
