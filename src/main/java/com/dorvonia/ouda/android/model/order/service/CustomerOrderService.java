/*
 * Declares a return or exchange service-order type with no fields of its own.
 */
package com.dorvonia.ouda.android.model.order.service;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 退换货服务单
 */
public class CustomerOrderService extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
