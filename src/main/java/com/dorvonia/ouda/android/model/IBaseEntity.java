package com.dorvonia.ouda.android.model;

/**
 * 程序中所有的Entity基类接口
 */
public interface IBaseEntity {

}
