package com.raltezo.app.ui.main;

import com.dorvonia.ouda.android.model.clothes.MatchDetailInfo;

import java.util.List;

/**
 * The match that ConfirmInformationActivity confirms (MatchDetailActivity.matchData): its detail
 * info and its goods items, each with its SKUs.
 */
public class MatchData {

	private final MatchDetailInfo matchDetailInfo;
	private final List<MatchDetailInfo.MatchGoodsItem> matchGoodsItems;

	public MatchData(MatchDetailInfo matchDetailInfo, List<MatchDetailInfo.MatchGoodsItem> matchGoodsItems) {
		this.matchDetailInfo = matchDetailInfo;
		this.matchGoodsItems = matchGoodsItems;
	}

	public MatchDetailInfo getMatchDetailInfo() {
		return matchDetailInfo;
	}

	public List<MatchDetailInfo.MatchGoodsItem> getMatchGoodsItems() {
		return matchGoodsItems;
	}
}
