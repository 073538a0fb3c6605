/*
 * Holds a points type id as a boxed Integer, so it reads null, not 0, until set.
 */
package com.dorvonia.ouda.android.model.integrations;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 会员积分类型
 */
public class IntegrationType extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Integer id;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

}
