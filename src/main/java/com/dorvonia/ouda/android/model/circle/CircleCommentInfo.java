package com.dorvonia.ouda.android.model.circle;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 评论
 */
public class CircleCommentInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
