/*
 * Empty subclass that adds no fields to BaseEntity, so it carries no item data.
 */
package com.dorvonia.ouda.android.model;

/**
 * 不关心resource内容的请求所用的实体
 */
public class BaseEntity01 extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
