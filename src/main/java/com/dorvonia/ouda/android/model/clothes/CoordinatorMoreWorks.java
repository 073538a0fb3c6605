package com.dorvonia.ouda.android.model.clothes;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 搭配师的更多作品
 */
public class CoordinatorMoreWorks extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
