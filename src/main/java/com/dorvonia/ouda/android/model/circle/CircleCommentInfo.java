/*
 * One comment holding the author's name, the text and the creation time, all strings behind getter
 * and setter pairs.
 */
package com.dorvonia.ouda.android.model.circle;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 评论
 */
public class CircleCommentInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String customerName;

	private String content;

	/**
	 * The time stays as text, so sorting comments by actual time needs parsing first.
	 */
	private String createTime;

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
