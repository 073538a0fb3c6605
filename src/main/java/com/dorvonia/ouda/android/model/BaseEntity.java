/*
 * Marker superclass that joins IBaseEntity with Serializable, so every subclass is serializable.
 */
package com.dorvonia.ouda.android.model;

import java.io.Serializable;

/**
 * 实体基类：服务器返回的resource中的每一项都继承它
 */
public class BaseEntity implements IBaseEntity, Serializable {

	private static final long serialVersionUID = 1L;

}
