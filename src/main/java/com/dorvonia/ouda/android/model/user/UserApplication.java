/*
 * Holds an application's real name, job, place, email and introduction as plain strings; the
 * setters store them without any format check, so an email is not validated here.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 搭配师认证申请
 */
public class UserApplication extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String realName;
	private String job;
	private String place;
	private String email;
	/**
	 * introduction has no length limit in this class.
	 */
	private String introduction;

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

}
