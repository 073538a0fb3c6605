/*
 * Declares a points increment rule type that adds no fields of its own.
 */
package com.dorvonia.ouda.android.model.integrations;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 积分递加规则
 */
public class IntegrationIncrementRule extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
