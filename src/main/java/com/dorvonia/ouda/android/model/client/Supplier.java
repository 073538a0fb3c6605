/*
 * Adds no fields to BaseEntity and serves only as a distinct type.
 */
package com.dorvonia.ouda.android.model.client;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 供应商
 */
public class Supplier extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
