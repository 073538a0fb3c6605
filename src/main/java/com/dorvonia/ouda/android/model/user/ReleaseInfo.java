/*
 * Holds a release's int version code, version name, description and download URL.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 版本信息
 */
public class ReleaseInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Only the int code supports ordering; versionName is free text, so comparing releases, for
	 * example 12 against 11, should use this field.
	 */
	private int versionCode;
	private String versionName;
	private String description;
	private String downloadUrl;

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

}
