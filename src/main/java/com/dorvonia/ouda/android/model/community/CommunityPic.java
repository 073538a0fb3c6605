/*
 * Declares a room picture type with no fields of its own.
 */
package com.dorvonia.ouda.android.model.community;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 房间图片
 */
public class CommunityPic extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
