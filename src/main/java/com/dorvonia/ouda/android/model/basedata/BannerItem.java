/*
 * Holds one banner parsed from JSON: an image URL, a launch type, and, unless the type is none, a
 * launch-parameter object with its nested page parameters.
 */
package com.dorvonia.ouda.android.model.basedata;

import com.dorvonia.ouda.android.model.BaseEntity;

import org.json.JSONObject;

public class BannerItem  extends BaseEntity {
	/** 点击之后打开的类型， 无外链*/
	public static final int LAUNCH_TYPE_NONE = 0;
	/** 点击之后打开的类型， 是打开外部链接*/
	public static final int LAUNCH_TYPE_URL = 1;
	/** 点击之后打开的类型， 是打开APP内部的Activity*/
	public static final int LAUNCH_TYPE_INNER_APP = 2;
	/** 点击之后打开的类型， 是打开APP外部的Activity*/
	public static final int LAUNCH_TYPE_OUTER_APP = 3;
	
	private String mImgUrl;
	/** 点击之后打开的类型， 0为无外链，1为打开外部链接，2为打开APP内部的Activity， 3为打开APP外部的Activity/app */
	private int mLaunchType;
	/** 打开的连接**/
	private JSONObject mLaunchParams;
	/** 打开的参数**/
	private JSONObject mPageParams;

	public BannerItem(JSONObject jsOneData) {
		// Any missing key or type mismatch throws JSONException, which is caught below; fields
		// parsed before the failure keep their values and later ones stay null or 0.
		try {
			mImgUrl = jsOneData.getString("imgurl");
			mLaunchType = jsOneData.getInt("launchtype");
			// For LAUNCH_TYPE_NONE no launch keys are read, so getLaunchParams and getPageParams
			// return null.
			if(mLaunchType != LAUNCH_TYPE_NONE){
				mLaunchParams = jsOneData.getJSONObject("launchparams");
				if(mLaunchParams != null){
					mPageParams = mLaunchParams.getJSONObject("pageparams");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setImgUrl(String mImgUrl) {
		this.mImgUrl = mImgUrl;
	}

	public String getImgUrl() {
		return mImgUrl;
	}

	public void setLaunchType(int mLaunchType) {
		this.mLaunchType = mLaunchType;
	}

	public int getLaunchType() {
		return mLaunchType;
	}

	public void setlaunchParams(JSONObject mLaunchParams) {
		this.mLaunchParams = mLaunchParams;
	}

	public JSONObject getLaunchParams() {
		return mLaunchParams;
	}

	public JSONObject getPageParams() {
		return mPageParams;
	}

	public void setPageParams(JSONObject pageParams) {
		this.mPageParams = pageParams;
	}

}
