/*
 * Declares a type that adds no fields of its own to BaseEntity.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 注册/找回密码返回的用户
 */
public class RegistUser extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
