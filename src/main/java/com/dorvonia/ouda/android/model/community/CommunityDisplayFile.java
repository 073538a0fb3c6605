/*
 * Describes one file shown in a room: a type code, a URL and a voice length kept as text.
 */
package com.dorvonia.ouda.android.model.community;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 房间展示的文件
 */
public class CommunityDisplayFile extends BaseEntity {

	private static final long serialVersionUID = 1L;
	// 文件类型：图片、语音
	public static final int TYPE_PIC = 1;
	public static final int TYPE_VC = 2;

	/**
	 * Defaults to 0, which matches neither TYPE_PIC nor TYPE_VC, and setType accepts any int.
	 */
	private int type;
	private String url;
	private String voiceLength;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVoiceLength() {
		return voiceLength;
	}

	public void setVoiceLength(String voiceLength) {
		this.voiceLength = voiceLength;
	}

}
