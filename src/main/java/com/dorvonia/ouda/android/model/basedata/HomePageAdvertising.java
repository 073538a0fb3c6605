/*
 * Home page advert slots held as five separate picture fields rather than a list. Each slot has
 * its own getter and setter pair, so a sixth picture would need a new field and two new methods.
 */
package com.dorvonia.ouda.android.model.basedata;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 首页广告
 */
public class HomePageAdvertising extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Picture values are stored as plain strings, and nothing in this class checks or formats
	 * them.
	 */
	private String picture1;
	private String picture2;
	private String picture3;
	private String picture4;
	private String picture5;

	public String getPicture1() {
		return picture1;
	}

	public void setPicture1(String picture1) {
		this.picture1 = picture1;
	}

	public String getPicture2() {
		return picture2;
	}

	public void setPicture2(String picture2) {
		this.picture2 = picture2;
	}

	public String getPicture3() {
		return picture3;
	}

	public void setPicture3(String picture3) {
		this.picture3 = picture3;
	}

	public String getPicture4() {
		return picture4;
	}

	public void setPicture4(String picture4) {
		this.picture4 = picture4;
	}

	public String getPicture5() {
		return picture5;
	}

	public void setPicture5(String picture5) {
		this.picture5 = picture5;
	}

}
