/*
 * Turns a JSON response into a list of MatchDetails, each with an id, path, collect value and a
 * Designer holding the header picture path. parse makes a new HolidayList, walks the "resource"
 * array and appends one entry per element in order. pageSize and matchCount are plain settable
 * fields that parse leaves at zero.
 */
package com.raltezo.app.bean;

import com.raltezo.app.AppException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HolidayList extends Entity {
	private int pageSize;
	private int matchCount;
	private List<MatchDetails> MatchDetailslist = new ArrayList<MatchDetails>();

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getMatchCount() {
		return matchCount;
	}

	public void setMatchCount(int matchCount) {
		this.matchCount = matchCount;
	}

	public List<MatchDetails> getMatchDetailslist() {
		return MatchDetailslist;
	}

	public void setMatchDetailslist(List<MatchDetails> matchDetailslist) {
		MatchDetailslist = matchDetailslist;
	}

	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		return "HolidayList [pageSize=" + pageSize + ", matchCount="
				+ matchCount + ", MatchDetailslist=" + MatchDetailslist + "]";
	}

	/**
	 * A null responseBody gives an empty list. A JSONException, such as from a missing key, is
	 * printed and ends the loop. Entries added before the failing element stay in the returned
	 * list.
	 */
	public static HolidayList parse(String responseBody) throws IOException,
			AppException {
		HolidayList holidayList = new HolidayList();
		try {
			if (responseBody != null) {
				JSONObject jsonObject = new JSONObject(responseBody);

				    JSONArray jsonObjs = jsonObject.getJSONArray("resource");
					for (int i = 0; i < jsonObjs.length(); i++) {
					MatchDetails matchDetails = new MatchDetails();

					JSONObject jsonObj = (JSONObject) jsonObjs.get(i);

					matchDetails.setId(jsonObj.getInt("id"));

					matchDetails.setPath(jsonObj.getString("path"));

					matchDetails.setCollect(jsonObj.getString("collect"));

					// This nested object's path goes to the Designer. It does not go to
					// matchDetails, whose path came from the element itself.
					JSONObject entityjsonObj = jsonObj.getJSONObject("customerHeaderPicture");

					Designer designer = new Designer();
					designer.setPath(entityjsonObj.getString("path"));
					matchDetails.setDesigner(designer);
					holidayList.getMatchDetailslist().add(matchDetails);
				}
			}

		} catch (JSONException e) {
				e.printStackTrace();
			}

			return holidayList;
		}

	

}
