package com.dorvonia.ouda.android.model.circle;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 设计师原创
 */
public class DesignersOriginalInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;


	/**
	 * 原创视频
	 */
	public static class VideoInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

	}

}
