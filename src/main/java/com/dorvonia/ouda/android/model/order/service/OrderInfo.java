package com.dorvonia.ouda.android.model.order.service;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 订单详情
 */
public class OrderInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
