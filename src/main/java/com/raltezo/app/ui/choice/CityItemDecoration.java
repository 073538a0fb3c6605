/*
 * Applies GapItemDecoration with a gap of 8 to the city grid.
 */
package com.raltezo.app.ui.choice;

/**
 * 城市格子之间留8dp
 */
class CityItemDecoration extends GapItemDecoration {

	CityItemDecoration(ChoiceSelectCityActivity activity) {
		super(activity, 8);
	}
}
